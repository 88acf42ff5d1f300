/*
 * Chrome client that copies each page title into the activity's title once setMainActivity has
 * been called, while progress updates only get the default handling.
 */
package com.velrovan.sdkdemo.my;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.velrovan.sdkdemo.XinxinMainActivity;

class MyWebChromeClient extends WebChromeClient  {

    private XinxinMainActivity mainActivity;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

        // Titles that arrive before setMainActivity is called are dropped.
        if (mainActivity != null) {
            mainActivity.setTitle(title);
        }

    }

    public void setMainActivity(XinxinMainActivity main_activity) {
        mainActivity = main_activity;
    }

}
