// Stand-in for the game SDK (com.xinxin.*), which no registry serves: where the SDK's servers live.
package com.xinxin.gamesdk.net.service;

public class BaseService {

    private static BaseService instance;

    public String DOMAIN = "example.com";

    public static BaseService getInstance() {
        if (instance == null) {
            instance = new BaseService();
        }
        return instance;
    }
}
