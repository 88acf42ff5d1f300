/*
 * Runs the launch as a user sees it. The splash is built, and the main looper's clock is moved 500
 * ms so the splash starts its successor. That screen is then built from the intent the splash
 * sent. The prints read RecordingWebView's list: first the page URL, then each javascript: call
 * sent to the page.
 */
package com.velrovan.sdkdemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Starts the app as Android does, under Robolectric, and prints what the main screen shows. Left
 * out of the test run; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class AppLauncher {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws ClassNotFoundException {
        Activity splash = Robolectric.buildActivity(XinxinFirstActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class comes from the intent's component by name, so whatever screen the splash names
        // is the one started, with that intent's extras.
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(main, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Started: " + main.getSimpleName());
        System.out.println("Web view loaded: " + RecordingWebView.loaded.get(0));
        System.out.println("Sent to the page: " + RecordingWebView.loaded.subList(1, RecordingWebView.loaded.size()));
        boolean webShows = screen.findViewById(R.id.myWeb).getVisibility() == View.VISIBLE;
        System.out.println("Shows: " + (webShows ? "the web view" : "the splash image"));
    }
}
