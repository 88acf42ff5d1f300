// Stand-in for the game SDK (com.xinxin.*), which no registry serves: toasts.
package com.xinxin.gamesdk.statistics.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void toastShow(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
