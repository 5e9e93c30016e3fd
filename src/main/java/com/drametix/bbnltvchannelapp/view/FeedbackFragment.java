/*
 * Serves as the base screen for a text message. Subclasses change title(), which fills the
 * heading, hint and empty-text prompt, and send(), which builds and sends the request. The button
 * trims the text, refuses an empty one with a prompt in statusText, and otherwise hands the text
 * and the stored user to send(). Both callbacks put the outcome into statusText; the typed text is
 * cleared only when the server returns err_code 0.
 */
package com.drametix.bbnltvchannelapp.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drametix.bbnltvchannelapp.R;
import com.drametix.bbnltvchannelapp.data.local.SessionManager;
import com.drametix.bbnltvchannelapp.data.remote.FeedBackRequest;
import com.drametix.bbnltvchannelapp.data.remote.FeedbackResponse;
import com.drametix.bbnltvchannelapp.data.remote.Servermanager;
import com.drametix.bbnltvchannelapp.model.User;

/**
 * A text field and a send button: sends the text as feedback for the signed-in user and shows
 * the server's message. ComplaintsFragment sends a complaint the same way.
 */
public class FeedbackFragment extends Fragment implements Servermanager.ServerResponseHandler {
    EditText messageEditText;
    TextView sendButton;
    TextView statusText;
    Servermanager serverManager;
    SessionManager sessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        ((TextView) view.findViewById(R.id.title_txt)).setText(title());
        messageEditText = view.findViewById(R.id.message_edittext);
        sendButton = view.findViewById(R.id.send_button);
        statusText = view.findViewById(R.id.status_txt);
        // For example, "Feedback" gives the hint "Write your feedback here" and
        // ComplaintsFragment's "Complaint" gives "Write your complaint here".
        messageEditText.setHint("Write your " + title().toLowerCase() + " here");
        // This fragment is the handler for whatever send() issues, so a subclass's request is
        // answered here too.
        serverManager = new Servermanager(getContext(), this);
        sessionManager = new SessionManager(getContext());
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = messageEditText.getText().toString().trim();
                if (text.isEmpty()) {
                    statusText.setText("Please write your " + title().toLowerCase() + " first");
                    return;
                }
                // Clears the previous outcome before the new send, so a stale message is not shown
                // while waiting.
                statusText.setText("");
                // GetUser returns the user stored at sign-in, whose id and mobile go into the
                // request.
                send(sessionManager.GetUser(), text);
            }
        });
        return view;
    }

    protected String title() {
        return "Feedback";
    }

    protected void send(User user, String text) {
        FeedBackRequest request = new FeedBackRequest();
        request.setUserid(user.getUserid());
        request.setMobile(user.getMobile());
        request.setFeedback(text);
        // 1018 tags feedback, and ComplaintsFragment uses 1019; the callbacks below do not look at
        // the code.
        serverManager.ADD_FEEDBACK(request, 1018);
    }

    @Override
    public void requestFailed(String message, int requestCode) {
        statusText.setText(message);
    }

    @Override
    public void requestFinished(Object response, int requestCode) {
        // The reply is read as a FeedbackResponse whatever request code it answers.
        FeedbackResponse feedbackResponse = (FeedbackResponse) response;
        statusText.setText(feedbackResponse.getStatus().getErr_msg());
        // On an error the text stays in the field so it can be sent again unchanged.
        if (feedbackResponse.getStatus().getErr_code() == 0)
            messageEditText.getText().clear();
    }
}
