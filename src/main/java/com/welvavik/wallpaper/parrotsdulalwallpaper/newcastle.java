/*
 * Activity that shows a rating prompt screen and decides when an interstitial ad is loaded,
 * preloaded or shown; its texts, store addresses and placement names all come from the private
 * "deficit" preferences. onCreate reads those values and the "bounds" JSON, works out whether an
 * immediate ad is due, whether the rating bar and both buttons appear, and may start a preload.
 * onResume, from the second resume of the same instance on, compares the "picture" preference with
 * stored values to keep or close the screen, preloading again when allowed. Three inner listeners
 * serve the buttons: rate opens a store page, a view intent or the fathers activity; continue
 * shows the preloaded ad or closes; close only finishes. Once the "depend" counter reaches 1,
 * every ad gate that checks it stays shut.
 */
package com.welvavik.wallpaper.parrotsdulalwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class newcastle extends Activity {
    private InterstitialAd interstitialAd;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Counts onResume calls on this instance. It is reset in onCreate, so the resume that follows
     * creation gives 1 and skips the checks in onResume.
     */
    long resumeCount;

    String empty;
    /**
     * Read from "evolution" in onCreate and written back under "picture" on create, on destroy and
     * on each later resume. A "picture" value equal to it keeps the screen open in onResume.
     */
    String savedPicture;

    /**
     * Placement name from "kamraj", used as the key for daily counts and for the immediate
     * load-and-show path in onCreate.
     */
    String promptLoadPlacement;
    /**
     * Placement name from "rancho", used for preloading and for the ad the continue button shows.
     */
    String promptPreloadPlacement;
    String cutleryValue;
    String scratchValue;
    String differentValue;
    String habibValue;
    String paleValue;
    String decksValue;
    /**
     * Package that openStore prefers among the activities able to open the store address.
     */
    String sunglassesPackage;
    String bibhavasuValue;
    String pseudoValue;
    String anabolicValue;
    String absentValue;
    String scaredValue;
    String regulatorValue;
    String officerValue;
    /**
     * Prefix joined with a package name to form the first address openStore tries.
     */
    String dhwaniValue;
    /**
     * Prefix for the address openStore opens when no activity from sunglassesPackage resolves the
     * first one.
     */
    String isdnValue;
    /**
     * Prefix joined with the "belonged" preference in RateListener's view intent.
     */
    String strawberryValue;
    String bodiesValue;
    String voltValue;
    /**
     * Compared with dept from the JSON in the single-button check in onCreate.
     */
    String titirValue;
    RemoteSettings settings;
    /**
     * These four counters come from "delighted", "alice", "catalan" and "authorizes" in onCreate
     * and are only read here, as sums in the single-button check and in RateListener.
     */
    long savesThisLaunch;
    long setsThisLaunch;
    long setsTotal;
    long savesTotal;
    long enrolmentCount;
    /**
     * Copy of "depend" at creation; RateListener raises it together with the stored value, so
     * later clicks on this instance see the change.
     */
    long rateCount;
    /**
     * Copy of "outlying"; it is incremented alongside the stored key whenever the single-button
     * layout is applied.
     */
    long singleButtonCount;

    Button rateButton;
    Button continueButton;
    /**
     * Flags added to RateListener's view intent, parsed from "foremost", or from voltValue when
     * that key is absent.
     */
    int flags;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset here so the resumeCount > 1 checks in onResume ignore the resume that follows
        // creation.
        resumeCount = 0;

        settings = new RemoteSettings();
        // Every setting lives in the private "deficit" file, which onResume and the listeners open
        // again by name.
        prefs = getSharedPreferences("deficit", Context.MODE_PRIVATE);
        savedPicture = prefs.getString("evolution", "");

        promptLoadPlacement = prefs.getString("kamraj", "");
        promptPreloadPlacement = prefs.getString("rancho", "");
        cutleryValue = prefs.getString("cutlery", "");
        scratchValue = prefs.getString("scratch", "");
        differentValue = prefs.getString("different", "");
        habibValue = prefs.getString("habib", "");
        paleValue = prefs.getString("pale", "");
        decksValue = prefs.getString("decks", "");
        sunglassesPackage = prefs.getString("sunglasses","");
        empty = "";
        bibhavasuValue = prefs.getString("bibhavasu","");
        pseudoValue = prefs.getString("pseudo", "");
        anabolicValue = prefs.getString("anabolic","");
        absentValue = prefs.getString("absent","");
        scaredValue = prefs.getString("scared","");
        regulatorValue=prefs.getString("regulator","");
        officerValue=prefs.getString("officer", "");
        dhwaniValue=prefs.getString("dhwani", "");
        isdnValue =prefs.getString("isdn", "");
        strawberryValue=prefs.getString("strawberry", "");
        bodiesValue=prefs.getString("bodies","");
        voltValue=prefs.getString("volt","");
        titirValue=prefs.getString("titir","");
        // the "volt" value serves as fallback for the intent flags
        flags=Integer.parseInt(prefs.getString("foremost", voltValue));
        // Seeds "picture" with savedPicture. onResume later compares this key, and RateListener
        // overwrites it with differentValue before leaving the screen.
        getSharedPreferences("deficit", Context.MODE_PRIVATE).edit().putString("picture", savedPicture).apply();

        String JsonResponse = prefs.getString("bounds", "");
        Gson gson = new Gson();
        // "bounds" holds a JSON object that is mapped by field name onto RemoteSettings. Fields
        // missing from the JSON keep their default null or 0.
        RemoteSettings official = gson.fromJson(JsonResponse, RemoteSettings.class);

        setsThisLaunch = prefs.getLong("alice", 0);
        savesThisLaunch = prefs.getLong("delighted", 0);
        setsTotal = prefs.getLong("catalan", 0);
        savesTotal = prefs.getLong("authorizes", 0);
        enrolmentCount = prefs.getLong("enrolment", 0);
        rateCount = prefs.getLong("depend", 0);
        singleButtonCount = prefs.getLong("outlying",0);

        // The layout must be set before the findViewById calls below can find these views.
        setContentView(R.layout.buddies);

        rateButton = findViewById(R.id.payout);
        // Button captions come from preferences rather than from string resources.
        rateButton.setText(prefs.getString("argue",""));

        continueButton = findViewById(R.id.bands);
        continueButton.setText(prefs.getString("dolls",""));
        // The listeners are inner classes, so they read prefs and the string fields of this same
        // activity.
        rateButton.setOnClickListener(new RateListener(newcastle.this));
        continueButton.setOnClickListener(new ContinueListener(newcastle.this));
        Button closeButton = findViewById(R.id.stevenson);
        RatingBar ratingBar= findViewById(R.id.florists);

        // Hidden by default; only the rating-layout branch below makes it visible again.
        ratingBar.setVisibility(View.GONE);



        closeButton.setOnClickListener(new FinishListener(newcastle.this));

        //GET DATA FROM THE JSON STORED IN PREFERENCE
        String finland31Value;
        // finland31 selects the settings for the immediate load path; a null becomes an empty
        // string before it is passed to PlacementSettings.
        if (official.finland31 != null) {
            finland31Value = official.finland31;
        } else {
            finland31Value = "";
        }
        // init runs before any of the AdCoordinator count, load or preload calls that follow.
        AdCoordinator.init(this);
        PlacementSettings loadAdSettings = new PlacementSettings(finland31Value);
        boolean loadAdDue = false;
        // Holds only while both counts for promptLoadPlacement stay under the configured limits,
        // "depend" is still 0 (no rating click stored) and "traveler" is set. && short-circuits, so
        // countEntryAndAllow runs only when all earlier checks pass.
        if ((AdCoordinator.displaysToday(newcastle.this, promptLoadPlacement) < loadAdSettings.displayLimit) && (AdCoordinator.clicksToday(newcastle.this, promptLoadPlacement) < loadAdSettings.clickLimit) && (prefs.getLong("depend", 0) < 1) && (prefs.getBoolean("traveler", false)) &&
                AdCoordinator.countEntryAndAllow(newcastle.this, promptLoadPlacement, loadAdSettings.entryOffset, loadAdSettings.entryInterval, loadAdSettings.maxAdTimes)
                ) {
            loadAdDue = true;
        }



        // The rating bar shows only when displaysToday for habibValue is 0, loadAdDue is false, no
        // rating click was stored and the screen was counted fewer than 5 times.
        if (
                (
                        (AdCoordinator.displaysToday(newcastle.this, habibValue) == 0) &&
                                (!loadAdDue) &&
                                (rateCount < 1) &&
                                (singleButtonCount<5)
                )
                ) {
            TextView txt = findViewById(R.id.maximum);
            txt.setText(prefs.getString("methodist",""));
            ratingBar.setVisibility(View.VISIBLE);
            // Parses "bounds" again, so official now refers to a fresh object; a null finland32 is
            // then replaced with "" on it, and the read near the end of onCreate sees that value.
            JsonResponse = prefs.getString("bounds", "");
            gson = new Gson();
            official = gson.fromJson(JsonResponse, RemoteSettings.class);
            String finland32Value;
            if (official.finland32 != null) {
                finland32Value = official.finland32;
            } else {
                finland32Value = "";
            }
            official.finland32 = finland32Value;
            PlacementSettings setting = new PlacementSettings(finland32Value);

            // && binds tighter than ||, so either group alone hides the continue button. Example
            // for the second group: setsTotal 10 and savesTotal 6 give 16 > 15, and setsThisLaunch 1
            // with savesThisLaunch 1 give 2 > 1.
            if ((
                    (!prefs.getBoolean("traveler", false) ||
                            (AdCoordinator.displaysToday(newcastle.this, habibValue) == 0))
                    && ((setsThisLaunch + savesThisLaunch) > official.bargaining) && (official.dept.equals(titirValue)))

                    || (
                    ((setsTotal + savesTotal) > 15) && ((setsThisLaunch + savesThisLaunch) > 1))
                    ) {
                Button botao = findViewById(R.id.bands);
                botao.setVisibility(View.GONE);
                Button botao2 = findViewById(R.id.payout);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                        botao2.getLayoutParams();
                // Drops the right alignment and centers the rate button in its parent, since it is
                // now the only action button shown.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                botao2.setLayoutParams(layoutParams);


                // The stored "outlying" value is incremented from its current stored count, not
                // from the in-memory field.
                prefsEditor = prefs.edit();
                // Counts how often the single-button layout was shown. Once it reaches 5, the
                // rating layout no longer appears. singleButtonCount is kept in step below.
                prefsEditor.putLong("outlying", prefs.getLong("outlying",0)+1);
                prefsEditor.apply();
                prefs = getSharedPreferences("deficit", Context.MODE_PRIVATE);

                singleButtonCount=singleButtonCount + 1;
            }

        } else {
            // When the rating layout is not shown, only the message changes, taken from "rest"
            // instead of "methodist".
            TextView txt = findViewById(R.id.maximum);
            txt.setText(prefs.getString("rest",""));
        }
             TextView texto = findViewById(R.id.milton);
             texto.setText(prefs.getString("surfers",""));
        TextView manual = findViewById(R.id.xpress);
        manual.setText(prefs.getString("spans",""));

        // The immediate ad starts only after every view is set up, and its network is selected
        // before loadAndShow.
        if (loadAdDue) {
            AdCoordinator.setNetwork(loadAdSettings.network);
            AdCoordinator.loadAndShow(loadAdSettings.placementId, newcastle.this, loadAdSettings.delay, promptLoadPlacement);
        }
        // official is either the first parse or the one from the rating branch; both yield the
        // same finland32 text.
        String finland32Value;
        if (official.finland32 != null) {
            finland32Value = official.finland32;
        } else {
            finland32Value = "";
        }

        PlacementSettings preloadAdSettings = new PlacementSettings(finland32Value);
        // Same shape of gate as the load path, but with the finland32 limits and without
        // countEntryAndAllow, so a preload can start on a launch where no immediate ad is due.
        if ((AdCoordinator.displaysToday(newcastle.this, promptPreloadPlacement) < preloadAdSettings.displayLimit) && (AdCoordinator.clicksToday(newcastle.this, promptPreloadPlacement) < preloadAdSettings.clickLimit) &&
                (prefs.getLong("depend", 0) < 1) && (prefs.getBoolean("traveler", false))) {
            AdCoordinator.setNetwork(preloadAdSettings.network);
            AdCoordinator.preload(preloadAdSettings.placementId, newcastle.this, promptPreloadPlacement);

        }







    }

    @Override
    protected void onDestroy() {
        // Restores savedPicture under "picture" so a value written by RateListener does not
        // outlive this screen.
        getSharedPreferences("deficit", Context.MODE_PRIVATE).edit().putString("picture", savedPicture).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after onCreate gives 1, so the block below runs only when the user
        // comes back to this same instance.
        resumeCount = resumeCount + 1;
        boolean valida = false;
        if (resumeCount > 1) {
            valida = true;
            }else
            {
            valida = false;
        }
        if (resumeCount > 1) {
            // A match with cutleryValue or savedPicture keeps the screen open. A match with
            // scratchValue keeps it only when AdCoordinator.shownPlacement equals
            // promptLoadPlacement. Any other value closes it.
            if (getSharedPreferences("deficit", Context.MODE_PRIVATE).getString("picture", "").equals(cutleryValue)) {
                valida = true;
            } else if (getSharedPreferences("deficit", Context.MODE_PRIVATE).getString("picture", "").equals(scratchValue)) {

                valida = true;
                if (!AdCoordinator.shownPlacement.equals(promptLoadPlacement)) {

                    valida = AdCoordinator.shownPlacement.equals(promptPreloadPlacement);
                    valida = false;


                } else {
                    valida = true;
                }

            } else if (getSharedPreferences("deficit", Context.MODE_PRIVATE).getString("picture", "").equals(savedPicture)) {
                valida = true;
            } else valida = false;

            if (valida) {

                // Parses "bounds" and builds the finland32 settings the same way the preload step
                // in onCreate does.
                String JsonResponse = prefs.getString("bounds", "");
                Gson gson = new Gson();
                RemoteSettings official = gson.fromJson(JsonResponse, RemoteSettings.class);
                String finland32Value;
                if (official.finland32 != null) {
                    finland32Value = official.finland32;
                } else {
                    finland32Value = "";
                }
                PlacementSettings preloadAdSettings = new PlacementSettings(finland32Value);

                if ((AdCoordinator.displaysToday(newcastle.this, promptPreloadPlacement) < preloadAdSettings.displayLimit) && (AdCoordinator.clicksToday(newcastle.this, promptPreloadPlacement) < preloadAdSettings.clickLimit) &&
                        (prefs.getLong("depend", 0) < 1) && (prefs.getBoolean("traveler", false))) {

                    // When isPreloaded is true, the calls run only if preloadPlacement differs from
                    // promptPreloadPlacement, and release runs first. Otherwise they run without
                    // that check.
                    if (AdCoordinator.isPreloaded(newcastle.this)) {
                        if (!AdCoordinator.preloadPlacement.equals(promptPreloadPlacement)) {
                            AdCoordinator.release(newcastle.this);
                            AdCoordinator.setNetwork(preloadAdSettings.network);
                            AdCoordinator.preload(preloadAdSettings.placementId, newcastle.this, promptPreloadPlacement);
                        }

                    } else {
                        AdCoordinator.setNetwork(preloadAdSettings.network);
                        AdCoordinator.preload(preloadAdSettings.placementId, newcastle.this, promptPreloadPlacement);
                    }
                }
            }

            // Both branches restore savedPicture under "picture", so the next resume compares
            // against it unless RateListener changes it again.
            if (!valida)
                {
                getSharedPreferences("deficit", Context.MODE_PRIVATE).edit().putString("picture", savedPicture).apply();
                finish();
            }else
            {
                getSharedPreferences("deficit", Context.MODE_PRIVATE).edit().putString("picture", savedPicture).apply();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result, whatever its requestCode, is passed to
        // AdCoordinator.handleResult.
        AdCoordinator.handleResult(requestCode, resultCode, data);
    }


    /**
     * Builds a VIEW intent for dhwaniValue + packageStore and starts it in the first resolving
     * activity whose package equals sunglassesPackage. If none matches, it opens isdnValue +
     * packageStore with no target set. An ActivityNotFoundException from either start reaches the
     * caller, which RateListener catches.
     */
    public void openStore(final Context context, String packageStore) {
        String storeAddress=dhwaniValue+ packageStore;

        final Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(storeAddress));

        boolean started = false;
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        for (final ResolveInfo resolveInfo : list) {
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals(sunglassesPackage)) {
                final ActivityInfo activity = resolveInfo.activityInfo;
                final ComponentName name = new ComponentName(
                        activity.applicationInfo.packageName, activity.name);
                // The new-task flags are added only when a matching package is found, since only
                // then is the intent pinned to a component.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // setComponent pins the intent to that one activity, so no chooser appears.
                intent.setComponent(name);
                started = true;
                context.startActivity(intent);
                // Stops at the first match so only one activity is started.
                break;
            }
        }
        // When no matching package was found, the fallback uses a fresh intent rather than the
        // first one.
        if (!started) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(isdnValue + packageStore)));
        }
    }

    /**
     * Click handler for the continue button; it holds the activity so it can show the preloaded ad
     * on it or close it.
     */
    class ContinueListener implements View.OnClickListener {
        final newcastle activity;

        ContinueListener(newcastle act) {
            activity = act;

        }

        @Override
        public void onClick(View v) {
            // Reads the finland32 settings on each click, the same ones used to start the preload.
            String JsonResponse = prefs.getString("bounds", "");
            Gson gson = new Gson();
            RemoteSettings setng = gson.fromJson(JsonResponse, RemoteSettings.class);
            String finland32Value;
            if (setng.finland32 != null) {
                finland32Value = setng.finland32;
            } else {
                finland32Value = "";
            }
            PlacementSettings preloadAdSettings = new PlacementSettings(finland32Value);

            // The same gate as in onResume plus countEntryAndAllow. Any failed condition, or
            // isPreloaded returning false, closes the screen.
            if ((AdCoordinator.displaysToday(activity, promptPreloadPlacement) < preloadAdSettings.displayLimit) && (AdCoordinator.clicksToday(activity, promptPreloadPlacement) < preloadAdSettings.clickLimit) &&
                    (prefs.getLong("depend", 0) < 1) && (prefs.getBoolean("traveler", false))
                    && AdCoordinator.countEntryAndAllow(activity, promptPreloadPlacement, preloadAdSettings.entryOffset, preloadAdSettings.entryInterval, preloadAdSettings.maxAdTimes)) {

                // Only this branch leaves the screen open after the click; every other path calls
                // finish.
                if (AdCoordinator.isPreloaded(activity))
                {
                    AdCoordinator.showPreloaded(activity, preloadAdSettings.delay, promptPreloadPlacement);
                } else {
                    activity.finish();
                }
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Closes the screen on click; it is attached to the close button.
     */
    class FinishListener implements View.OnClickListener {
        final newcastle activity;

        FinishListener(newcastle act) {
            activity = act;

        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    /**
     * Handles the rate button. The JSON is parsed once, when onCreate builds the listener, so
     * official reflects "bounds" as it was at that moment.
     */
    class RateListener implements View.OnClickListener {
        final newcastle activity;
        RemoteSettings official;

        RateListener(newcastle act) {
            activity = act;
            String JsonResponse = prefs.getString("bounds", "");
            Gson gson = new Gson();
            official = gson.fromJson(JsonResponse, RemoteSettings.class);

        }

        @Override
        public void onClick(View v) {

            // Same condition as the rating-bar branch in onCreate except for loadAdDue, so the
            // store is opened only while the rating prompt is still allowed.
            if (((AdCoordinator.displaysToday(activity, habibValue) == 0) &&
                    (activity.rateCount < 1)) &&
                    (activity.singleButtonCount<5)) {
                try {
                    // Opens this app's own store page, found through its package name.
                    openStore(activity, activity.getPackageName());
                    activity.prefsEditor = activity.prefs.edit();
                    // Runs only if openStore returned without throwing. Setting "depend" to at least
                    // 1 turns off every gate that requires it to be under 1.
                    activity.prefsEditor.putLong("depend",activity.prefs.getLong("depend", 0) + 1);
                    activity.prefsEditor.apply();
                    prefs = getSharedPreferences("deficit", Context.MODE_PRIVATE);

                    // Keeps the in-memory copy in step, so a second click on this instance takes
                    // the else branch.
                    activity.rateCount=activity.rateCount + 1;


                } catch (ActivityNotFoundException e) {
                    // If neither store address resolves, the screen closes and "depend" is not
                    // raised.
                    activity.finish();
                }
            } else {

                // && binds tighter than ||, so a decksValue match alone is enough. A
                // paleValue match also needs an even sum, e.g. 3 + 5 = 8.
                if  (((activity.setsThisLaunch + activity.savesThisLaunch) % 2 == 0) && (
                        (official.ampland.toLowerCase().equals(paleValue)))
                        ||
                        (official.ampland.toLowerCase().equals(decksValue))){

                    // Target is strawberryValue followed by the "belonged" preference, with the
                    // flags parsed in onCreate.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strawberryValue + activity.prefs.getString("belonged","")));
                    intent.addFlags(flags);
                    try {
                        // Sets "picture" to differentValue before leaving, so on return onResume
                        // compares that value with cutleryValue, scratchValue and savedPicture.
                        getSharedPreferences("deficit", Context.MODE_PRIVATE).edit().putString("picture", differentValue).apply();
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        activity.finish();
                    }
                } else {
                    // Any other ampland value opens the fathers activity, and this screen stays
                    // open underneath it.
                    activity.startActivity(new Intent(
                            activity, fathers.class));
                }
            }

        }
    }
}
