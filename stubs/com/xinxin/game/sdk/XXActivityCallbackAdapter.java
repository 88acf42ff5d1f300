// Stand-in for the game SDK (com.xinxin.*), which no registry serves: the plug-in's share of the activity's lifecycle.
package com.xinxin.game.sdk;

import android.os.Bundle;

public class XXActivityCallbackAdapter {

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }
}
