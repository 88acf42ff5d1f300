/*
 * Configures the layout's WebView and drives the game page through its stages. The constructor
 * hides the view and installs the settings, both clients and the JavaScript bridge. startLoadGame
 * loads GAME_URL followed by the channel id, and loadFinish swaps the splash image for the visible
 * page and starts login. loginOutBack returns to the splash state and reloads the game from the
 * start.
 */
package com.velrovan.sdkdemo.my;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.velrovan.sdkdemo.R;
import com.velrovan.sdkdemo.XinxinMainActivity;

public class MyWebView {

    private XinxinMainActivity mainActivity;
    private WebView mWvMain;

    public MyWebView(XinxinMainActivity main)
    {
        mainActivity = main;
        mWvMain = main.findViewById(R.id.myWeb);
        // The view stays hidden behind the splash image until loadFinish shows it.
        mWvMain.setVisibility(View.GONE);

        WebSettings mWebSettings = mWvMain.getSettings();
        mWebSettings.setDomStorageEnabled(true);

        mWebSettings.setAllowFileAccess(true);

        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setBlockNetworkImage(false);

        mWebSettings.setUseWideViewPort(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only on API 21 and up; compatibility mode lets an HTTPS
            // page load some HTTP content.
            mWvMain.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWvMain.getSettings().setJavaScriptEnabled(true);
        mWvMain.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        MyWebChromeClient chromeClient = new MyWebChromeClient();
        chromeClient.setMainActivity(mainActivity);
        mWvMain.setWebChromeClient(chromeClient);
        mWvMain.setWebViewClient(new MyWebViewClient(mainActivity, this));
        // Page scripts reach the bridge as window.JavaScriptinterface, so this name must match the
        // page code.
        mWvMain.addJavascriptInterface(new JavaScriptinterface(mainActivity), "JavaScriptinterface");

    }

    public WebView getWebView(){
        return mWvMain;
    }

    public void login(){
        if (mainActivity != null)
        {
           mainActivity.login();
        }
    }

    /**
     * 注销返回
     */
    public void loginOutBack(){
        mWvMain.setVisibility(View.GONE);
        mainActivity.showBG();
        startLoadGame();
    }

    /**
     * 开始加载游戏
     */
    public void startLoadGame(){
        String url = GlobalUtil.GAME_URL + mainActivity.GetChannelId();
        loadUrl(url);
    }

    public void loadUrl(String url){
        //加载页面
        mWvMain.loadUrl(url);
    }

    public void loadFinish(){
        mainActivity.hideBG();
        mWvMain.setVisibility(View.VISIBLE);
        // Calls the page's andoridCall function first, then asks the activity to log in.
        mWvMain.loadUrl("javascript:andoridCall()");
        login();
    }
}
