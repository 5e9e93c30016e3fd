package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/* Stand-in for ExoPlayer 2.8's PlayerView: a plain FrameLayout holding its player (no registry serves that version): only what this app calls. */
public class PlayerView extends FrameLayout {
    private Player player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(Player player) {
        // Only stores it; ExoPlayer's also attaches it.
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
