package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.upstream.DataSource;

/* Stand-in for ExoPlayer 2.8's DefaultDashChunkSource (no registry serves that version): only what this app calls. */
public final class DefaultDashChunkSource {
    public static final class Factory {
        public final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }
    }
}
