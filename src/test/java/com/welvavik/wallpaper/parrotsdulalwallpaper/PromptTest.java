/*
 * Covers the newcastle prompt screen. It is reached the way the app reaches it: the helper stores
 * an earlier-use count in "delighted", clicks set wallpaper on the gallery and builds the screen
 * from the intent that click started. Tests check texts and visibility by earlier uses and by the
 * "depend" rating flag. Other tests publish ads for the third and fourth placements to see the
 * screen's own ad and the continue ad. The rate button's targets are checked under a registered or
 * absent store app.
 */
package com.welvavik.wallpaper.parrotsdulalwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

/** The prompt screen, its rate, continue and close buttons, and the screen after rating (jobs 11 to 14). */
@RunWith(RobolectricTestRunner.class)
public class PromptTest {

    /** Counts earlier uses and sets the wallpaper from the gallery, which opens the prompt screen. */
    private static ActivityController<newcastle> prompt(scenarios gallery, long earlierUses) {
        // The count must be stored before the click, because the prompt reads it when it is
        // created.
        App.prefs().edit().putLong("delighted", earlierUses).apply();
        gallery.findViewById(R.id.panda).performClick();
        return Robolectric.buildActivity(newcastle.class, shadowOf(gallery).getNextStartedActivity()).setup();
    }

    private static String text(newcastle prompt, int id) {
        return ((TextView) prompt.findViewById(id)).getText().toString();
    }

    /**
     * Returns the intent the rate click started, or null if it started nothing.
     */
    private static Intent clickRate(newcastle prompt) {
        prompt.findViewById(R.id.payout).performClick();
        return shadowOf(prompt).getNextStartedActivity();
    }

    @Test
    public void showsItsTextsTheRatingBarAndItsButtons() {
        // With no earlier uses, the rating bar "florists" and the continue button "bands" both
        // show.
        newcastle prompt = prompt(App.open(), 0).get();
        assertEquals(App.setting("methodist"), text(prompt, R.id.maximum));
        assertEquals(App.setting("surfers"), text(prompt, R.id.milton));
        assertEquals(App.setting("vyasa"), text(prompt, R.id.xpress));
        assertEquals(App.setting("argue"), text(prompt, R.id.payout));
        assertEquals(App.setting("dolls"), text(prompt, R.id.bands));
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.florists).getVisibility());
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.bands).getVisibility());
    }

    @Test
    public void ratingBarRules() {
        // frequent users get only the centred rate button
        newcastle prompt = prompt(App.open(), 3).get();
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.florists).getVisibility());
        assertEquals(View.GONE, prompt.findViewById(R.id.bands).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) prompt.findViewById(R.id.payout).getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(1, App.prefs().getLong("outlying", 0));

        // after a rating, the bar is hidden and the other text shows
        App.prefs().edit().putLong("depend", 1).apply();
        // Built without an intent; with "depend" at 1, the rating bar is gone and "rest" replaces
        // the usual text.
        newcastle rated = Robolectric.buildActivity(newcastle.class).setup().get();
        assertEquals(View.GONE, rated.findViewById(R.id.florists).getVisibility());
        assertEquals(App.setting("rest"), text(rated, R.id.maximum));
    }

    @Test
    public void showsItsOwnAdAndPreloadsTheContinueAd() {
        App.open();
        String admob = App.setting("flexible");
        // The third placement is the prompt's own ad, counted under "kamraj". The fourth is
        // preloaded for the continue button, under "rancho".
        App.publish(1000, false, "", "", App.ad(admob, App.ADMOB, 0), App.ad(admob, App.ADMOB, 0));
        ActivityController<newcastle> controller = prompt(App.launch(), 0);
        assertEquals(1, App.today("glendale", "kamraj"));
        assertEquals(App.setting("rancho"), AdCoordinator.preloadPlacement);

        // back from its own ad, the screen stays; continue then shows the preloaded ad
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());
        controller.get().findViewById(R.id.bands).performClick();
        assertEquals(1, App.today("glendale", "rancho"));
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void continueWithoutAnAdAndCloseEndTheScreen() {
        // No ads are published, so continue closes the screen at once; close does the same even on
        // a screen built without an intent.
        newcastle prompt = prompt(App.open(), 0).get();
        prompt.findViewById(R.id.bands).performClick();
        assertTrue(prompt.isFinishing());

        newcastle other = Robolectric.buildActivity(newcastle.class).setup().get();
        other.findViewById(R.id.stevenson).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void rateOpensTheStoreAppThenTheScreenAfterRating() {
        newcastle prompt = prompt(App.open(), 0).get();
        String pkg = prompt.getPackageName();
        String store = App.setting("sunglasses");
        String page = App.setting("dhwani");
        // Registers a fake store activity whose filter matches the page link's scheme, so the rate
        // intent can resolve to that store package.
        ComponentName storeApp = new ComponentName(store, store + ".Store");
        IntentFilter pages = new IntentFilter(Intent.ACTION_VIEW);
        pages.addDataScheme(Uri.parse(page).getScheme());
        pages.addCategory(Intent.CATEGORY_DEFAULT);
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(storeApp);
        packages.addIntentFilterForActivity(storeApp, pages);

        Intent opened = clickRate(prompt);
        assertEquals(Uri.parse(page + pkg), opened.getData());
        assertEquals(store, opened.getComponent().getPackageName());
        // The rate click also sets "depend" to 1, which the launch ad and the prompt later read as
        // rated.
        assertEquals(1, App.prefs().getLong("depend", 0));

        // an odd count of uses, and no promo rule: the screen after rating
        prompt.findViewById(R.id.payout).performClick();
        assertFalse(App.next(prompt, fathers.class).isFinishing());
    }

    @Test
    public void rateOpensTheWebPageThenThePromoLinkWhichClosesTheScreenOnReturn() {
        // One earlier use and no store app registered make the first rate click open the web link,
        // with no component. The second click opens the promo link. Only the return from the promo
        // link finishes the screen.
        ActivityController<newcastle> controller = prompt(App.open(), 1);
        newcastle prompt = controller.get();

        Intent web = clickRate(prompt);
        assertEquals(Uri.parse(App.setting("isdn") + prompt.getPackageName()), web.getData());
        assertEquals(null, web.getComponent());
        controller.pause().resume();
        assertFalse(prompt.isFinishing());

        Intent promo = clickRate(prompt);
        assertEquals(Uri.parse(App.setting("strawberry") + App.setting("belonged")), promo.getData());
        // The flags must equal the integer parsed from the "volt" setting.
        assertEquals(Integer.parseInt(App.setting("volt")), promo.getFlags());
        controller.pause().resume();
        assertTrue(prompt.isFinishing());
    }
}
