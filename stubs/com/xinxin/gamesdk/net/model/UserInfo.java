// Stand-in for the game SDK (com.xinxin.*), which no registry serves: a user's real-name info.
package com.xinxin.gamesdk.net.model;

public class UserInfo {

    /** 1 verified adult, 2 verified minor, 0 not verified. */
    private int adult;
    /** 1 when a phone is bound. */
    private int bindPhone;

    public int getAdult() {
        return adult;
    }

    public int getBindPhone() {
        return bindPhone;
    }
}
