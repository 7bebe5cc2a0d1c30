package com.welvavik.wallpaper.parrotsdulalwallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;
import com.unity3d.ads.UnityAds;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Test helper: starts the app's screens as the host does and reads what they stored. */
final class App {
    static final String ADMOB = "ca-app-pub-3940256099942544/1033173712";
    static final String FACEBOOK = "1234567890_0987654321";
    static final String UNITY = "1234567#video";

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("deficit", Context.MODE_PRIVATE);
    }

    static String setting(String key) {
        return prefs().getString(key, "");
    }

    /** The key of today's display ("glendale") or click ("glass") count of the placement named by a setting. */
    static String todayKey(String counter, String placementKey) {
        return counter + new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "") + setting(placementKey);
    }

    static long today(String counter, String placementKey) {
        return prefs().getLong(todayKey(counter, placementKey), 0);
    }

    /** Lets the main looper run while background work finishes. */
    static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens the app from the launcher, with an empty remote database and Unity Ads not yet initialized. */
    static scenarios open() {
        FirebaseDatabase.getInstance().getReference("").setValue(null);
        ReflectionHelpers.setStaticField(UnityAds.class, "initialized", false);
        ReflectionHelpers.setStaticField(UnityAds.class, "listener", null);
        return launch();
    }

    static scenarios launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        scenarios activity = Robolectric.buildActivity(scenarios.class, intent).setup().get();
        settle();
        return activity;
    }

    /** A PlacementSettings string: limits of 5, every entry, and the given network, id and delay. */
    static String ad(String network, String id, long delay) {
        return "5;5;0;1;1000;" + network + ";" + id + ";" + delay;
    }

    /**
     * Stores a remote settings node of the given version with the placements finland21,
     * finland22, finland31 and finland32; debug sets mice to the "conduit" setting. The packaged
     * settings must be loaded (an open() before).
     */
    static void publish(long yarn, boolean debug, String... placements) {
        RemoteSettings remote = new RemoteSettings();
        remote.umrao = 100;
        remote.nibodh = 10;
        remote.rave = 10;
        remote.bargaining = 3;
        remote.dept = setting("urging");
        remote.ampland = setting("haha");
        remote.perfume = setting("belonged");
        remote.mice = setting(debug ? "conduit" : "editing");
        remote.finland21 = placements[0];
        remote.finland22 = placements[1];
        remote.finland31 = placements[2];
        remote.finland32 = placements[3];
        VersionedSettings node = new VersionedSettings();
        node.yarn = yarn;
        node.har = remote;
        FirebaseDatabase.getInstance().getReference(setting("peer") + setting("kitts")).setValue(node);
    }

    /** Starts the screen that the activity started last, as the host would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }
}
