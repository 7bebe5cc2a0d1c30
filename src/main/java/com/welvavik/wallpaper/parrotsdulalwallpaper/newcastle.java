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

/**
 * Prompt screen whose texts, limits and target addresses are all read from the "deficit"
 * preferences. Its three buttons choose between rating, continuing and closing.
 */
public class newcastle extends Activity {
    private InterstitialAd interstitialAd;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Counts onResume calls on this instance. The first resume follows onCreate directly, so only
     * later resumes mean the user came back.
     */
    long resumeCount;

    String where;
    String savedPicture;

    String classified;
    String phraseValue;
    String cutleryValue;
    String obsessionValue;
    String differentValue;
    String habibValue;
    String hostsValue;
    String confidenceValue;
    String sunglassesPackage;
    String bibhavasuValue;
    String pseudoValue;
    String anabolicValue;
    String absentValue;
    String scaredValue;
    String regulatorValue;
    String officerValue;
    String dhwaniValue;
    String isdnValue;
    String strawberryValue;
    String bodiesValue;
    String voltValue;
    String titirValue;
    RemoteSettings settings;
    long karmaCount;
    long followersCount;
    long offshoreCount;
    long typingCount;
    long enrolmentCount;
    long rateCount;
    long launchCount;

    Button payoutButton;
    Button bandsButton;
    int flags;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset for each instance so the first onResume after creation is not treated as a return.
        resumeCount = 0;

        settings = new RemoteSettings();
        prefs = getSharedPreferences("deficit", 0);
        savedPicture = prefs.getString("evolution", "");

        classified = prefs.getString("kamraj", "");
        phraseValue = prefs.getString("rancho", "");
        cutleryValue = prefs.getString("cutlery", "");
        obsessionValue = prefs.getString("scratch", "");
        differentValue = prefs.getString("different", "");
        habibValue = prefs.getString("habib", "");
        hostsValue = prefs.getString("pale", "");
        confidenceValue = prefs.getString("decks", "");
        sunglassesPackage = prefs.getString("sunglasses","");
        where = "";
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
        // Copies the "evolution" value into "picture" so onResume can tell whether another step
        // overwrote it while the screen was in the background.
        getSharedPreferences("deficit", 0).edit().putString("picture", savedPicture).apply();

        String JsonResponse = prefs.getString("bounds", "");
        Gson gson = new Gson();
        // "bounds" holds a JSON object that is mapped by field name onto RemoteSettings. Fields
        // missing from the JSON keep their default null or 0.
        RemoteSettings official = gson.fromJson(JsonResponse, RemoteSettings.class);

        followersCount = prefs.getLong("alice", 0);
        karmaCount = prefs.getLong("delighted", 0);
        offshoreCount = prefs.getLong("catalan", 0);
        typingCount = prefs.getLong("authorizes", 0);
        enrolmentCount = prefs.getLong("enrolment", 0);
        rateCount = prefs.getLong("depend", 0);
        launchCount = prefs.getLong("outlying",0);

        setContentView(R.layout.buddies);

        payoutButton = (Button) findViewById(R.id.payout);
        payoutButton.setText(prefs.getString("argue",""));

        bandsButton = (Button) findViewById(R.id.bands);
        bandsButton.setText(prefs.getString("dolls",""));
        payoutButton.setOnClickListener(new RateListener(newcastle.this));
        bandsButton.setOnClickListener(new ContinueListener(newcastle.this));
        Button stevensonButton = (Button) findViewById(R.id.stevenson);
        RatingBar rat= (RatingBar) findViewById(R.id.florists);

        rat.setVisibility(View.GONE);



        stevensonButton.setOnClickListener(new FinishListener(newcastle.this));

