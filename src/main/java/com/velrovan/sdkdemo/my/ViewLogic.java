/*
 * Owns the activity's splash image and the MyWebView wrapper, sets the window to landscape
 * fullscreen, and relays coded Messages from the JavaScript bridge to the activity through
 * mHandler. initView must run before showBG or hideBG, and initWebView must run before loadFinish,
 * loadUrl, loginOutBack or getWebView, because the fields these use are only assigned there.
 * loadFinish, loadUrl, loginOutBack and getWebView pass straight through to MyWebView.
 */
package com.velrovan.sdkdemo.my;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.velrovan.sdkdemo.R;
import com.velrovan.sdkdemo.XinxinMainActivity;

public class ViewLogic {

    private XinxinMainActivity mainActivity;

    private MyWebView myWebView;
    private ImageView imgBG;

    public ViewLogic(XinxinMainActivity main){
        mainActivity = main;
    }

    public void initView(){
        findViews();
        initWindow();
    }

    public void initWebView(){
        myWebView = new MyWebView( mainActivity );
        // Loading starts as soon as the WebView is set up, and the view stays hidden until
        // loadFinish.
        myWebView.startLoadGame();
    }

    private Window getWindow(){
        return mainActivity.getWindow();
    }

    private void findViews()
    {
        // 加载背景图片
        imgBG = mainActivity.findViewById(R.id.xx_img_splash);

        // The splash image stays tappable while it is shown, and each tap starts another
        // mainActivity.login().
        imgBG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.login();
            }
        });

    }

    public void loadFinish(){
        myWebView.loadFinish();
    }

    public void loadUrl(String url){
        myWebView.loadUrl( url );
    }

    public void loginOutBack(){
        myWebView.loginOutBack();
    }

    public void showBG(){
        imgBG.setVisibility(View.VISIBLE);
    }

    public void hideBG(){
        imgBG.setVisibility(View.GONE);
    }

    private void initWindow(){
        // Translucent navigation is set here, and NavigationBarStatusBar later clears it when it
        // switches to immersive mode.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp=getWindow().getAttributes();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                // On API 28 and up, content may extend into a display cutout along the short
                // edges, which suits the landscape fullscreen layout.
                lp.layoutInDisplayCutoutMode= WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            getWindow().setAttributes(lp);
            mainActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        //设置横屏
        mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // FLAG_FULLSCREEN hides the status bar for the whole window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void NavigationBarStatusBar(Activity activity, boolean hasFocus) {
        // Does nothing when focus is lost or below API 19; on gaining focus it hides the status
        // and navigation bars in sticky immersive mode, where a swipe shows them briefly and they
        // then hide again.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS| WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }



    public WebView getWebView() {
        return myWebView.getWebView();
    }

    // 消息处理
    public Handler mHandler = new Handler(){
//      0为登录 1为注销 2加载完成 3角色变化
        @Override
        public void handleMessage(Message msg)
        {
            if(msg.what == 0)
            {
                 mainActivity.login();
            } else if (msg.what == 1) {
                mainActivity.loginOutBack();

            } else if (msg.what == 2) {
                mainActivity.loadFinish();

            } else if (msg.what == 3) {
                mainActivity.changeRole();

            }
        }
    };
}
