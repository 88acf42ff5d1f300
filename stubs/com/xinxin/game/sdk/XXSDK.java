// Stand-in for the game SDK (com.xinxin.*), which no registry serves: the SDK's shared state, its result
// dispatch and, in onLoginResult, its account server, answered in process.
package com.xinxin.game.sdk;

import android.app.Activity;
import android.util.Log;

import com.xinxin.game.sdk.verify.XxUser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class XXSDK {

    private static XXSDK instance;

    private Activity context;
    private XXSDKParams sdkParams;
    private XxSDKCallBack callBack;
    private XXActivityCallbackAdapter activityCallback;
    private XxUser user;

    public static XXSDK getInstance() {
        if (instance == null) {
            instance = new XXSDK();
        }
        return instance;
    }

    public void init(Activity context, XXSDKParams sdkParams, XxSDKCallBack callBack) {
        this.context = context;
        this.sdkParams = sdkParams;
        this.callBack = callBack;
    }

    public Activity getContext() {
        return context;
    }

    public XXSDKParams getSDKParams() {
        return sdkParams;
    }

    public XxSDKCallBack getCallBack() {
        return callBack;
    }

    public XXActivityCallbackAdapter getActivityCallback() {
        return activityCallback;
    }

    public void setActivityCallback(XXActivityCallbackAdapter activityCallback) {
        this.activityCallback = activityCallback;
    }

    public XxUser getUser() {
        return user;
    }

    public void onResult(int code, String msg) {
        Log.i("xinxin", "onResult " + code + ": " + msg);
        switch (code) {
            case 1:
                callBack.onInitResult(code);
                break;
            case 8:
                user = null;
                callBack.onLogoutResult(code);
                break;
            case 10:
            case 11:
            case 33:
                callBack.onPayResult(code);
                break;
        }
    }

    /** Signs in with the channel's token: the same token gives the same user id. */
    public void onLoginResult(String loginParams) {
        try {
            String token = new JSONObject(loginParams).getString("token");
            user = new XxUser(1 + (token.hashCode() & 0x7ffffff), UUID.randomUUID().toString(), token);
            callBack.onLoginResult(user);
        } catch (JSONException e) {
            Log.e("xinxin", "login refused: " + e.getMessage());
        }
    }
}
