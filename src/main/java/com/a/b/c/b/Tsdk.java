/*
 * Connects the game to UCGameSdk on top of BaseSDK. init registers an event receiver and starts
 * SDK initialization on the UI thread. The SDK answers through numbered events, and the receiver
 * forwards these to BaseSDK's initSucc, loginSucc, logoutSucc and exitSucc. Payment takes two
 * steps: getPaySign asks the game server for a signature, then toPay hands the order and the
 * signature to the SDK. getParams must run before init, because ucSdkInit reads gameId and
 * orientation.
 */
package com.a.b.c.b;

import android.os.Bundle;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.xinxin.game.sdk.XXActivityCallbackAdapter;
import com.xinxin.game.sdk.XXPayParams;
import com.xinxin.game.sdk.XXSDK;
import com.xinxin.game.sdk.XXSDKParams;
import com.xinxin.game.sdk.XXUserExtraData;
import com.xinxin.game.sdk.utils.XXHttpUtils;
import com.xinxin.gamesdk.base.CommonFunctionUtils;
import com.xinxin.gamesdk.net.http.CallBackAdapter;
import com.xinxin.gamesdk.net.http.XxHttpUtils;
import com.xinxin.gamesdk.net.service.BaseService;
import com.xinxin.gamesdk.statistics.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Tsdk extends BaseSDK {

    /**
     * Null until init runs; getPaySign posts to whatever it holds.
     */
    private String signUrl;

    private int gameId;
    /**
     * Holds 1 until getParams replaces it with the configured value.
     */
    private int orientation = 1;
    /**
     * Created lazily by getInstance and shared by the adapter and the event callbacks.
     */
    private static Tsdk mInstance;
    private Tsdk() {
    }

    public static Tsdk getInstance() {
        // The first call constructs the instance, and the BaseSDK constructor then captures
        // XXSDK's current context as activity.
        if (null == mInstance) {
            mInstance = new Tsdk();
        }
        return mInstance;
    }

    @Override
    public void getParams(XXSDKParams sdkParams) {
        gameId = sdkParams.getInt("UCGameId");
        // ucSdkInit maps only 0 and 1; any other value leaves the ParamInfo orientation unset.
        orientation = sdkParams.getInt("UC_Orientation");
        Log.i("xinxin", "gameId=" + gameId);
        Log.i("xinxin", "screenOritation=" + orientation);
    }

    @Override
    public void init() {
        Log.i("xinxin", "s init sdk");
        //注册sdk事件监听器
        UCGameSdk.defaultSdk().registerSDKEventReceiver(eventReceiver);
        // Pairs the registration above with unregistration when the activity is destroyed.
        XXSDK.getInstance().setActivityCallback(new XXActivityCallbackAdapter() {
            @Override
            public void onCreate(Bundle savedInstanceState) {
            }

            @Override
            public void onDestroy() {
                UCGameSdk.defaultSdk().unregisterSDKEventReceiver(eventReceiver);
            }
        });
        signUrl = "https://face." + BaseService.getInstance().DOMAIN + "/api/index.php?c=Ly&a=getPayInfo";
        Log.i("xinxin", "SIGN_URL: " + signUrl);
        ucSdkInit();
    }

    @Override
    public void login() {
        Log.i("xinxin", "s login sdk");
        // The SDK login is posted to the UI thread, so this method returns before it runs. The
        // outcome arrives through onLoginSucc or onLoginFailed.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Exceptions are only logged, and state stays at the StateLogin that loginSDK
                    // set.
                    UCGameSdk.defaultSdk().login(activity, null);
                } catch (AliLackActivityException e) {
                    e.printStackTrace();
                    Log.e("xinxin", e.getMessage() + "login");
                } catch (AliNotInitException e) {
                    e.printStackTrace();
                    Log.e("xinxin", e.getMessage() + "login");
                }
            }

        });
    }

    @Override
    public void logout() {
        Log.i("xinxin", "s logout sdk");
        try {
            // Success is signalled later through onLogoutSucc; both SDK exceptions are caught with
            // no further action.
            UCGameSdk.defaultSdk().logout(activity, null);
        } catch (AliNotInitException e) {
        } catch (AliLackActivityException e) {
        }
    }

    @Override
    public void pay(XXPayParams payParams) {
        // The SDK pay call happens only in the callback after the server signature arrives.
        getPaySign(payParams);
    }

    @Override
    public void exit() {
        Log.i("xinxin", "exit sdk");
        try {
            // On success the SDK fires onExitSucc, which finishes the activity and kills the
            // process; a cancel reaches onExitCanceled.
            UCGameSdk.defaultSdk().exit(activity, null);
        } catch (AliNotInitException e) {
        } catch (AliLackActivityException e) {
        }
    }

    public void submitExtraData(XXUserExtraData xxextraData) {
        Log.i("xinxin", xxextraData.getDataType() + " start report");
        // Only data types 4, 2 and 3 are reported to the channel; any other type is just logged.
        if (xxextraData.getDataType() == 4 || xxextraData.getDataType() == 2 || xxextraData.getDataType() == 3) {
            SDKParams sdkParams = new SDKParams();
            sdkParams.put("roleId", xxextraData.getRoleID());
            sdkParams.put("roleName", xxextraData.getRoleName());
            sdkParams.put("roleLevel", xxextraData.getRoleLevel());
            sdkParams.put("roleCTime", xxextraData.getRoleCreateTime() + "");
            sdkParams.put("zoneId", xxextraData.getServerID());
            sdkParams.put("zoneName", xxextraData.getServerName());
            try {
                UCGameSdk.defaultSdk().submitRoleData(activity, sdkParams);
            } catch (IllegalArgumentException e) {
            } catch (AliNotInitException e) {
            } catch (AliLackActivityException e) {
            }
            Log.i("xinxin", xxextraData.getDataType() + " report success");
        }
    }

    private void ucSdkInit() {
        // 创建初始化参数实例
        final ParamInfo gameParamInfo = new ParamInfo();
        // orientation 0 为竖屏，1 为横屏
        gameParamInfo.setGameId(gameId);
        // Example: orientation 1 gives LANDSCAPE, while 2 matches neither branch, so this code
        // sets no orientation.
        if (orientation == 0) {
            gameParamInfo.setOrientation(UCOrientation.PORTRAIT);
        } else if (orientation == 1) {
            gameParamInfo.setOrientation(UCOrientation.LANDSCAPE);
        }
        // 创建SDK参数实例
        final SDKParams sdkParams = new SDKParams();
        // 将游戏信息参数实例设置到SDK参数实例中
        sdkParams.put("gameParams", gameParamInfo);

        // initSdk runs on the UI thread and only AliLackActivityException is caught here. Success
        // reaches the receiver's onInitSucc.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    UCGameSdk.defaultSdk().initSdk(activity, sdkParams);
                } catch (AliLackActivityException e) {
                    Log.e("xinxin", e.getMessage() + "ucSdkInit");
                    e.printStackTrace();
                }
            }
        });

    }

    // 从服务器获取支付签名后调起支付
    private void getPaySign(final XXPayParams payParams) {
        // Posts open_id (the SDK user id), order_id, ext and oiM (the price as a string) while a
        // progress dialog is shown. ext is built the same way toPay later builds callbackInfo.
        XxHttpUtils.getInstance().post().url(signUrl)
                .addParams("open_id", XXSDK.getInstance().getUser().getSdkUserID())
                .addParams("order_id", payParams.getOrderID())
                .addParams("ext", getExt(payParams.getOrderID()))
                .addParams("oiM", payParams.getPrice() + "")
                .isShowprogressDia(true, activity, "获取订单中...")
                .build()
                .execute(new CallBackAdapter<OrderBean>(OrderBean.class) {
                    @Override
                    protected void onError(int error_code, String failedMessage) {
                        // On a server error the message is shown as a toast and payFail reports
                        // the failure to XXSDK; the SDK payment is not started.
                        ToastUtils.toastShow(activity, failedMessage);
                        Log.e("xinxin", "onError: " + error_code + ";;" + failedMessage);
                        payFail();
                    }

                    @Override
                    protected void onNext(OrderBean orderBean) {
                        // Only the sign from the response is used; every other pay field comes
                        // from payParams again.
                        toPay(payParams, orderBean.getData().getSign());
                    }
                });
    }

    protected void toPay(XXPayParams payParams, String sign) {
        SDKParams data = new SDKParams();

        // Rebuilt from the same order id, so it matches the ext sent when the signature was
        // requested, provided the metadata it reads has not changed.
        data.put("callbackInfo", getExt(payParams.getOrderID()));
        data.put("amount", payParams.getPrice() + "");
        data.put("cpOrderId", payParams.getOrderID());

        // The user id is turned into a string by concatenation, and signType is set to MD5 for the
        // server-supplied sign.
        data.put("accountId", "" + XXSDK.getInstance().getUser().getSdkUserID());
        data.put("signType", "MD5");
        data.put("sign", sign);
        Log.i("xinxin", "toPay == " + data.toString());

        try {
            UCGameSdk.defaultSdk().pay(activity, data);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            Log.i("xinxin", "IllegalArgumentException-----" + e.getMessage().toString());
        } catch (AliLackActivityException e) {
            Log.i("xinxin", "AliLackActivityException-----" + e.getMessage().toString());
            e.printStackTrace();
        } catch (AliNotInitException e) {
            Log.i("xinxin", "AliNotInitException-----" + e.getMessage().toString());
            e.printStackTrace();
        }

    }

    /**
     * 创建接口请求的参数json字符串。
     */
    private String getExt(String orderID) {
        JSONObject ext = new JSONObject();
        try {
            // mtype and appid are read as integers from app metadata, and agent_id and site_id
            // come from CommonFunctionUtils, so the result for a given order id depends only on
            // these sources.
            ext.put("mtype", XXHttpUtils.getIntFromMateData(activity, "XINXIN_CHANNELID"));
            ext.put("appid", XXHttpUtils.getIntFromMateData(activity, "XINXIN_GAME_ID"));
            ext.put("agent_id", CommonFunctionUtils.getAgentId(activity));
            ext.put("site_id", CommonFunctionUtils.getSiteId(activity));
            ext.put("order_id", orderID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("xinxin", "Extension:" + ext.toString());
        return ext.toString();
    }

    private SDKEventReceiver eventReceiver = new SDKEventReceiver() {
        @Subscribe(event = 1)
        private void onInitSucc() {
            Log.i("xinxin", "uc sdk init success");
            initSucc();
        }

        @Subscribe(event = 2)
        private void onInitFailed(String msg) {
            Log.i("xinxin", "uc sdk init failed:" + msg);
        }

        @Subscribe(event = 4)
        private void onLoginSucc(String sid) {
            Log.i("xinxin", "login success,sid:" + sid);
            // The sid becomes the token in BaseSDK's login JSON, and state becomes StateLogined
            // before XXSDK receives the data.
            String data = getThirdLoginParam(sid);
            loginSucc();
            XXSDK.getInstance().onLoginResult(data);
        }

        @Subscribe(event = 5)
        private void onLoginFailed(String msg) {
            Log.i("xinxin", "login failed:" + msg);
        }

        @Subscribe(event = 7)
        private void onCreateOrderSucc(final OrderInfo orderInfo) {
            // The order events only build a log line and report nothing to XXSDK.
            if (orderInfo != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(String.format("'orderId':'%s'", orderInfo.getOrderId()));
                sb.append(String.format("'orderAmount':'%s'", orderInfo.getOrderAmount()));
                sb.append(String.format("'payWay':'%s'", orderInfo.getPayWay()));
                sb.append(String.format("'payWayName':'%s'", orderInfo.getPayWayName()));
                Log.i("xinxin", "callback orderInfo = " + sb.toString());

            }
        }

        @Subscribe(event = 8)
        private void onPayUserExit(final OrderInfo orderInfo) {
            if (orderInfo != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(String.format("'orderId':'%s'", orderInfo.getOrderId()));
                sb.append(String.format("'orderAmount':'%s'", orderInfo.getOrderAmount()));
                sb.append(String.format("'payWay':'%s'", orderInfo.getPayWay()));
                sb.append(String.format("'payWayName':'%s'", orderInfo.getPayWayName()));
                Log.i("xinxin", "支付界面关闭: callback orderInfo = " + sb.toString());
            }
        }

        @Subscribe(event = 13)
        private void onLogoutSucc() {
            // BaseSDK reports the logout result to XXSDK and leaves state as it was.
            logoutSucc();
        }

        @Subscribe(event = 14)
        private void onLogoutFailed() {
            Log.i("xinxin", "logout failed");
        }

        @Subscribe(event = 15)
        private void onExitSucc() {
            exitSucc();
            // exitSucc runs first, so its onResult call completes before the activity finishes and
            // the process is killed.
            activity.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        @Subscribe(event = 16)
        private void onExitCanceled() {
            // 用户取消退出后触发，不需要处理。
        }

        @Subscribe(event = 23)
        private void onAccountSwitchRequest(final String sid) {
            // An account switch is handled by logging out, and completion comes back through
            // onLogoutSucc.
            logout();
        }

    };
}
