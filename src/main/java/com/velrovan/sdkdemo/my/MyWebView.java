package com.velrovan.sdkdemo.my;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.velrovan.sdkdemo.R;
import com.velrovan.sdkdemo.XinxinMainActivity;

public class MyWebView {

    private XinxinMainActivity mainActive;
    private WebView mWvMain;

    public MyWebView(XinxinMainActivity main)
    {
        mainActive = main;
        mWvMain = (WebView) main.findViewById(R.id.myWeb);
        mWvMain.setVisibility(View.GONE);

        WebSettings mWebSettings = mWvMain.getSettings();
        mWebSettings.setDomStorageEnabled(true);

        mWebSettings.setAllowFileAccess(true);

        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setBlockNetworkImage(false);

        mWebSettings.setUseWideViewPort(true);

        if (Build.VERSION.SDK_INT >= 21) {
            mWvMain.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWvMain.getSettings().setJavaScriptEnabled(true);
        mWvMain.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        MyWebChromeClient chromeClient = new MyWebChromeClient();
        chromeClient.setMainActive(mainActive);
        mWvMain.setWebChromeClient(chromeClient);
        mWvMain.setWebViewClient(new MyWebViewClient(mainActive, this));
        mWvMain.addJavascriptInterface(new JavaScriptinterface(mainActive), "JavaScriptinterface");

    }

    public WebView getWebView(){
        return mWvMain;
    }

    public void login(){
        if (mainActive != null)
        {
           mainActive.login();
        }
    }

    /**
     * 注销返回
     */
    public void loginOutBack(){
        mWvMain.setVisibility(View.GONE);
        mainActive.showBG();
        startLoadGame();
    }

    /**
     * 开始加载游戏
     */
    public void startLoadGame(){
        String url = GlobalUtil.GAME_URL + mainActive.GetChannelId();
        loadUrl(url);
    }

    public void loadUrl(String url){
        //加载页面
        mWvMain.loadUrl(url);
    }

    public void loadFinish(){
        mainActive.hideBG();
        mWvMain.setVisibility(View.VISIBLE);
        mWvMain.loadUrl("javascript:andoridCall()");
        login();
    }
}
