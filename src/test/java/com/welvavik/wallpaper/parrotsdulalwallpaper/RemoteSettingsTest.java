/*
 * Checks how the remote settings node is synced and applied, through the Firebase path built from
 * the "peer" and "kitts" settings. The node is read back with a single-value listener. The applied
 * version is stored in "madhuk", the applied settings as JSON in "bounds" and the debug switch in
 * "fantasy". One test also counts the toasts shown while the debug switch is on.
 */
package com.welvavik.wallpaper.parrotsdulalwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Remote settings (job 2) and the debug toasts they turn on (job 15). */
@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest {

    /**
     * The one-element array carries the snapshot out of the anonymous listener. settle() gives the
     * callback time to run; if it never does, the result is null.
     */
    private static VersionedSettings remote() {
        final VersionedSettings[] node = new VersionedSettings[1];
        FirebaseDatabase.getInstance().getReference(App.setting("peer") + App.setting("kitts"))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        node[0] = snapshot.getValue(VersionedSettings.class);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        App.settle();
        return node[0];
    }

    @Test
    public void firstStartPublishesTheLocalDefaults() {
        // On a first start with an empty database, the app writes its packaged settings with the
        // "charu" version. It records that version in "madhuk", and the published mice equals the
        // "editing" setting.
        App.open();
        long version = Long.parseLong(App.setting("charu"));
        VersionedSettings published = remote();
        assertEquals(version, published.yarn);
        assertEquals(App.setting("editing"), published.har.mice);
        assertEquals(version, App.prefs().getLong("madhuk", 0));
    }

    @Test
    public void aNewerNodeIsCachedAndAppliedAndItsMiceTurnsOnTheDebugToasts() {
        App.open();
        // Version 1000 with debug on is applied: the version, the cached JSON and the "fantasy"
        // flag all change. The fourth placement names the unknown network "nowhere", which
        // triggers the error toast.
        App.publish(1000, true, "", "", App.ad(App.setting("flexible"), App.ADMOB, 500), App.ad("nowhere", App.ADMOB, 0));
        scenarios activity = App.launch();
        assertEquals(1000, App.prefs().getLong("madhuk", 0));
        assertEquals(App.setting("conduit"), new Gson().fromJson(App.setting("bounds"), RemoteSettings.class).mice);
        assertTrue(App.prefs().getBoolean("fantasy", false));

        // the prompt screen loads its AdMob ad behind the delay screen, then preloads with an unknown
        // network: the error toast shows, and on resume, when no ad has been shown yet in this
        // process, its check and preload toast; the delay screen's result then toasts as well
        ReflectionHelpers.setStaticField(AdCoordinator.class, "applicationContext", null);
        activity.findViewById(R.id.panda).performClick();
        ActivityController<newcastle> prompt = Robolectric.buildActivity(newcastle.class, shadowOf(activity).getNextStartedActivity()).setup();
        assertEquals(App.setting("otherwise"), ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        // A pause and resume must add exactly two toasts. The OK result from the delay screen then
        // adds a third.
        prompt.pause().resume();
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        Intent delay = shadowOf(prompt.get()).getNextStartedActivityForResult().intent;
        shadowOf(prompt.get()).receiveResult(delay, Activity.RESULT_OK, null);
        assertEquals(toasts + 3, ShadowToast.shownToastCount());
    }

    @Test
    public void offlineOrAtVersion999TheCachedSettingsStay() {
        App.open();
        long version = Long.parseLong(App.setting("charu"));
        // A node at version 999 is not applied, so "madhuk" keeps the packaged version and debug
        // stays off.
        App.publish(999, true, "", "", "", "");
        App.launch();
        assertEquals(version, App.prefs().getLong("madhuk", 0));
        assertFalse(App.prefs().getBoolean("fantasy", false));

        App.publish(1000, true, "", "", "", "");
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, even version 1000 is not fetched, so the cached settings stay.
        shadowOf(network).setActiveNetworkInfo(null);
        App.launch();
        assertEquals(version, App.prefs().getLong("madhuk", 0));
        assertFalse(App.prefs().getBoolean("fantasy", false));
    }
}
