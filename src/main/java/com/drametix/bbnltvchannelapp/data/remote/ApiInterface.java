/*
 * Declares the Retrofit endpoints for the remote API. Each method is a POST under the cabletvapis
 * path, relative to the base URL set wherever Retrofit is built. Every method takes the
 * Authorization header value as its first argument. Each returns an unexecuted Call that the
 * caller must execute or enqueue, and the response is converted into the named response class.
 */
package com.drametix.bbnltvchannelapp.data.remote;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface
{
    /**
     * Shared prefix for every endpoint, so changing it moves all of them.
     */
    String API_PATH = "cabletvapis";


    ///////////complaints
    @POST(API_PATH + "/raiseTicket")
    Call<FeedbackResponse> ADD_COMPLAINTS_API(@Header("Authorization") String token, @Body ComplaintsRequest request);

    /**
     * Sends an AddDeicesRequest. The reply's body holds one entry per mobile number sent.
     */
    @POST(API_PATH + "/addusers")
    Call<AddDeviceResponse> ADD_DEVICES(@Header("Authorization") String token, @Body AddDeicesRequest request);

    /**
     * FeedbackResponse is also the reply type for ADD_COMPLAINTS_API and LOGOUT.
     */
    @POST(API_PATH + "/feedback")
    Call<FeedbackResponse> ADD_FEEDBACK_API(@Header("Authorization") String token, @Body FeedBackRequest request);

    /**
     * Sends the same field set that GET_APP_LOCK sends, but as an AddMacRequest.
     */
    @POST(API_PATH + "/addmac")
    Call<AddMacResponse> ADD_MAC_ADDRESS(@Header("Authorization") String token, @Body AddMacRequest request);

    /**
     * Unlike the others, this POST sends userid as a URL query parameter and has no request body.
     */
    @POST(API_PATH + "/primarycustdet")
    Call<UserDetailsResponse> GETPRIMARYCUSTDETAIL(@Header("Authorization") String token, @Query("userid") String request);

    @POST(API_PATH + "/iptvads")
    Call<AdsResponse> GET_ADS(@Header("Authorization") String token, @Body AdsRequest request);

    /**
     * The reply carries a lock flag along with links and messages.
     */
    @POST(API_PATH + "/applock")
    Call<AppLockResponse> GET_APP_LOCK(@Header("Authorization") String token, @Body AppLockRequest request);

    @POST(API_PATH + "/appversion")
    Call<AppVersionResponse> GET_APP_VERSION(@Header("Authorization") String token, @Body AppVersionRequest request);

    @POST(API_PATH + "/chnl_langlist")
    Call<ChannelCategoryResponse> GET_CHANNEL_CATEGORY(@Header("Authorization") String token, @Body GetAllCategoryListRequest request);

    /**
     * Channel lists come from here; categories come from GET_CHANNEL_CATEGORY.
     */
    @POST(API_PATH + "/chnl_list")
    Call<ChannelListResponse> GET_CHANNEL_LIST(@Header("Authorization") String token, @Body ChannelListRequest request);

    /////////channel stream url
    @POST(API_PATH + "/stream")
    Call<ChannelStreamResponse> GET_CHANNEL_STREAM(@Header("Authorization") String token, @Body ChannelStreamRequest request);

    //////////////////////get expiry channel
    @POST(API_PATH + "/expiringchnl_list")
    Call<ExpiryListChannelResponse> GET_EXPIRY_CHANNEL(@Header("Authorization") String token, @Body ExpiryChannelListRequest request);

    ////////////do login request
    @POST(API_PATH + "/login")
    Call<UserLoginResponse> LOGIN_API(@Header("Authorization") String token, @Body UserLoginRequest request);

    //////////otp verify
    @POST(API_PATH + "/loginOtp")
    Call<LoginOtpResponse> LOGIN_OTP_VERIFY_API(@Header("Authorization") String token, @Body LoginOtpRequest request);

    /////////////logout
    @POST(API_PATH + "/userLogout")
    Call<FeedbackResponse> LOGOUT(@Header("Authorization") String token, @Body LogoutRequest request);
}
