/*
 * Base for the Robolectric tests of the main screen. Before each test the SDK singletons and the
 * URL record are cleared. Its helpers start the activity, reach its web view and JavaScript
 * bridge, and read what was loaded into the page. Helpers that read the page first drain the main
 * looper, since some SDK answers are posted there. Tests that change manifest settings call
 * metaData before start.
 */
package com.velrovan.sdkdemo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.a.b.c.b.Tsdk;
import com.velrovan.sdkdemo.my.JavaScriptinterface;
import com.xinxin.game.sdk.XXSDK;
import com.xinxin.gamesdk.XxAPI;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import cn.uc.gamesdk.UCGameSdk;

/** Starts the main screen as Android does, with the SDK singletons new for each test. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public abstract class AppTestBase {

    protected ActivityController<XinxinMainActivity> controller;
    protected XinxinMainActivity activity;

    @Before
    public void resetSingletons() throws IllegalAccessException {
        // Each static field whose declared type is the class itself is nulled, so getInstance or
        // defaultSdk builds a fresh object with no init flag, receivers or user left by an earlier
        // test.
        for (Class<?> type : new Class<?>[] {Tsdk.class, XXSDK.class, XxAPI.class, UCGameSdk.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // The record is static, so it is emptied too, and index 0 is then the first load of this
        // test.
        RecordingWebView.loaded.clear();
    }

    /** The app's manifest meta-data, changed before the start to try other settings. */
    protected static Bundle metaData() {
        String name = RuntimeEnvironment.getApplication().getPackageName();
        // This is the live meta-data Bundle of the installed package, so edits made before start
        // are what the activity reads.
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(name).applicationInfo.metaData;
    }

    protected void start() {
        controller = Robolectric.buildActivity(XinxinMainActivity.class).setup();
        activity = controller.get();
    }

    /** Starts the main screen, then the page reports itself loaded: the game shows and logs in. */
    protected JSONObject enterGame() throws JSONException {
        start();
        bridge().login("{\"openId\":\"42\"}");
        return loginCallback();
    }

    /** The JSON of the login callback that the page got last. */
    protected JSONObject loginCallback() throws JSONException {
        String url = lastUrl();
        String head = "javascript:sdkLoginCallback(";
        assertTrue(url, url.startsWith(head));
        // The head and the closing parenthesis are cut off:
        // javascript:sdkLoginCallback({"userid":5}) gives {"userid":5}.
        return new JSONObject(url.substring(head.length(), url.length() - 1));
    }

    protected JavaScriptinterface bridge() {
        return (JavaScriptinterface) shadowOf(webView()).getJavascriptInterface("JavaScriptinterface");
    }

    protected WebView webView() {
        return activity.getMyViewLogic().getWebView();
    }

    protected String lastUrl() {
        idle();
        return shadowOf(webView()).getLastLoadedUrl();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
