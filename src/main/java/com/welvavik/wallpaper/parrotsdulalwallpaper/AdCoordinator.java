/*
 * Coordinates interstitial ads from AdMob, Audience Network or Unity Ads, picking the network by
 * comparing the string from setNetwork with network names that init reads from shared preferences.
 * loadAndShow loads into the "Alt" instances (or unityPlacement) and calls showLoaded from the
 * load callback. preload loads into the plain instances so a caller can later poll isPreloaded and
 * call showPreloaded. Both show methods count a daily display, then either call show at once or
 * start impacted for a result that handleResult must turn into show. Click callbacks feed daily
 * counters read by clicksToday. Everything is static, so setNetwork must come before any load and
 * a load before any show.
 */
package com.welvavik.wallpaper.parrotsdulalwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Static ad coordinator over AdMob, Facebook Audience Network and Unity Ads. All state is shared
 * statics, so a newer load replaces the previous instance on the same path. init must run
 * before any other method, because dash, empty and the network names are only set there.
 */
public class AdCoordinator {
    /**
     * Request code passed to startActivityForResult by both show methods; handleResult shows the
     * ad only when the returned code equals it, so it is read once in init and never changes
     * afterwards.
     */
    private static int adRequestCode;
    /**
     * showPreloaded sets this to false and showLoaded sets it to true; show reads it to choose
     * between the preload instances and the loadAndShow instances.
     */
    private static boolean fromLoadCallback;
    /** Set when loadAndShow initialises Unity; the first readiness of its placement clears it and shows the ad. */
    private static boolean unityShowPending;
    /**
     * Replaced by each loadAndShow call on the AdMob path; release only drops the reference.
     */
    private static com.google.android.gms.ads.InterstitialAd admobInterstitialAlt;
    public static com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * facebookInterstitialAlt and admobInterstitialAlt belong to loadAndShow;
     * facebookInterstitial and admobInterstitial belong to preload.
     */
    private static com.facebook.ads.InterstitialAd facebookInterstitial, facebookInterstitialAlt;
    /**
     * Rebuilt on every AdMob load; it is shared by both paths because each load builds and uses it
     * right away.
     */
    private static AdRequest adRequest;
    /**
     * Filled from the "gameId#placementId" string in loadAndShow; reset to empty when the string
     * has no single '#', and also cleared by isPreloaded on the Unity path.
     */
    public static String unityGameId = "", unityPlacement = "";
    /**
     * The preload counterpart of unityGameId and unityPlacement; isPreloaded and show read
     * preloadUnityPlacement.
     */
    public static String preloadUnityGameId = "", preloadUnityPlacement = "";
    /**
     * Incremented by both load paths and never decremented, so isPreloaded's zero check only tells
     * whether any load ran in this process.
     */
    private static int loadCount = 0;
    /**
     * Reassigned to the same "deficit" preferences by nearly every method and callback, so the
     * catch blocks and listeners can read it without their own context.
     */
    private static SharedPreferences prefs;
    /**
     * Listener callbacks read preloadPlacement and loadPlacement when they fire, not when they are
     * created, so a newer load changes which placement a late click is counted under.
     */
    public static String preloadPlacement, lastPlacement, loadPlacement, shownPlacement;
    private static String pendingPlacement;
    /**
     * All but dash and empty are filled from preferences in init; the network names are compared
     * with equals, so an unset one stays null or empty and matches nothing useful.
     */
    private static String defaultCount, adNetwork, adNetworkAdmob, adNetworkFacebook, adNetworkUnity, errorSuffix, empty, dash;
    /**
     * currentActivity is the activity of the latest load on either path; displayActivity is the
     * one showPreloaded was called from.
     */
    private static Activity currentActivity, displayActivity;
    /**
     * toastContext follows the latest load; applicationContext is set only by showPreloaded and is
     * used for its toasts and intent.
     */
    private static Context applicationContext, toastContext;
    /**
     * Lowercases the name; because the names from init are compared without changing case, they
     * must already be stored in lower case to match. A null argument throws NullPointerException.
     */
    public static void setNetwork(String s) {adNetwork = s.toLowerCase();}
    /**
     * Guarded by adNetworkFacebook being null, so the preferences are read only on the first call
     * per process and later edits to them are not picked up.
     */
    public static void init(Activity ctx) {
        if (adNetworkFacebook == null) {
            prefs = ctx.getSharedPreferences("deficit", Context.MODE_PRIVATE);
            loadCount = 0;
            empty = ""; errorSuffix = prefs.getString("bibhavasu", empty); defaultCount = prefs.getString("denotes", empty);
            adNetworkFacebook = prefs.getString("smith", empty); adNetworkAdmob = prefs.getString("flexible", empty);
            // The "getting" string is parsed as the request code, falling back to defaultCount; a
            // non-integer makes parseInt throw NumberFormatException out of init, after the
            // network names are already set.
            adNetworkUnity = prefs.getString("arnav", empty); adRequestCode = Integer.parseInt(prefs.getString("getting", defaultCount)); dash = "-";
        }
    }
    /**
     * Returns today's display count for a placement, as written by showPreloaded and showLoaded; 0
     * when no display was counted today.
     */
    public static long displaysToday(Activity context, String entryPlacement) {
        // java.sql.Date.toString gives the local date as yyyy-mm-dd; removing the dashes gives
        // yyyymmdd, so the key changes each day and counts restart at zero. Relies on dash and
        // empty set by init.
        String key = "glendale" + new Date(System.currentTimeMillis()).toString().replace(dash, empty) + entryPlacement;
        prefs = context.getSharedPreferences("deficit", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }
    /**
     * Same daily key scheme as displaysToday, but reads the "glass" counters that the click and
     * Unity finish callbacks increment.
     */
    public static long clicksToday(Activity context, String entryPlacement) {
        String key = "glass" + new Date(System.currentTimeMillis()).toString().replace(dash, empty) + entryPlacement;
        prefs = context.getSharedPreferences("deficit", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }
    // Counts this entry and allows an ad once past the offset, every interval entries, while under the daily maximum
    public static Boolean countEntryAndAllow(Activity context, String entryPlacement, Long entryOffset, Long averageEntryInterval, Long totalMaxAdTimes) {
        // The entry count is written back with apply before the decision, so every call counts an
        // entry even when it returns false.
        prefs = context.getSharedPreferences("deficit", Context.MODE_PRIVATE); SharedPreferences.Editor editor = prefs.edit();
        String key = "perfumes" + entryPlacement; Long count = prefs.getLong(key, 0) + 1; editor.putLong(key, count); editor.apply();
        // size is the number of entries after the first eligible one. With offset 2 and interval
        // 3: count 3 gives size 0 and allows, count 4 and 5 give 1 and 2 and refuse, count 6 gives
        // 3 and allows again.
        prefs = context.getSharedPreferences("deficit", Context.MODE_PRIVATE); Long total = prefs.getLong("shapiro" + entryPlacement, 0); Long size = count - entryOffset - 1;
        // A zero averageEntryInterval makes the remainder throw ArithmeticException, and a null
        // Long argument throws NullPointerException on unboxing. total is read under "shapiro" for
        // the placement and must stay below totalMaxAdTimes.
        if (count > entryOffset && size % averageEntryInterval == 0 && total < totalMaxAdTimes) {return true;} else {return false;}
    }
    /**
     * Loads an ad and shows it as soon as it is ready, unlike preload, which only loads.
     */
    public static void loadAndShow(String adPlacementStr, Activity activity, final Long adDelay, final String placement){
        // Set before the try so the catch block can read the "fantasy" flag even when the body
        // fails early.
        prefs = activity.getSharedPreferences("deficit", Context.MODE_PRIVATE);
        try{
            // placement is stored in both loadPlacement, used by the click counters, and
            // lastPlacement; loadCount++ lets a later isPreloaded pass its zero check.
            currentActivity = activity; toastContext = activity; loadPlacement = placement; lastPlacement = placement; pendingPlacement = pendingPlacement; loadCount++;
            if (adNetwork.equals(adNetworkAdmob)) {
                // A new instance replaces any previous one, so an earlier pending load's callback
                // still fires but shows whatever admobInterstitialAlt holds then.
                admobInterstitialAlt = new com.google.android.gms.ads.InterstitialAd(activity);
                admobInterstitialAlt.setAdUnitId(adPlacementStr);
                adRequest = new AdRequest.Builder().build();
                admobInterstitialAlt.setAdListener(new AdListener() {
                    // Showing goes through showLoaded with the currentActivity of the time the
                    // load finishes, which a newer load may have changed.
                    @Override
                    public void onAdLoaded() {if (admobInterstitialAlt != null) {showLoaded(currentActivity, adDelay, placement);} }
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // The error code is printed with errorSuffix appended; the toast repeats
                        // it only when "fantasy" is true.
                        System.out.println(errorCode + errorSuffix);
                        if (prefs.getBoolean("fantasy", false)) {Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();}
                    }
                    @Override
                    public void onAdOpened() {}
                    // Counts the click for today, per placement and overall
                    @Override
                    public void onAdLeftApplication() {
                        // Builds the per-placement key from today's yyyymmdd date and
                        // loadPlacement; the second key uses the "habib" preference value, so
                        // every click also adds to one aggregate counter.
                        SharedPreferences.Editor editor = prefs.edit(); String dateStr = new Date(System.currentTimeMillis()).toString(); String key = "glass" + dateStr.replace(dash, empty) + loadPlacement;
                        // Both increments go through one editor and a single apply, so the two
                        // counters are written together.
                        editor.putLong(key, prefs.getLong(key, 0) + 1); key = "glass" + dateStr.replace(dash, empty) + prefs.getString("habib", empty); editor.putLong(key, prefs.getLong(key, 0) + 1); editor.apply();
                        // Reloads prefs from currentActivity, so later reads in this class use the
                        // newest activity.
                        prefs = currentActivity.getSharedPreferences("deficit", Context.MODE_PRIVATE);
                    }
                    @Override
                    public void onAdClosed() {}
                });
                // Loading is asynchronous; the ad appears only when the listener's onAdLoaded
                // fires.
                admobInterstitialAlt.loadAd(adRequest);
            }else if(adNetwork.equals(adNetworkFacebook)) {
                // Audience Network takes the placement id in the constructor rather than through a
                // setter.
                facebookInterstitialAlt = new com.facebook.ads.InterstitialAd(activity, adPlacementStr);
                facebookInterstitialAlt.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {}
                    @Override
                    public void onInterstitialDismissed(Ad ad) {}
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("fantasy", false)) {Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();}
                    }
                    // Same as the AdMob branch: a finished load goes straight to showLoaded with
                    // the delay and placement captured from this call.
                    @Override
                    public void onAdLoaded(Ad ad) { if (facebookInterstitialAlt != null) {showLoaded(currentActivity, adDelay, placement);} }
                    // A click adds one to today's per-placement and aggregate click counters,
                    // keyed by loadPlacement.
                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit(); String dateStr = new Date(System.currentTimeMillis()).toString(); String key = "glass" + dateStr.replace(dash, empty) + loadPlacement;
                        editor.putLong(key, prefs.getLong(key, 0) + 1); key = "glass" + dateStr.replace(dash, empty) + prefs.getString("habib", empty); editor.putLong(key, prefs.getLong(key, 0) + 1); editor.apply();
                        prefs = currentActivity.getSharedPreferences("deficit", Context.MODE_PRIVATE);
                    }
                    @Override
                    public void onLoggingImpression(Ad ad) {}
                });
                // Without an AdRequest; the result arrives through onAdLoaded or onError.
                facebookInterstitialAlt.loadAd();
            }else if (adNetwork.equals(adNetworkUnity)) {
                // Placement string is "gameId#placementId"
                String[] parts = adPlacementStr.split("#");
                // Cleared first so a string without exactly one '#' leaves both fields empty
                // rather than holding the previous load's values.
                unityGameId = ""; unityPlacement = "";
                // "a#b" splits into two parts and is used; "a" or "a#b#c" gives another count and
                // falls to the toast branch.
                if (parts.length == 2) {
                    unityGameId = parts[0]; unityPlacement = parts[1];
                    // A placement that is already ready is shown at once, as a loaded ad is.
                    if (!UnityAds.isReady(unityPlacement)) {
                        // Set before initialize so the ready callback that answers this call is
                        // the one that shows the ad.
                        unityShowPending = true;
                        // The fourth argument of UnityAds.initialize is the test-mode flag, taken
                        // here from the "fantasy" preference.
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // Readiness callbacks for other placements, and the ones after a
                                // play, when the placement has loaded again, are ignored.
                                if (s.equals(unityPlacement) && unityShowPending) { unityShowPending = false; showLoaded(currentActivity, adDelay, placement);}
                            }
                            @Override
                            public void onUnityAdsStart(String s) {}
                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both add to today's click counters for
                                // loadPlacement and the aggregate; SKIPPED adds nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit(); String dateStr = new Date(System.currentTimeMillis()).toString(); String key = "glass" + dateStr.replace(dash, empty) + loadPlacement;
                                    editor.putLong(key, prefs.getLong(key, 0) + 1); key = "glass" + dateStr.replace(dash, empty) + prefs.getString("habib", empty); editor.putLong(key, prefs.getLong(key, 0) + 1); editor.apply();
                                    prefs = currentActivity.getSharedPreferences("deficit", Context.MODE_PRIVATE);
                                }
                                else if(finishState == UnityAds.FinishState.SKIPPED){}
                                else if(finishState == UnityAds.FinishState.ERROR){
                                    SharedPreferences.Editor editor = prefs.edit(); String dateStr = new Date(System.currentTimeMillis()).toString(); String key = "glass" + dateStr.replace(dash, empty) + loadPlacement;
                                    editor.putLong(key, prefs.getLong(key, 0) + 1); key = "glass" + dateStr.replace(dash, empty) + prefs.getString("habib", empty); editor.putLong(key, prefs.getLong(key, 0) + 1); editor.apply();
                                    prefs = currentActivity.getSharedPreferences("deficit", Context.MODE_PRIVATE);
                                }
                            }
                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                // The error message is printed; its UnityAdsError kind is not
                                // used.
                                System.out.println(s);
                                if (prefs.getBoolean("fantasy", false)) {Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();}
                            }
                        }, prefs.getBoolean("fantasy", false));
                    } else {showLoaded(currentActivity, adDelay, placement);}
                }else if (prefs.getBoolean("fantasy", false)) {Toast.makeText(toastContext, prefs.getString("otherwise", empty), Toast.LENGTH_LONG).show();}
            }
        }catch(Exception e){
            // Any exception lands here and is logged, including a null adNetwork when setNetwork
            // was never called. A toast follows only when the "fantasy" flag is set.
            System.out.println(e.getMessage());
            // Toasts through toastContext, which is null if the failure happened before the first
            // assignment in the try.
            if (prefs.getBoolean("fantasy", false)) {Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();}
        }
    }
    /**
     * Preloads an ad for a later isPreloaded and showPreloaded pair; none of its load callbacks
     * shows anything.
     */
    public static void preload(String adPlacementStr, Activity activity, final String ctxPlacement){
        // Read before the try so the catch can still check the "fantasy" flag.
        prefs = activity.getSharedPreferences("deficit", Context.MODE_PRIVATE);
        try{
            // preloadPlacement is the placement the click callbacks of this path count under until
            // the next preload changes it.
            currentActivity = activity; toastContext = activity; pendingPlacement = pendingPlacement; preloadPlacement = ctxPlacement; lastPlacement = ctxPlacement; loadCount++;
            if (adNetwork.equals(adNetworkAdmob)) {
                // Replaces any earlier preloaded instance; isPreloaded and show read this field,
                // so only the newest preload can be shown.
                admobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
                admobInterstitial.setAdUnitId(adPlacementStr);
                adRequest = new AdRequest.Builder().build();
                admobInterstitial.setAdListener(new AdListener() {
                    // Nothing is shown on load; a caller detects readiness through isPreloaded,
                    // which asks admobInterstitial.isLoaded.
                    @Override
                    public void onAdLoaded() {}
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Logged under the "delivers" tag with errorSuffix appended, unlike
                        // loadAndShow, which prints to standard output.
                        Log.e("delivers", errorCode + errorSuffix);
                        if (prefs.getBoolean("fantasy", false)) {Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();}}
                    @Override
                    public void onAdOpened() {}
                    @Override
                    public void onAdLeftApplication() {
                        // Same two-counter click count as in loadAndShow, but keyed by
                        // preloadPlacement.
                        SharedPreferences.Editor editor = prefs.edit(); String dateStr = new Date(System.currentTimeMillis()).toString(); String key = "glass" + dateStr.replace(dash, empty) + preloadPlacement;
                        editor.putLong(key, prefs.getLong(key, 0) + 1); key = "glass" + dateStr.replace(dash, empty) + prefs.getString("habib", empty); editor.putLong(key, prefs.getLong(key, 0) + 1); editor.apply();
                        prefs = currentActivity.getSharedPreferences("deficit", Context.MODE_PRIVATE);
                    }
                    @Override
                    public void onAdClosed() {}
                });
                // Asynchronous; isPreloaded returns false until this load completes.
                admobInterstitial.loadAd(adRequest);
            }else if(adNetwork.equals(adNetworkFacebook)) {
                // Replaces the previous preloaded Audience Network instance without destroying it.
                facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, adPlacementStr);
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {}
                    @Override
                    public void onInterstitialDismissed(Ad ad) {}
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // The log line carries errorSuffix while the toast shows only the message.
                        Log.e("delivers", adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("fantasy", false)) {Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();}
                    }
                    @Override
                    public void onAdLoaded(Ad ad) {}
                    @Override
                    public void onAdClicked(Ad ad) {
                        // A click counts for preloadPlacement and for the aggregate under "habib".
                        SharedPreferences.Editor editor = prefs.edit(); String dateStr = new Date(System.currentTimeMillis()).toString(); String key = "glass" + dateStr.replace(dash, empty) + preloadPlacement;
                        editor.putLong(key, prefs.getLong(key, 0) + 1); key = "glass" + dateStr.replace(dash, empty) + prefs.getString("habib", empty); editor.putLong(key, prefs.getLong(key, 0) + 1); editor.apply();
                        prefs = currentActivity.getSharedPreferences("deficit", Context.MODE_PRIVATE);
                    }
                    @Override
                    public void onLoggingImpression(Ad ad) {}
                });
                // isPreloaded polls isAdLoaded on this instance afterwards.
                facebookInterstitial.loadAd();
            }else if (adNetwork.equals(adNetworkUnity)) {
                // Same "gameId#placementId" format as loadAndShow; a malformed string leaves both
                // preload fields empty and nothing is initialised.
                String[] parts = adPlacementStr.split("#");
                preloadUnityGameId = ""; preloadUnityPlacement = "";
                if (parts.length == 2) {
                    preloadUnityGameId = parts[0]; preloadUnityPlacement = parts[1];
                    // As in loadAndShow, the placement is initialised only when it is not ready
                    // yet; later showing uses preloadUnityPlacement.
                    if (!UnityAds.isReady(preloadUnityPlacement)) {
                        // The ready callback is empty, so readiness is learned only by polling
                        // UnityAds.isReady in isPreloaded.
                        UnityAds.initialize(currentActivity, preloadUnityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {}
                            @Override
                            public void onUnityAdsStart(String s) {}
                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // As in loadAndShow, COMPLETED and ERROR count a click for
                                // preloadPlacement and the aggregate, and SKIPPED does not.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit(); String dateStr = new Date(System.currentTimeMillis()).toString(); String key = "glass" + dateStr.replace(dash, empty) + preloadPlacement;
                                    editor.putLong(key, prefs.getLong(key, 0) + 1); key = "glass" + dateStr.replace(dash, empty) + prefs.getString("habib", empty); editor.putLong(key, prefs.getLong(key, 0) + 1); editor.apply();
                                    prefs = currentActivity.getSharedPreferences("deficit", Context.MODE_PRIVATE);
                                }
                                else if(finishState == UnityAds.FinishState.SKIPPED){}
                                else if(finishState == UnityAds.FinishState.ERROR){
                                    SharedPreferences.Editor editor = prefs.edit(); String dateStr = new Date(System.currentTimeMillis()).toString(); String key = "glass" + dateStr.replace(dash, empty) + preloadPlacement;
                                    editor.putLong(key, prefs.getLong(key, 0) + 1); key = "glass" + dateStr.replace(dash, empty) + prefs.getString("habib", empty); editor.putLong(key, prefs.getLong(key, 0) + 1); editor.apply();
                                    prefs = currentActivity.getSharedPreferences("deficit", Context.MODE_PRIVATE);
                                }
                            }
                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("fantasy", false)) {Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();}
                            }
                        }, prefs.getBoolean("fantasy", false));
                    }
                }
            }else if (prefs.getBoolean("fantasy", false)) {
                // Reached only when adNetwork matches none of the three names; the local prefs
                // shadows the static field for this one read.
                SharedPreferences prefs = toastContext.getSharedPreferences("deficit", Context.MODE_PRIVATE);Toast.makeText(toastContext, prefs.getString("otherwise", empty), Toast.LENGTH_LONG).show();
            }
        }catch(Exception e){
            // Prints and logs the message, then toasts it when "fantasy" is true.
            System.out.println(e.getMessage()); Log.e("delivers", e.getMessage() + errorSuffix); if (prefs.getBoolean("fantasy", false)) {Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();}
        }
    }
    /**
     * True only when the ad was loaded from the same activity class as context and has finished
     * loading. loadCount counts both load paths, so a lone loadAndShow call also passes the zero
     * check.
     */
    public static boolean isPreloaded(Activity context) {
        // No load has happened yet, so there is nothing to compare against.
        if (currentActivity == null) {return false;}
        if (context == null) {return false;}
        prefs = context.getSharedPreferences("deficit", Context.MODE_PRIVATE);
        // Compares class names only, so a new instance of the same activity class passes, while a
        // load from another screen fails.
        if (!currentActivity.getLocalClassName().equals(context.getLocalClassName())) {return false;}
        try {
            // Checked before the network branches, so adNetwork is not dereferenced until some
            // load has run.
            if (loadCount == 0) {return false;}
            else if (adNetwork.equals(adNetworkAdmob)) {if (admobInterstitial == null) {return false;} return admobInterstitial.isLoaded();}
            else if (adNetwork.equals(adNetworkFacebook)) {if (facebookInterstitial == null) {return false;} return facebookInterstitial.isAdLoaded();}
            else if (adNetwork.equals(adNetworkUnity)) {
                // Unity readiness is judged by preload's placement preloadUnityPlacement only.
                unityGameId = ""; unityPlacement = ""; return UnityAds.isReady(preloadUnityPlacement);
            }else if (prefs.getBoolean("fantasy", false)) {Toast.makeText(context, prefs.getString("otherwise", empty), Toast.LENGTH_LONG).show();}return false;
        } catch (Exception e) {
            Log.e("delivers", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("fantasy", false)) {Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();}
            // Any exception, such as a null adNetwork, is treated as not loaded.
            return false;
        }
    }
    /**
     * Shows the ad that preload loaded. When called from a different activity class than the load,
     * it does nothing but an optional toast.
     */
    public static void showPreloaded(final Activity context, final long adperiod, final String displayAdPlacementStr){
        // Both show methods reassign prefs first, so the counters below are written to the
        // "deficit" preferences of this context.
        prefs = context.getSharedPreferences("deficit", Context.MODE_PRIVATE);
        // Makes show pick the preload instances or preloadUnityPlacement.
        fromLoadCallback = false;
        try {
            // The application context outlives the activity and is used for the toasts and for the
            // intent below.
            displayActivity = context; applicationContext = context.getApplicationContext();
            // Needs currentActivity from loadAndShow or preload; without one, the
            // NullPointerException lands in the catch.
            if (!currentActivity.getLocalClassName().equals(displayActivity.getLocalClassName())) {
                // Shows the "buchanan" preference text when "fantasy" is true and returns before
                // counting a display.
                if (prefs.getBoolean("fantasy", false)) {Toast.makeText(applicationContext, prefs.getString("buchanan", empty), Toast.LENGTH_LONG).show();} return;
            }
            // Every call that passes the class check counts a display for the placement and for
            // the "habib" aggregate, even if show later finds no instance.
            shownPlacement = displayAdPlacementStr; SharedPreferences.Editor editor = prefs.edit(); String dateStr = new Date(System.currentTimeMillis()).toString(); String key = "glendale" + dateStr.replace(dash, empty) + displayAdPlacementStr;
            // Adds one to today's display counter for the placement and one to the aggregate, in a
            // single apply; displaysToday reads the first.
            editor.putLong(key, prefs.getLong(key, 0) + 1); key = "glendale" + dateStr.replace(dash, empty) + prefs.getString("habib", empty); editor.putLong(key, prefs.getLong(key, 0) + 1); editor.apply();
            // Reloads prefs so the "sorted" value below comes from the same preferences.
            prefs = context.getSharedPreferences("deficit", Context.MODE_PRIVATE);
            // With a delay, an intermediate screen is shown first and the ad follows from
            // handleResult
            if (adperiod != 0) {
                // impacted gets the delay as "orion". Its result comes back through
                // handleResult, which shows the ad only on RESULT_OK with adRequestCode.
                Intent intent = new Intent(applicationContext, impacted.class);
                // Passes the delay as "orion" and the stored "sorted" string, then waits on
                // adRequestCode from displayActivity.
                intent.putExtra("orion", adperiod); intent.putExtra("sorted", prefs.getString("sorted", empty)); displayActivity.startActivityForResult(intent, adRequestCode);
            }else{show();}
        } catch (Exception e) {
            // Errors are logged and optionally toasted; nothing is shown.
            Log.e("delivers", e.getMessage() + errorSuffix); if (prefs.getBoolean("fantasy", false)) {Toast.makeText(applicationContext, e.getMessage(), Toast.LENGTH_LONG).show();}
        }
    }
    /**
     * Counts and shows the ad loaded by loadAndShow. The intent uses toastContext and
     * currentActivity from loadAndShow rather than context.
     */
    public static void showLoaded(final Activity context, final long adperiod, final String displayAdPlacementStr){
        // Called from the load callbacks of loadAndShow and for a Unity placement that is already
        // ready.
        prefs = context.getSharedPreferences("deficit", Context.MODE_PRIVATE);
        // Makes show pick the "Alt" instances or unityPlacement.
        fromLoadCallback = true;
        try{
            // The same daily display counting as showPreloaded, but with no activity class check
            // before it.
            shownPlacement = displayAdPlacementStr; SharedPreferences.Editor editor = prefs.edit(); String dateStr = new Date(System.currentTimeMillis()).toString();
            String key = "glendale" + dateStr.replace(dash, empty) + displayAdPlacementStr; editor.putLong(key, prefs.getLong(key, 0) + 1); key = "glendale" + dateStr.replace(dash, empty) + prefs.getString("habib", empty);
            editor.putLong(key, prefs.getLong(key, 0) + 1); editor.apply(); prefs = context.getSharedPreferences("deficit", Context.MODE_PRIVATE);
            // A zero delay shows at once; any other value goes through impacted and handleResult.
            if (adperiod != 0) {
                // "picture" is set here before impacted starts, and show overwrites it just
                // before showing.
                prefs.edit().putString("picture", prefs.getString("cutlery", empty)).apply();
                // Built from toastContext and started from currentActivity, both from the latest
                // loadAndShow or preload call.
                Intent intent = new Intent(toastContext, impacted.class);
                // The result comes back to currentActivity, and handleResult must receive it with
                // adRequestCode for show to run.
                intent.putExtra("orion", adperiod); intent.putExtra("sorted", prefs.getString("sorted", empty)); currentActivity.startActivityForResult(intent, adRequestCode);
            }else{show();}
        }catch (Exception e) {
            // Failures here are not logged; only the optional toast reports them.
            if (prefs.getBoolean("fantasy", false)) {Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();}
        }
    }
    /**
     * Releases the instances of the current network: AdMob references are dropped, Audience
     * Network ones are destroyed, and Unity needs no call.
     */
    public static void release(Activity context){
        try {
            // A null adNetwork skips everything, so release is harmless before setNetwork.
            if (adNetwork != null) {
                // Dropping the references makes show and isPreloaded see null and skip the AdMob
                // path until the next load.
                if (adNetwork.equals(adNetworkAdmob)) {if (admobInterstitial != null) {admobInterstitial = null;} if (admobInterstitialAlt != null) {admobInterstitialAlt = null;}}
                else if (adNetwork.equals(adNetworkFacebook)) {if (facebookInterstitial != null) {facebookInterstitial.destroy();} if(facebookInterstitialAlt!=null){facebookInterstitialAlt.destroy();}}
                else if (!adNetwork.equals(adNetworkUnity)) {
                    // Reached only for a network name that matches none of the three.
                    if (prefs.getBoolean("fantasy", false)) {Toast.makeText(context, prefs.getString("otherwise", empty), Toast.LENGTH_LONG).show();}
                }
            }
        }catch(Exception e) {
            Log.e("delivers", e.getMessage());
            if (prefs.getBoolean("fantasy", false)) {Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();}
        }
    }
    /**
     * show runs only when requestCode equals adRequestCode and result is RESULT_OK; any other
     * result leaves the loaded ad unshown.
     */
    static void handleResult (int requestCode, int result, Intent data){if (requestCode == adRequestCode && result == Activity.RESULT_OK) {show();}}
    /**
     * Picks the instance by fromLoadCallback, so whichever show method ran last decides which
     * loaded ad appears.
     */
    static void show(){
        try {
            // The "scratch" value is copied into "picture" just before the matching ad is shown,
            // replacing what showLoaded wrote before starting impacted.
            String picture = prefs.getString("scratch", empty);
            if (adNetwork.equals(adNetworkAdmob)) {
                // A null instance, such as after release, skips both the "picture" write and the
                // show.
                if(fromLoadCallback) {if (admobInterstitialAlt != null) {prefs.edit().putString("picture", picture).apply(); admobInterstitialAlt.show();}
                }else{if (admobInterstitial != null) {prefs.edit().putString("picture", picture).apply(); admobInterstitial.show();}}
            }else if (adNetwork.equals(adNetworkFacebook)) {
                if(fromLoadCallback) {if (facebookInterstitialAlt != null) {prefs.edit().putString("picture", picture).apply(); facebookInterstitialAlt.show();}
                }else{if (facebookInterstitial != null) {prefs.edit().putString("picture", picture).apply(); facebookInterstitial.show();}}
            }else if (adNetwork.equals(adNetworkUnity)) {
                // Unity shows loadAndShow's unityPlacement or preload's preloadUnityPlacement on
                // currentActivity, whichever activity last loaded.
                if(fromLoadCallback) {prefs.edit().putString("picture", picture).apply(); UnityAds.show(currentActivity, unityPlacement);
                }else{prefs.edit().putString("picture", picture).apply(); UnityAds.show(currentActivity, preloadUnityPlacement);}
            }else if (prefs.getBoolean("fantasy", false)) {Toast.makeText(toastContext, prefs.getString("otherwise", empty), Toast.LENGTH_LONG).show();}
        } catch (Exception e) {
            // Errors are logged under "delivers" without errorSuffix, then optionally toasted
            // through toastContext.
            Log.e("delivers", e.getMessage());
            if (prefs.getBoolean("fantasy", false)) {Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();}
        }
    }
}
