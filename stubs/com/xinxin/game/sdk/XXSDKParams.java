// Stand-in for the game SDK (com.xinxin.*), which no registry serves: the SDK's parameters, from the app's
// manifest meta-data.
package com.xinxin.game.sdk;

import android.os.Bundle;

public class XXSDKParams {

    private final Bundle params;

    public XXSDKParams(Bundle params) {
        this.params = params;
    }

    public int getInt(String key) {
        return params.getInt(key);
    }
}
