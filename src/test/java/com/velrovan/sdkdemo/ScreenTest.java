/*
 * Checks the launch and the main screen's set-up: the splash handing over after 500 ms, the game
 * page URL built from the channel id, and the full-screen landscape window. It also checks the
 * bridge opening the system browser and the web view client serving engine files from assets.
 */
package com.velrovan.sdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.velrovan.sdkdemo.my.GlobalUtil;
import com.velrovan.sdkdemo.my.HttpUtil;
import com.velrovan.sdkdemo.my.MyWebViewClient;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Proxy;
import java.time.Duration;

public class ScreenTest extends AppTestBase {

    @Test
    public void launchShowsSplashThenOpensMainScreenAfter500ms() {
        XinxinFirstActivity first = Robolectric.buildActivity(XinxinFirstActivity.class).setup().get();
        assertEquals(1, ((ViewGroup) first.findViewById(android.R.id.content)).getChildCount());
        // Nothing is started before the looper clock has moved 500 ms.
        assertNull(shadowOf(first).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(XinxinMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());
    }

    @Test
    public void mainScreenLoadsGamePageUnderSplashWithBridge() {
        start();
        // The channel id from the manifest, 5026, is appended directly to GAME_URL with no
        // separator.
        assertEquals(GlobalUtil.GAME_URL + 5026, RecordingWebView.loaded.get(0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.xx_img_splash).getVisibility());
        // Until login the splash image covers the game and the web view stays gone.
        assertEquals(View.GONE, webView().getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(shadowOf(webView()).getWebViewClient() instanceof MyWebViewClient);
        assertTrue(bridge() != null);

        // The chrome client copies a received page title onto the activity's title.
        shadowOf(webView()).getWebChromeClient().onReceivedTitle(webView(), "Game title");
        assertEquals("Game title", activity.getTitle());
    }

    @Test
    public void channelIdIs5025WhenManifestHasNone() {
        metaData().remove("XINXIN_GAME_CHANNEL_ID");
        start();
        assertEquals(GlobalUtil.GAME_URL + 5025, RecordingWebView.loaded.get(0));
    }

    @Test
    public void systemBrowserOpensOnlyWhenAnAppTakesTheUrl() {
        start();
        String url = "https://example.com/help";
        bridge().openSystemBrowser(url);
        // No app resolves an ACTION_VIEW intent for the URL yet, so nothing starts.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registering a resolver for the same action and URL makes the next call start the intent.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        bridge().openSystemBrowser(url);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(url, started.getDataString());
    }

    @Test
    public void engineFilesInVersionRangeComeFromAssets() {
        start();
        MyWebViewClient client = (MyWebViewClient) shadowOf(webView()).getWebViewClient();
        // v=2 lies within DEFAULT_VERSION_START to DEFAULT_VERSION, 1 to 2, and the path has an
        // engine segment, so the client answers from assets.
        WebResourceResponse local = client.shouldInterceptRequest(webView(), request("https://cdn.example/g/engine/placeholder.png?v=2"));
        assertEquals(200, local.getStatusCode());
        assertEquals("image/png", local.getMimeType());
        assertEquals("*", local.getResponseHeaders().get("Access-Control-Allow-Origin"));
        assertTrue(local.getData() != null);
        // Null means the web view fetches the file itself: v=3 is above DEFAULT_VERSION, and the
        // next path lacks the engine segment.
        assertNull(client.shouldInterceptRequest(webView(), request("https://cdn.example/g/engine/placeholder.png?v=3")));
        assertNull(client.shouldInterceptRequest(webView(), request("https://cdn.example/g/placeholder.png?v=2")));

        SslErrorHandler handler = Shadow.newInstanceOf(SslErrorHandler.class);
        // Even with a null error passed in, the client cancels the load rather than proceeding.
        client.onReceivedSslError(webView(), handler, null);
        assertTrue(shadowOf(handler).wasCancelCalled());
    }

    /**
     * Any call other than getUrl would also get the Uri back and fail on its return type.
     */
    private static WebResourceRequest request(final String url) {
        // Only getUrl is asked of a request.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    @Test
    public void jsonBecomesUrlQuery() throws Exception {
        JSONObject query = new JSONObject().put("k1", "v1").put("k2", 2);
        // Pairs come out in insertion order joined by &, with the number 2 written as is.
        assertEquals("https://a.example/p?k1=v1&k2=2", HttpUtil.formatJsonToUrl("https://a.example/p", query));
    }
}
