/*
 * Numeric event codes for the stages from activation to role creation; the values 1002 and 1004
 * equal literal cases that JavaScriptinterface.setUserInfo maps.
 */
package com.velrovan.sdkdemo.my;

public class LoginInfoSender {
    /** 激活 **/
    public static int activation = 1001;
    /** sdk登录 **/
    public static int sdk_login = 1002;
    /** 主界面 **/
    public static int main_interface = 1003;
    /** 点击进入游戏时 **/
    public static int click_to_enter_the_game = 1004;
    /** 创建角色界面 **/
    public static int create_role_interface = 1005;
    /** 创建角色成功 **/
    public static int create_role_success = 1006;
}
