/*
 * Hosts the game web view and bridges it to the XxAPI SDK. onCreate builds ViewLogic, reads the
 * channel id from manifest metadata, initializes the web view, then fixes portrait orientation and
 * initializes the SDK. The callback registered in initShSDK sets isInitSDKOK and notifies the
 * page. On login it fetches verified info and then pushes a JSON login payload into the page
 * through sdkLoginCallback. The session fields are shared between those callbacks, login, logout
 * and changeRole, with userID 0 meaning no user. Each activity lifecycle event is also forwarded
 * to the SDK.
 */
package com.velrovan.sdkdemo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.xinxin.game.sdk.XXPayParams;
import com.xinxin.game.sdk.XXUserExtraData;
import com.xinxin.game.sdk.XxSDKCallBack;
import com.xinxin.game.sdk.verify.XxUser;
import com.xinxin.gamesdk.XxAPI;
import com.xinxin.gamesdk.callback.VerifiedInfoCallback;
import com.xinxin.gamesdk.net.model.ExtensionBean;
import com.xinxin.gamesdk.net.model.UserInfo;
import com.xinxin.gamesdk.statistics.util.ToastUtils;
import com.velrovan.sdkdemo.my.GlobalUtil;
import com.velrovan.sdkdemo.my.JavaScriptinterface;
import com.velrovan.sdkdemo.my.ViewLogic;

import org.json.JSONException;
import org.json.JSONObject;

public class XinxinMainActivity extends Activity {
    // 逻辑部分
    private ViewLogic myViewLogic;
    /**
     * This is the default channel; initLoadWebView replaces it with the manifest value before the
     * SDK starts.
     */
    private int channelId = 5025;

    /**
     * Kept so that initShSDK can pass the creation bundle to initSDK.
     */
    private Bundle savedInstanceState;

    /**
     * 0 means logged out; login replays a stored session when this is nonzero, and logout refuses
     * to run when it is 0.
     */
    private int userID;
    /**
     * Stays 1 until a verified-info response overwrites it; adult follows the same rule.
     */
    private int bindPhone=1;
    private int adult=1;
    private String token = "";
    private long timestamp = 0;
    /**
     * 0 means no server has been chosen; the page sets it through SetServerId, and the login
     * payload includes it only when it is nonzero.
     */
    private int serverId = 0;

    /**
     * Gates login; calls made before initialization completes are only logged.
     */
    protected boolean isInitSDKOK = false;

    private void initShSDK(){
        XxAPI.getInstance().initSDK(this, savedInstanceState, new XxSDKCallBack() {

            @Override
            public void onExitResult(boolean exited) {
                // The dialog is built whatever value exited has; the continue button just
                // dismisses it.
                AlertDialog.Builder builder=new AlertDialog.Builder(XinxinMainActivity.this);
                builder.setTitle("退出确认框");
                builder.setMessage("您确认要退出游戏？");
                builder.setCancelable(true);
                builder.setPositiveButton("继续游戏", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.setNeutralButton("退出游戏", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        // After finish, the whole process is ended rather than only this activity.
                        System.exit(0);
                    }
                });
                builder.show();//显示弹出框
            }

            @Override
            public void onExtension(ExtensionBean extension) {
            }

            @Override
            public void onInitResult(int statusCode) {
                Log.i("xinxin", "init success");

                // The flag is set before the page is told, so a login the page starts in response
                // passes the gate in login().
                isInitSDKOK = true;
                JavaScriptinterface.sdkInitOKCallBack(XinxinMainActivity.this,"");
            }

            @Override
            public void onLoginResult(XxUser xxUser) {
                // userID, token, timestamp, bindPhone and adult are stored only when the
                // verified-info call succeeds; on failure the page receives no login callback.
                Log.i("xinxin", "time : " + System.currentTimeMillis());
                Log.i("xinxin", "userid : " + xxUser.getUserID() );

                XxAPI.getInstance().doGetVerifiedInfo(new VerifiedInfoCallback() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        Log.i("xinxin","userInfo.getAdult() : 1:已认证已成年;2:已认证未成年;0未认证>>>>"+userInfo.getAdult());
                        Log.i("xinxin","userInfo.getBindPhone(): 1已绑定；非1未绑定>>>>"+userInfo.getBindPhone());
                        // xxUser is captured from the enclosing login callback, so the user and
                        // token come from that login.
                        userID = xxUser.getUserID();
                        bindPhone = userInfo.getBindPhone();
                        adult = userInfo.getAdult();
                        token = xxUser.getToken();
                        // The timestamp is device time taken when verification succeeds, not a
                        // value from the SDK.
                        timestamp = System.currentTimeMillis();
                        sendClientLoginBack();
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        Log.i("xinxin","doGetVerifiedInfoError: " + code +":"+ msg);
                    }
                });

                // The toast shows as soon as onLoginResult runs, without waiting for the
                // verified-info result.
                ToastUtils.toastShow(XinxinMainActivity.this, "登录成功");


            }

            @Override
            public void onLogoutResult(int statusCode) {
                Log.i("xinxin", "logout success");

                // Clearing the user makes the next login() go through the SDK instead of replaying
                // the stored payload.
                userID = 0;
                serverId = 0;
                loginOutBack();
            }

