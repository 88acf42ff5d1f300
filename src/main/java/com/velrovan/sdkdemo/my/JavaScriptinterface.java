/*
 * Bridges calls from the game page's JavaScript into the activity: the WebView exposes an instance
 * of this class to page scripts, and each @JavascriptInterface method parses a JSON string
 * argument and hands the result to XinxinMainActivity. Login and role changes are not acted on
 * here; they are posted as Message codes to ViewLogic.mHandler, which calls back into the activity
 * on that handler's looper thread. Pay and user-info calls copy JSON fields one to one into
 * XXPayParams and XXUserExtraData. The static sdkInitOKCallBack works in the other direction,
 * calling a page function from Java.
 */
package com.velrovan.sdkdemo.my;

import android.os.Message;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.xinxin.game.sdk.XXPayParams;
import com.xinxin.game.sdk.XXUserExtraData;
import com.velrovan.sdkdemo.XinxinMainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class JavaScriptinterface {
    XinxinMainActivity context;

    public JavaScriptinterface(XinxinMainActivity c) {
        this.context = c;
    }

    /**
     * Accepted from the page but does nothing.
     */
    @JavascriptInterface
    public void click(String name){

    }

    /**
     * sdk初始化成功回调
     */
    public static void sdkInitOKCallBack(XinxinMainActivity c, String str) {
        // str is inserted into the script without quotes, so callers must pass a JavaScript
        // expression such as a JSON literal or a quoted string; WebView.loadUrl must be called on
        // the UI thread.
        c.getMyViewLogic().getWebView().loadUrl("javascript:sdkInitOKCallBack(" + str + ")");
    }

    @JavascriptInterface
    public void login(String param) throws JSONException {
        // An empty argument does nothing, while a JSON object without openId throws JSONException
        // back to the bridge.
        if (!param.isEmpty()) {
            JSONObject jsonObject = new JSONObject(param);
            String userID = jsonObject.getString("openId");

            Message msg = new Message();
            // An openId of "" or "0" sends code 0, which makes the handler call
            // mainActivity.login(); any other value, such as "1234", sends code 2, which calls
            // mainActivity.loadFinish().
            if (userID.isEmpty() || userID.equals("0")) {
                msg.what = 0;
            } else {
                msg.what = 2;
            }
            // Bridge methods run on a WebView background thread, so the follow-up work is handed
            // to mHandler instead of being done here.
            context.getMyViewLogic().mHandler.sendMessage(msg);
        }
    }

    @JavascriptInterface
    public void logout(String param) throws JSONException {
        // The argument is ignored, and the same holds for exitGame and showAgreementDialog, which
        // only forward the call to the activity.
        context.logout();
    }

    @JavascriptInterface
    public void showZhifu(String param) throws JSONException {
        Log.i("param:", param);
        // Every key read below is required: a missing key, or a non-numeric value for a getInt
        // field, throws JSONException before pay is reached.
        JSONObject jsonObject = new JSONObject(param);

        XXPayParams data = new XXPayParams();
        data.setBuyNum(jsonObject.getInt("buyNum"));
        data.setCoinNum(jsonObject.getInt("coinNum"));
        data.setExtension(jsonObject.getString("extend_info"));
        data.setPrice(jsonObject.getInt("price"));
        data.setProductId(jsonObject.getString("productId"));
        data.setProductName(jsonObject.getString("productName"));
        data.setProductDesc(jsonObject.getString("productDesc"));
        data.setRoleId(jsonObject.getString("roleId"));
        data.setRoleLevel(jsonObject.getInt("roleLevel"));
        data.setRoleName(jsonObject.getString("roleName"));
        data.setServerId(jsonObject.getString("serverId"));
        data.setServerName(jsonObject.getString("serverName"));
        //cp_bill
        data.setOrderID(jsonObject.getString("cp_bill"));
        data.setVip(jsonObject.getString("vipLv"));
        data.setRatio(jsonObject.getInt("payRatio"));

        context.pay(data);
    }

    @JavascriptInterface
    public void exitGame(String param) throws JSONException {
        context.exitGame();
    }

    @JavascriptInterface
    public void setUserInfo(String param) throws JSONException {
        JSONObject jsonObject = new JSONObject(param);

        int type = jsonObject.getInt("type");
        // Maps the page's type code to the data type that is passed on: 1 becomes 2, 2 becomes 3,
        // 3 becomes 4, 4 becomes 5, 1002 becomes 6, 1004 becomes 1, and any other value keeps the
        // default 4.
        int dataType = 4;
        switch (type) {
            case 1:
                dataType = 2;
                break;
            case 2:
                dataType = 3;
                break;
            case 3:
                dataType = 4;
                break;
            case 4:
                dataType = 5;
                break;
            case 1002:
                dataType = 6;
                break;
            case 1004:
                dataType = 1;
                break;
        }

        XXUserExtraData extraData = new XXUserExtraData();
        extraData.setDataType(dataType);

        String eventType = jsonObject.getString("eventType");
        // The eventType and typeParams keys must be present, but an empty value leaves that field
        // unset.
        if (!eventType.isEmpty()) {
            extraData.setEventType(eventType);
        }

        String typeParams = jsonObject.getString("typeParams");
        if (!typeParams.isEmpty()) {
            extraData.setAdditionalParameters(typeParams);
        }

        // openId is read with getInt here, so it must be numeric, whereas login reads the same key
        // as a string.
        extraData.setUserId(jsonObject.getInt("openId"));
        extraData.setRoleGradeDesc(jsonObject.getString("roleGradeDesc"));
        extraData.setRoleGradeUTime(jsonObject.getInt("roleGradeUTime"));
        extraData.setBalance(jsonObject.getString("balance"));
        extraData.setTotalPayAmount(jsonObject.getString("totalPayAmount"));

        extraData.setTotalOnlineTime(jsonObject.getInt("totalOnlineTime"));
        extraData.setServerID(jsonObject.getString("serverId"));
        extraData.setServerName(jsonObject.getString("serverName"));
        extraData.setRoleName(jsonObject.getString("roleName"));
        extraData.setRoleLevel(jsonObject.getString("roleLevel"));
        extraData.setRoleID(jsonObject.getString("roleId"));
        extraData.setMoneyNum(jsonObject.getString("moneyNum"));
        extraData.setRoleCreateTime(jsonObject.getInt("createTime"));
        extraData.setGuildId(jsonObject.getString("guildId"));
        extraData.setGuildName(jsonObject.getString("guildName"));
        extraData.setGuildLevel(jsonObject.getString("guildLevel"));
        extraData.setGuildLeader(jsonObject.getString("guildMasterName"));
        extraData.setPower(jsonObject.getInt("power"));
        int gender = jsonObject.getInt("gender");
        // Shifts gender up by one, so 0 becomes 1 and 1 becomes 2, while any other value passes
        // through unchanged; the result is then sent as a string.
        if (gender == 0) {
            gender = 1;
        } else if (gender == 1) {
            gender = 2;
        }
        extraData.setGender("" + gender);
        extraData.setProfessionid(jsonObject.getInt("professionId"));
        extraData.setProfession(jsonObject.getString("profession"));
        extraData.setVip(jsonObject.getInt("vip"));
        extraData.setGuildroleid(jsonObject.getInt("guildroleid"));
        extraData.setGuildrolename(jsonObject.getString("guildrolename"));

        context.setUserInfo(extraData);
    }

    @JavascriptInterface
    public void openSystemBrowser(String param) {
        context.openWebPage(param);
    }

    @JavascriptInterface
    public void changeRole(String param) throws JSONException {
        Message msg = new Message();
        msg.what = 3;
        // serverId is stored before code 3 is sent, so the handler's changeRole call sees the new
        // server; code 3 is sent even when param is empty.
        if (!param.isEmpty()) {
            JSONObject jsonObject = new JSONObject(param);
            int serverId = jsonObject.getInt("serverId");
            context.SetServerId(serverId);
        }
        context.getMyViewLogic().mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void showAgreementDialog(String param){
        context.showAgreementDialog();
    }
}
