package com.google.android.exoplayer2;

import android.content.Context;

/* Stand-in for ExoPlayer 2.8's DefaultRenderersFactory (no registry serves that version): only what this app calls. */
public class DefaultRenderersFactory {
    private final Context context;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }
}
