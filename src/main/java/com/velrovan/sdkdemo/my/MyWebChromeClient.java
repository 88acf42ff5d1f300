package com.velrovan.sdkdemo.my;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.velrovan.sdkdemo.XinxinMainActivity;

class MyWebChromeClient extends WebChromeClient  {

    private XinxinMainActivity mainActive;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

        if (mainActive != null) {
            mainActive.setTitle(title);
        }

    }

    public void setMainActive(XinxinMainActivity main_active) {
        mainActive = main_active;
    }

}