        //GET DATA FROM THE JSON STORED IN PREFERENCE
        String remarkable;
        if (official.finland31 != null) {
            remarkable = official.finland31;
        } else {
            remarkable = "";
        }
        AdCoordinator.init(this);
        PlacementSettings configuration = new PlacementSettings(remarkable);
        boolean answer = false;
        // Holds only while both counts for classified stay under the configured limits, "depend"
        // is still 0 (no rating click stored) and "traveler" is set. && short-circuits, so countEntryAndAllow
        // runs only when all earlier checks pass.
        if ((AdCoordinator.displaysToday(newcastle.this, classified) < configuration.displayLimit) && (AdCoordinator.clicksToday(newcastle.this, classified) < configuration.clickLimit) && (prefs.getLong("depend", 0) < 1) && (prefs.getBoolean("traveler", false)) &&
                AdCoordinator.countEntryAndAllow(newcastle.this, classified, configuration.entryOffset, configuration.entryInterval, configuration.maxAdTimes)
                ) {
            answer = true;
        }



        // The rating bar shows only when displaysToday for habibValue is 0, answer is false, no rating
        // click was stored and the screen was counted fewer than 5 times.
        if (
                (
                        (AdCoordinator.displaysToday(newcastle.this, habibValue) == 0) &&
                                (!answer) &&
                                (rateCount < 1) &&
                                (launchCount<5)
                )
                ) {
            TextView txt = (TextView) findViewById(R.id.maximum);
            txt.setText(prefs.getString("methodist",""));
            rat.setVisibility(View.VISIBLE);
            JsonResponse = prefs.getString("bounds", "");
            gson = new Gson();
            official = gson.fromJson(JsonResponse, RemoteSettings.class);
            String possess;
            if (official.finland32 != null) {
                possess = official.finland32;
            } else {
                possess = "";
            }
            // Stored back as non-null so the finland32 read further down sees "" instead of null.
            official.finland32 = possess;
            PlacementSettings setting = new PlacementSettings(possess);

            // && binds tighter than ||, so either group alone hides the continue button. Example
            // for the second group: offshore 10 and typing 6 give 16 > 15, and followers 1 with
            // karma 1 give 2 > 1.
            if ((
                    (!prefs.getBoolean("traveler", false) ||
                            (AdCoordinator.displaysToday(newcastle.this, habibValue) == 0))
                    && ((followersCount + karmaCount) > official.bargaining) && (official.dept.equals(titirValue)))

                    || (
                    ((offshoreCount + typingCount) > 15) && ((followersCount + karmaCount) > 1))
                    ) {
                Button botao = (Button) findViewById(R.id.bands);
                botao.setVisibility(View.GONE);
                Button botao2 = (Button) findViewById(R.id.payout);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                        botao2.getLayoutParams();
                // A value of 0 removes the right-align rule so CENTER_IN_PARENT can take effect.
                // setLayoutParams below applies the change.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                botao2.setLayoutParams(layoutParams);


                prefsEditor = prefs.edit();
                // Counts how often the single-button layout was shown. Once it reaches 5, the
                // rating layout no longer appears. launchCount is kept in step below.
                prefsEditor.putLong("outlying", prefs.getLong("outlying",0)+1);
                prefsEditor.apply();
                prefs = getSharedPreferences("deficit", 0);

                launchCount=launchCount + 1;
            }

        } else {
            TextView txt = (TextView) findViewById(R.id.maximum);
            txt.setText(prefs.getString("rest",""));
        }
             TextView texto = (TextView) findViewById(R.id.milton);
             texto.setText(prefs.getString("surfers",""));
        TextView manual = (TextView) findViewById(R.id.xpress);
        manual.setText(prefs.getString("spans",""));

        if (answer) {
            AdCoordinator.setNetwork(configuration.network);
            AdCoordinator.loadAndShow(configuration.placementId, newcastle.this, configuration.delay, classified);
        }
        String revenant;
        // official may be the object re-read in the rating branch, whose finland32 was already
        // replaced by "" when it was null.
        if (official.finland32 != null) {
            revenant = official.finland32;
        } else {
            revenant = "";
        }

