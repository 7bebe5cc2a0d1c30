/*
 * Shows a gallery of packaged wallpaper images with a large preview, and lets the user set the
 * selected image as wallpaper, save it to Downloads, or share it through a FileProvider. onCreate
 * first loads key/value pairs from a hex-and-XOR encoded raw resource into the "deficit"
 * preferences. It then reads dozens of settings from there and gets a JSON config ("bounds"),
 * either from the cache or from Firebase Realtime Database, by comparing the remote "yarn" number
 * with the cached "madhuk". applySettings, gallery scrolling in getView and every later onResume
 * each parse that config and ask AdCoordinator whether to load, preload or show an ad. All of
 * these steps share the prefs field, which is fetched again after each apply.
 */
package com.welvavik.wallpaper.parrotsdulalwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Listens for Gallery selection changes, which decode a preview, and for clicks on the three
 * action buttons registered in setUpViews.
 */
public class scenarios extends Activity implements
        AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Fetched again after each editor apply, so later reads see the values just written.
     */
    SharedPreferences prefs;
    boolean skipPreview;
    private Gallery gallery;
    private ImageView preview;
    /**
     * The in-flight preview decode. onItemSelected and onDestroy cancel it, and PreviewTask clears
     * it through setPreviewTask once it has shown its bitmap.
     */
    private PreviewTask previewTask;
    /**
     * The bitmap now in the preview. It is recycled when a newer one replaces it.
     */
    private Bitmap previewBitmap;
    /**
     * These strings, and those on the next line, are filled from preferences in onCreate, with ""
     * as the fallback when a key is missing.
     */
    String defaultCount,mickeyValue,cutleryValue,bibhavasuValue,launchPicture,empty,brownsValue,absentValue,scaredValue,anabolicValue,officerValue,voltValue;
    String shareDirName,pseudoValue,tasteValue,resourceType,knockValue,carolinaValue,regulatorValue,shareTitle,titirValue,scratchValue;
    long launchDraw;
    /**
     * resumeCount drives onResume. adTriggerCount tells getView whether the first gallery ad check
     * has already fired.
     */
    long resumeCount=0,adTriggerCount=0;
    /**
     * Counts getView calls since the last gallery ad check.
     */
    int viewCount=0;
    /**
     * Each holds a version number in yarn and a RemoteSettings config in har.
     */
    VersionedSettings remoteNode,cachedNode,kashmir;
    RemoteSettings mLocalConfig,defaults,official;
    String evolutionValue,defaultMice,debugMice,galleryLoadPlacement,promptLoadPlacement,fidelityPlacement,amerPlacement,imageName,promptPreloadPlacement,theaterValue,willsPlacement,dheemantPlacement,galleryPreloadPlacement,beginner;
    String databasePrefix;
    SharedPreferences.Editor prefsEditor;
    DatabaseReference versionRef;
    private ArrayList<Integer> thumbIds;
    private ArrayList<Integer> imageIds;
    /**
     * remoteVersion is boxed so it can be null when the database has no "yarn" value.
     */
    Long remoteVersion,cachedVersion;
    /**
     * defaultVersion comes from the "charu" key and is the version given to locally built default
     * configs.
     */
    long defaultVersion,nedumaranValue;
    /**
     * pendingAction is 1 for save and 2 for share. It is set before a permission request so the
     * result handler can resume the action.
     */
    int charuNumber,pendingAction;
    int permissionRequestCode;
    FirebaseDatabase database;
    boolean stout,remoteAnswered;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resumeCount=0;
        adTriggerCount=0;
        // Every setting in this activity lives in this one private preferences file.
        prefs=getSharedPreferences("deficit",Context.MODE_PRIVATE);
        prefsEditor=prefs.edit();
        // Must run before the reads below, because it writes the keys they read.
        readPackagedSettings();
        empty="";
        // "denotes" is the fallback for the numeric keys "charu" and "nedumaran". If neither that
        // key nor the numeric one is present, the parse calls below get "" and throw
        // NumberFormatException.
        defaultCount=prefs.getString("denotes",empty);
        voltValue=prefs.getString("volt",empty);
        mickeyValue=prefs.getString("mickey",empty);
        amerPlacement=prefs.getString("amer",empty);
        fidelityPlacement=prefs.getString("fidelity",empty);
        launchPicture=prefs.getString("committed",empty);
        galleryLoadPlacement=prefs.getString("talank",empty);
        galleryPreloadPlacement=prefs.getString("mandar",empty);
        evolutionValue=prefs.getString("evolution",empty);
        promptLoadPlacement=prefs.getString("kamraj",empty);
        promptPreloadPlacement=prefs.getString("rancho",empty);
        theaterValue=prefs.getString("theater",empty);
        willsPlacement=prefs.getString("wills",empty);
        dheemantPlacement=prefs.getString("dheemant",empty);
        databasePrefix=prefs.getString("peer",empty);
        scratchValue=prefs.getString("scratch",empty);
        cutleryValue=prefs.getString("cutlery",empty);
        debugMice=prefs.getString("conduit",empty);
        defaultMice=prefs.getString("editing",empty);
        bibhavasuValue=prefs.getString("bibhavasu",empty);
        pseudoValue=prefs.getString("pseudo",empty);
        shareDirName=prefs.getString("medline",empty);
        anabolicValue=prefs.getString("anabolic",empty);
        brownsValue=prefs.getString("browns",empty);
        absentValue=prefs.getString("absent",empty);
        scaredValue=prefs.getString("scared",empty);
        regulatorValue=prefs.getString("regulator",empty);
        officerValue=prefs.getString("officer",empty);
        knockValue=prefs.getString("knock",empty);
        tasteValue=prefs.getString("taste",empty);
        carolinaValue=prefs.getString("carolina",empty);
        voltValue=prefs.getString("volt",empty);
        titirValue=prefs.getString("titir",empty);
        resourceType=prefs.getString("thinking",empty);
        shareTitle=prefs.getString("parents",empty);


        // Both defaultVersion and charuNumber come from "charu". The int parse throws for values
        // beyond the int range that the long parse would accept.
        defaultVersion=Long.parseLong(prefs.getString("charu",defaultCount));
        nedumaranValue=Long.parseLong(prefs.getString("nedumaran",defaultCount));

        charuNumber=Integer.parseInt(prefs.getString("charu",defaultCount));
        charuNumber=Integer.parseInt(prefs.getString("charu",defaultCount));
        try {
            int versionCode = this.getPackageManager().getPackageInfo(this.getPackageName(),0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }



        viewCount=0;
        // Must run before any AdCoordinator call in applySettings, getView or onResume.
        AdCoordinator.init(this);
        // nextInt needs a positive bound, so "charu" must parse to at least 1. launchDraw falls
        // in 1..charuNumber.
        launchDraw=new Random().nextInt(charuNumber)+1;

        prefsEditor=prefs.edit();
        prefsEditor.putString("picture",launchPicture);
        // "enrolment" grows by one on each onCreate, which makes it a launch count.
        prefsEditor.putLong("enrolment",prefs.getLong("enrolment",0)+1);

        // These counters start at zero on each launch. openPromptAfterSet raises "alice" and
        // openPromptAfterSave raises "delighted".
        prefsEditor.putLong("alice",0);
        prefsEditor.putLong("delighted",0);
        prefsEditor.putLong("outlying",0);
        // Each "shapiro" key gets its own independent draw in 1..charuNumber.
        long draw=new Random().nextInt(charuNumber)+1;
        prefsEditor.putLong("shapiro"+amerPlacement,draw);
        draw=new Random().nextInt(charuNumber)+1;
        prefsEditor.putLong("shapiro"+fidelityPlacement,draw);
        draw=new Random().nextInt(charuNumber)+1;
        prefsEditor.putLong("shapiro"+galleryLoadPlacement,draw);
        draw=new Random().nextInt(charuNumber)+1;
        prefsEditor.putLong("shapiro"+galleryPreloadPlacement,draw);
        draw=new Random().nextInt(charuNumber)+1;
        prefsEditor.putLong("shapiro"+promptLoadPlacement,draw);
        draw=new Random().nextInt(charuNumber)+1;
        prefsEditor.putLong("shapiro"+promptPreloadPlacement,draw);
        draw=new Random().nextInt(charuNumber)+1;
        prefsEditor.putLong("shapiro"+willsPlacement,draw);
        draw=new Random().nextInt(charuNumber)+1;
        prefsEditor.putLong("shapiro"+dheemantPlacement,draw);
        // Each launch starts with "traveler" true and "fantasy" false. applySettings may clear the
        // first or set the second.
        prefsEditor.putBoolean("traveler",true);
        prefsEditor.putBoolean("fantasy",false);
        prefsEditor.putString("sorted",prefs.getString("induced",empty));
        // apply writes to disk in the background, but the in-memory preferences show the new
        // values at once.
        prefsEditor.apply();
        prefs=getSharedPreferences("deficit",Context.MODE_PRIVATE);

        // The views are built before any config work, so the gallery works even if the database
        // never answers.
        setUpViews();
        Gson gson2 = new Gson();
        String jsonini = prefs.getString("bounds",empty);
        // cachedNode mirrors the cached JSON and version, but the later code reads "bounds" again
        // instead of using it.
        cachedNode=new VersionedSettings();
        cachedVersion=0L;
        // An empty "bounds" means there is no cached config. cachedVersion then stays 0, and
        // storeDefaults() below seeds the defaults locally.
        if (!jsonini.equals(empty)) {
            cachedNode.har = gson2.fromJson(jsonini,RemoteSettings.class);
            cachedVersion=prefs.getLong("madhuk",0);
            cachedNode.yarn=cachedVersion;
        }
        // A stored "madhuk" of 0 is treated the same as having no cache.
        if(cachedVersion==0) {
            storeDefaults();
            // Setting cachedVersion to defaultVersion makes the cachedVersion >= defaultVersion
            // tests below pass, so the fresh defaults get applied.
            cachedVersion=defaultVersion;
        }
        // With a network and Play Services available, the remote "yarn" value is compared against
        // the cached "madhuk" (cachedVersion). Offline, or on any failure, the cached config is
        // applied only when cachedVersion is at least defaultVersion.
        if(isOnline()) {

            try {
                if (playServicesAvailable(this)) {
                    remoteVersion=null;
                    database = FirebaseDatabase.getInstance();
                    // The config lives under databasePrefix plus the "kitts" value, and its
                    // version is the "yarn" child of that node.
                    versionRef=database.getReference(databasePrefix+prefs.getString("kitts",empty)).child("yarn");
                    remoteAnswered=false;
                    // The listener fires once, on the main thread, after onCreate has returned.
                    // Any applySettings call on this path therefore happens later.
                    versionRef.addListenerForSingleValueEvent(new ValueEventListener() {
                         @Override
                         public void onDataChange(DataSnapshot dataSnapshot) {
                             remoteAnswered=true;
                             remoteVersion = dataSnapshot.getValue(Long.class);

                             // No remote node yet: publishDefaults() publishes local defaults with
                             // yarn defaultVersion, and the comparison below treats that as the
                             // remote value.
                             if (remoteVersion == null) {
                                 publishDefaults();
                                 remoteVersion=new Long(defaultVersion);
                             }
                                 // Example: cached 5 and remote 5 means the cached "bounds" is
                                 // applied with no second read.
                                 if (remoteVersion.longValue() == cachedVersion.longValue()) {
                                     applySettings();
                                 }
                                 else if (remoteVersion == 999L && cachedVersion>=defaultVersion) {
                                     applySettings();
                                 }
                                 else {
                                     // Any other mismatch fetches the full remote node.
                                     // applySettings() runs only after that node has been stored.
                                     fetchRemoteSettings();
                                 }


                         }
                        @Override
                        public void onCancelled(DatabaseError arg0) {
                            remoteAnswered = true;
                            // A new preferences lookup is used here. The toast appears only when
                            // "fantasy" was set by an earlier applySettings.
                            if (getSharedPreferences("deficit", Context.MODE_PRIVATE).getBoolean("fantasy", false)) {
                                Toast.makeText(scenarios.this, arg0.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            if (cachedVersion >= defaultVersion) {
                                applySettings();
                            }
                        }

                     });

                }

                else{
                    // Play Services is unavailable here, so the database is skipped and the cached
                    // config is used if it is new enough.
                    if (getSharedPreferences("deficit", Context.MODE_PRIVATE).getBoolean("fantasy", false)) {
                        Toast.makeText(scenarios.this, "mention", Toast.LENGTH_LONG).show();
                    }
                    if (cachedVersion >= defaultVersion) {
                        applySettings();
                    }
                }


            } catch (Exception ex) {
                if (getSharedPreferences("deficit", Context.MODE_PRIVATE).getBoolean("fantasy", false)) {
                    Toast.makeText(scenarios.this, ex.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (cachedVersion >= defaultVersion) {
                    applySettings();
                }
            }

        }
        else{
            // Offline, stale caches below defaultVersion are not applied, so no ad work happens on
            // this launch.
            if (cachedVersion >= defaultVersion) {
                applySettings();
            }
        }

    }

    private void requestStoragePermission() {

        // The outcome arrives in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);

    }

    /**
     * Builds the default config from preferences and writes it with yarn defaultVersion under
     * databasePrefix+"kitts". Each parseLong throws if its key is missing or not numeric.
     */
    private void publishDefaults() {

        defaults=new RemoteSettings();

        // Only four numeric fields and three strings come from preferences. walls is fixed at 0,
        // and every finlandNN entry is "", so PlacementSettings receives "" for each of them.
        defaults.umrao=Long.parseLong(prefs.getString("propulsion",empty));
        defaults.walls=0L;
        defaults.nibodh=Long.parseLong(prefs.getString("sunasi",empty));
        defaults.rave=Long.parseLong(prefs.getString("sybase",empty));
        defaults.bargaining=Long.parseLong(prefs.getString("stare",empty));
        defaults.dept=prefs.getString("urging",empty);
        defaults.ampland=prefs.getString("haha",empty);
        defaults.perfume=prefs.getString("belonged",empty);

        // Unless defaultMice equals debugMice, this default config never sets "fantasy".
        defaults.mice=defaultMice;

        defaults.finland11=empty;
        defaults.finland12=empty;
        defaults.finland21=empty;
        defaults.finland22=empty;
        defaults.finland31=empty;
        defaults.finland32=empty;
        defaults.finland41=empty;
        defaults.finland42=empty;

        VersionedSettings newHistory=new VersionedSettings();
        newHistory.yarn=defaultVersion;
        newHistory.har=defaults;

        // setValue runs in the background and its result is not awaited. The caller carries on
        // with defaultVersion straight away.
        database.getReference(databasePrefix+prefs.getString("kitts",empty)).setValue(newHistory);


    }

    /**
     * Same defaults as publishDefaults(), but stored locally as "bounds", with "madhuk" set to
     * defaultVersion instead of being sent to the database.
     */
    private void storeDefaults() {

        defaults=new RemoteSettings();

        defaults.umrao=Long.parseLong(prefs.getString("propulsion",empty));
        defaults.walls=0L;
        defaults.nibodh=Long.parseLong(prefs.getString("sunasi",empty));
        defaults.rave=Long.parseLong(prefs.getString("sybase",empty));
        defaults.bargaining=Long.parseLong(prefs.getString("stare",empty));
        defaults.dept=prefs.getString("urging",empty);
        defaults.ampland=prefs.getString("haha",empty);
        defaults.perfume=prefs.getString("belonged",empty);

        defaults.mice=defaultMice;

        defaults.finland11=empty;
        defaults.finland12=empty;
        defaults.finland21=empty;
        defaults.finland22=empty;
        defaults.finland31=empty;
        defaults.finland32=empty;
        defaults.finland41=empty;
        defaults.finland42=empty;

        Gson gson1 = new Gson();
        String jsonStr1 = gson1.toJson(defaults);

        // Reuses the editor opened in onCreate. "madhuk" and "bounds" together form the cache that
        // onCreate reads on the next launch.
        prefsEditor.putLong("madhuk",defaultVersion);
        prefsEditor.putString("bounds",jsonStr1);
        prefsEditor.apply();
        prefs=getSharedPreferences("deficit", Context.MODE_PRIVATE);

    }

    private void fetchRemoteSettings() {


        // Reads the whole config node at the same path whose "yarn" child was checked before.
        database.getReference(databasePrefix+prefs.getString("kitts",empty)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                remoteNode=null;
                // Firebase maps the node's children onto the fields of VersionedSettings.
                remoteNode = dataSnapshot.getValue(VersionedSettings.class);

                // A null remote node leaves the cache as it was, and applySettings() is not called.
                if (remoteNode!=null) {
                    prefsEditor=prefs.edit();
                    Gson gson3 = new Gson();
                    // Only har is cached as JSON. yarn goes to "madhuk", so the next launch can
                    // compare it without downloading again.
                    String jsonST = gson3.toJson(remoteNode.har);
                    prefsEditor.putString("bounds",jsonST);
                    prefsEditor.putLong("madhuk",remoteNode.yarn);
                    prefsEditor.apply();
                    prefs=getSharedPreferences("deficit",Context.MODE_PRIVATE);

                    applySettings();
                }



            }

            @Override
            public void onCancelled(DatabaseError arg0) {
                // On cancellation the toast is shown whatever "fantasy" holds, and applySettings
                // is not called, so no ad work happens on this launch.
                Toast.makeText(scenarios.this,"implement", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Parses the cached "bounds" config each time it runs and acts on it. It may clear "traveler",
     * set "fantasy", or start AdCoordinator loads for the two gallery placements.
     */
    private void applySettings() {

        prefs.getString("bounds",empty);
        Gson gson = new Gson();
        // official is a shared field. getView and showGalleryAd overwrite it with a fresh parse of
        // the same preference.
        official=gson.fromJson(prefs.getString("bounds",empty),RemoteSettings.class);

        // "traveler" stays true only when launchDraw is at most umrao. For example, with
        // charuNumber 100 and umrao 30, launchDraw 1..30 keeps it true, about a 30% chance per
        // launch.
        if (launchDraw>official.umrao) {
            // The cleared flag is stored so that showGalleryAd and onResume, which also check
            // "traveler", skip their ads for the rest of this launch.
            prefsEditor.putBoolean("traveler",false);
            prefsEditor.apply();
            prefs=getSharedPreferences("deficit",Context.MODE_PRIVATE);
        }


        // When mice matches debugMice, "fantasy" is set. That flag enables the error toasts in
        // onCreate, and this branch skips the checks below.
        if(official.mice.equals(debugMice)) {
            prefsEditor.putBoolean("fantasy",true);
            prefsEditor.apply();
            prefs=getSharedPreferences("deficit",Context.MODE_PRIVATE);
        }
        else{
            // A null field is replaced with "" before being handed to PlacementSettings.
            if(official.finland21 ==null)
                official.finland21="";

            // finland21 configures the galleryLoadPlacement ad: its daily limits, entry counting,
            // network, id and delay.
            PlacementSettings loadAdSettings=new PlacementSettings(official.finland21);
            // Acts only while both AdCoordinator counts are below the limits parsed from finland21,
            // "depend" is below 1, and "traveler" is still true.
            if (AdCoordinator.displaysToday(this,galleryLoadPlacement)<loadAdSettings.displayLimit && AdCoordinator.clicksToday(this,galleryLoadPlacement)<loadAdSettings.clickLimit && prefs.getLong("depend",0)<1L && prefs.getBoolean("traveler",false)) {
                // countEntryAndAllow receives the entry offset, interval and maximum parsed from
                // finland21. An ad is loaded only when it returns true.
                if (AdCoordinator.countEntryAndAllow(this, galleryLoadPlacement, loadAdSettings.entryOffset, loadAdSettings.entryInterval, loadAdSettings.maxAdTimes)) {
                    AdCoordinator.setNetwork(loadAdSettings.network);
                    // Loads the ad and shows it after the configured delay.
                    AdCoordinator.loadAndShow(loadAdSettings.placementId, this, loadAdSettings.delay, galleryLoadPlacement);
                }
            }

            if(official.finland22 ==null)
                official.finland22="";

            // finland22 configures the galleryPreloadPlacement ad, which is only preloaded here.
            // showGalleryAd shows it later.
            PlacementSettings preloadAdSettings=new PlacementSettings(official.finland22);
            if (AdCoordinator.displaysToday(this,galleryPreloadPlacement)<preloadAdSettings.displayLimit && AdCoordinator.clicksToday(this,galleryPreloadPlacement)<preloadAdSettings.clickLimit && prefs.getLong("depend",0)<1L && prefs.getBoolean("traveler",false)) {
                AdCoordinator.setNetwork(preloadAdSettings.network);
                AdCoordinator.preload(preloadAdSettings.placementId, this, galleryPreloadPlacement);
            }
        }



    }

    public boolean hasStoragePermission() {
        // Only write access is checked, although read access is requested with it.
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Static setters let PreviewTask update the activity's private fields.
     */
    static void setPreviewBitmap(scenarios activity, Bitmap bitmap) {

        activity.previewBitmap = bitmap;

    }

    static void setPreviewTask(scenarios activity, PreviewTask task) {

        activity.previewTask = task;

    }

    /**
     * which is a gallery position and indexes imageIds.
     */
    private void setWallpaperAt(int which) {
        // try-with-resources closes the raw stream whether setWallpaper succeeds or throws.
        try (InputStream wallpaper = this.getResources().openRawResource(imageIds.get(which))) {
            this.setWallpaper(wallpaper);
            this.setResult(RESULT_OK);

            // The prompt opens only after a successful set. On IOException the error is logged and
            // no prompt appears.
            openPromptAfterSet();

        } catch (IOException e) {
            Log.e("crews", e.getMessage());
        }
    }

    /**
     * Unlike applySettings, this never preloads. It shows an ad only when AdCoordinator already
     * holds one and the entry count allows it.
     */
    private void showGalleryAd() {


        Gson gson = new Gson();
        // Parses the config again because it may have changed since applySettings ran.
        official=gson.fromJson(prefs.getString("bounds",empty),RemoteSettings.class);
        if(official.finland22 ==null)
            official.finland22="";

        PlacementSettings preloadAdSettings=new PlacementSettings(official.finland22);
        // Uses the same four gates as applySettings: both daily counts, "depend" and "traveler".
        if (AdCoordinator.displaysToday(this,galleryPreloadPlacement)<preloadAdSettings.displayLimit && AdCoordinator.clicksToday(this,galleryPreloadPlacement)<preloadAdSettings.clickLimit && prefs.getLong("depend",0)<1L && prefs.getBoolean("traveler",false)) {
            if (AdCoordinator.countEntryAndAllow(this,galleryPreloadPlacement,preloadAdSettings.entryOffset,preloadAdSettings.entryInterval,preloadAdSettings.maxAdTimes)) {
                if (AdCoordinator.isPreloaded(this)) {
                    AdCoordinator.showPreloaded(this, preloadAdSettings.delay, galleryPreloadPlacement);

                }
            }

        }
    }

    /** Populate the lists. */
    private void populateLists(Resources res, String pkg, int imgs, int thumb) {
        String[] name1 = res.getStringArray(imgs);
        for (String img : name1) {
            // Names that don't resolve under resourceType are dropped, and that shifts the
            // positions of every later entry.
            int resID = res.getIdentifier(img, resourceType, pkg);
            if(resID != 0) {
                imageIds.add(resID);
            }
        }
        for (String thumbImg : res.getStringArray(thumb)) {
            int resID = res.getIdentifier(thumbImg, resourceType, pkg);
            if(resID != 0) {
                thumbIds.add(resID);
            }
        }
    }

    private void fillLists() {

        // Both lists are created fresh, so a second call replaces the old contents instead of
        // adding to them.
        thumbIds= new ArrayList<Integer>(24);

        /** Fill an array with the full-size wallpaper images. */
        imageIds = new ArrayList<Integer>(24);

        /** Populate the lists. */
        populateLists(
                this.getResources(),
                this.getApplication().getPackageName(),R.array.cumfiesta,R.array.ketan
        );

    }

    public void openPromptAfterSet() {
        prefsEditor=prefs.edit();
        // "spans" takes the "vyasa" value before the newcastle screen starts, and "alice" and
        // "catalan" each grow by one.
        prefsEditor.putString("spans",prefs.getString("vyasa",empty));
        prefsEditor.putLong("alice",prefs.getLong("alice",0)+1);
        prefsEditor.putLong("catalan",prefs.getLong("catalan",0)+1);
        prefsEditor.apply();
        prefs=getSharedPreferences("deficit",Context.MODE_PRIVATE);

        Intent intent = new Intent(this, newcastle.class);
        startActivity(intent);
    }

    public void openPromptAfterSave() {
        // Same as openPromptAfterSet(), but it stores the joined save name and counts downloads on
        // separate keys.
        prefsEditor=prefs.edit();
        // Joins the same pieces that save() puts after the directory and scaredValue into its file
        // path.
        prefsEditor.putString("spans",prefs.getString("largely",empty)+prefs.getString("pilot",empty)+brownsValue+imageName+anabolicValue+officerValue);
        prefsEditor.putLong("delighted",prefs.getLong("delighted",0)+1);
        prefsEditor.putLong("authorizes",prefs.getLong("authorizes",0)+1);
        prefsEditor.apply();
        prefs=getSharedPreferences("deficit",Context.MODE_PRIVATE);
        Intent intent = new Intent(this, newcastle.class);
        startActivity(intent);
    }

    /** Return an single image View. */
    private class ImageAdapter extends BaseAdapter {


        /**
         * Taken from the activity, so the inflated views use the activity's theme.
         */
        private LayoutInflater inflater;

        ImageAdapter(scenarios activity) {

            inflater = activity.getLayoutInflater();

        }

        /**
         * The gallery length is the number of thumbnails that resolved, not the number of names in
         * the array.
         */
        public int getCount() {

            return thumbIds.size();

        }


        public Object getItem(int position) {

            // Items are identified only by position. Callers map positions to thumbIds or imageIds
            // themselves.
            return position;

        }


        public long getItemId(int position) {
            return position;
        }


        public View getView(int position, View convertView, ViewGroup parent) {
                // getView runs as the gallery lays out items, so viewCount counts items drawn
                // while the user scrolls.
                viewCount++;
            Gson gson = new Gson();
            official=  gson.fromJson(prefs.getString("bounds",empty),RemoteSettings.class);
            if (official!=null) {
                if (adTriggerCount == 0) {
                    // Example: with nibodh 10, the first check fires on the 16th view, since 16 -
                    // 5 > 10. With rave 8, each later check fires on the 9th view after a reset.
                    if (viewCount-5 > official.nibodh) {
                        // The counter resets even when showGalleryAd shows nothing, so checks keep
                        // their spacing.
                        showGalleryAd();
                        viewCount = 0;
                        adTriggerCount = adTriggerCount + 1;
                    }
                } else {
                    if (viewCount > official.rave) {
                        showGalleryAd();
                        viewCount = 0;
                        adTriggerCount = adTriggerCount + 1;
                    }
                }
            }
            // Constructs a new ImageView if none was provided
            ImageView imageView;
            if (convertView == null) {

                // The layout's root must be an ImageView, or this cast throws.
                imageView = (ImageView) inflater.inflate(R.layout.shakira, parent, false);

            } else {

                imageView = (ImageView) convertView;
            }
            // Gallery positions index thumbIds here and imageIds elsewhere, so both arrays must
            // resolve the same number of names in the same order.
            int resource = scenarios.this.thumbIds.get(position);
            imageView.setImageResource(resource);
            Drawable drawable = imageView.getDrawable();
            if(drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("alle", String.format("cnet", resource, position));
            }
            return imageView;

        }
    }
    /**
     * Decodes the image at gallery position which, writes it as PNG under a cache subfolder named
     * by shareDirName, and sends a content URI for it to a share chooser.
     */
    private void share(int which) {


        InputStream raw = scenarios.this.getResources().openRawResource(imageIds.get(which));
        Bitmap old = BitmapFactory.decodeStream(raw);
        try {
            raw.close();
            File cachePath = new File(scenarios.this.getCacheDir(), shareDirName);
            cachePath.mkdirs(); // don't forget to make the directory
            // The path is a plain string join with no separator added. It matches the file shared
            // below only when scaredValue supplies the separator between the directory and the
            // name.
            FileOutputStream stream = new FileOutputStream(cachePath + scaredValue + pseudoValue + anabolicValue + regulatorValue);
            // For PNG, Bitmap.compress ignores the quality argument, so charuNumber has no effect
            // on the output here.
            old.compress(Bitmap.CompressFormat.PNG, charuNumber, stream);
            stream.close();
            // Recycled only after a successful write. The bitmap is not used again.
            old.recycle();
        } catch (IOException e) {
            e.printStackTrace();
        }
        File imagePath = new File(scenarios.this.getCacheDir(), shareDirName);
        File newFile = new File(imagePath, pseudoValue+anabolicValue+regulatorValue);
        // The authority must match a FileProvider declared in the manifest. getUriForFile throws
        // IllegalArgumentException for files outside its configured paths.
        Uri contentUri = FileProvider.getUriForFile(scenarios.this, "com.welvavik.wallpaper.parrotsdulalwallpaper", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            // The MIME type comes from the FileProvider, based on the file extension.
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, shareTitle));
        }
    }
    @Override
    protected void onDestroy() {
        // Releases ad resources before the activity is torn down.
        AdCoordinator.release(this);
        super.onDestroy();
        if(previewTask != null && previewTask.getStatus() != AsyncTask.Status.FINISHED) {
            // cancel(true) makes AsyncTask call onCancelled instead of onPostExecute, so a late
            // result is not put into a destroyed view.
            previewTask.cancel(true);
            previewTask = null;
        }
    }

    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // A previous decode still running is stopped before a new one starts, so fast selection
        // changes don't stack up decodes.
        if(previewTask != null && previewTask.getStatus() != AsyncTask.Status.FINISHED) {
            // Cancel any currently processing image load
            previewTask.cancelDecode();
        }
        if (!skipPreview) {
            previewTask = (PreviewTask)
                    new PreviewTask(this).execute(position);
        }
    }

    public void onNothingSelected(AdapterView parent) {
        // Do nothing.
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.panda:
                // Setting the wallpaper needs no storage permission, so it runs straight away.
                setWallpaperAt(gallery.getSelectedItemPosition());
                break;
            case R.id.classify:
                // On Android M and later, storage access is a runtime permission. pendingAction
                // records which action to resume once the user grants it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if(hasStoragePermission()) {
                        save(gallery.getSelectedItemPosition());
                        openPromptAfterSave();
                    } else {
                        pendingAction=1;
                        requestStoragePermission();
                    }
                } else {
                    save(gallery.getSelectedItemPosition());
                    openPromptAfterSave();
                }
                break;
            case R.id.cemetery:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if(hasStoragePermission()) {
                        share(gallery.getSelectedItemPosition());
                    } else {
                        pendingAction=2;
                        requestStoragePermission();
                    }
                } else {
                    share(gallery.getSelectedItemPosition());
                }
                break;
            default:
                break;
        }
    }

    @Override

    protected void onResume() {


        super.onResume();

        prefs=getSharedPreferences("deficit",Context.MODE_PRIVATE);

        // resumeCount counts resumes. The first resume, which directly follows onCreate, is
        // skipped.
        // Every later one re-runs the finland22 check.
        resumeCount=resumeCount+1;
        if(resumeCount>1) {

            boolean boolx=false;

            if(resumeCount==2) {
                boolx=true;
            }


            if (resumeCount>2) boolx=true;

            if (boolx) {
                PlacementSettings preloadAdSettings;
                if(official.finland22 ==null)
                    official.finland22="";

                preloadAdSettings = new PlacementSettings(official.finland22);

                // Same limits as in applySettings(), here read from finland22.
                if (AdCoordinator.displaysToday(this, galleryPreloadPlacement) < preloadAdSettings.displayLimit && AdCoordinator.clicksToday(this, galleryPreloadPlacement) < preloadAdSettings.clickLimit && prefs.getLong("depend", 0) < 1L && prefs.getBoolean("traveler", false)) {

                    // When isPreloaded() holds, the call repeats only if preloadPlacement differs from
                    // galleryPreloadPlacement, and release() runs first.
                    if (AdCoordinator.isPreloaded(this)) {
                        // AdCoordinator.preloadPlacement names the placement of the ad now held. A
                        // different one is released and replaced with this placement's preload.
                        if (!AdCoordinator.preloadPlacement.equals(galleryPreloadPlacement)) {
                            AdCoordinator.release(this);
                            AdCoordinator.setNetwork(preloadAdSettings.network);
                            AdCoordinator.preload(preloadAdSettings.placementId, this, galleryPreloadPlacement);
                        }
                    } else {
                        AdCoordinator.setNetwork(preloadAdSettings.network);
                        AdCoordinator.preload(preloadAdSettings.placementId, this, galleryPreloadPlacement);
                    }
                }

            }
            if (!boolx)
                finish();


        }



    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code is not checked. Only the first result decides, and pendingAction selects
        // the action that was waiting.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // pendingAction is not reset here, so it keeps its value until the next denied request
            // overwrites it.
            if (pendingAction == 1) {
                save(gallery.getSelectedItemPosition());
                openPromptAfterSave();
            }
            if (pendingAction == 2) {
                share(gallery.getSelectedItemPosition());
            }
        }
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every activity result to AdCoordinator.
        AdCoordinator.handleResult(requestCode,resultCode,data);
    }

    private void save(int which) {
        Bitmap b = BitmapFactory.decodeStream(scenarios.this.getResources().openRawResource(
                imageIds.get(which)));
        // imageName is looked up by the same index in the unfiltered name array. It matches
        // imageIds.get(which) only when no earlier name was dropped.
        imageName = scenarios.this.getResources().getStringArray(
                R.array.cumfiesta)[which];
        String savefile = "";

        // Builds the target path in the public Downloads folder by joining plain strings.
        // scaredValue has to supply the separator after the directory.
        savefile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + scaredValue + prefs.getString("pilot",empty) + brownsValue + imageName + anabolicValue + officerValue;

        File file = new File(savefile);
        // Opens the resource again by name, so the saved file holds the raw packaged bytes and not
        // a re-encoded bitmap.
        InputStream ins = scenarios.this.getResources().openRawResource(
                getResources().getIdentifier(imageName,
                        resourceType, scenarios.this.getPackageName()));
        try {
            // A failed copy is only printed. The caller still opens the save prompt afterwards.
            copy(ins, file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Copies in to dst, creates the parent folders, and then registers the result with the media
     * store.
     */
    public void copy(InputStream in, File dst) throws IOException {
        dst.getParentFile().mkdirs();
        // createNewFile returns false when the file exists, and the stream below then overwrites
        // it.
        dst.createNewFile();
        FileOutputStream out = new FileOutputStream(dst);
        // Transfer bytes from in to out
        byte[] buf = new byte[1024];
        int len;
        // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        // Both streams are closed here only on success. If write throws, they stay open.
        in.close();
        out.close();
        addToMediaStore(dst);
    }



    /**
     * The column names and MIME type come from preference strings, so each of them must name a
     * valid MediaStore column for insert to succeed.
     */
    private void addToMediaStore(File dst) {
        ContentValues v = new ContentValues();
        v.put(brownsValue + knockValue, dst.getAbsolutePath());
        v.put(carolinaValue, pseudoValue + "/*");
        // The timestamp is in milliseconds since the epoch, from System.currentTimeMillis.
        v.put(tasteValue, System.currentTimeMillis());
        scenarios.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
    }

    /**
     * Returns true when the folder already exists or mkdirs succeeds. It returns false only when
     * creation fails, and it logs that failure.
     */
    public static boolean ensureDirectory(String path) {
        File dir = new File(path);
        boolean mkdirs = true;
        if (!dir.exists()) {
            mkdirs = dir.mkdirs();
            if(!mkdirs) {
                Log.e("faction :: ", "host");
            }
        }
        return mkdirs;
    }
    public boolean playServicesAvailable(Context context) {
        // Any result other than SUCCESS, including one the user could fix by updating, counts as
        // unavailable.
        int err = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (err == ConnectionResult.SUCCESS) {
            return true;
        } else {
            return false;

        }

    }



    /**
     * Reads R.raw.mechanics, decodes it, and stores each quoted key/value pair from it in
     * preferences.
     */
    private String readPackagedSettings() {
        BufferedReader reader = null;
        try {
            InputStream is = getResources().openRawResource(R.raw.mechanics);
            reader = new BufferedReader(new InputStreamReader(is));
            // available() serves as the full length of the raw resource, and one read call fills
            // the buffer.
            int n = is.available();
            char[] b = new char[n];
            reader.read(b);
            reader.close();
            String fullFileContent = new String(b);

            // The decoding key is itself the hex output of encode. The raw file therefore
            // decodes only against exactly these two literal arguments.
            final String decodedFileContent = decode(fullFileContent,
                    encode("com.welvavik.wallpaper.parrotsdulalwallpapergoogle", "repapllawlaludstorrap.repapllaw.sotrrap.moc"));
            prefsEditor=prefs.edit();
            final String[] lines = decodedFileContent.split("\n");
            for (int i = 0 ; i < lines.length ; i++)
            {
                // Example: the line "a":"b" splits on double quotes into "", "a", ":", "b", so the
                // key is a and the value is b. Lines with fewer than four parts are skipped.
                final String[] values = lines[i].split("\"");
                if (values.length > 3) {
                    final String key = values[1];
                    final String value = values[3];
                    prefsEditor.putString(key,value);
                }
            }
            prefsEditor.apply();
            prefs=getSharedPreferences("deficit",Context.MODE_PRIVATE);
        } catch (IOException ex) {
            Log.e(ContentValues.TAG, ex.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex) {
                    Log.e(ContentValues.TAG, ex.getMessage());
                }
            }
        }
        // The result is always "", and onCreate ignores it.
        return "";
    }



    private void setUpViews() {

        viewCount=0;
        setContentView(R.layout.sense);

        // The lists must be filled before the adapter is set, because getCount reads thumbIds.
        fillLists();

        setContentView(R.layout.sense);

        /** Configure the Gallery */
        this.gallery = scenarios.this.findViewById(R.id.separate);
        gallery.setAdapter(new ImageAdapter(this));

        // Set a listener to know when an item is selected
        this.gallery.setOnItemSelectedListener(this);

        // No selection callbacks fire during a fling, so the preview is decoded only once
        // scrolling settles.
        this.gallery.setCallbackDuringFling(false);

        findViewById(R.id.panda).setOnClickListener(this);

        findViewById(R.id.classify).setOnClickListener(this);
        findViewById(R.id.cemetery).setOnClickListener(this);



        // The preview ImageView that PreviewTask fills.
        this.preview = scenarios.this.findViewById(R.id.gucci)	;

    }

    /**
     * Reverses encode. Each pair of hex digits is one number, which is XORed with the key
     * character at half its index. Example: "41" with key char ' ' (0x20) gives 0x61, which is
     * 'a'. Odd-length input makes substring throw.
     */
    private static String decode(String sourceData, String key) {
        StringBuilder decrypted = new StringBuilder();
        // The key is doubled until it covers one character per hex pair.
        while (key.length() < sourceData.length() / 2) {
            key = key + key;
        }
        for (int i = 0; i < sourceData.length(); i = i + 2) {

            Integer charSource = Integer.parseInt(sourceData.substring(i, i + 2), 16);
            char charKey = key.charAt(i / 2);
            charSource = charSource ^ charKey;
            String hexResult = Character.toString ((char) charSource.intValue());
            decrypted.append(hexResult);
        }
        return decrypted.toString();
    }

    /**
     * XORs each character with the key character at the same index and writes the result as
     * lowercase hex, padded to two digits. Example: 'a' (0x61) with ' ' (0x20) gives 0x41, so "41"
     * is added. Results above 0xFF produce more than two digits, which decode cannot reverse.
     */
    private static String encode(String sourceData, String key) {
        String encryptedData = "";
        while (key.length() < sourceData.length()) {
            key = key + key;
        }
        for (int i = 0; i < sourceData.length(); i++) {

            Integer intSourceData = Integer
                    .valueOf(sourceData.charAt(i));
            Integer intKey = Integer.valueOf(key.charAt(i));
            Integer xoredResult = intSourceData ^ intKey;
            String xoredResultString = Integer.toHexString(xoredResult);
            if (xoredResultString.length() < 2) {
                xoredResultString = '0' + xoredResultString;
            }
            if (i == 0) {
                encryptedData = xoredResultString;
            } else {
                encryptedData = encryptedData + xoredResultString;
            }
        }
        return encryptedData;
    }

    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network, and that counts as
        // offline.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();

    }

    /**
     * Decodes a full-size image off the main thread and shows it in the preview, recycling the
     * bitmap it replaces.
     */
    class PreviewTask extends AsyncTask<Integer, Void, Bitmap> {

        scenarios activity;
        BitmapFactory.Options options;

        PreviewTask(scenarios activity) {
            this.activity = activity;
            // Kept per task so that cancelDecode can abort a decode already in progress through
            // requestCancelDecode.
            options = new BitmapFactory.Options();
            options.inDither=false;
            options.inPreferredConfig=Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            options.requestCancelDecode();
            super.cancel(true);
        }
        @Override
        protected Bitmap doInBackground(Integer... params) {

            // A task cancelled before it starts skips decoding entirely.
            if (isCancelled()) {
                return null;
            }

            try {
                return BitmapFactory.decodeResource(activity.getResources(), activity.imageIds
                        .get(params[0]),options);
            } catch (OutOfMemoryError e) {

                return null;

            }

        }

        @Override

        protected void onPostExecute(Bitmap bitmap) {

            if (bitmap == null) {

                return;
            }

            // options.mCancel is set by requestCancelDecode, so a decode that finished despite
            // cancelDecode is thrown away.
            if (!isCancelled() && !options.mCancel) {

                // The old preview bitmap is recycled before the new one replaces it, so only one
                // full-size bitmap stays attached.
                if (activity.previewBitmap != null) {
                    activity.previewBitmap.recycle();
                }
                ImageView imageView = activity.preview;
                imageView.setImageBitmap(bitmap);
                scenarios.setPreviewBitmap(activity, bitmap);
                Drawable drawable = imageView.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                imageView.postInvalidate();
                // Clearing previewTask tells onItemSelected that nothing is running.
                scenarios.setPreviewTask(activity, null);
            } else {

                // A result that is no longer wanted is recycled at once to free its memory.
                bitmap.recycle();
            }

        }

    }


}
