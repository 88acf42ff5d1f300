/*
 * Adapts XXUserAdapter calls onto the Tsdk singleton. Constructing the adapter initializes Tsdk
 * with XXSDK's parameters, and login, logout, exit and extra data are forwarded. isSupportMethod
 * answers from a comma-separated control type list.
 */
package com.a.b.c.b;

import android.app.Activity;
import android.util.Log;

import com.xinxin.game.sdk.XXSDK;
import com.xinxin.game.sdk.XXUserAdapter;
import com.xinxin.game.sdk.XXUserExtraData;
import com.xinxin.game.sdk.utils.XXArrays;
import com.xinxin.gamesdk.base.CommonFunctionUtils;

import java.util.ArrayList;

public class SdkUserAdapter extends XXUserAdapter {

    public SdkUserAdapter(Activity context) {
        Log.d("xinxin", "reflect b constronter u");
        // Initialization starts here, so Tsdk state that depends on init, such as the sign URL,
        // exists only after an adapter has been created.
        Tsdk.getInstance().initSDK(XXSDK.getInstance().getSDKParams());
    }

    @Override
    public void logout() {
        Log.i("xinxin", "f logout sdk");
        Tsdk.getInstance().logoutSDK();
    }

    @Override
    public void login() {
        Log.i("xinxin", "f login sdk");
        Tsdk.getInstance().loginSDK();
    }

    @Override
    public void submitExtraData(XXUserExtraData extraData) {
        // The superclass implementation runs before Tsdk reports the data to the channel.
        super.submitExtraData(extraData);
        Tsdk.getInstance().submitExtraData(extraData);
    }

    @Override
    public void exit() {
        Log.i("xinxin", "f exit sdk");
        Tsdk.getInstance().exit();
    }

    @Override
    public boolean isSupportMethod(String methodStr) {
        Log.d("xinxin", "method : isSupportMethod");
        String controlTypeStr = CommonFunctionUtils.getControlType(XXSDK.getInstance().getContext());
        ArrayList<String> methodslist = new ArrayList<String>();
        // 按逗号拆分控制类型字符串
        while (controlTypeStr.contains(",")) {
            // Example: "login,pay" gives i = 5, takes "login" and leaves "pay", which has no
            // comma, so the loop stops.
            int i = controlTypeStr.indexOf(",");
            String typestr = controlTypeStr.substring(0, i);
            controlTypeStr = controlTypeStr.substring(controlTypeStr.indexOf(",") + 1, controlTypeStr.length());
            methodslist.add(typestr);
        }
        // The remainder after the last comma is always added, so a string without commas becomes
        // one entry and an empty string becomes one empty entry.
        methodslist.add(controlTypeStr);
        String[] methodsArr = new String[methodslist.size()];
        for (int j = 0; j < methodslist.size(); j++) {
            methodsArr[j] = methodslist.get(j);
            Log.d("xinxin", "method : " + methodsArr[j]);
        }
        return XXArrays.contain(methodsArr, methodStr);
    }

}
