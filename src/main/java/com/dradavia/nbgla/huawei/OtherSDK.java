/*
 * Wraps the HMS game, account, update and ads SDKs in one lazily created singleton that the host
 * activity drives by hand. HuaweiInit starts game services, and its success path calls
 * HuaweiLogin. The sign-in result must be forwarded through onActivityResult to
 * handleSignInResult, and a failed sign-in offers a dialog that restarts init and the update
 * check. The ad methods share the banner, native and reward fields: showing a native ad or an
 * interstitial tears down the current banner, and closing either one (the native one through its
 * close button) rebuilds it through loadBannerAd. Reward outcomes reach the game as JSON strings
 * posted to UnityPlayerActivity's main handler.
 */
package com.dradavia.nbgla.huawei;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.DislikeAdReason;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class OtherSDK {
    /**
     * Holds the single instance that getInstance creates on first use. The instance then lives for
     * the whole process.
     */
    public static OtherSDK otherSDK;
    public static Application Myapp;
    public String TAG = "aaaaaaa";
    public boolean ison = true;
    /**
     * Looked up inside frameLayout by showNativeVideoAd, so it stays null until a native ad has
     * been rendered once.
     */
    public FrameLayout adFrameLayout;
    /**
     * The native ad now on screen; showNativeVideoAd destroys it before storing a replacement so
     * only one holds resources.
     */
    public NativeAd globalNativeAd;
    public ApkUpgradeInfo apkUpgradeInfo;
    public PlayersClient client;
    public BannerView bannerView;
    /**
     * Native ad container, inflated anew by every ShowNativeVideoAD call; showNativeVideoAd and
     * the failure listener read whichever instance was inflated last.
     */
    public FrameLayout frameLayout;
    /**
     * Created lazily by createRewardAd or loadRewardAd; rewardAdShow dereferences it without a
     * check, so one of those must run first.
     */
    public RewardAd rewardAd;
    VideoOperator videoOperator;
    /**
     * Bottom-anchored holder for bannerView, created and attached to the content view in
     * loadBannerAd together with bannerView.
     */
    LinearLayout bannerAdLayout;
    /**
     * Stays true until the first successful init; the failure listener retries only while it is
     * true.
     */
    public boolean isInit = true;
    /**
     * Delay in milliseconds before a failed init is retried.
     */
    private static final int INIT_RETRY_DELAY = 3000;
    private InterstitialAd interstitialAd;
    public String HMS_AD_TAG = "zzzzzzzzzzzz";

    private OtherSDK() {
    }

    /**
     * Synchronized so that two threads calling this at the same time still get a single shared
     * instance.
     */
    public static synchronized OtherSDK getInstance() {
        if (otherSDK == null) {
            otherSDK = new OtherSDK();
        }
        return otherSDK;
    }


    public void HuaweiInit(Activity activity) {
        // Uses the game-specific default auth parameters for JOS init, while HuaweiLogin builds
        // its own account parameters separately.
        AccountAuthParams authParam = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        JosAppsClient joClient = JosApps.getJosAppsClient(activity);
        // Gives the HMS resource loader a context before init so that SDK-drawn UI can load its
        // resources.
        ResourceLoaderUtil.setmContext(activity);
        joClient.init(new AppParams(authParam, new AntiAddictionCallback() {
                    @Override
                    public void onExit() {
                        // Anti-addiction exit from the SDK closes the current activity rather than
                        // the whole task.
                        activity.finish();
                    }
                }))
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.e("TAG", "onSuccess: init");
                        // Clearing the flag here stops any retry already queued from re-running
                        // init after a later failure.
                        isInit = false;
                        // Sign-in starts straight after a successful init; the result comes back
                        // via onActivityResult with request code 8888.
                        HuaweiLogin(activity);

                        //显示悬浮窗
                        Games.getBuoyClient(activity).showFloatWindow();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            // Status 7401 is handled apart from all others: it shows the toast and
                            // closes the activity instead of retrying.
                            if (apiException.getStatusCode() == 7401) {
                                Toast.makeText(activity, "未同意隐私协议，游戏即将退出", Toast.LENGTH_SHORT).show();
                                // The one-second delay lets the toast appear before finish;
                                // runOnUiThread makes sure finish runs on the main thread whatever
                                // looper this Handler posted on.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                activity.finish();
                                            }
                                        });
                                    }
                                }, 1000);
                            } else if (isInit) {
                                // Any other ApiException retries after a pause, as long as init
                                // has never succeeded and the screen is still open. isInit only
                                // turns false in onSuccess.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A retry scheduled for a screen that is already closing
                                        // is dropped, which ends the loop when the user leaves.
                                        if (!activity.isFinishing()) {
                                            HuaweiInit(activity);
                                        }
                                    }
                                }, INIT_RETRY_DELAY);
                            }
                        }
                    }
                });
    }


    /**
     * Requests an authorization code in the sign-in intent and launches it for a result with code
     * 8888; handleSignInResult only runs if the host activity forwards that result through
     * onActivityResult.
     */
    public void HuaweiLogin(Activity activity) {
        AccountAuthService authService = AccountAuthManager.getService(activity,
                new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                        .setAuthorizationCode().createParams());
        activity.startActivityForResult(authService.getSignInIntent(), 8888);
    }


    /**
     * Starts an asynchronous update check; the callback runs later and shows the SDK update dialog
     * only when the returned intent carries an ApkUpgradeInfo.
     */
    public void huaweiCheckUpd(Activity mActivity) {
        JosApps.getAppUpdateClient(mActivity).checkAppUpdate(mActivity, new CheckUpdateCallBack() {

            // 应用更新接口返回结果
            @Override
            public void onUpdateInfo(Intent intent) {
                if (intent != null) {
                    // Missing extras fall back to UPD_DEFAULT_VALUE, so a logged status or rtnCode
                    // of -10000 means the intent lacked that field.
                    int status = intent.getIntExtra("status", UPD_DEFAULT_VALUE);
                    int rtnCode = intent.getIntExtra("failcause", UPD_DEFAULT_VALUE);
                    String rtnMessage = intent.getStringExtra("failreason");
                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    // The instanceof test also rejects a null extra, so no dialog is shown when no
                    // update info came back.
                    if (info instanceof ApkUpgradeInfo) {
                        Log.i(TAG, "There is a new update");
                        apkUpgradeInfo = (ApkUpgradeInfo) info;
                        // The fetched info is kept in apkUpgradeInfo as well as passed to the
                        // dialog, so later code can reach the last update found.
                        JosApps.getAppUpdateClient(mActivity).showUpdateDialog(mActivity, apkUpgradeInfo, true);
                        Log.i(TAG, "checkUpdatePop success");
                    }

                    Log.e(TAG, "onUpdateInfo status: " + status + ", rtnCode: " + rtnCode + ", rtnMessage: " + rtnMessage);
                }
            }

            @Override
            public void onMarketInstallInfo(Intent intent) {
                Log.i(TAG, "onMarketInstallInfo");

            }

            @Override
            public void onMarketStoreError(int i) {
                Log.e(TAG, "onMarketStoreError, errCode = " + i);

            }

            @Override
            public void onUpdateStoreError(int i) {
                Log.e(TAG, "onUpdateStoreError, errCode = " + i);

            }
        });
        // Logged as soon as the check is issued, before any callback has reported a result.
        Log.e(TAG, "初始化成功 | init success");
    }


    /**
     * Must be called from the host activity's own onActivityResult; request codes other than 8888
     * are logged and ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        Log.e("登录结果", "requestCode = " + requestCode);
        //处理登录结果
        if (requestCode == 8888) {
            handleSignInResult(data, activity);
        }
    }


    public void handleSignInResult(Intent data, Activity activity) {
        // A null intent, as when sign-in returns without data, ends here with only a log entry and
        // no retry dialog.
        if (data == null) {
            Log.e("zzzz", "signIn intent is null");
            return;
        }
        // Parsing yields a Task, so the outcome arrives through the listeners below rather than as
        // a return value.
        Task<AuthHuaweiId> task = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
        task.addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
            @Override
            public void onSuccess(AuthHuaweiId authHuaweiId) {
                Log.e("zzzz", "sign in success.");
                Log.e("zzzz", authHuaweiId + "");
                client.getGamePlayer();

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                Log.e("zzzzz", "parseAuthResultFromIntent failed");
                // The dialog cannot be dismissed by back or outside taps; its only button closes
                // it and reruns HuaweiInit and huaweiCheckUpd, so a successful init leads back
                // into sign-in again.
                new AlertDialog.Builder(activity).setCancelable(false).setMessage("根据国家新闻出版署规定，用户需要登陆和实名认证").setPositiveButton("登录游戏", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        HuaweiInit(activity);
                        huaweiCheckUpd(activity);
                    }
                }).show();


            }
        });
    }

    /**
     * Sentinel passed as the default to getIntExtra in huaweiCheckUpd so that absent extras can be
     * told apart.
     */
    public final int UPD_DEFAULT_VALUE = -10000;


    //加载信息流原生广告
    public void showNativeVideoAd(NativeAd nativeAd, Activity activity) {
        // Needs frameLayout to be inflated already, which ShowNativeVideoAD does before loading.
        // The previous ad is destroyed, the new one is bound into a freshly inflated NativeView,
        // and that view replaces whatever adFrameLayout held.
        if (globalNativeAd != null) {
            globalNativeAd.destroy();//销毁原生广告素材，用于释放资源

        }
        globalNativeAd = nativeAd;
        // adFrameLayout is re-read from the current frameLayout on each call, so it follows
        // whichever container ShowNativeVideoAD inflated last.
        adFrameLayout = frameLayout.findViewById(R.id.frame_layout_ad);
        LayoutInflater inflater = activity.getLayoutInflater();
        //加载广告布局。
        NativeView nativeAdView = (NativeView) inflater.inflate(R.layout.ad_nativevideo, null);
        //注册广告素材视图。
        initNativeVideoADView(globalNativeAd, nativeAdView);

        // Clearing first keeps at most one native view in the slot when an ad replaces an earlier
        // one.
        adFrameLayout.removeAllViews();//在布置新广告之前删除所有原始内容。
        adFrameLayout.addView(nativeAdView);//将容器添加到当前视图。
        ImageButton imageButton = frameLayout.findViewById(R.id.imageButton);
        imageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // ShowNativeVideoAD requests custom dislike, but if the loaded ad does not enable
                // it the close button does nothing at all.
                if (nativeAd.isCustomDislikeThisAdEnabled()) {//判断是否要打开广告自定义的“反馈页面”

                    Log.e(TAG, "原生关闭按钮: " + nativeAd.isCustomDislikeThisAdEnabled());
                    List<DislikeAdReason> list = nativeAd.getDislikeAdReasons();
                    Log.e(TAG, "onClick: " + list.toString());
                    // Closing removes the view, frees the ad, hides the whole container and then
                    // rebuilds the banner that was torn down when this ad loaded.
                    adFrameLayout.removeAllViews();
                    nativeAd.destroy();
                    frameLayout.setVisibility(View.GONE);
                    loadBannerAd(activity);

                }
            }

        });
    }

    /**
     * Registers the title, media, source and call-to-action views on the NativeView, fills them
     * from the ad, and attaches a video listener when the ad has video. setNativeAd comes last so
     * that every asset view is registered before the ad is bound.
     */
    private void initNativeVideoADView(NativeAd nativeAd, NativeView adView) {
        //标题广告素材组件
        adView.setTitleView(adView.findViewById(R.id.ad_title));
        ((TextView) adView.getTitleView()).setText(nativeAd.getTitle());
        //媒体内容视图，可用于显示视频内容、GIF等。
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        //广告源组件
        adView.setAdSourceView(adView.findViewById(R.id.ad_source));
        //号召性用语，按钮
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        ((TextView) adView.getTitleView()).setText(nativeAd.getTitle());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        //广告源组件
        if (nativeAd.getAdSource() != null) {
            ((TextView) adView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        // Missing ad source hides its view with INVISIBLE, which keeps its layout space so the
        // other assets do not shift.
        adView.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);

        //号召性用语
        if (nativeAd.getCallToAction() != null) {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // Same rule for the call-to-action button: a null label leaves the button invisible but
        // still taking up space.
        adView.getCallToActionView().setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);


        if (nativeAd.getAdSource() != null) {
            ((TextView) adView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        adView.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);

        //号召性用语
        if (nativeAd.getCallToAction() != null) {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        adView.getCallToActionView().setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);


        // 判断广告中的媒体内容是否包含视频。
        // 如果广告中的内容是一个视频，通过VideoOperator设置相应的回调通知。
        videoOperator = nativeAd.getVideoOperator();
        Log.e(TAG, "initNativeVideoADView: " + videoOperator);
        // Only ads whose media contains video get the lifecycle listener; its callbacks just log
        // and defer to the base class.
        if (videoOperator.hasVideo()) {
            Log.e(TAG, "initNativeVideoADView: 有视频广告哇");
            videoOperator.setVideoLifecycleListener(new VideoOperator.VideoLifecycleListener() {
                @Override
                public void onVideoStart() {
                    super.onVideoStart();
                    Log.e(TAG, "onVideoStart: ");

                }

                @Override
                public void onVideoPlay() {
                    Log.e(TAG, "onVideoPlay: ");
                    super.onVideoPlay();
                }

                @Override
                public void onVideoEnd() {
                    Log.e(TAG, "onVideoEnd: ");
                    super.onVideoEnd();
                }

                @Override
                public void onVideoMute(boolean b) {
                    Log.e(TAG, "onVideoMute: " + b);
                    Log.e(TAG, "onVideoMute: " + videoOperator);
                    super.onVideoMute(b);
                }
            });
        }
        // Binding the ad after all views are set lets the SDK track impressions and clicks on the
        // registered views.
        adView.setNativeAd(nativeAd);
    }


    //展示信息流广告
    public void ShowNativeVideoAD(Activity activity) {
        // Inflates a new container, then loads one native ad asynchronously. The container is
        // attached to the content view only once an ad arrives; a failed load hides and empties
        // it, leaving any banner untouched.
        Log.e(TAG, "ShowNativeVideoAD: ");
        frameLayout = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.activity_native_interstitial, null);//加载信息流广告的容器布局。
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        //创建NativeAdLoader对象。
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(activity, Const.IS_TEST ? "testy63txaom86" : "q2dz8t41e6");

        //设置广告加载监听器。加载广告时，可通过回调获取广告，加载失败时，可通过回调获取错误码。
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(final NativeAd nativeAd) {
                // Added through addContentView, so it overlays the existing layout at the
                // horizontal centre set in params.
                activity.addContentView(frameLayout, params);//将信息流视图布局添加到根视图上。

                showNativeVideoAd(nativeAd, activity);//将加载的广告按照指定方式渲染出来。
                // While the native ad is shown the banner is destroyed; the native close button
                // later calls loadBannerAd to bring it back.
                if (bannerView != null) {
                    bannerAdLayout.setVisibility(View.INVISIBLE);
                    bannerAdLayout.removeView(bannerView);
                    bannerView.destroy();
                }
            }
        })
                .setAdListener(new AdListener() {
                    @Override
                    public void onAdFailed(int errorCode) {
                        super.onAdFailed(errorCode);
                        Log.e(TAG, "原生 加载失败onAdFailed: " + errorCode);
                        //广告加载失败时调用。请根据错误码判断引起此事件的原因。
                        // adFrameLayout stays null until a native ad has been shown once.
                        if (adFrameLayout != null) {
                            // Guards the case where the first native load fails before
                            // showNativeVideoAd ever set adFrameLayout.
                            adFrameLayout.removeAllViews();
                        }
                        frameLayout.setVisibility(View.GONE);
                        frameLayout.removeAllViews();
                    }
                });

        //  创建视频配置对象，用于设置与视频相关的配置参数。
        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder().setStartMuted(true).build();
        /*
             为NativeAdLoader配置具体的请求参数，包括为广告设置自定义dislike选项，当用户选择后，表明当前广告无点击意愿，调用mNativeAd.isCustomDislikeThisAdEnabled()判断是否启用此功能
                 setChoicesPosition()设置广告选项图片在广告位上的显示位置；setRequestMultiImages（）设置了是否请求大图（默认false，小图）；
                 setVideoConfiguration（）是否静音播放    setNativeAdOptions（）配置原声广告参数
         */
        NativeAdConfiguration nativeAdConfiguration = new NativeAdConfiguration.Builder()
                .setVideoConfiguration(videoConfiguration)// 设置视频配置
                // 配置是否为DislikeAd自定义弹窗，不设置默认使用华为广告sdk弹窗
                .setRequestCustomDislikeThisAd(true)
                // 配置应用内广告（全屏）加载图片尺寸，开发者可配置应用内广告加载图片为大图或者小图，（默认小图）
                .setRequestMultiImages(true)
                // 设置广告选项图片在广告位上的显示位置
                .setChoicesPosition(1)
                // 配置应用内广告（全屏）加载图片尺寸，开发者可配置应用内广告加载图片为大图或者小图，（默认小图）。true为大图 false小图
                .setRequestMultiImages(true)
                .build();
        // Carries the muted-start video setting, the custom-dislike request and the large-image
        // request into the loader.
        builder.setNativeAdOptions(nativeAdConfiguration);
        // 配置广告参数 自定义弹窗（setRequestCustomDislikeThisAd）、图片尺寸（setRequestMultiImages）、视频（setVideoConfiguration）。
        builder.setNativeAdOptions(nativeAdConfiguration);
        // 创建原生广告加载器对象。
        NativeAdLoader nativeAdLoader = builder.build();
        // 创建广告请求对象。
        AdParam adParam = new AdParam.Builder().build();
        // 调用loadAd()方法加载广告。
        nativeAdLoader.loadAd(adParam);
    }

    public void createRewardAd(Activity activity) {
        // Same ad unit choice as loadRewardAd; calling this replaces any RewardAd already held,
        // loaded or not.
        rewardAd = new RewardAd(activity, Const.IS_TEST ? "testx9dtjwj8hp" : "v89vysoe4o");
        Log.e(TAG, "创建createRewardAd: " + rewardAd);

    }

    //加载激励广告
    public void loadRewardAd(Activity activity) {
        // Reuses an existing RewardAd, so the ad created by createRewardAd is the one loaded here.
        if (rewardAd == null) {
            rewardAd = new RewardAd(activity, Const.IS_TEST ? "testx9dtjwj8hp" : "v89vysoe4o");
            Log.e(TAG, "加载激励广告111111: " + rewardAd);
        }
        Log.e(TAG, "加载激励广告2222: " + rewardAd);

        RewardAdLoadListener listener = new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {//此方法在激励广告加载成功后调用。
                Log.e(TAG, "激励广告加载成功onRewardedLoaded: ");
            }

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {//此方法在激励广告加载失败时调用
                // errorCode 错误码
                Log.e(TAG, "激励广告加载失败: " + errorCode);
            }
        };
        // Load results are only logged; callers find out whether an ad is ready only when
        // rewardAdShow calls show.
        rewardAd.loadAd(new AdParam.Builder().build(), listener);
        Log.e(TAG, "加载激励广告333333: " + rewardAd);

    }

    //显示激励广告
    private boolean videoRewarded = false;

    /**
     * Clears videoRewarded, then shows the ad. The close callback reports a flag of "1" only if
     * onRewarded fired during this showing. For example, a user who watches to the end gets
     * onRewarded, then onRewardAdClosed, and the flag sent is "1"; a user who closes early sends
     * "0".
     */
    public void rewardAdShow(Activity activity) {
        Log.e(TAG, "rewardAdShow: " + rewardAd.isLoaded());
        Log.e(TAG, "rewardAdShow: " + rewardAd.isLoaded());
        videoRewarded = false;
        rewardAd.show(activity, new RewardAdStatusListener() {
            @Override
            public void onRewardAdClosed() {//此方法在激励广告关闭时调用。
                //通知游戏是否获得奖励，然后重新加载广告。
                Log.e(TAG, "onRewardAdClosed: ");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("cmd", Const.CMD_CLOSE_VIEDO);
                    jsonObject.put("flag", videoRewarded ? "1" : "0");
                    Message msg = new Message();
                    msg.what = 777;
                    msg.obj = jsonObject.toString();
                    // The JSON string goes to the game through UnityPlayerActivity.mMainHandler
                    // with message code 777, the same code used for a failed show.
                    UnityPlayerActivity.mMainHandler.sendMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reloading right after close prepares the next showing; the failed-to-show path
                // does not reload.
                loadRewardAd(activity);
            }

            @Override
            public void onRewardAdFailedToShow(int errorCode) {//此方法在激励广告展示失败时调用。
                // errorCode 错误码
                Log.e(TAG, "errorCode" + errorCode);

                // A failed show still sends a close message with flag "0", so the game is told the
                // showing ended without a reward.
                Toast.makeText(activity, "No advertisement, please try again later", Toast.LENGTH_SHORT).show();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("cmd", Const.CMD_CLOSE_VIEDO);
                    jsonObject.put("flag", "0");
                    Message msg = new Message();
                    msg.what = 777;
                    msg.obj = jsonObject.toString();
                    UnityPlayerActivity.mMainHandler.sendMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRewardAdOpened() {
            }

            @Override
            public void onRewarded(Reward reward) {//当用户激励广告播放完以后，该方法会被回调
                Log.e(TAG, "onRewarded: ");
                videoRewarded = true;
            }
        });
    }

    //加载横幅广告
    public void loadBannerAd(Activity activity) {

        // Each call adds a new LinearLayout to the content view, so the earlier holder is taken
        // off along with its banner.
        if (bannerView != null) {
            // When an earlier banner exists, both it and its holder are detached before a new
            // holder is built, so repeated calls do not stack holders in the content view.
            bannerAdLayout.removeView(bannerView);
            bannerView.destroy();
            ((ViewGroup) bannerAdLayout.getParent()).removeView(bannerAdLayout);

        }
        // The holder is attached through addContentView with bottom, horizontally centred gravity,
        // so the banner overlays the bottom of the screen.
        bannerAdLayout = new LinearLayout(activity);
        bannerAdLayout.setOrientation(LinearLayout.HORIZONTAL);//设置为水平方向的线性布局。
        FrameLayout.LayoutParams bannerAdParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerAdParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;//加载位置 -> 设置为底部和水平居中。
        activity.addContentView(bannerAdLayout, bannerAdParams);//将该布局添加到activity上下文，也就是游戏显示界面上。
        bannerView = new BannerView(activity);
        if (Const.IS_TEST) {
            bannerView.setAdId("testw6vs28auh3");
        } else {
            bannerView.setAdId("x1slrs6g48");
        }
        BannerAdSize bannerAdSize = BannerAdSize.BANNER_SIZE_360_57;//横幅广告大小常量。
        bannerView.setBannerAdSize(bannerAdSize);
        // The SDK refreshes the banner's creative every 60 seconds while it stays loaded.
        bannerView.setBannerRefresh(60);//播放时间 单位：秒
        bannerView.setBackgroundColor(Color.TRANSPARENT);

        bannerAdLayout.addView(bannerView);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailed(int errorCode) {
                Log.e(TAG, "Ad failed to load with error code: " + errorCode);
            }

            @Override
            public void onAdOpened() {
                Log.e(TAG, "onAdOpened");
            }

            @Override
            public void onAdClicked() {
                Log.e(TAG, "onAdClicked");
            }

            @Override
            public void onAdLeave() {
                Log.e(TAG, "onAdLeave");
            }

            @Override
            public void onAdClosed() {
                Log.e(TAG, "onAdClosed");
            }
        });

        AdParam adParam = new AdParam.Builder().build();
        // Loading is asynchronous; the listener above only logs the outcome, and a failed load
        // leaves an empty holder in place.
        bannerView.loadAd(adParam);
    }

    //插屏广告
    public void ShowInterstitial(Activity activity) {
        Log.e(TAG, "ShowInterstitial: ");
        // A new InterstitialAd is made on each call, replacing the field, so the listener's checks
        // refer to the newest one.
        interstitialAd = new InterstitialAd(activity);

        if (Const.IS_TEST) {
            interstitialAd.setAdId("teste9ih9j0rc3");
        }else {
            interstitialAd.setAdId("q65finw8kj");
        }

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad is shown as soon as it loads, so calling this both loads and displays it.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show(activity);
                }

                // The banner is destroyed when the interstitial appears; onAdClosed rebuilds it
                // with loadBannerAd.
                if (bannerView != null) {
                    bannerAdLayout.setVisibility(View.VISIBLE);
                    bannerAdLayout.removeView(bannerView);
                    bannerView.destroy();
                }
            }
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Rebuilding here also removes the old holder, since bannerView is still set from
                // before.
                loadBannerAd(activity);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdFailed(int i) {
                // A failed load is only logged and does not touch the banner, so the banner stays
                // on screen.
                Log.e(TAG, "onAdFailed: " + i);
                super.onAdFailed(i);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
    }




    public void OnResume(Context context) {
        // adFrameLayout is set in the same call that sets globalNativeAd, so it is non-null
        // whenever this test passes.
        if (globalNativeAd != null) {
            //将自定义视图上的信息流视图清空。
            adFrameLayout.removeAllViews();
            // Resuming removes the native ad view from its slot but keeps globalNativeAd, which
            // the next showNativeVideoAd call destroys.
            ison = true;
        }
    }

    public void Init(Application myapp) {

    }


    public void HideBanner() {
        Log.e(TAG, "HideBanner: ");
        // The banner is destroyed but bannerView keeps its reference, so the next loadBannerAd
        // call still detaches the old holder.
        if (bannerView != null) {
            bannerAdLayout.setVisibility(View.VISIBLE);
            bannerAdLayout.removeView(bannerView);
            bannerView.destroy();
        }

    }

    /**
     * bannerView non-null implies bannerAdLayout was set, since both are assigned in
     * loadBannerAd.
     */
    public void OnDestroy() {
        // The holder itself stays in the content view; only the banner inside it is removed and
        // destroyed.
        if (bannerView != null) {
            bannerAdLayout.removeView(bannerView);
            bannerView.destroy();
        }
    }


}
