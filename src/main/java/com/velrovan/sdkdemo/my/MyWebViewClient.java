/*
 * Serves page requests whose path contains /engine/ from the app's assets instead of the network,
 * but only when the version looked up for the full URL falls in the default range. Any other
 * request, and any failure while opening the asset, goes to normal loading. Local responses carry
 * permissive CORS headers. Every SSL error cancels the load.
 */
package com.velrovan.sdkdemo.my;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velrovan.sdkdemo.XinxinMainActivity;
import com.velrovan.sdkdemo.version.VersionDataManager;

import java.io.InputStream;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class MyWebViewClient extends WebViewClient {

    private XinxinMainActivity mainActivity;
    private MyWebView myWebView;

    private String LOCAL_URL_HEAD = "/engine/";

    public MyWebViewClient( XinxinMainActivity main_activity, MyWebView web_view ){
        mainActivity = main_activity;
        myWebView = web_view;
    }

    /**
     * Returns the path from just after the slash that starts /engine/. For example,
     * "/g/engine/main.js" finds index 2 and gives "engine/main.js", which is then used as the
     * asset path; a path without /engine/ gives "".
     */
    protected String GetLocalUrl( String local_url ){
        int head_pos = local_url.indexOf( LOCAL_URL_HEAD );
        if( head_pos != -1 ){
            return local_url.substring(head_pos + 1, local_url.length());
        }
        return "";
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, final String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log.d("WebView", "onPageStarted...");
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Every SSL error cancels the request instead of proceeding, so a page with a certificate
        // problem does not load.
        handler.cancel();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebResourceResponse response = null;
        String url = null;
        String full_url = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only the path is used for matching, so the host and query do not affect which asset
            // is chosen.
            url = request.getUrl().getPath();
        }

        url = GetLocalUrl( url );

        try {
            if( !url.equals("") ){

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    full_url = request.getUrl().toString();
                }

                // The full URL, query included, goes to VersionDataManager; only a result between
                // DEFAULT_VERSION_START and DEFAULT_VERSION inclusive serves the bundled copy, and
                // any other result leaves the request to the network.
                int find_version = VersionDataManager.instance().GetVersionByFullUrl( full_url );
                if( find_version >= VersionDataManager.DEFAULT_VERSION_START && find_version <= VersionDataManager.DEFAULT_VERSION ){
                    // AssetManager.open throws IOException when no asset has that path, and the
                    // catch below then leaves response null.
                    InputStream localCopy = mainActivity.getResources().getAssets().open( url );
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Map<String, String> corsHeaders = new HashMap<>();
                        corsHeaders.put("Access-Control-Allow-Headers", "AuthToken, Authorization, Content-Type, Accept, X-Requested-With");
                        // The wildcard origin, together with the listed methods and headers, lets
                        // page scripts read the asset response even when the request counts as
                        // cross-origin.
                        corsHeaders.put("Access-Control-Allow-Origin", "*");
                        corsHeaders.put("Access-Control-Allow-Methods", "GET, POST, PUT, DELETE, OPTIONS");

                        // The MIME type is guessed from the file name, and the status 200 with
                        // reason "ok" makes the local copy look like a successful network
                        // response.
                        response = new WebResourceResponse(URLConnection.guessContentTypeFromName(url), "utf-8", 200, "ok", corsHeaders,localCopy);
                    }
                }
            }
        } catch (Exception e) {
        }
        if (response == null) {                         //未命中本地资源时交给父类处理
            return super.shouldInterceptRequest(view, request);
        }else{
            return response;
        }

    }

}
