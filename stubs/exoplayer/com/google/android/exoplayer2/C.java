package com.google.android.exoplayer2;

/* Stand-in for ExoPlayer 2.8's C (no registry serves that version): only what this app calls. */
public final class C {
    public static final int INDEX_UNSET = -1;
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private C() {
    }
}
