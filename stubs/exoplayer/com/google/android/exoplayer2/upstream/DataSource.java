package com.google.android.exoplayer2.upstream;

/* Stand-in for ExoPlayer 2.8's DataSource (no registry serves that version): only what this app calls. */
public interface DataSource {
    interface Factory {
    }
}
