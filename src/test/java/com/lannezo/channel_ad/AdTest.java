/*
 * Drives the ad managers against the com.anythink classes shown, whose loads post their answers to
 * the main looper, so tests idle the looper to let loads finish. It covers banner placement and
 * removal, landscape sizing in both the Gg manager and a second lanneZoManager, and video and
 * interstitial readiness. It also checks the interstitial interval, issp, and the switches read
 * from the realNum preference.
 */
package com.lannezo.channel_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.lannezo.RecordingListeners;
import com.lannezo.SdkTestBase;
import com.lannezo.pInterface.lanneZoAdinterface;
import com.lannezo.pInterface.lanneZoPrefs;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class AdTest extends SdkTestBase {

    /**
     * Searches the view tree depth first and returns the first ATBannerView found, or null if
     * there is none.
     */
    static ATBannerView findBanner(View view) {
        if (view instanceof ATBannerView) {
            return (ATBannerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ATBannerView banner = findBanner(((ViewGroup) view).getChildAt(i));
                if (banner != null) {
                    return banner;
                }
            }
        }
        return null;
    }

    @Test
    public void bannerStandsAtTheBottomOrTopAndHidesAgain() {
        int width = game.getResources().getDisplayMetrics().widthPixels;
        // The banner is placed at once, but its load is posted, so idle(0) is what sets its text
        // to the placement id.
        sdk.ShowBannerAd(new RecordingListeners());
        idle(0);
        ATBannerView banner = findBanner(game.getWindow().getDecorView());
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ((View) banner.getParent()).getLayoutParams();
        assertEquals(Gravity.BOTTOM, lp.gravity);
        assertEquals(width, lp.width);
        // The box keeps a 6.4 to 1 ratio: a 320 px wide screen gives a box 50 px tall.
        assertEquals((int) (width / 6.4f), lp.height);
        assertTrue(banner.getText().toString().contains(lanneZoManagerGg.BannerID));

        // hhfo detaches the banner, so a fresh search of the window finds none.
        sdk.hhfo();
        assertNull(banner.getParent());
        assertNull(findBanner(game.getWindow().getDecorView()));

        // With BannerAD_Y at 0 the banner goes to the top. Placement happens inside ShowBannerAd
        // itself, which is why no idle is needed before the check.
        sdk.ggsdk.BannerAD_Y = 0;
        sdk.ShowBannerAd(new RecordingListeners());
        banner = findBanner(game.getWindow().getDecorView());
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) ((View) banner.getParent()).getLayoutParams()).gravity);
    }

    @Test
    @Config(qualifiers = "w800dp-h400dp")
    public void landscapeBannerIsCentredAndWholeInBothManagers() {
        // The second manager is built apart from the singleton and needs applicationInit before
        // actInit.
        lanneZoManager second = new lanneZoManager();
        second.applicationInit(app);
        second.actInit(game);
        for (lanneZoAdinterface manager : new lanneZoAdinterface[] {sdk.ggsdk, second}) {
            manager.ShowBannerAd(new RecordingListeners());
        }
        idle(0);
        // The box is centred by its margin, while the banner inside it fills the box from its left
        // edge.
        for (ATBannerView banner : new ATBannerView[] {sdk.ggsdk.mBannerView, second.mBannerView}) {
            FrameLayout.LayoutParams box = (FrameLayout.LayoutParams) ((View) banner.getParent()).getLayoutParams();
            assertEquals(160, box.leftMargin);
            assertEquals(480, box.width);
            assertEquals(0, ((FrameLayout.LayoutParams) banner.getLayoutParams()).leftMargin);
            assertEquals(480, banner.getLayoutParams().width);
        }
    }

    @Test
    public void secondManagerDropsShowsMadeBeforeItsAdsExist() {
        lanneZoManager second = new lanneZoManager();
        second.applicationInit(app);
        second.actInit(game);
        RecordingListeners listener = new RecordingListeners();
        // These calls come before any load has answered, and the test expects them to be dropped
        // rather than held and played later.
        second.showInsert(listener);
        second.ShowVideo(listener);
        idle(4000);
        second.showInsert(listener);
        assertFalse(second.mInterstitialAd.isAdReady());
    }

    @Test
    public void videoPlaysWhenLoadedElseFailsAndReloads() {
        // idle(2000) lets the fixture's video load finish. A loaded video then reports show, award
        // and close with isCached true, all before ShowVideo returns.
        idle(2000);
        RecordingListeners listener = new RecordingListeners();
        sdk.ShowVideo(listener);
        assertEquals(Arrays.asList("show", "award", "close true"), listener.events);

        listener.events.clear();
        // The first play used the video up, so this call reports failed at once and starts a new
        // load, which idle(0) completes.
        sdk.ShowVideo(listener);
        assertEquals(Arrays.asList("failed"), listener.events);
        idle(0);
        listener.events.clear();
        sdk.ShowVideo(listener);
        assertEquals(Arrays.asList("show", "award", "close true"), listener.events);
    }

    @Test
    public void interstitialShowsAtMostOncePerInterval() {
        // idle(1000) finishes the interstitial load. Showing plays the ad synchronously and clears
        // ready, and idle(0) runs the reload that the show starts.
        idle(1000);
        lanneZoManagerGg gg = sdk.ggsdk;
        assertTrue(gg.mInterstitialAd.isAdReady());
        sdk.showInsert(new RecordingListeners());
        assertFalse(gg.mInterstitialAd.isAdReady());
        idle(0);
        assertTrue(gg.mInterstitialAd.isAdReady());

        // A second show within cping_jg seconds of the first is skipped, which leaves the reloaded
        // ad ready.
        sdk.showInsert(new RecordingListeners());
        assertTrue(gg.mInterstitialAd.isAdReady());

        // The interval runs on the wall clock, which Robolectric's idling does not move.
        gg.lastInterstitialTime -= gg.cping_jg * 1000L;
        // With lastInterstitialTime moved back by cping_jg seconds, expressed in milliseconds, the
        // interval counts as passed and this show plays.
        sdk.showInsert(new RecordingListeners());
        assertFalse(gg.mInterstitialAd.isAdReady());
    }

    @Test
    public void otherAdsTakeOverIssp() {
        // issp is true until setOtherGg is called.
        assertTrue(sdk.issp());
        sdk.setOtherGg();
        assertFalse(sdk.issp());
    }

    @Test
    public void switchesAreReadFromRealNumAndGdOpenToastsDebugMessages() {
        lanneZoManagerTv tv = lanneZoManagerTv.getInstance();
        tv.init(app);
        // With no realNum stored, DebugLogLog shows no toast.
        sdk.ggsdk.DebugLogLog(game, "quiet");
        assertNull(ShadowToast.getTextOfLatestToast());

        // init reads the switches from realNum. For this value the test expects GD open 1, a GG
        // value of 2, zksp 1, and debug toasts turned on.
        lanneZoPrefs.putValue(app, "realNum", "GD1GG2ZKSP");
        tv.init(app);
        assertEquals(1, tv.getGDOpen());
        assertEquals(2, sdk.getGGValue());
        assertEquals(1, tv.zksp);
        sdk.ggsdk.DebugLogLog(game, "loud");
        assertEquals("loud", ShadowToast.getTextOfLatestToast());

        // setGGValue overrides the value read from realNum.
        sdk.setGGValue(5);
        assertEquals(5, sdk.getGGValue());
    }
}
