// Stand-in for the game SDK (com.xinxin.*), which no registry serves: the answer to a real-name query.
package com.xinxin.gamesdk.callback;

import com.xinxin.gamesdk.net.model.UserInfo;

public interface VerifiedInfoCallback {

    void onSuccess(UserInfo userInfo);

    void onFailure(int code, String msg);
}
