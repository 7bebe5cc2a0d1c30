/*
 * Exercises the ad flow from the outside. Most tests call App.open() so the packaged settings sit
 * in the "deficit" preferences. They then publish a version-1000 node whose placement strings come
 * from App.ad, and relaunch so the node is applied. The checks read today's counters through
 * App.today and compare the "picture" setting with "scratch" or "committed". The browse tests
 * drive the gallery adapter until a counter moves. The delay test steps the main looper through
 * the impacted screen. The last two tests call AdCoordinator.countEntryAndAllow and
 * PlacementSettings directly.
 */
package com.welvavik.wallpaper.parrotsdulalwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Launch-time and browse-time ads, the ad coordinator and the delay screen (jobs 7 to 10). */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Browses the gallery until the browse-time ad is counted, at most 50 views. */
    private static void browse(scenarios activity) {
        Gallery gallery = activity.findViewById(R.id.separate);
        // The condition reads the preferences again on every pass, so the loop ends on the first
        // view that counts the ad. Positions cycle through 0, 1 and 2.
        for (int i = 0; i < 50 && App.today("glendale", "mandar") == 0; i++) {
            gallery.getAdapter().getView(i % 3, null, gallery);
        }
    }

    /**
     * Only the second placement string is filled, so the launch ad is off and only the browse ad
     * applies. App.open() must come first because publish reads packaged settings. The relaunch
     * fetches the node, and version 1000 is taken up where RemoteSettingsTest shows 999 is not.
     */
    private static scenarios openWithBrowseAd(String network, String id, long delay) {
        App.open();
        App.publish(1000, false, "", App.ad(App.setting(network), id, delay), "", "");
        return App.launch();
    }

    /**
     * A shown browse ad leaves both of today's counts for the "mandar" placement at 1. It also
     * moves "picture" to the "scratch" setting, as the launch ad does.
     */
    private static void assertBrowseAdShown() {
        assertEquals(1, App.today("glendale", "mandar"));
        assertEquals(1, App.today("glendale", "habib"));
        assertEquals(App.setting("scratch"), App.setting("picture"));
    }

    @Test
    public void launchShowsItsAdAndPreloadsTheBrowseAd() {
        // Both the launch and browse placements are AdMob with no delay. One launch shows the
        // launch ad and also loads the browse ad ahead of time, which preloadPlacement and
        // isPreloaded confirm.
        App.open();
        String admob = App.setting("flexible");
        App.publish(1000, false, App.ad(admob, App.ADMOB, 0), App.ad(admob, App.ADMOB, 0), "", "");
        scenarios activity = App.launch();
        assertEquals(1, App.today("glendale", "talank"));
        assertEquals(1, App.today("glendale", "habib"));
        assertEquals(App.setting("scratch"), App.setting("picture"));
        assertTrue(AdCoordinator.admobInterstitial.isLoaded());
        assertEquals(App.setting("mandar"), AdCoordinator.preloadPlacement);
        assertTrue(AdCoordinator.isPreloaded(activity));
    }

    @Test
    public void eachLaunchShowsItsUnityAdOnceAlsoWhenThePlacementIsAlreadyReady() {
        // The second launch skips App.open(), so Unity Ads stays initialized and the placement is
        // already ready. Both counters must still go from 1 to 2, one ad per launch.
        App.open();
        App.publish(1000, false, App.ad(App.setting("arnav"), App.UNITY, 0), "", "", "");
        App.launch();
        assertEquals(1, App.today("glendale", "talank"));
        assertEquals(1, App.today("glass", "talank"));
        App.launch();
        assertEquals(2, App.today("glendale", "talank"));
        assertEquals(2, App.today("glass", "talank"));
    }

    @Test
    public void browsingShowsThePreloadedAdmobAd() {
        scenarios activity = openWithBrowseAd("flexible", App.ADMOB, 0);
        // Before any browsing, "picture" still holds "committed", so the later "scratch" value
        // comes from browsing alone.
        assertEquals(App.setting("committed"), App.setting("picture"));
        browse(activity);
        assertBrowseAdShown();
        // Showing the preloaded interstitial uses it up, so it no longer reports loaded.
        assertFalse(AdCoordinator.admobInterstitial.isLoaded());
    }

    @Test
    public void browsingShowsThePreloadedAudienceNetworkAd() {
        browse(openWithBrowseAd("smith", App.FACEBOOK, 0));
        assertBrowseAdShown();
    }

    @Test
    public void browsingShowsThePreloadedUnityAdAndCountsItsFinishedPlay() {
        browse(openWithBrowseAd("arnav", App.UNITY, 0));
        assertBrowseAdShown();
        // For Unity the "glass" counters of the placement also reach 1, from the finished play.
        assertEquals(1, App.today("glass", "mandar"));
        assertEquals(1, App.today("glass", "habib"));
    }

    @Test
    public void withADelayTheDelayScreenComesFirstAndOnlyItsOkResultShowsTheAd() {
        // With a delay of 500 the display count rises while browsing, but the ad waits behind the
        // impacted screen. That screen is started for result and carries the delay in "orion".
        scenarios activity = openWithBrowseAd("flexible", App.ADMOB, 500);
        browse(activity);
        assertEquals(1, App.today("glendale", "mandar"));
        Intent delay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(impacted.class.getName(), delay.getComponent().getClassName());
        assertEquals(500, delay.getLongExtra("orion", 0));

        impacted screen = Robolectric.buildActivity(impacted.class, delay).setup().get();
        TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(App.setting("induced"), text.getText().toString());
        // At 400 of the 500 ms the posted Runnable has not run; the next 100 ms reach the delay
        // and the screen finishes with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // a cancelled result, or another request code, leaves the ad unshown
        shadowOf(activity).receiveResult(delay, Activity.RESULT_CANCELED, null);
        // The parsed "getting" setting is the request code the coordinator answers; one more than
        // it must be ignored. The ad therefore stays loaded until the real OK result arrives.
        AdCoordinator.handleResult(Integer.parseInt(App.setting("getting")) + 1, Activity.RESULT_OK, null);
        assertTrue(AdCoordinator.admobInterstitial.isLoaded());
        shadowOf(activity).receiveResult(delay, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertFalse(AdCoordinator.admobInterstitial.isLoaded());
        assertEquals(App.setting("scratch"), App.setting("picture"));
    }

    /**
     * App.ad sets limits of 5, so today's display count or click count at 5 blocks the launch ad,
     * and so does "depend" at 1, the value a rating writes. Each pass checks that "picture" stays
     * "committed" and the blocked counter is unchanged. The key is then removed so the next pass
     * tests one limit alone.
     */
    @Test
    public void dailyLimitsAndARatingStopTheLaunchAd() {
        App.open();
        String admob = App.setting("flexible");
        App.publish(1000, false, App.ad(admob, App.ADMOB, 0), "", "", "");
        String[] limits = {App.todayKey("glendale", "talank"), App.todayKey("glass", "talank"), "depend"};
        for (String limit : limits) {
            long reached = limit.equals("depend") ? 1 : 5;
            App.prefs().edit().putLong(limit, reached).apply();
            App.launch();
            assertEquals(limit, App.setting("committed"), App.setting("picture"));
            assertEquals(limit, reached, App.prefs().getLong(limit, 0));
            App.prefs().edit().remove(limit).apply();
        }
    }

    @Test
    public void countEntryAndAllowAllowsPastTheOffsetEveryIntervalUnderTheCap() {
        // Any Activity works as the context here; the counts persist in the shared preferences
        // across calls.
        Activity activity = Robolectric.buildActivity(fathers.class).setup().get();
        StringBuilder allowed = new StringBuilder();
        for (int entry = 1; entry <= 9; entry++) {
            // With arguments 2, 3 and 1, entries 3, 6 and 9 are allowed and all others refused.
            allowed.append(AdCoordinator.countEntryAndAllow(activity, "p", 2L, 3L, 1L) ? "+" : "-");
        }
        assertEquals("--+--+--+", allowed.toString());
        // Writing 1 under "shapiro" plus the placement name "p" makes entries 10 to 12 all
        // refused, including 12, which the 3, 6, 9 pattern would otherwise allow.
        App.prefs().edit().putLong("shapirop", 1).apply();
        allowed.setLength(0);
        for (int entry = 10; entry <= 12; entry++) {
            allowed.append(AdCoordinator.countEntryAndAllow(activity, "p", 2L, 3L, 1L) ? "+" : "-");
        }
        assertEquals("---", allowed.toString());
    }

    @Test
    public void placementSettingsReadsAFullSettingAndGivesNoAdForAnEmptyOne() {
        // Only ';' splits the eight fields, so the id keeps its '#'.
        PlacementSettings full = new PlacementSettings("3;2;1;4;50;unity;1234567#video;250");
        assertEquals(3, full.displayLimit);
        assertEquals(2, full.clickLimit);
        assertEquals(1, full.entryOffset);
        assertEquals(4, full.entryInterval);
        assertEquals(50, full.maxAdTimes);
        assertEquals("unity", full.network);
        assertEquals("1234567#video", full.placementId);
        assertEquals(250, full.delay);

        // An empty string gives zero limits and an empty network, so no ad can be chosen.
        PlacementSettings empty = new PlacementSettings("");
        assertEquals(0, empty.displayLimit);
        assertEquals(0, empty.clickLimit);
        assertEquals("", empty.network);
    }
}
