/*
 * Channel pay plug-in for the game SDK: its constructor only logs, and pay logs and then passes
 * the pay parameters as they are to Tsdk's paySDK.
 */
package com.a.b.c.b;

import android.app.Activity;
import android.util.Log;

import com.xinxin.game.sdk.XXPayAdapter;
import com.xinxin.game.sdk.XXPayParams;

public class SdkPayAdapter extends XXPayAdapter {

    public SdkPayAdapter(Activity context) {
        Log.d("xinxin", "reflect b constructor p");
    }

    @Override
    public void pay(XXPayParams params) {
        Log.i("xinxin", "f pay sdk");
        Tsdk.getInstance().paySDK(params);
    }

}
