package com.google.android.exoplayer2.metadata;

/* Stand-in for ExoPlayer 2.8's MetadataOutput (the stand-in player reads no metadata) (no registry serves that version): only what this app calls. */
public interface MetadataOutput {
}