        PlacementSettings secondary = new PlacementSettings(revenant);
        if ((AdCoordinator.displaysToday(newcastle.this, phraseValue) < secondary.displayLimit) && (AdCoordinator.clicksToday(newcastle.this, phraseValue) < secondary.clickLimit) &&
                (prefs.getLong("depend", 0) < 1) && (prefs.getBoolean("traveler", false))) {
            AdCoordinator.setNetwork(secondary.network);
            AdCoordinator.preload(secondary.placementId, newcastle.this, phraseValue);

        }







    }

    @Override
    protected void onDestroy() {
        // Resets "picture" to savedPicture when the screen ends, so a value written by the rate
        // click does not persist.
        getSharedPreferences("deficit", 0).edit().putString("picture", savedPicture).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeCount = resumeCount + 1;
        boolean valida = false;
        // The resume that comes straight after onCreate is skipped entirely.
        if (resumeCount > 1) {
            valida = true;
            }else
            {
            valida = false;
        }
        if (resumeCount > 1) {
            // A match with cutleryValue or savedPicture keeps the screen open. A match with
            // obsessionValue keeps it only when AdCoordinator.shownPlacement equals classified. Any other value
            // closes it.
            if (getSharedPreferences("deficit", 0).getString("picture", "").equals(cutleryValue)) {
                valida = true;
            } else if (getSharedPreferences("deficit", 0).getString("picture", "").equals(obsessionValue)) {

                valida = true;
                if (!AdCoordinator.shownPlacement.equals(classified)) {

                    valida = AdCoordinator.shownPlacement.equals(phraseValue);
                    valida = false;


                } else {
                    valida = true;
                }

            } else if (getSharedPreferences("deficit", 0).getString("picture", "").equals(savedPicture)) {
                valida = true;
            } else valida = false;

            if (valida) {

                String JsonResponse = prefs.getString("bounds", "");
                Gson gson = new Gson();
                RemoteSettings official = gson.fromJson(JsonResponse, RemoteSettings.class);
                String bois;
                if (official.finland32 != null) {
                    bois = official.finland32;
                } else {
                    bois = "";
                }
                PlacementSettings settings3 = new PlacementSettings(bois);

                if ((AdCoordinator.displaysToday(newcastle.this, phraseValue) < settings3.displayLimit) && (AdCoordinator.clicksToday(newcastle.this, phraseValue) < settings3.clickLimit) &&
                        (prefs.getLong("depend", 0) < 1) && (prefs.getBoolean("traveler", false))) {

                    // When isPreloaded is true, the calls run only if preloadPlacement differs from
                    // phraseValue, and release runs first. Otherwise they run without that check.
                    if (AdCoordinator.isPreloaded(newcastle.this)) {
                        String isAdv = phraseValue;
                        if (!AdCoordinator.preloadPlacement.equals(isAdv)) {
                            AdCoordinator.release(newcastle.this);
                            AdCoordinator.setNetwork(settings3.network);
                            AdCoordinator.preload(settings3.placementId, newcastle.this, phraseValue);
                        }

                    } else {
                        AdCoordinator.setNetwork(settings3.network);
                        AdCoordinator.preload(settings3.placementId, newcastle.this, phraseValue);
                    }
                }
            }

            // Both branches reset "picture", so each later resume compares against savedPicture
            // again. Only a failed check closes the screen.
            if (!valida)
                {
                getSharedPreferences("deficit", 0).edit().putString("picture", savedPicture).apply();
                finish();
            }else
            {
                getSharedPreferences("deficit", 0).edit().putString("picture", savedPicture).apply();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdCoordinator.handleResult(requestCode, resultCode, data);
    }


    /**
     * Opens dhwaniValue + packageStore, preferring the resolved activity whose package equals
     * sunglassesPackage. If none matches, it opens isdnValue + packageStore with a plain intent.
     * ActivityNotFoundException from either start reaches the caller.
     */
    public void witness(final Context context, String packageStore) {
        String gagan=dhwaniValue+ packageStore;

        final Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(gagan));

        boolean blocked = false;
        PackageManager packMgmr = context.getPackageManager();
        PackageManager pm=packMgmr;
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        for (final ResolveInfo resolveInfo : list) {
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals(sunglassesPackage)) {
                final ActivityInfo activity = resolveInfo.activityInfo;
                final ComponentName name = new ComponentName(
                        activity.applicationInfo.packageName, activity.name);
                // Flags and the explicit component are set only on the matching entry, and the
                // loop stops at the first match.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.setComponent(name);
                blocked = true;
                context.startActivity(intent);
                break;
            }
        }
        if (!blocked) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(isdnValue + packageStore)));
        }
    }

    class ContinueListener implements View.OnClickListener {
        final newcastle activity;

        ContinueListener(newcastle act) {
            activity = act;

        }

        @Override
        public void onClick(View v) {
            String JsonResponse = prefs.getString("bounds", "");
            Gson gson = new Gson();
            RemoteSettings setng = gson.fromJson(JsonResponse, RemoteSettings.class);
            String sahasraar;
            if (setng.finland32 != null) {
                sahasraar = setng.finland32;
            } else {
                sahasraar = "";
            }
            PlacementSettings secondary = new PlacementSettings(sahasraar);

            // The same gate as in onResume plus countEntryAndAllow. Any failed condition, or isPreloaded returning
            // false, closes the screen.
            if ((AdCoordinator.displaysToday(activity, phraseValue) < secondary.displayLimit) && (AdCoordinator.clicksToday(activity, phraseValue) < secondary.clickLimit) &&
                    (prefs.getLong("depend", 0) < 1) && (prefs.getBoolean("traveler", false))
                    && AdCoordinator.countEntryAndAllow(activity, phraseValue, secondary.entryOffset, secondary.entryInterval, secondary.maxAdTimes)) {

                if (AdCoordinator.isPreloaded(activity))
                {
                    AdCoordinator.showPreloaded(activity, secondary.delay, phraseValue);
                } else {
                    activity.finish();
                }
            } else {
                activity.finish();
            }
        }
    }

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

    class RateListener implements View.OnClickListener {
        final newcastle activity;
        /**
         * Parsed once when the listener is built, so later changes to "bounds" are not seen by
         * onClick.
         */
        RemoteSettings official;

        RateListener(newcastle act) {
            activity = act;
            String JsonResponse = prefs.getString("bounds", "");
            Gson gson = new Gson();
            official = gson.fromJson(JsonResponse, RemoteSettings.class);

        }

        @Override
        public void onClick(View v) {

            // The same conditions as the rating layout in onCreate, rechecked against the current
            // counters. A second click after a stored rating therefore takes the other branch.
            if (((AdCoordinator.displaysToday(activity, habibValue) == 0) &&
                    (activity.rateCount < 1)) &&
                    (activity.launchCount<5)) {
                try {
                    witness(activity, activity.getPackageName());
                    activity.prefsEditor = activity.prefs.edit();
                    // Runs only if witness returned without throwing. Setting "depend" to at least
                    // 1 turns off every gate that requires it to be under 1.
                    activity.prefsEditor.putLong("depend",activity.prefs.getLong("depend", 0) + 1);
                    activity.prefsEditor.apply();
                    prefs = getSharedPreferences("deficit", 0);

                    activity.rateCount=activity.rateCount + 1;


                } catch (ActivityNotFoundException e) {
                    activity.finish();
                }
            } else {

                // && binds tighter than ||, so a confidenceValue match alone is enough. A
                // hostsValue match also needs an even sum, e.g. 3 + 5 = 8.
                if  (((activity.followersCount + activity.karmaCount) % 2 == 0) && (
                        (official.ampland.toLowerCase().equals(hostsValue)))
                        ||
                        (official.ampland.toLowerCase().equals(confidenceValue))){

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strawberryValue + activity.prefs.getString("belonged","")));
                    // flags was parsed in onCreate from "foremost", or from "volt" when "foremost"
                    // is absent.
                    intent.addFlags(flags);
                    try {
                        String fff=differentValue;
                        // Written before startActivity so the next onResume decides from
                        // differentValue in "picture" whether to keep this screen.
                        getSharedPreferences("deficit", 0).edit().putString("picture", fff).apply();
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        activity.finish();
                    }
                } else {
                    activity.startActivity(new Intent(
                            activity, fathers.class));
                }
            }

        }
    }
}
