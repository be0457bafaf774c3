/*
 * Shows a splash ad at launch and then moves on to LoadActivity. When the launch intent has an
 * action and either the permissions in PermissionUtil.PERMISSIONS are not all granted or the
 * protocol has not been agreed, the ad is skipped and LoadActivity starts at once. Otherwise the
 * SplashView ad is loaded and a 10-second timeout message is armed. Ad failure, ad dismissal, the
 * timeout (only while the window has focus) and a return from the background all lead to jump().
 * The hasPaused flag lets jump() navigate at most once per foreground stint, and onStop sets it so
 * nothing navigates while the activity is stopped.
 */
package com.dradavia.nbgla.huawei;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashView;
import com.dradavia.nbgla.huawei.util.PermissionUtil;
import com.dradavia.nbgla.huawei.util.SharedInfoService;

public class SplashActivity extends Activity {

    public static String TAG = "splash";

    /**
     * Message code for the delayed timeout; onStop removes it by this value.
     */
    private static final int MSG_AD_TIMEOUT = 1001;

    /**
     * Delay in milliseconds, so the timeout fires 10 s after loadAd arms it.
     */
    private static final int AD_TIMEOUT = 10000;

    /**
     * True once navigation has started or the activity is stopped; jump() does nothing while it is
     * set.
     */
    private boolean hasPaused = false;

    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // If the window lacks focus when the 10 s pass, the timeout does nothing, and only the
            // ad listener or onRestart can move on.
            if (hasWindowFocus()) {
                jump();
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        loadAd();
    }

    private void loadAd() {
        SharedInfoService sharedInfoService = SharedInfoService.getInstance(this);
        // Launches whose intent has no action skip both checks and always load the ad.
        if (getIntent().getAction() != null
                && (!PermissionUtil.verifyPermissions(this, PermissionUtil.PERMISSIONS)
                    || !sharedInfoService.getIsAgreeProtocol())) {
            Intent intent = new Intent(SplashActivity.this, LoadActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        AdParam adParam = new AdParam.Builder().build();
        SplashView.SplashAdLoadListener splashAdLoadListener = new
                SplashView.SplashAdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        // 广告加载成功。
                        Log.e(TAG, "onAdLoaded: ");
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // 广告加载失败。
                        Log.e(TAG, "onAdFailedToLoad: ");
                        jump();
                    }

                    @Override
                    public void onAdDismissed() {
                        Log.e(TAG, "onAdDismissed: ");
                        // 广告展示结束。
                        jump();
                    }

                };

        // 初始化 Splash 广告视图。
        SplashView splashView = findViewById(R.id.splash_ad_view);
        // 设置默认开屏,logo 和 名称的资源id
        splashView.setLogoResId(R.drawable.app_icon);
        splashView.setMediaNameResId(R.string.app_name);
        splashView.setAudioFocusType(1);
        // Armed before load() so that a load that never calls back still leaves the splash after
        // the delay.
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
        // 传入广告请求参数。
        if (Const.IS_TEST) {
            splashView.load("testd7c5cewoj6", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, adParam, splashAdLoadListener);
        } else {
            splashView.load("t6hethwzit", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, adParam, splashAdLoadListener);
        }
    }

    private void jump() {
        Log.e(TAG, "jump: ");
        if (!hasPaused) {
            hasPaused = true;
            Log.e(TAG, "jump: 开始跳转");
            Intent intent = new Intent(SplashActivity.this, LoadActivity.class);
            startActivity(intent);
            finish();
        }
    }


    @Override
    protected void onStop() {
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        hasPaused = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is cleared first so the following jump() goes straight to LoadActivity instead
        // of showing the ad again.
        hasPaused = false;
        jump();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }
}
