/*
 * Tests what the main screen does with the SDKs: init and login timing, logout and account switch
 * back to the splash, role reports, role change, exit, the back key, dialogs and teardown. Each
 * test starts the activity through AppTestBase, acts through the JavaScript bridge, UCGameSdk's
 * dispatch or the activity, and reads the recorded page URLs.
 */
package com.velrovan.sdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;

import com.velrovan.sdkdemo.my.GlobalUtil;
import com.xinxin.gamesdk.XxAPI;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cn.uc.gamesdk.UCGameSdk;

public class SdkJobsTest extends AppTestBase {

    /**
     * The page URL with the manifest's channel id, which the app reloads when the player goes back
     * to the splash.
     */
    private static final String GAME_PAGE = GlobalUtil.GAME_URL + 5026;

    @Test
    public void sdkInitTellsThePage() {
        start();
        assertEquals("javascript:sdkInitOKCallBack()", lastUrl());
    }

    @Test
    public void loginAskedBeforeInitAnswersRunsOnceInitSucceeds() {
        // Only create runs, so login is asked while UCGameSdk's init answer still waits on the
        // main looper; idle then runs init and the login after it.
        activity = Robolectric.buildActivity(XinxinMainActivity.class).create().get();
        XxAPI.getInstance().login(activity);
        idle();
        assertTrue(RecordingWebView.loaded.toString(), RecordingWebView.loaded.stream().anyMatch(url -> url.startsWith("javascript:sdkLoginCallback(")));
    }

    @Test
    public void withoutUcGameIdInitFailsQuietlyAndLoginWaits() throws Exception {
        metaData().remove("UCGameId");
        // Without UCGameId, UCGameSdk sees game id 0, reports init failure and rejects every later
        // call, so the page gets only its own URL.
        start();
        bridge().login("{\"openId\":\"0\"}");
        idle();
        assertEquals(Arrays.asList(GAME_PAGE), RecordingWebView.loaded);
    }

