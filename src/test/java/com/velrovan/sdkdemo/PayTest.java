/*
 * Drives payment from the page's showZhifu call, through the signing request, to UCGameSdk's pay.
 * Its answer, event 8, is caught by a receiver the test registers after entering the game. One
 * test expects a signed order to reach UC with its bill number and price. The other sends an empty
 * bill number and expects the refusal's message as a toast and no pay event.
 */
package com.velrovan.sdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.uc.gamesdk.UCGameSdk;

public class PayTest extends AppTestBase {

    private final List<OrderInfo> closedPayScreens = new ArrayList<>();

    private void watchPayScreen() {
        UCGameSdk.defaultSdk().registerSDKEventReceiver(new SDKEventReceiver() {
            // Event 8 is what UCGameSdk's pay dispatches; the method may be private because
            // dispatch makes it accessible.
            @Subscribe(event = 8)
            private void onPayUserExit(OrderInfo orderInfo) {
                closedPayScreens.add(orderInfo);
            }
        });
    }

    private static String order(String cpBill) {
        return "{\"buyNum\":1,\"coinNum\":60,\"extend_info\":\"x\",\"price\":6,\"productId\":\"p1\",\"productName\":\"60 gems\","
                + "\"productDesc\":\"gems\",\"roleId\":\"r7\",\"roleLevel\":12,\"roleName\":\"Hero\",\"serverId\":\"3\","
                + "\"serverName\":\"S3\",\"cp_bill\":\"" + cpBill + "\",\"vipLv\":\"0\",\"payRatio\":10}";
    }

    @Test
    public void signedOrderReachesUcPayWhichAnswersUnpaid() throws Exception {
        enterGame();
        watchPayScreen();
        bridge().showZhifu(order("cp-1001"));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        // The progress dialog stays up until the main looper runs the signing answer.
        idle();
        assertFalse(progress.isShowing());
        assertEquals(1, closedPayScreens.size());
        assertEquals("cp-1001", closedPayScreens.get(0).getOrderId());
        assertEquals(6f, closedPayScreens.get(0).getOrderAmount(), 0f);
    }

    @Test
    public void refusedSigningShowsItsMessage() throws Exception {
        enterGame();
        watchPayScreen();
        bridge().showZhifu(order(""));
        idle();
        assertEquals("订单号不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(closedPayScreens.isEmpty());
    }
}
