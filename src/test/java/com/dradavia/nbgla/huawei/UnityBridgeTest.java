/*
 * Sends JSON command messages to UnityPlayerActivity.receiveUnityMessage and checks their effects:
 * the echo back to Unity, reward video results, interstitial, native and banner ads, and
 * vibration. Each test builds a fresh activity with OtherSDK.otherSDK cleared, and setListener
 * collects every reply in toUnity. send runs the queued main-looper work after each message, while
 * StartGame.idle advances the clock for results that arrive later. Ad views are reached through
 * the OtherSDK instance's fields and checked for where they sit in the activity's content view.
 */
package com.dradavia.nbgla.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.NativeAdLoader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Each command the game's scripts send reaches its result. */
@RunWith(RobolectricTestRunner.class)
public class UnityBridgeTest {
    /**
     * Every message the activity sends to Unity, in order.
     */
    private final List<String> toUnity = new ArrayList<>();
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity game;

    @Before
    public void startGame() {
        // Cleared before setup so that no OtherSDK state from an earlier test's activity is
        // reused.
        OtherSDK.otherSDK = null;
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        game = controller.get();
        game.setListener(toUnity::add);
    }

    private void send(String message) {
        game.receiveUnityMessage(message);
        // Runs what the message queued, so checks made after send see its immediate effects but
        // not delayed ones.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static OtherSDK sdk() {
        return OtherSDK.getInstance();
    }

    /**
     * A banner counts as shown when it sits in bannerAdLayout, and that layout is visible,
     * bottom-centred, in the activity's content view.
     */
    private void assertBannerShown() {
        BannerView banner = sdk().bannerView;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sdk().bannerAdLayout.getLayoutParams();
        assertEquals(sdk().bannerAdLayout, banner.getParent());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals(game.findViewById(android.R.id.content), sdk().bannerAdLayout.getParent());
        assertEquals(View.VISIBLE, sdk().bannerAdLayout.getVisibility());
    }

    @Test
    public void echoComesBackAndBadMessagesAreDropped() {
        // None of the first three messages produces a reply: text that is not JSON, command 99,
        // and a command 7 with no name.
        send("not json");
        send("{\"cmd\":99}");
        send("{\"cmd\":7}");
        send("{\"cmd\":1,\"x\":2}");
        // Only command 1 comes back, unchanged and with its fields.
        assertEquals(List.of("{\"cmd\":1,\"x\":2}"), toUnity);
    }

    @Test
    public void rewardVideoTellsTheRewardAndLoadsTheNext() {
        // The reward result is not sent during send itself; it arrives a second later.
        send("{\"cmd\":6}");
        assertTrue(toUnity.isEmpty());
        StartGame.idle(1);
        // flag 1 reports that the reward was earned.
        assertEquals(List.of("{\"cmd\":8,\"flag\":\"1\"}"), toUnity);
        // A reward ad is loaded again after the first one is used.
        assertTrue(sdk().rewardAd.isLoaded());
    }

    @Test
    public void rewardVideoThatFailsToShowTellsNoReward() {
        // With the reward ad created directly beforehand, command 6 answers flag 0 at once and
        // shows a toast.
        sdk().createRewardAd(game);
        send("{\"cmd\":6}");
        assertEquals(List.of("{\"cmd\":8,\"flag\":\"0\"}"), toUnity);
        assertEquals("No advertisement, please try again later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialTakesTheBannerDownUntilClosed() {
        send("{\"cmd\":10}");
        BannerView banner = sdk().bannerView;
        send("{\"cmd\":7,\"name\":\"1\"}");
        // The banner is detached as soon as the interstitial is shown.
        assertNull(banner.getParent());
        StartGame.idle(1);
        // After the interstitial closes, a new banner view takes the place of the old one.
        assertNotSame(banner, sdk().bannerView);
        assertBannerShown();
        controller.pause().stop().destroy();
        // Destroying the activity detaches the banner.
        assertNull(sdk().bannerView.getParent());
    }

    @Test
    public void nativeAdStandsInPlaceOfTheBannerUntilClosed() {
        send("{\"cmd\":10}");
        send("{\"cmd\":7,\"name\":\"2\"}");
        FrameLayout container = sdk().frameLayout;
        assertEquals(game.findViewById(android.R.id.content), container.getParent());
        // The banner's layout becomes invisible, not gone, while the native ad is shown.
        assertEquals(View.INVISIBLE, sdk().bannerAdLayout.getVisibility());
        assertNull(sdk().bannerView.getParent());
        assertEquals("Sample ad", ((TextView) container.findViewById(R.id.ad_title)).getText().toString());
        assertEquals("Stand-in ads", ((TextView) container.findViewById(R.id.ad_source)).getText().toString());
        assertEquals("Open", ((Button) container.findViewById(R.id.ad_call_to_action)).getText().toString());
        // The media view was given a background image.
        assertTrue(container.findViewById(R.id.ad_media).getBackground() != null);

        // The close button hides the native container and empties its ad frame; running the looper
        // afterwards puts the banner back.
        container.findViewById(R.id.imageButton).performClick();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, ((FrameLayout) container.findViewById(R.id.frame_layout_ad)).getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertBannerShown();

        // A second native ad followed by pause and resume leaves the ad frame empty.
        send("{\"cmd\":7,\"name\":\"2\"}");
        controller.pause().resume();
        assertEquals(0, ((FrameLayout) sdk().frameLayout.findViewById(R.id.frame_layout_ad)).getChildCount());
    }

    @Test
    public void interstitialAndNativeAdBeforeAnyBanner() {
        // No earlier command 10 is sent, yet a banner is still shown a second after these ads.
        send("{\"cmd\":7,\"name\":\"1\"}");
        send("{\"cmd\":7,\"name\":\"2\"}");
        assertEquals(game.findViewById(android.R.id.content), sdk().frameLayout.getParent());
        StartGame.idle(1);
        assertBannerShown();
    }

    @Test
    public void firstNativeAdThatFailsToLoadIsDropped() {
        // Makes the native ad load fail with code 3, so its container is never attached.
        NativeAdLoader.failure = 3;
        send("{\"cmd\":7,\"name\":\"2\"}");
        assertNull(sdk().frameLayout.getParent());
    }

    @Test
    public void bannerShowsAtTheBottomAndHides() {
        send("{\"cmd\":10}");
        BannerView first = sdk().bannerView;
        send("{\"cmd\":10}");
        // A second command 10 replaces the first banner view rather than adding another one.
        assertNull(first.getParent());
        assertBannerShown();
        send("{\"cmd\":11}");
        // Command 11 detaches the banner.
        assertNull(sdk().bannerView.getParent());
    }

    @Test
    public void vibrateCommandVibrates() {
        send("{\"cmd\":4}");
        // Command 4 starts the system vibrator.
        assertTrue(shadowOf((Vibrator) game.getSystemService(Vibrator.class)).isVibrating());
    }
}
