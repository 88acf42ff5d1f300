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

    @JavascriptInterface
    public void click(String name){

    }

    /**
     * sdk初始化成功回调
     */
    public static void sdkInitOKCallBack(XinxinMainActivity c, String str) {
        c.getMyViewLogic().getWebView().loadUrl("javascript:sdkInitOKCallBack(" + str + ")");
    }

    @JavascriptInterface
    public void login(String param) throws JSONException {
        if (!param.isEmpty()) {
            JSONObject jbject = new JSONObject(param);
            String userID = jbject.getString("openId");

            Message msg = new Message();
            if (userID.isEmpty() || userID.equals("0")) {
                msg.what = 0;
            } else {
                msg.what = 2;
            }
            context.getMyViewLogic().mHandler.sendMessage(msg);
        }
    }

    @JavascriptInterface
    public void logout(String param) throws JSONException {
        context.logout();
    }

    @JavascriptInterface
    public void showZhifu(String param) throws JSONException {
        Log.i("param:", param);
        JSONObject jbject = new JSONObject(param);

        XXPayParams data = new XXPayParams();
        data.setBuyNum(jbject.getInt("buyNum"));
        data.setCoinNum(jbject.getInt("coinNum"));
        data.setExtension(jbject.getString("extend_info"));
        data.setPrice(jbject.getInt("price"));
        data.setProductId(jbject.getString("productId"));
        data.setProductName(jbject.getString("productName"));
        data.setProductDesc(jbject.getString("productDesc"));
        data.setRoleId(jbject.getString("roleId"));
        data.setRoleLevel(jbject.getInt("roleLevel"));
        data.setRoleName(jbject.getString("roleName"));
        data.setServerId(jbject.getString("serverId"));
        data.setServerName(jbject.getString("serverName"));
        //cp_bill
        data.setOrderID(jbject.getString("cp_bill"));
        data.setVip(jbject.getString("vipLv"));
        data.setRatio(jbject.getInt("payRatio"));

        context.pay(data);
    }

    @JavascriptInterface
    public void exitGame(String param) throws JSONException {
        context.exitGame();
    }

    @JavascriptInterface
    public void setUserInfo(String param) throws JSONException {
        JSONObject jbject = new JSONObject(param);

        int type = jbject.getInt("type");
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

        String eventType = jbject.getString("eventType");
        if (!eventType.isEmpty()) {
            extraData.setEventType(eventType);
        }

        String typeParams = jbject.getString("typeParams");
        if (!typeParams.isEmpty()) {
            extraData.setAdditionalParameters(typeParams);
        }

        extraData.setUserId(jbject.getInt("openId"));
        extraData.setRoleGradeDesc(jbject.getString("roleGradeDesc"));
        extraData.setRoleGradeUTime(jbject.getInt("roleGradeUTime"));
        extraData.setBalance(jbject.getString("balance"));
        extraData.setTotalPayAmount(jbject.getString("totalPayAmount"));

        extraData.setTotalOnlineTime(jbject.getInt("totalOnlineTime"));
        extraData.setServerID(jbject.getString("serverId"));
        extraData.setServerName(jbject.getString("serverName"));
        extraData.setRoleName(jbject.getString("roleName"));
        extraData.setRoleLevel(jbject.getString("roleLevel"));
        extraData.setRoleID(jbject.getString("roleId"));
        extraData.setMoneyNum(jbject.getString("moneyNum"));
        extraData.setRoleCreateTime(jbject.getInt("createTime"));
        extraData.setGuildId(jbject.getString("guildId"));
        extraData.setGuildName(jbject.getString("guildName"));
        extraData.setGuildLevel(jbject.getString("guildLevel"));
        extraData.setGuildLeader(jbject.getString("guildMasterName"));
        extraData.setPower(jbject.getInt("power"));
        int gender = jbject.getInt("gender");
        if (gender == 0) {
            gender = 1;
        } else if (gender == 1) {
            gender = 2;
        }
        extraData.setGender("" + gender);
        extraData.setProfessionid(jbject.getInt("professionId"));
        extraData.setProfession(jbject.getString("profession"));
        extraData.setVip(jbject.getInt("vip"));
        extraData.setGuildroleid(jbject.getInt("guildroleid"));
        extraData.setGuildrolename(jbject.getString("guildrolename"));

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
        if (!param.isEmpty()) {
            JSONObject jbject = new JSONObject(param);
            int serverId = jbject.getInt("serverId");
            context.SetServerId(serverId);
        }
        context.getMyViewLogic().mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void showAgreementDialog(String param){
        context.showAgreementDialog();
    }
}
