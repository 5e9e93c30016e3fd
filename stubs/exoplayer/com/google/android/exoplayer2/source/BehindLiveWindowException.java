package com.google.android.exoplayer2.source;

import java.io.IOException;

/* Stand-in for ExoPlayer 2.8's BehindLiveWindowException (no registry serves that version): only what this app calls. */
public final class BehindLiveWindowException extends IOException {
}
