/*
 * Reuses FeedbackFragment's screen, where "Complaint" becomes the heading, hint and empty-text
 * prompt, and sends the text with the stored user's id and mobile under request code 1019.
 */
package com.drametix.bbnltvchannelapp.view;

import com.drametix.bbnltvchannelapp.data.remote.ComplaintsRequest;
import com.drametix.bbnltvchannelapp.model.User;

/**
 * FeedbackFragment's screen for a complaint, sent with raiseTicket.
 */
public class ComplaintsFragment extends FeedbackFragment {

    @Override
    protected String title() {
        return "Complaint";
    }

    @Override
    protected void send(User user, String text) {
        ComplaintsRequest request = new ComplaintsRequest();
        request.setUserid(user.getUserid());
        request.setMobile(user.getMobile());
        request.setComplaint(text);
        serverManager.ADD_COMPLAINTS(request, 1019);
    }
}
