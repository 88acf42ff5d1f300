// Stand-in for the game SDK (com.xinxin.*), which no registry serves: its HTTP client. The pay-signing
// server is a billing service, so a plain stand-in answers it here, in process, with no network call.
package com.xinxin.gamesdk.net.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class XxHttpUtils {

    private static XxHttpUtils instance;

    public static XxHttpUtils getInstance() {
        if (instance == null) {
            instance = new XxHttpUtils();
        }
        return instance;
    }

    public PostRequest post() {
        return new PostRequest();
    }

    public static class PostRequest {

        private String url;
        private final Map<String, String> params = new TreeMap<>();
        private ProgressDialog progressDialog;

        public PostRequest url(String url) {
            this.url = url;
            return this;
        }

        public PostRequest addParams(String key, String value) {
            params.put(key, value);
            return this;
        }

        public PostRequest isShowprogressDia(boolean show, Activity activity, String text) {
            if (show) {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage(text);
            }
            return this;
        }

        public PostRequest build() {
            return this;
        }

        /** Answers on the main thread, with the progress dialog shown until then. */
        public <T> void execute(final CallBackAdapter<T> callBack) {
            if (progressDialog != null) {
                progressDialog.show();
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    String answer = answer();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    callBack.onResponse(answer);
                }
            });
        }

        /** The signing server: an MD5 sign over the posted fields, sorted by name. */
        private String answer() {
            JsonObject answer = new JsonObject();
            if (!url.endsWith("a=getPayInfo")) {
                answer.addProperty("code", 404);
                answer.addProperty("msg", "unknown request: " + url);
            } else if (TextUtils.isEmpty(params.get("order_id"))) {
                answer.addProperty("code", 1001);
                answer.addProperty("msg", "订单号不能为空");
            } else {
                JsonObject data = new JsonObject();
                data.addProperty("sign", md5(params.toString()));
                answer.addProperty("code", 0);
                answer.add("data", data);
            }
            return answer.toString();
        }

        private static String md5(String text) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
                return String.format("%032x", new BigInteger(1, digest));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