            @Override
            public void onPayResult(int statusCode) {
                // Status codes other than 10, 33 and 11 fall through silently, and no result is
                // passed on to the page here.
                switch (statusCode) {

                    case 10:
                        Log.i("xinxin", "pay success");
                        break;

                    case 33:
                        Log.i("xinxin", "pay cancel");
                        break;

                    case 11:
                        Log.i("xinxin", "pay fail");
                        break;
                }
            }
        });
    }

    private void runSDK(){
        // The orientation is set before initSDK.
        XxAPI.getInstance().setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initShSDK();
    }

    public int GetChannelId() {
        return channelId;
    }

    public void SetServerId(int serverid){
        serverId = serverid;
    }

    public void changeRole(){
        // Values are appended without URL encoding; with channel 5025 and user 42 the URL ends
        // "5025?openId=42&token=...&timestamp=...&bindPhone=1&adult=1".
        loadGameUrl(GlobalUtil.GAME_URL + channelId  + "?openId=" + userID + "&token=" + token + "&timestamp=" + timestamp + "&bindPhone=" + bindPhone + "&adult=" + adult);
    }

    public void exitGame() {
        XxAPI.getInstance().exit(this);
    }

    public ViewLogic getMyViewLogic() {
        return myViewLogic;
    }

    public void hideBG(){
        myViewLogic.hideBG();
    }

    protected void initLoadWebView() {
        /*尝试获取渠道id 没有就默认到5025 */
        try {
            // Only NameNotFoundException is caught.
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // getInt returns 5025 when the key is absent from the metadata bundle.
            channelId = appInfo.metaData.getInt("XINXIN_GAME_CHANNEL_ID", 5025);
        } catch (PackageManager.NameNotFoundException e) {
            channelId = 5025;
        }

        // The channel is resolved first, so later login payloads and game URLs carry the manifest
        // value.
        initWebView();
    }

    /*初始化webview*/
    public void initWebView(){
        myViewLogic.initWebView();
    }

    /*加载完成之后的处理逻辑*/
    public void loadFinish(){
        myViewLogic.loadFinish();
    }

    /*webview加载游戏的链接*/
    public void loadGameUrl(String url){
        myViewLogic.loadUrl(url);
    }

    public void login(){
        // Before initialization the call ends here, and the page receives no login callback.
        if (!isInitSDKOK){
            Log.i("xinxin","isInitSDKOK="+isInitSDKOK);
            return;
        }
        // An existing session is re-sent to the page without another SDK login.
        if(userID != 0) {
            sendClientLoginBack();
        }
        else {
            XxAPI.getInstance().login(this);
        }
    }

    public void loginOutBack(){
        myViewLogic.loginOutBack();
    }

    public void logout(){
        if (userID == 0) {
            ToastUtils.toastShow(this, "请您先登录");
            return;
        }
        // Local state is cleared before the SDK call; onLogoutResult clears it again and then
        // notifies the page through loginOutBack.
        userID = 0;
        serverId = 0;
        XxAPI.getInstance().logout(this);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        XxAPI.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; the SDK exit flow is invoked instead.
        XxAPI.getInstance().exit(this);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        XxAPI.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before runSDK, because initShSDK reads this field.
        this.savedInstanceState = savedInstanceState;

        setContentView(R.layout.xx_home);
        // ViewLogic must exist before initLoadWebView, which delegates to it.
        myViewLogic = new ViewLogic(this);
        myViewLogic.initView();

        // 初始化webView
        initLoadWebView();

        // 初始化sdk
        runSDK();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        XxAPI.getInstance().onDestroy();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            XxAPI.getInstance().exit(this);
        }
        // Returns false for every key, including Back after the SDK exit call, so the event is
        // reported as unhandled.
        return false;
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        XxAPI.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        XxAPI.getInstance().onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        XxAPI.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        XxAPI.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        XxAPI.getInstance().onResume();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        XxAPI.getInstance().onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        XxAPI.getInstance().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        XxAPI.getInstance().onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        XxAPI.getInstance().onWindowFocusChanged(hasFocus);
        // The system bars are adjusted after the SDK sees the focus change.
        myViewLogic.NavigationBarStatusBar(this,hasFocus);
    }

    public void openWebPage(String url){
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        // When no app can handle the URI, nothing happens.
        if(intent.resolveActivity(getPackageManager())!=null){
            startActivity(intent);
        }
    }

    public void pay(XXPayParams xxPayParams){
        XxAPI.getInstance().pay(this,xxPayParams);
    }

    protected void sendClientLoginBack(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid",userID);
            jsonObject.put("loginsign",token);
            jsonObject.put("timestamp",timestamp);
            jsonObject.put("bindPhone",bindPhone);
            jsonObject.put("adult",adult);
            jsonObject.put("channelid",channelId);
            // serverid is left out while no server is set.
            if (serverId !=0){
                jsonObject.put("serverid",serverId);
            }
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, so a failure here crashes the login callback
            // path.
            throw new RuntimeException(e);
        }
        String message = jsonObject.toString();
        // The JSON text is spliced in as a JavaScript object literal, e.g.
        // "javascript:sdkLoginCallback({"userid":42,"loginsign":"...",...})". This requires the
        // web view created by ViewLogic.
        this.getMyViewLogic().getWebView().loadUrl("javascript:sdkLoginCallback("+ message +")");
    }

    public void setUserInfo(XXUserExtraData xxUserExtraData){
        // Role data from the page is passed straight to the SDK.
        XxAPI.getInstance().submitExtendData(this,xxUserExtraData);
    }

    public void showAgreementDialog(){
        XxAPI.getInstance().showAgreementDialog();
    }

    public void showBG(){
        myViewLogic.showBG();
    }

}
