package com.drametix.bbnltvchannelapp.common;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Keeps the player's track selector with the adaptive selection factory it was built from.
 */
public class TrackSelectionHelper
{
    private final DefaultTrackSelector selector;
    private final AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory;

    /**
     * Both arguments are stored as passed, with no null check.
     */
    public TrackSelectionHelper(DefaultTrackSelector selector, AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory)
    {
        this.selector = selector;
        this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
    }
}
