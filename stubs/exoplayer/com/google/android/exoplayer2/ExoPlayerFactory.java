package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/* Stand-in for ExoPlayer 2.8's ExoPlayerFactory (no registry serves that version): only what this app calls. */
public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(DefaultRenderersFactory renderersFactory,
            DefaultTrackSelector trackSelector, LoadControl loadControl) {
        // renderersFactory is ignored here, unlike ExoPlayer, which builds the player's renderers
        // from it.
        return new SimpleExoPlayer(trackSelector, loadControl);
    }
}
