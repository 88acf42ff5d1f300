// Stand-in for the game SDK (com.xinxin.*), which no registry serves: the channel's settings, from the app's
// manifest meta-data.
package com.xinxin.gamesdk.base;

import android.content.Context;

import com.xinxin.game.sdk.utils.XXHttpUtils;

public class CommonFunctionUtils {

    public static int getAgentId(Context context) {
        return XXHttpUtils.getIntFromMateData(context, "XINXIN_AGENT_ID");
    }

    public static int getSiteId(Context context) {
        return XXHttpUtils.getIntFromMateData(context, "XINXIN_SITE_ID");
    }

    /** The methods that the channel controls, comma-separated. */
    public static String getControlType(Context context) {
        return XXHttpUtils.getMetaData(context).getString("XINXIN_CONTROL_TYPE", "");
    }
}
