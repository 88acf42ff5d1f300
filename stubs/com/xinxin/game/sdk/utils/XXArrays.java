// Stand-in for the game SDK (com.xinxin.*), which no registry serves: array helpers.
package com.xinxin.game.sdk.utils;

public class XXArrays {

    public static boolean contain(String[] values, String value) {
        for (String item : values) {
            if (item.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
