package com.google.android.exoplayer2.source;

import android.net.Uri;

/* Stand-in for ExoPlayer 2.8's MediaSource (no registry serves that version): only what this app calls. */
public interface MediaSource {
    /**
     * Not in ExoPlayer's MediaSource.
     */
    Uri getUri();
}
