package com.drametix.bbnltvchannelapp.view;

/**
 * Implemented by a player screen that can switch to another channel's stream.
 */
public interface ChannelSelectionInterface {
    /**
     * Switches playback to streamUrl; channelTitle is the name shown with it.
     */
    void SelectedChannel(String channelTitle, String streamUrl);
}
