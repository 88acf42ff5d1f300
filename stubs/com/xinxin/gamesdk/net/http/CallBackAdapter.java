// Stand-in for the game SDK (com.xinxin.*), which no registry serves: turns a server's JSON answer into
// the caller's class (Gson) or an error.
package com.xinxin.gamesdk.net.http;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public abstract class CallBackAdapter<T> {

    private final Class<T> clazz;

    public CallBackAdapter(Class<T> clazz) {
        this.clazz = clazz;
    }

    protected abstract void onError(int error_code, String failedMessage);

    protected abstract void onNext(T result);

    void onResponse(String json) {
        JsonObject answer = JsonParser.parseString(json).getAsJsonObject();
        int code = answer.get("code").getAsInt();
        if (code == 0) {
            onNext(new Gson().fromJson(answer, clazz));
        } else {
            onError(code, answer.get("msg").getAsString());
        }
    }
}
