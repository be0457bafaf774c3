/*
 * Hosts a UnityPlayer as the full-screen content and forwards lifecycle, focus, configuration,
 * memory and input events to it. onCreate also sets up the OtherSDK singleton: players client,
 * reward ad creation and loading, init and update check. Unity sends JSON strings to
 * receiveUnityMessage, where the integer "cmd" field either posts a code to the static
 * mMainHandler or runs an OtherSDK ad action on the UI thread. The static mActivity holds the
 * latest created instance and is what the handler and the posted runnables use. The static
 * listener carries echoed messages back to Unity, so setListener must run before an init command
 * arrives.
 */
package com.dradavia.nbgla.huawei;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.huawei.hms.jos.games.Games;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityPlayerActivity extends Activity {

    private static String TAG = "aaaaaaaaaa";
    protected UnityPlayer mUnityPlayer;
    public Context mContext;
    public ApkUpgradeInfo apkUpgradeInfo;
    public final int UPD_DEFAULT_VALUE = -10000;
    /**
     * Shared by all instances; read by mMainHandler case 777 when echoing to Unity.
     */
    public static ExActivityListener listener;

    /**
     * Set in onCreate; mMainHandler cases 2 and 4 and the runOnUiThread calls depend on it being
     * non-null.
     */
    private static UnityPlayerActivity mActivity;

    @Override
    protected void onCreate(Bundle bundle) {
        // Must be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        mActivity = this;
        this.mUnityPlayer = new UnityPlayer(this);
        setContentView(this.mUnityPlayer);
        this.mUnityPlayer.requestFocus();
        OtherSDK.getInstance().client = Games.getPlayersClient(mActivity);
        OtherSDK.getInstance().createRewardAd(mActivity);
        OtherSDK.getInstance().loadRewardAd(mActivity);
        OtherSDK.getInstance().HuaweiInit(mActivity);
        OtherSDK.getInstance().huaweiCheckUpd(mActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        OtherSDK.getInstance().onActivityResult(requestCode,resultCode,data,mActivity);
    }

    int num = 1000000000;
    /**
     * Codes 0, 1, 3 and 5, and any code without a case, such as 999, are accepted and ignored.
     */
    public static Handler mMainHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    // Code 2 terminates the whole process.
                    System.exit(0);
                    mActivity.finish();
                    break;
                case 3:
                    break;
                case 4:
                    // Code 4 vibrates the device for 100 ms.
                    Vibrator vibrator = (Vibrator) mActivity.getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(100);

                    break;
                case 5:
                    break;
                case 777:
                    // 把 Unity 发来的消息回传给 Unity
                    Log.e(TAG, "=============" + msg.obj.toString());
                    // setListener must have been called first; with a null listener this line
                    // throws inside the handler.
                    listener.sendToUnity(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    };

    public void setListener(ExActivityListener mListener) {
        Log.e("Unity", "==============setListener(1)!------------");
        listener = mListener;
    }

    /**
     * For example, {"cmd": Const.NATIVE_CMD_VIBRATE} posts code 4 and the device vibrates.
     * Malformed JSON or a missing "cmd" raises JSONException, which is caught, so the command is
     * silently dropped. A cmd that matches no case also does nothing.
     */
    public void receiveUnityMessage(String msg) {
        try {
            Log.e(TAG, "===================sendToNative "+ msg);
            JSONObject jsonObject = new JSONObject(msg);
            int cmd = jsonObject.getInt("cmd");
            Log.e(TAG, "=======================" + " "+ cmd);
            switch (cmd) {
                case Const.NATIVE_CMD_INIT:
                    // The whole parsed object is sent back unchanged through code 777, so Unity
                    // receives its own init message.
                    Message echoMsg = new Message();
                    echoMsg.what = 777;
                    echoMsg.obj = jsonObject.toString();
                    mMainHandler.sendMessage(echoMsg);
                    break;
                case Const.NATIVE_CMD_INIT_AD:
                    Log.e(TAG, "=======================Constants.NATIVE_CMD_INIT_AD: "
                    );
                    Message initAdMsg = new Message();
                    // Code 999 has no case in mMainHandler, so it falls to the default branch.
                    initAdMsg.what = 999;
                    HashMap<String, Object> param = new HashMap<String, Object>();
                    initAdMsg.obj = param;
                    mMainHandler.sendMessage(initAdMsg);
                    break;
                case Const.NATIVE_CMD_VIBRATE:
                    mMainHandler.sendEmptyMessage(4);
                    break;
                case Const.NATIVE_CMD_SHOW_MORE:
                    mMainHandler.sendEmptyMessage(5);
                    break;
                case Const.CMD_SHOW_VIEDO:
                    Log.e(TAG, "这里是视频呀");

                    // Ad work runs on the UI thread through mActivity rather than on the caller's
                    // thread.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            OtherSDK.getInstance().rewardAdShow(UnityPlayerActivity.this);
                        }
                    });
                    break;
                case Const.CMD_SHOW_INTERSTITIAL:
                    Log.e(TAG, "这里是插屏呀");
                    // A "name" of "1" shows an interstitial, and any other value shows a native
                    // video ad. A missing "name" throws JSONException, so nothing is shown.
                    String type = jsonObject.getString("name");
                    if (type.equals("1")) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e(TAG, "展示插屏广告呀 ");
                                OtherSDK.getInstance().ShowInterstitial(UnityPlayerActivity.this);
                            }
                        });
                    } else {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e(TAG, "展示原生视频广告呀 ");
                                OtherSDK.getInstance().ShowNativeVideoAD(UnityPlayerActivity.this);
                            }
                        });
                    }
                    break;
                case Const.CMD_SHOW_BANNER:

                    Log.e(TAG, "这里是banner呀");
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            OtherSDK.getInstance().loadBannerAd(UnityPlayerActivity.this);
                        }
                    });
                    break;
                case Const.CMD_HIDE_BANNER:
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            OtherSDK.getInstance().HideBanner();
                        }
                    });
                    break;
            }
        } catch (JSONException e) {
        }
    }


    /**
     * Stores the new intent so that later getIntent() calls return it instead of the launch
     * intent.
     */
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
    }

    protected void onDestroy() {
        // OtherSDK is torn down before the player quits.
        OtherSDK.getInstance().OnDestroy();
        this.mUnityPlayer.quit();
        super.onDestroy();
    }

    // Pause Unity
    protected void onPause() {
        super.onPause();
        // The floating button is hidden here and shown again in onResume, so it is visible only
        // while the activity is resumed.
        Games.getBuoyClient(this).hideFloatWindow();// 隐藏悬浮按钮。
        this.mUnityPlayer.pause();
    }

    // Resume Unity
    protected void onResume() {
        super.onResume();
        Games.getBuoyClient(this).showFloatWindow(); // 显示悬浮按钮。
        this.mUnityPlayer.resume();
        OtherSDK.getInstance().OnResume(this);
    }

    protected void onStart() {
        super.onStart();
        this.mUnityPlayer.start();
    }

    protected void onStop() {
        super.onStop();
        this.mUnityPlayer.stop();
    }

    // Low Memory Unity
    public void onLowMemory() {
        super.onLowMemory();
        this.mUnityPlayer.lowMemory();
    }

    // Trim Memory Unity
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only this level is forwarded to Unity as low memory.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            this.mUnityPlayer.lowMemory();
        }
    }

    // Notify Unity of the configuration change.
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.mUnityPlayer.configurationChanged(newConfig);
    }

    // Notify Unity of the focus change.
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.mUnityPlayer.windowFocusChanged(hasFocus);
    }

    // Force event injection of multiple-type key events by overriding dispatchKeyEvent().
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Multiple-type events go straight to Unity because the default dispatch does not deliver
        // them.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return this.mUnityPlayer.injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    // Pass key-up events straight to UnityPlayer
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every key-up goes to Unity, including the back key whose key-down already exits.
        return this.mUnityPlayer.injectEvent(event);
    }


    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        // Back finishes the activity and ends the process. Other key-downs return false and are
        // not injected into Unity.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            UnityPlayerActivity.this.finish();
            System.exit(0);
            return true;
        }
        return false;
    }

    /**
     * Touch events bypass the default handling and go straight to the player.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return this.mUnityPlayer.injectEvent(event);
    }

    public boolean onGenericMotionEvent(MotionEvent event) {
        return this.mUnityPlayer.injectEvent(event);
    }
}
