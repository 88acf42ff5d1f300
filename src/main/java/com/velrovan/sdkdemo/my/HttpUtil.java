/*
 * Builds a GET URL by appending each key of a JSON object as key=value pairs, in the order keys()
 * returns them; for example, url with {"a":"1","b":"2"} gives url?a=1&b=2.
 */
package com.velrovan.sdkdemo.my;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Http工具
 */

public class HttpUtil {

    /**
     * 格式化GET参数
     *
     * @param url
     * @return
     */
    public static String formatJsonToUrl(String url, JSONObject obj) {
        String para = url + "?";
        try {
            Iterator<String> iterator = obj.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                para += key + "=" + obj.getString(key) + "&";
            }
            // Drops the last character, which is the trailing '&', or the '?' itself when the
            // object is empty, so an empty object returns url unchanged.
            para = para.substring(0, para.length() - 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return para;
    }
}
