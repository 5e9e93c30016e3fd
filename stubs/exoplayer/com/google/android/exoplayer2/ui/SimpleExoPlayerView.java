package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;

/* Stand-in for ExoPlayer 2.8's SimpleExoPlayerView (no registry serves that version): only what this app calls. */
public final class SimpleExoPlayerView extends PlayerView {
    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
