// Stand-in for the game SDK (com.xinxin.*), which no registry serves: the signed-in user.
package com.xinxin.game.sdk.verify;

public class XxUser {

    private final int userID;
    private final String token;
    private final String sdkUserID;

    public XxUser(int userID, String token, String sdkUserID) {
        this.userID = userID;
        this.token = token;
        this.sdkUserID = sdkUserID;
    }

    public int getUserID() {
        return userID;
    }

    public String getToken() {
        return token;
    }

    public String getSdkUserID() {
        return sdkUserID;
    }
}
