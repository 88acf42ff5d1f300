package com.a.b.c.b;

/**
 * The signing server's answer to a pay request, as Gson fills it: {"data":{"sign":"..."}}.
 */
public class OrderBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String sign;

        public String getSign() {
            return sign;
        }
    }
}
