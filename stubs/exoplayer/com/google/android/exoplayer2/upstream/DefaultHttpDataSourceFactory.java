package com.google.android.exoplayer2.upstream;

/* Stand-in for ExoPlayer 2.8's DefaultHttpDataSourceFactory (no registry serves that version): only what this app calls. */
public final class DefaultHttpDataSourceFactory implements DataSource.Factory {
    public final String userAgent;
    public final BandwidthMeter listener;
    private final HttpDataSource.RequestProperties defaultRequestProperties = new HttpDataSource.RequestProperties();

    public DefaultHttpDataSourceFactory(String userAgent) {
        this(userAgent, null);
    }

    /**
     * Kept only; ExoPlayer reports every transfer to this listener.
     */
    public DefaultHttpDataSourceFactory(String userAgent, BandwidthMeter listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }

    public HttpDataSource.RequestProperties getDefaultRequestProperties() {
        return defaultRequestProperties;
    }
}
