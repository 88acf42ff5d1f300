// Stand-in for the game SDK (com.xinxin.*), which no registry serves: the SDK's entry point.
package com.xinxin.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.xinxin.game.sdk.XXPayAdapter;
import com.xinxin.game.sdk.XXPayParams;
import com.xinxin.game.sdk.XXSDK;
import com.xinxin.game.sdk.XXSDKParams;
import com.xinxin.game.sdk.XXUserAdapter;
import com.xinxin.game.sdk.XXUserExtraData;
import com.xinxin.game.sdk.XxSDKCallBack;
import com.xinxin.game.sdk.utils.XXHttpUtils;
import com.xinxin.gamesdk.callback.VerifiedInfoCallback;
import com.xinxin.gamesdk.net.model.UserInfo;

public class XxAPI {

    private static XxAPI instance;

    private XXUserAdapter userPlugin;
    private XXPayAdapter payPlugin;
    private int screenOrientation;

    public static XxAPI getInstance() {
        if (instance == null) {
            instance = new XxAPI();
        }
        return instance;
    }

    public void onLauncherCreate(Activity activity) {
        Log.i("xinxin", "launcher created: " + activity.getLocalClassName());
    }

    public void onLauncherNewIntent(Intent intent) {
    }

    /** Keeps the activity and callback, then creates the plug-ins that the manifest names. */
    public void initSDK(Activity activity, Bundle savedInstanceState, XxSDKCallBack callBack) {
        Bundle metaData = XXHttpUtils.getMetaData(activity);
        XXSDK.getInstance().init(activity, new XXSDKParams(metaData), callBack);
        userPlugin = (XXUserAdapter) createPlugin(activity, metaData.getString("XINXIN_USER_PLUGIN"));
        payPlugin = (XXPayAdapter) createPlugin(activity, metaData.getString("XINXIN_PAY_PLUGIN"));
        XXSDK.getInstance().getActivityCallback().onCreate(savedInstanceState);
    }

    private Object createPlugin(Activity activity, String className) {
        try {
            return Class.forName(className).getConstructor(Activity.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("plug-in " + className + " cannot be created", e);
        }
    }

    public void setScreenOrientation(int orientation) {
        screenOrientation = orientation;
    }

    public void login(Activity activity) {
        userPlugin.login();
    }

    public void logout(Activity activity) {
        userPlugin.logout();
    }

    public void submitExtendData(Activity activity, XXUserExtraData extraData) {
        userPlugin.submitExtraData(extraData);
    }

    public void pay(Activity activity, XXPayParams payParams) {
        payPlugin.pay(payParams);
    }

    /** The channel's exit when it controls exit, else the game asks with its own dialog. */
    public void exit(Activity activity) {
        if (userPlugin.isSupportMethod("exit")) {
            userPlugin.exit();
        } else {
            XXSDK.getInstance().getCallBack().onExitResult(false);
        }
    }

    /** The account server stand-in: its accounts are new, so not verified and with no phone bound. */
    public void doGetVerifiedInfo(VerifiedInfoCallback callback) {
        if (XXSDK.getInstance().getUser() == null) {
            callback.onFailure(401, "not logged in");
        } else {
            callback.onSuccess(new UserInfo());
        }
    }

    public void showAgreementDialog() {
        new AlertDialog.Builder(XXSDK.getInstance().getContext())
                .setTitle("用户协议")
                .setMessage("进入游戏即表示您同意用户协议与隐私政策。")
                .setPositiveButton("同意", null)
                .show();
    }

    public void onDestroy() {
        XXSDK.getInstance().getActivityCallback().onDestroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onPause() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
