/*
 * Lists the stored user's soon-expiring channels. onCreate builds an expiry request from the user
 * and device fields that SessionManager kept at sign-in and sends it with code 1020 while the
 * progress view shows. Both callbacks hide the progress view. A failed request, a server error
 * code and an empty body all show a message in the same error text view and leave the list without
 * an adapter. A good answer gets an inline adapter over the response body.
 */
package com.drametix.bbnltvchannelapp.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drametix.bbnltvchannelapp.R;
import com.drametix.bbnltvchannelapp.data.local.SessionManager;
import com.drametix.bbnltvchannelapp.data.remote.ExpiryChannelListRequest;
import com.drametix.bbnltvchannelapp.data.remote.ExpiryListChannelResponse;
import com.drametix.bbnltvchannelapp.data.remote.Servermanager;
import com.drametix.bbnltvchannelapp.model.User;

import java.util.List;

/**
 * The signed-in user's channels that expire soon: name, number and expiry date.
 */
public class ExpiringChannelListActivity extends Activity implements Servermanager.ServerResponseHandler {
    View progressView;
    TextView errorText;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expiry_list);
        ((TextView) findViewById(R.id.text_id)).setText("Expiring Channels");
        progressView = findViewById(R.id.playback_progress);
        errorText = findViewById(R.id.error_txt);
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Needs a user stored at sign-in by ConfirmOtpFragment; its device fields identify this
        // device to the server.
        User user = new SessionManager(this).GetUser();
        ExpiryChannelListRequest request = new ExpiryChannelListRequest();
        request.setUserid(user.getUserid());
        request.setMobile(user.getMobile());
        request.setMac_address(user.getMac_address());
        request.setDevice_name(user.getDevice_name());
        request.setDevice_type(user.getDevice_type());
        progressView.setVisibility(View.VISIBLE);
        new Servermanager(this).GET_EXPIRY_CHANNEL(request, 1020);
    }

    @Override
    public void requestFailed(String message, int requestCode) {
        progressView.setVisibility(View.GONE);
        // A failed request shows the message it was given, unlike the fixed text used for a
        // server-side error.
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestFinished(Object response, int requestCode) {
        progressView.setVisibility(View.GONE);
        ExpiryListChannelResponse expiryResponse = (ExpiryListChannelResponse) response;
        // Final so the anonymous adapter below can read it; the adapter keeps this list as its
        // data.
        final List<ExpiryListChannelResponse.BodyBean> channels = expiryResponse.getBody();
        // A non-zero err_code, a missing body and an empty list all end in the same fixed message,
        // so the server's err_msg is never shown here.
        if (expiryResponse.getStatus().getErr_code() != 0 || channels == null || channels.isEmpty()) {
            errorText.setText("No channels expire in the coming days");
            errorText.setVisibility(View.VISIBLE);
            return;
        }
        // The holder keeps no view references, so every bind looks up its three TextViews again in
        // the row.
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return channels.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
                // Inflating against the parent without attaching gives the row the list's layout
                // parameters.
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.expiry_list_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ExpiryListChannelResponse.BodyBean channel = channels.get(position);
                ((TextView) holder.itemView.findViewById(R.id.channel_name)).setText(channel.getChtitle());
                ((TextView) holder.itemView.findViewById(R.id.channel_number)).setText(channel.getChno());
                ((TextView) holder.itemView.findViewById(R.id.expiry_date)).setText(channel.getExpirydate());
            }
        });
    }
}
