// Stand-in for the game SDK (com.xinxin.*), which no registry serves: what the game hears back.
package com.xinxin.game.sdk;

import com.xinxin.game.sdk.verify.XxUser;
import com.xinxin.gamesdk.net.model.ExtensionBean;

public interface XxSDKCallBack {

    void onInitResult(int statusCode);

    void onLoginResult(XxUser user);

    void onLogoutResult(int statusCode);

    void onPayResult(int statusCode);

    void onExitResult(boolean exited);

    void onExtension(ExtensionBean extension);
}
