/*
 * Settings screen that binds its rows and bottom-menu items in initView and routes every tap
 * through the single onClick switch. The subscription and contact rows act as an accordion: each
 * toggles its own hidden panel and closes the other, and the panels are also closed before some of
 * the jumps to other screens. Connected devices, feedback, subscribed channels and complaints show
 * fragments in frame_container, each after clearBackStack has emptied the fragment back stack.
 * About, expiring channels, home, back and profile start other activities instead, mostly without
 * animation. The SessionManager created in initView is shared by the click handler and the dialog.
 */
package com.drametix.bbnltvchannelapp.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drametix.bbnltvchannelapp.R;
import com.drametix.bbnltvchannelapp.data.local.SessionManager;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout settingMenu,  profileIcon;
    TextView headerText;
    RelativeLayout subscriptionLayout;
    RelativeLayout contactLayout, connectedDevicesLayout, aboutLayout, updateLayout;
    LinearLayout expiringChannelsLayout,complaintsLayout,feedbackLayout,subscribedChannelsLayout;
    ImageView backButton;
    SessionManager sessionManager;
    /**
     * Indicator views for the three bottom-menu tabs; each menu tap makes one of them visible and
     * the other two invisible, so the highlighted tab matches the screen being opened.
     */
    View homeSelected, settingSelected, profileSelected;
    /**
     * subscriptionHidden and contactHidden are the expandable panels; their visibility is the open
     * or closed state that onClick reads to decide whether a tap opens or closes a section.
     */
    LinearLayout subscriptionHidden, contactHidden, homeMenu;
    /**
     * Pops every entry on the fragment back stack by popping back to the first entry inclusively;
     * with an empty stack nothing happens. The pop is queued, so it runs before a transaction
     * committed afterwards, and that fragment is stacked on an empty back stack.
     */
    private void clearBackStack() {
        FragmentManager manager =
                getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry first =
                    manager.getBackStackEntryAt(0);
            manager.popBackStack(first.getId(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Binds every view by id and must run after setContentView, since each findViewById looks in
     * the activity_settings layout; a missing id gives null and the setOnClickListener calls below
     * would throw.
     */
    public void initView(){
        settingSelected = findViewById(R.id.setting_selected);
        // The settings tab indicator starts highlighted because this screen is the settings tab.
        settingSelected.setVisibility(View.VISIBLE);
        homeSelected=findViewById(R.id.home_selected);
        profileSelected=findViewById(R.id.profile_selected_selected);
        settingSelected.setVisibility(View.VISIBLE);


        subscriptionLayout=findViewById(R.id.subscriptionLy);
        contactLayout=findViewById(R.id.contactly);
        connectedDevicesLayout=findViewById(R.id.connected_devices);

        expiringChannelsLayout =findViewById(R.id.expring_channels);
        complaintsLayout =findViewById(R.id.complaints);
        feedbackLayout =findViewById(R.id.feedback);
        subscribedChannelsLayout =findViewById(R.id.subscribed_channels);

        subscriptionHidden =findViewById((R.id.subhide));
        contactHidden =findViewById((R.id.contacthide));


        homeMenu=findViewById(R.id.menu_home);
        settingMenu =findViewById(R.id.menu_setting);

        profileIcon =findViewById(R.id.profile_icon);


        aboutLayout=findViewById(R.id.aboutly);

        headerText=findViewById(R.id.text_id);

        backButton=findViewById(R.id.back_iv);


        updateLayout=findViewById(R.id.updately);


        sessionManager = new SessionManager(this);
        // Overwrites the session's add-device value with "settingAddDevice" every time this screen
        // is set up, replacing any earlier value.
        sessionManager.setAddDevice("settingAddDevice");


        // All clickable rows and menu items share this activity as listener, so onClick needs a
        // case for each id registered here; an id without a case, such as menu_setting, falls
        // through the switch and nothing happens.
        subscriptionLayout.setOnClickListener(this);
        contactLayout.setOnClickListener(this);
        connectedDevicesLayout.setOnClickListener(this);
        expiringChannelsLayout.setOnClickListener(this);

        aboutLayout.setOnClickListener(this);

        complaintsLayout.setOnClickListener(this);

        feedbackLayout.setOnClickListener(this);
        subscribedChannelsLayout.setOnClickListener(this);

        homeMenu.setOnClickListener(this);
        settingMenu.setOnClickListener(this);
        profileIcon.setOnClickListener(this);

        backButton.setOnClickListener(this);
        updateLayout.setOnClickListener(this);

        headerText.setText("Settings");


    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Dispatches on the tapped view's id, compared against the R.id constants of the views
        // registered in initView.
        switch (view.getId()) {
            case R.id.subscriptionLy:
                // If the subscription panel is open, close it together with the expiring-channels
                // row; otherwise open both and close the contact panel, so opening one panel
                // closes the other.
                if (subscriptionHidden.getVisibility() == View.VISIBLE) {
                    expiringChannelsLayout.setVisibility(View.GONE);
                    subscriptionHidden.setVisibility(View.GONE);
                } else {
                    expiringChannelsLayout.setVisibility(View.VISIBLE);
                    subscriptionHidden.setVisibility(View.VISIBLE);
                    contactHidden.setVisibility(View.GONE);
                }
                break;
            case R.id.contactly:
                // Same toggle for contact: the complaints and feedback rows follow the contact
                // panel's state, and opening it closes the subscription panel.
                if (contactHidden.getVisibility() == View.VISIBLE) {
                    complaintsLayout.setVisibility(View.GONE);
                    feedbackLayout.setVisibility(View.GONE);

                    contactHidden.setVisibility(View.GONE);
                } else {
                    // Opening the contact section shows feedback and complaints together.
                    complaintsLayout.setVisibility(View.VISIBLE);
                    feedbackLayout.setVisibility(View.VISIBLE);
                    contactHidden.setVisibility(View.VISIBLE);
                    subscriptionHidden.setVisibility(View.GONE);
                }
                break;
            case R.id.connected_devices:
                // Only a user whose is_prime value is exactly the string "yes" reaches the device
                // screen; any other value, including "Yes", shows the not-prime dialog instead.
                if (sessionManager.GetUser().getIs_prime().equals("yes")) {
                    AddDeviceFragment addDeviceFragment = new AddDeviceFragment();
                    FragmentManager fragManager = getSupportFragmentManager();
                    clearBackStack();
                    final FragmentTransaction fragmentTransaction = fragManager.beginTransaction();
                    // add, not replace, puts the device fragment on top of whatever
                    // frame_container already holds; addToBackStack lets Back remove it again.
                    fragmentTransaction.add(R.id.frame_container, addDeviceFragment, "Add Fragment");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                } else {
                    FragmentManager manager = getSupportFragmentManager();
                    clearBackStack();
                    // The header, message and action string "dismiss" are handed to CustomDailogs
                    // through its arguments bundle.
                    Bundle args = new Bundle();
                    args.putString("header", "Not a prime user");
                    args.putString("message", "This option is not available for your profile");
                    args.putString("onClickAction", "dismiss");
                    CustomDailogs newFragment = new CustomDailogs();
                    newFragment.setArguments(args);
                    newFragment.show(manager, "fragment_alert");
                }
                break;

            case R.id.updately:
                // Opens the app's store listing through ACTION_VIEW; the system chooses which
                // installed app handles the URI.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.drametix.bbnltvchannelapp"));
                startActivity(browserIntent);
                break;



            case R.id.aboutly:
                // CLEAR_TOP brings back an AboutActivty already in the task instead of stacking
                // another; both panels are then closed so the screen is collapsed if the user
                // returns.
                intent = new Intent(SettingsActivity.this, AboutActivty.class).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                contactHidden.setVisibility(View.GONE);
                subscriptionHidden.setVisibility(View.GONE);
                break;
            case R.id.feedback:
                FeedbackFragment feedbackFragment = new FeedbackFragment();
                FragmentManager fragManager = getSupportFragmentManager();
                clearBackStack();
                final FragmentTransaction fragmentTransaction = fragManager.beginTransaction();
                // replace removes the fragment currently in frame_container before showing
                // feedback, unlike the device case, which adds on top.
                fragmentTransaction.replace(R.id.frame_container, feedbackFragment, "user Fragment");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                feedbackLayout.setBackgroundResource(R.drawable.transparent_border);
                break;
            case R.id.subscribed_channels:
                SubscribedListFragment subscribedListFragment = new SubscribedListFragment();
                FragmentManager subscribedManager = getSupportFragmentManager();
                clearBackStack();
                final FragmentTransaction subscribedTransaction = subscribedManager.beginTransaction();
                subscribedTransaction.replace(R.id.frame_container, subscribedListFragment, "user Fragment");
                subscribedTransaction.addToBackStack(null);
                subscribedTransaction.commit();
                break;
            case R.id.complaints:
                ComplaintsFragment complaintsFragment = new ComplaintsFragment();
                FragmentManager complaintManager = getSupportFragmentManager();
                clearBackStack();
                final FragmentTransaction complaintTransaction = complaintManager.beginTransaction();
                complaintManager.popBackStackImmediate();
                complaintTransaction.replace(R.id.frame_container, complaintsFragment, "user Fragment");
                complaintTransaction.addToBackStack(null);
                complaintTransaction.commit();
                break;

            case R.id.expring_channels:
                // Expiring channels opens as its own activity, not in frame_container, and the
                // panels are left as they are.
                intent = new Intent(SettingsActivity.this, ExpiringChannelListActivity.class).addFlags(
                        Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);

                break;

            case R.id.back_iv:
                // CLEAR_TOP returns to an existing LandingScreenActivity by finishing the
                // activities above it in the task, this one included; with none in the task a new
                // instance starts on top.
                intent = new Intent(SettingsActivity.this, LandingScreenActivity.class).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);

                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                subscriptionHidden.setVisibility(View.GONE);
                contactHidden.setVisibility(View.GONE);
                break;
            case R.id.menu_home:
                // Highlights the home tab before leaving; finish() removes this activity even when
                // no LandingScreenActivity was below it to be cleared.
                homeSelected.setVisibility(View.VISIBLE);
                profileSelected.setVisibility(View.INVISIBLE);
                settingSelected.setVisibility(View.INVISIBLE);
                intent = new Intent(SettingsActivity.this, LandingScreenActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
                break;
            case R.id.profile_icon:
                profileSelected.setVisibility(View.VISIBLE);
                settingSelected.setVisibility(View.INVISIBLE);
                homeSelected.setVisibility(View.INVISIBLE);
                // Starts the profile target with the extra "onpress" set to "settings"; this
                // activity is not finished here, unlike in the home case.
                intent = new Intent(SettingsActivity.this, UserDetailFragment.class);
                intent.putExtra("onpress", "settings");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                startActivity(intent);

                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Zero enter and exit animations suppress the transition when this activity is paused, in
        // line with the NO_ANIMATION flags on the intents above.
        overridePendingTransition(0, 0);
    }

    /**
     * Builds a new comman_dialog on each call with the given header and message. Okay opens the
     * session's app URL when it is neither null nor empty and otherwise shows a "Not Available"
     * toast; both buttons dismiss the dialog.
     */
    public void showDialog(String header, String message) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.comman_dialog);
        TextView headerEt = dialog.findViewById(R.id.header_et);
        TextView mainTextEt = dialog.findViewById(R.id.mainText);
        TextView cancelEt= dialog.findViewById(R.id.cancel_et);
        TextView okayEt= dialog.findViewById(R.id.okay_et);
        headerEt.setText(header);
        mainTextEt.setText(message);
        okayEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check comes first so isEmpty is never called on null; getAppUrl is read
                // again when the intent is built.
                if (sessionManager.getAppUrl() != null && !sessionManager.getAppUrl().isEmpty()){
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(sessionManager.getAppUrl()));
                    startActivity(intent);
                }  else {
                    Toast.makeText(getApplicationContext(), "Not Available", Toast.LENGTH_SHORT).show();
                }

                dialog.dismiss();
            }
        });
        cancelEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Toggles the soft keyboard: it is shown forced when hidden, and when already shown it is
     * hidden only if it was shown implicitly, per HIDE_IMPLICIT_ONLY.
     */
    public void showInputMethod() {
        InputMethodManager inputMgr = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
