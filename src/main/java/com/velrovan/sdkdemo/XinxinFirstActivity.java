/*
 * Shows a splash layout found by name, notifies the SDK that the launcher was created, and after
 * 500 ms opens XinxinMainActivity and finishes itself. The Handler made in startMainDelayed is
 * kept in a field so that onDestroy can cancel the pending jump.
 */
package com.velrovan.sdkdemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.xinxin.gamesdk.XxAPI;

public class XinxinFirstActivity extends Activity {

    String[] perms = { "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"};

    private Handler handler;

    /*延时后进入主界面*/
    private void startMainDelayed(){
        // The handler is stored because onDestroy dereferences it; that only works because
        // onCreate always calls this method first.
        handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(XinxinFirstActivity.this, XinxinMainActivity.class);

                startActivity(intent);

                // Finishing here means Back from the main screen does not return to the splash.
                finish();
            }
        };
        handler.postDelayed(runnable,500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is resolved at runtime by name; getIdentifier yields 0 if this package has no
        // such layout.
        int id = getResources().getIdentifier("xx_splashactivity", "layout", getPackageName());
        setContentView(id);
        XxAPI.getInstance().onLauncherCreate(this);
        startMainDelayed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending runnable, so the delayed start cannot fire after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        XxAPI.getInstance().onLauncherNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
