// Stand-in for the game SDK (com.xinxin.*), which no registry serves: the base of a channel's user plug-in.
package com.xinxin.game.sdk;

import android.util.Log;

public abstract class XXUserAdapter {

    public abstract void login();

    public abstract void logout();

    public abstract void exit();

    public abstract boolean isSupportMethod(String methodStr);

    public void submitExtraData(XXUserExtraData extraData) {
        Log.i("xinxin", "submit extra data, type " + extraData.getDataType());
    }
}
