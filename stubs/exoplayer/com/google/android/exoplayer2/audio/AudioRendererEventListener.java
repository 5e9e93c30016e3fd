package com.google.android.exoplayer2.audio;

/* Stand-in for ExoPlayer 2.8's AudioRendererEventListener (the stand-in player renders no audio, so it reports no audio events) (no registry serves that version): only what this app calls. */
public interface AudioRendererEventListener {
}
