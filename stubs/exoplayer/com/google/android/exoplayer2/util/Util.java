package com.google.android.exoplayer2.util;

import android.os.Build;

/* Stand-in for ExoPlayer 2.8's util.Util (no registry serves that version): only what this app calls. */
public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }
}
