/*
 * Each public method builds one call on the ApiInterface proxy, using the api_token value and the
 * caller's request, and passes it to send with the caller's request code, so a screen can tell its
 * replies apart in one handler. send enqueues the call asynchronously. The result is untyped, so
 * each handler casts it according to the code it chose. The Retrofit client behind the proxy is
 * static and shared by all instances; it is created lazily under a class lock and rebuilt only
 * when the base URL string differs.
 */
package com.drametix.bbnltvchannelapp.data.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.drametix.bbnltvchannelapp.R;
import com.drametix.bbnltvchannelapp.common.LogUtil;
import com.drametix.bbnltvchannelapp.common.Util;
import com.drametix.bbnltvchannelapp.data.local.SessionManager;
import com.drametix.bbnltvchannelapp.model.User;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends the app's requests through one Retrofit client. The base URL and the token are the
 * base_url and api_token string resources. Each answer reaches the handler on the main thread as
 * requestFinished(body, requestCode); a failure as requestFailed, with NO_INTERNET when the server
 * can't be reached, else the server's message.
 */
public class Servermanager
{
    /**
     * Public so screens can compare a failure message with it; it is chosen for any IOException,
     * which covers timeouts and unreachable hosts.
     */
    public static final String NO_INTERNET = "Slow / No Internet";
    private static final String TAG = "Servermanager";
    private static Retrofit retrofit;

    public interface ServerResponseHandler
    {
        void requestFailed(String message, int requestCode);

        void requestFinished(Object response, int requestCode);
    }

    private final Context context;
    private final ServerResponseHandler handler;
    /**
     * Created from the shared client at construction, so an instance keeps the base URL it was
     * built with even if client later rebuilds for another URL.
     */
    private final ApiInterface apiInterface;
    private final String token;

    /**
     * The context is the handler when it implements ServerResponseHandler; otherwise answers are
     * dropped.
     */
    public Servermanager(Context context)
    {
        this(context, context instanceof ServerResponseHandler ? (ServerResponseHandler) context : null);
    }

    public Servermanager(Context context, ServerResponseHandler handler)
    {
        this.context = context;
        this.handler = handler;
        token = context.getString(R.string.api_token);
        apiInterface = client(context.getString(R.string.base_url)).create(ApiInterface.class);
    }

    /**
     * Returns the cached client when its base URL matches; otherwise builds a new one.
     * Synchronized so two constructors on different threads cannot both build and overwrite the
     * field.
     */
    private static synchronized Retrofit client(String baseUrl)
    {
        // Compared as strings against the parsed URL, so the resource value must be written the
        // way Retrofit prints it for the cached client to be reused.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            // Posting instead of running inline puts onResponse and onFailure on
                            // the UI thread, in the order the replies arrive.
                            mainHandler.post(command);
                        }
                    })
                    .build();
        }
        return retrofit;
    }

    /**
     * Generic over the reply type so each public method can hand its typed Call here; the request
     * code is captured and returned unchanged to the handler.
     */
    private <T> void send(Call<T> call, final int requestCode)
    {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // With no handler, nothing further is done with the reply.
                if (handler == null)
                    return;
                // A 2xx status with an empty body counts as a failure, so requestFinished never
                // receives null.
                if (response.isSuccessful() && response.body() != null)
                    handler.requestFinished(response.body(), requestCode);
                else
                    handler.requestFailed(errorMessage(response), requestCode);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                LogUtil.Logs(TAG, "request " + requestCode + " failed: " + t);
                if (handler != null)
                    handler.requestFailed(t instanceof IOException ? NO_INTERNET : t.getMessage(), requestCode);
            }
        });
    }

    /**
     * The status.err_msg of an error reply, else its HTTP message.
     */
    private static String errorMessage(Response<?> response)
    {
        // If any step fails, including a missing error body, non-JSON text or a reply without
        // status.err_msg, the result falls back to code and reason; for example, a 500 with an
        // HTML page yields "500 Internal Server Error".
        try {
            JsonObject error = new JsonParser().parse(response.errorBody().string()).getAsJsonObject();
            return error.getAsJsonObject("status").get("err_msg").getAsString();
        } catch (Exception e) {
            return response.code() + " " + response.message();
        }
    }

    public void login(UserLoginRequest request, int requestCode)
    {
        send(apiInterface.LOGIN_API(token, request), requestCode);
    }

    public void GET_LOGIN_OTP(LoginOtpRequest request, int requestCode)
    {
        send(apiInterface.LOGIN_OTP_VERIFY_API(token, request), requestCode);
    }

    public void addMac(AddMacRequest request, int requestCode)
    {
        send(apiInterface.ADD_MAC_ADDRESS(token, request), requestCode);
    }

    public void channelcategory(int requestCode, GetAllCategoryListRequest request)
    {
        send(apiInterface.GET_CHANNEL_CATEGORY(token, request), requestCode);
    }

    public void GET_CHANNEL_LIST(ChannelListRequest request, int requestCode)
    {
        send(apiInterface.GET_CHANNEL_LIST(token, request), requestCode);
    }

    public void GET_CHANNEL_STREAM(ChannelStreamRequest request, int requestCode)
    {
        send(apiInterface.GET_CHANNEL_STREAM(token, request), requestCode);
    }

    public void GET_EXPIRY_CHANNEL(ExpiryChannelListRequest request, int requestCode)
    {
        send(apiInterface.GET_EXPIRY_CHANNEL(token, request), requestCode);
    }

    public void GET_ADS(AdsRequest request, int requestCode)
    {
        send(apiInterface.GET_ADS(token, request), requestCode);
    }

    public void appLock(AppLockRequest request, int requestCode)
    {
        send(apiInterface.GET_APP_LOCK(token, request), requestCode);
    }

    /**
     * Asks for the latest version of this app, for the signed-in user and this device.
     */
    public void appVersion(int requestCode)
    {
        // Reads the stored user at call time, so it depends on sign-in having already saved one.
        User user = new SessionManager(context).GetUser();
        AppVersionRequest request = new AppVersionRequest();
        request.setUserid(user.getUserid());
        request.setMobile(user.getMobile());
        request.setDevice_type(Util.GetDeviceType());
        // mac_address is filled from Util.GetImeiNumber on this device rather than from the stored
        // user.
        request.setMac_address(Util.GetImeiNumber(context));
        request.setDevice_name(Util.GetDeviceName());
        request.setApp_package(context.getPackageName());
        LogUtil.Logs(TAG, request.toString());
        send(apiInterface.GET_APP_VERSION(token, request), requestCode);
    }

    public void ADD_DEVICES(AddDeicesRequest request, int requestCode)
    {
        send(apiInterface.ADD_DEVICES(token, request), requestCode);
    }

    public void ADD_FEEDBACK(FeedBackRequest request, int requestCode)
    {
        send(apiInterface.ADD_FEEDBACK_API(token, request), requestCode);
    }

    public void ADD_COMPLAINTS(ComplaintsRequest request, int requestCode)
    {
        send(apiInterface.ADD_COMPLAINTS_API(token, request), requestCode);
    }

    public void LOGOUT_REQUEST(LogoutRequest request, int requestCode)
    {
        send(apiInterface.LOGOUT(token, request), requestCode);
    }

    public void GETPRIMARYCUSTDETAIL(String userid, int requestCode)
    {
        send(apiInterface.GETPRIMARYCUSTDETAIL(token, userid), requestCode);
    }
}