    @Test
    public void loginSendsTheUserAndLoadedPageShowsGameAndResendsIt() throws Exception {
        start();
        bridge().login("{\"openId\":\"0\"}");
        JSONObject user = loginCallback();
        // XXSDK derives the id as 1 plus the token's hash masked to 27 bits, so it is at least 1;
        // loginsign is a random UUID.
        assertTrue(user.getInt("userid") != 0);
        assertFalse(user.getString("loginsign").isEmpty());
        assertTrue(user.getLong("timestamp") > 0);
        assertEquals(0, user.getInt("bindPhone"));
        assertEquals(0, user.getInt("adult"));
        assertEquals(5026, user.getInt("channelid"));
        assertFalse(user.has("serverid"));
        String callback = lastUrl();

        // A second login with openId 42 shows the game, calls andoridCall on the page and sends
        // the stored user again.
        bridge().login("{\"openId\":\"42\"}");
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.xx_img_splash).getVisibility());
        assertEquals(View.VISIBLE, webView().getVisibility());
        List<String> sent = RecordingWebView.loaded;
        assertEquals(Arrays.asList("javascript:andoridCall()", callback), sent.subList(sent.size() - 2, sent.size()));

        // A click on the splash also resends the stored login callback.
        activity.findViewById(R.id.xx_img_splash).performClick();
        assertEquals(callback, lastUrl());
    }

    @Test
    public void logoutAsksForLoginFirstThenReturnsToSplash() throws Exception {
        start();
        // Logout with nobody logged in only shows a toast.
        bridge().logout("");
        assertEquals("请您先登录", ShadowToast.getTextOfLatestToast());

        enterGame();
        bridge().logout("");
        assertBackOnSplash();
    }

    @Test
    public void ucAccountSwitchLogsOut() throws Exception {
        enterGame();
        // Event 23 from UC, with a new sid, makes the app log out.
        UCGameSdk.defaultSdk().dispatch(23, "new-sid");
        assertBackOnSplash();
    }

    private void assertBackOnSplash() {
        assertEquals(GAME_PAGE, lastUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.xx_img_splash).getVisibility());
        assertEquals(View.GONE, webView().getVisibility());
    }

    @Test
    public void roleReportReachesUcForEnterCreateAndLevelUpOnly() throws Exception {
        start();
        bridge().setUserInfo(role(1));
        // UCGameSdk logs each accepted role report under its own tag; roleCTime and zoneId come
        // from the report's createTime and serverId.
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("UCGameSdk");
        assertEquals(1, reports.size());
        assertEquals("submitRoleData {roleId=r7, roleName=Hero, roleLevel=12, roleCTime=1700000000, zoneId=3, zoneName=S3}",
                reports.get(0).msg);

        // Type 4 is not reported, so the log count stays 1.
        bridge().setUserInfo(role(4));
        assertEquals(1, ShadowLog.getLogsForTag("UCGameSdk").size());
    }

    private static String role(int type) {
        return "{\"type\":" + type + ",\"eventType\":\"\",\"typeParams\":\"\",\"openId\":42,\"roleGradeDesc\":\"\","
                + "\"roleGradeUTime\":0,\"balance\":\"0\",\"totalPayAmount\":\"0\",\"totalOnlineTime\":0,"
                + "\"serverId\":\"3\",\"serverName\":\"S3\",\"roleName\":\"Hero\",\"roleLevel\":\"12\",\"roleId\":\"r7\","
                + "\"moneyNum\":\"0\",\"createTime\":1700000000,\"guildId\":\"\",\"guildName\":\"\",\"guildLevel\":\"\","
                + "\"guildMasterName\":\"\",\"power\":0,\"gender\":0,\"professionId\":0,\"profession\":\"\",\"vip\":0,"
                + "\"guildroleid\":0,\"guildrolename\":\"\"}";
    }

    @Test
    public void changeRoleReloadsWithLoginAndKeepsServerIdUntilLogout() throws Exception {
        JSONObject user = enterGame();
        bridge().changeRole("{\"serverId\":7}");
        // The reload carries the logged-in user as a query in this key order: userid as openId,
        // loginsign as token, then timestamp, bindPhone and adult.
        assertEquals(GAME_PAGE + "?openId=" + user.getInt("userid") + "&token=" + user.getString("loginsign")
                + "&timestamp=" + user.getLong("timestamp") + "&bindPhone=0&adult=0", lastUrl());

        bridge().login("{\"openId\":\"0\"}");
        // The next login callback carries the chosen server id 7; after logout it is dropped.
        assertEquals(7, loginCallback().getInt("serverid"));

        bridge().logout("");
        bridge().login("{\"openId\":\"0\"}");
        assertFalse(loginCallback().has("serverid"));
    }

    @Test
    public void exitGoesThroughUcWhenTheChannelControlsIt() throws Exception {
        start();
        // With the manifest unchanged, exitGame ends in UC's exit, whose answer finishes the
        // activity.
        bridge().exitGame("");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyShowsTheGamesOwnExitDialogOtherwise() {
        // Control type login leaves exit to the game: neither the back key nor onBackPressed
        // finishes the activity.
        metaData().putString("XINXIN_CONTROL_TYPE", "login");
        start();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("继续游戏", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("退出游戏", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void agreementDialogShows() {
        start();
        bridge().showAgreementDialog("");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void focusTurnsOnImmersiveModeAndDestroyStopsUcEvents() {
        start();
        activity.onWindowFocusChanged(true);
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);

        controller.pause().stop().destroy();
        // Event 4 is what UC login answers with; after destroy nobody takes it, so the page still
        // last got the init callback.
        UCGameSdk.defaultSdk().dispatch(4, "late-sid");
        assertEquals("javascript:sdkInitOKCallBack()", lastUrl());
    }
}
