/*
 * Shared static settings: the base game URL that MyWebView.startLoadGame extends with a channel
 * id, and a platform id.
 */
package com.velrovan.sdkdemo.my;

public class GlobalUtil {
    public static String GAME_URL = "https://gameapi.example/api/v1/front_end/xin_xin/public_login/4083/";
    public static int PLATFORM_ID = 1000;

    public GlobalUtil() {

    }
}
