/*
 * Defines the base for a game SDK channel. The public initSDK, loginSDK, logoutSDK and paySDK
 * methods log and then call abstract hooks that a subclass implements. The subclass reports
 * asynchronous outcomes back through initSucc, loginSucc and the other protected methods, which
 * forward result codes to XXSDK. The state field only moves forward through SDKState here, so the
 * state checks compare ordinals with >=.
 */
package com.a.b.c.b;

import android.app.Activity;
import android.util.Log;

import com.xinxin.game.sdk.XXPayParams;
import com.xinxin.game.sdk.XXSDK;
import com.xinxin.game.sdk.XXSDKParams;
import com.xinxin.game.sdk.XXSDKTools;
import com.xinxin.gamesdk.base.CommonFunctionUtils;
import com.xinxin.gamesdk.statistics.util.Util;

import org.json.JSONObject;

public abstract class BaseSDK {

    /**
     * The order matters because isInited, isInvokeLogin and isLogined compare ordinals, so a new
     * state must go at the point in this sequence that it represents.
     */
    public static enum SDKState {
        StateDefault, StateIniting, StateInited, StateLogin, StateLogined
    }

    public Activity activity;
    public SDKState state = SDKState.StateDefault;
    /**
     * True only between an early loginSDK and the next initSucc.
     */
    private boolean loginAfterInit;

    public BaseSDK() {
        activity = XXSDK.getInstance().getContext();
    }

    public void initSDK(XXSDKParams sdkParams) {
        // Parameters are read before init, so init can use whatever getParams stored.
        parseSDKParams(sdkParams);
        Log.i("xinxin", "f init sdk");
        init();
    }

    public void loginSDK() {
        Log.i("xinxin", "f login sdk");
        // Until initSucc sets StateInited, login is deferred to initSucc and init is started instead.
        if (!isInited()) {
            loginAfterInit = true;
            init();
            return;
        }

        // With no network the call returns, leaving state unchanged, and login is not attempted.
        if (!XXSDKTools.isNetworkAvailable(XXSDK.getInstance().getContext())) {
            return;
        }
        state = SDKState.StateLogin;
        login();
    }

    public void logoutSDK() {
        Log.i("xinxin", "f logout sdk");
        logout();
    }

    public boolean isInvokeLogin() {
        // True for StateLogin and StateLogined, that is, once login has been started, whether or
        // not it has finished.
        return state.ordinal() >= SDKState.StateLogin.ordinal();
    }

    public boolean isLogined() {
        return state.ordinal() >= SDKState.StateLogined.ordinal();
    }

    public void paySDK(XXPayParams payParams) {
        Log.i("xinxin", "f pay sdk");
        pay(payParams);
    }

    /**
     * Builds the login payload as a JSON string: the channel token plus the device uuid, agent_id
     * and site_id. If a put throws, the fields added so far are still returned.
     */
    protected String getThirdLoginParam(String token) {
        JSONObject info = new JSONObject();
        try {
            info.put("token", token);
            info.put("uuid", Util.getDeviceParams(XXSDK.getInstance().getContext()));
            info.put("agent_id", CommonFunctionUtils.getAgentId(XXSDK.getInstance().getContext()));
            info.put("site_id", CommonFunctionUtils.getSiteId(XXSDK.getInstance().getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info.toString();
    }

    private void parseSDKParams(XXSDKParams sdkParams) {
        Log.i("xinxin", "f get params");
        getParams(sdkParams);
    }

    private boolean isInited() {
        return state.ordinal() >= SDKState.StateInited.ordinal();
    }

    protected abstract void getParams(XXSDKParams sdkParams);

    protected abstract void init();

    protected abstract void login();

    protected abstract void logout();

    protected abstract void pay(XXPayParams payParams);

    protected void initSucc() {
        state = SDKState.StateInited;
        XXSDK.getInstance().onResult(1, "init success");
        Log.i("xinxin", "init success");
        // Set when loginSDK ran before initialization, so login is retried once init has succeeded.
        if (loginAfterInit) {
            loginAfterInit = false;
            // Re-enters loginSDK now that isInited is true, so it passes through the network check
            // and sets StateLogin. The flag is cleared first, so this cannot loop.
            loginSDK();
        }
    }

    protected void loginSucc() {
        // Only sets state; reporting the login to XXSDK is left to the caller.
        state = SDKState.StateLogined;
    }

    protected void logoutSucc() {
        XXSDK.getInstance().onResult(8, "logout success");
    }

    protected void exitSucc() {
        XXSDK.getInstance().onResult(34, "exit success");
    }

    protected void paySucc() {
        XXSDK.getInstance().onResult(10, "pay success");
    }

    protected void payFail() {
        XXSDK.getInstance().onResult(11, "pay fail");
    }

    protected void payCancel() {
        XXSDK.getInstance().onResult(33, "pay cancel");
    }

    protected abstract void exit();

}
