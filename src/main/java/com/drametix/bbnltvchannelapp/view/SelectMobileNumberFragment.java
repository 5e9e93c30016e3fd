/*
 * Login step where the user picks one of the mobile numbers linked to the logged-in customer and
 * asks for an OTP for it. initViews reads the customer details from the login response in
 * AppManager and shows each number as a single-choice row. Each row's "checked" flag lives in the
 * shared mobileItems maps. The Get OTP button sends a request with code 1003 for each checked row.
 * On a zero error code, requestFinished saves the number on the AppManager user, copies the
 * returned OTP into the stored login response and switches to ConfirmOtpFragment; the back text
 * returns to SiginFragment.
 */
package com.drametix.bbnltvchannelapp.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.drametix.bbnltvchannelapp.AppManager;
import com.drametix.bbnltvchannelapp.R;
import com.drametix.bbnltvchannelapp.common.LogUtil;
import com.drametix.bbnltvchannelapp.common.Util;
import com.drametix.bbnltvchannelapp.data.local.SessionManager;
import com.drametix.bbnltvchannelapp.data.remote.LoginOtpRequest;
import com.drametix.bbnltvchannelapp.data.remote.LoginOtpResponse;
import com.drametix.bbnltvchannelapp.data.remote.Servermanager;
import com.drametix.bbnltvchannelapp.data.remote.UserLoginResponse;
import com.drametix.bbnltvchannelapp.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectMobileNumberFragment extends Fragment implements Servermanager.ServerResponseHandler {
    View rootView;
    ImageView logoImage;
    TextView titleText,getOtpButton,backText;
    LinearLayout firstLayout;
    RelativeLayout loginMainLayout;
    ListView numberListView;
    SessionManager sessionManager;
    UserLoginResponse loginResponse;
    Servermanager serverManager;
    /**
     * Set to "clicked" on the first row tap and never cleared; until then the Get OTP button only
     * shows a toast.
     */
    String clickState="";
    /**
     * One map per row, with "maintext" holding the number and "checked" holding a Boolean. The row
     * click listener keeps at most one flag true, and the Get OTP handler reads the flags back.
     */
    final ArrayList<HashMap<String, Object>> mobileItems =
            new ArrayList<HashMap<String, Object>>();
    String selectedMobile;

    /**
     * Index of the row used for the last OTP request; -1 until one is sent.
     */
    int selectedIndex=-1;
    public SelectMobileNumberFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_mobile_number, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void requestFailed(String err_msg, int requestCode) {
        if (getContext() != null)
            Toast.makeText(getContext(), err_msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void requestFinished(Object response, int requestCode) {
        // The stored login response is changed and written back to AppManager below, so later
        // readers of AppManager see the new OTP code.
        UserLoginResponse  loginResponse = AppManager.getUserLoginResponse();
        UserLoginResponse.BodyBean loginBody = loginResponse.getBody().get(0);
        // Only the OTP request code 1003 is handled; any other code is ignored.
        if(requestCode==1003) {
            LoginOtpResponse otpResponse = (LoginOtpResponse)response;
            Log.d("Response",otpResponse.toString());
            // The server message is shown whether or not the OTP request succeeded.
            Toast.makeText(getContext(),otpResponse.getStatus().getErr_msg(), Toast.LENGTH_SHORT).show();
            if (otpResponse.getStatus().getErr_code() == 0) {
                User user = AppManager.getUser();
                user.setMobile(selectedMobile);
                AppManager.setUser(user);
                // Prepending "" turns the OTP code into a String, whatever its type.
                loginBody.setOtpcode(""+otpResponse.getBody().get(0).getOtpcode());
                // The body is rebuilt as a one-element list holding only the updated first entry,
                // so any further body entries are dropped.
                List<UserLoginResponse.BodyBean> newList = new ArrayList<UserLoginResponse.BodyBean>();
                newList.add(loginBody);
                loginResponse.setBody(newList);
                AppManager.setUserLoginResponse(loginResponse);

                ConfirmOtpFragment confirmOtpFragment = new ConfirmOtpFragment();
                BeforeLoginActivity.beforeLoginFragmentManager.setFragment(confirmOtpFragment,false);
            }
        }
    }

    private void initViews() {
        sessionManager = new SessionManager(getActivity());
        logoImage =rootView.findViewById(R.id.logo);
        titleText =rootView.findViewById(R.id.title);
        numberListView = rootView.findViewById(R.id.select_numberlv);
        getOtpButton = rootView.findViewById(R.id.getotp_button);
        firstLayout = rootView.findViewById(R.id.firstLayout) ;
        loginMainLayout = rootView.findViewById(R.id.login_main_rl);
        backText = rootView.findViewById(R.id.back_id);

        serverManager = new Servermanager(getContext(),this);
        loginResponse = AppManager.getUserLoginResponse();
        UserLoginResponse.BodyBean loginBody = loginResponse.getBody().get(0);
        List<UserLoginResponse.BodyBean.CustdetBean> custDet = loginBody.getCustdet();

        // One row per customer detail entry, so a repeated number gives repeated rows.
        for(UserLoginResponse.BodyBean.CustdetBean custdetBean:custDet){
            HashMap<String, Object> mobileItem = new HashMap<String, Object>();

            mobileItem.put("maintext",custdetBean.getMobile());
            mobileItems.add(mobileItem);

            LogUtil.Logs("getmobile","getmobile"+custdetBean.getMobile());
        }



        // Every row starts unchecked. The Get OTP handler casts this value to Boolean, so each row
        // needs it set.
        for (HashMap<String, Object> mobileItem : mobileItems) {
            mobileItem.put("checked", false);
        }

        numberListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        final SimpleAdapter adapter = new SimpleAdapter(getContext(), mobileItems,
                R.layout.list_single_check,
                new String[]{"maintext", "checked"},
                new int[]{R.id.mobile_number_txt,R.id.rb_Choice });

        // A null value hides its view and counts as bound. Otherwise, returning false lets
        // SimpleAdapter bind the text and the checkable state itself.
        adapter.setViewBinder(new SimpleAdapter.ViewBinder() {

            @Override
            public boolean setViewValue(View view, Object data, String textRepresentation) {
                if (data == null) {
                    view.setVisibility(View.GONE);
                    return true;
                } else {
                    view.setVisibility(View.VISIBLE);
                    return false;
                }
            }
        });




        numberListView.setAdapter(adapter);
        numberListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View mainrb, int position, long id) {
                clickState = "clicked";



                // Clearing every flag before setting the tapped one keeps the selection to a
                // single row; notifyDataSetChanged then redraws the radio buttons.
                for (HashMap<String, Object> item : mobileItems) {
                    item.put("checked",false);
                }


                mobileItems.get(position).put("checked", true);

                adapter.notifyDataSetChanged();

            }
        });



        getOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A request goes out for each row whose flag is true. After any row tap exactly
                // one flag is true, so one request is sent.
                if(clickState!=null && !clickState.isEmpty()) {
                    for (int i=0;i<mobileItems.size();i++) {
                        if ((Boolean)mobileItems.get(i).get("checked")) {
                                LogUtil.Logs("checked", "checked");
                                selectedIndex=i;
                                selectedMobile = mobileItems.get(i).get("maintext").toString();
                                LoginOtpRequest request = new LoginOtpRequest();
                                request.setDevice_name(Util.GetDeviceName());
                                request.setDevice_type(Util.GetDeviceType());
                                request.setIp_address(sessionManager.getIpAddress());
                                request.setMac_address(Util.GetImeiNumber(getContext()));
                                request.setUserid(AppManager.getUser_id());
                                request.setMobile(selectedMobile);
                                request.setEmail("");


                                LogUtil.Logs("Request",request.toString());
                                // The answer arrives in requestFinished or requestFailed with code
                                // 1003.
                                serverManager.GET_LOGIN_OTP(request,1003);
                        }
                    }
                }
                else {
                    Toast.makeText(getContext(),"Select one number",Toast.LENGTH_LONG).show();
                }
            }
        });


        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the sign-in screen.
                SiginFragment logInFragment = new SiginFragment();
                BeforeLoginActivity.beforeLoginFragmentManager.setFragment(logInFragment, false);
            }
        });


    }


}
