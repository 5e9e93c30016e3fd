package com.google.android.exoplayer2.video;

/* Stand-in for ExoPlayer 2.8's VideoListener (no registry serves that version): only what this app calls. */
public interface VideoListener {
    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    void onRenderedFirstFrame();
}
