/*
 * Covers the gallery screen. App.open() launches it, and clicks on its set, save and share buttons
 * are checked against what the Robolectric shadows recorded: the wallpaper manager, permissions,
 * content resolver and started intents. Native graphics mode makes the drawables decode to real
 * pixels. The colour helpers compare only the top-left pixel of a shown image with that of a
 * resource, which tells the parrot images apart.
 */
package com.welvavik.wallpaper.parrotsdulalwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

/** The gallery screen: open, preview, set wallpaper, save and share (jobs 1, 3, 4, 5, 6). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    /**
     * Every one of these keys must hold a non-empty string once App.open() has loaded the packaged
     * settings.
     */
    private static final String[] KEYS = ("charu denotes nedumaran getting volt propulsion sunasi sybase stare smith"
            + " flexible arnav thinking scared pilot browns knock taste carolina pseudo anabolic officer regulator"
            + " medline parents peer kitts amer fidelity talank mandar kamraj rancho wills dheemant habib committed"
            + " evolution cutlery scratch different urging titir haha pale decks belonged editing conduit sunglasses"
            + " dhwani isdn strawberry argue dolls methodist rest surfers vyasa largely induced otherwise buchanan"
            + " bibhavasu mickey theater absent bodies").split(" ");

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * This assumes the ImageView holds a BitmapDrawable; any other drawable throws
     * ClassCastException.
     */
    private static int colour(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private int colour(int wallpaper) {
        return BitmapFactory.decodeResource(app.getResources(), wallpaper).getPixel(0, 0);
    }

    /**
     * Try-with-resources closes the stream even if reading fails; the result is the full byte
     * count.
     */
    private static long size(InputStream in) throws Exception {
        try (InputStream stream = in) {
            return stream.readAllBytes().length;
        }
    }

    /**
     * Checks the state after the first open. The "enrolment" counter is 1 and "picture" is
     * "committed". The "shapiro" value for the launch placement lies between 1 and the "charu"
     * setting. The gallery holds one item per cumfiesta entry, and the preview shows the first
     * wallpaper.
     */
    @Test
    public void opensWithSettingsCountersGalleryAndPreview() {
        scenarios activity = App.open();
        for (String key : KEYS) {
            assertFalse(key, App.setting(key).isEmpty());
        }
        assertEquals(1, App.prefs().getLong("enrolment", 0));
        assertEquals(App.setting("committed"), App.setting("picture"));
        long draw = App.prefs().getLong("shapiro" + App.setting("talank"), 0);
        assertTrue(draw >= 1 && draw <= Long.parseLong(App.setting("charu")));
        Gallery gallery = activity.findViewById(R.id.separate);
        assertEquals(app.getResources().getStringArray(R.array.cumfiesta).length, gallery.getAdapter().getCount());
        assertTrue(gallery.getChildCount() > 0);
        assertEquals(colour(R.drawable.parrot_one), colour((ImageView) activity.findViewById(R.id.gucci)));
    }

    @Test
    public void selectingAWallpaperPreviewsIt() {
        scenarios activity = App.open();
        Gallery gallery = activity.findViewById(R.id.separate);
        // Index 2 maps to parrot_three; settle() lets the selection callback reach the preview
        // before the check.
        gallery.setSelection(2);
        App.settle();
        assertEquals(colour(R.drawable.parrot_three), colour((ImageView) activity.findViewById(R.id.gucci)));
    }

    @Test
    public void setWallpaperSetsItCountsAndOpensThePrompt() {
        // Selecting index 1 and pressing the set button makes parrot_two the system wallpaper. It
        // also raises the "alice" and "catalan" counters to 1, stores "vyasa" under "spans" and
        // starts the newcastle prompt.
        scenarios activity = App.open();
        ((Gallery) activity.findViewById(R.id.separate)).setSelection(1);
        activity.findViewById(R.id.panda).performClick();
        Bitmap set = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(colour(R.drawable.parrot_two), set.getPixel(0, 0));
        assertEquals(1, App.prefs().getLong("alice", 0));
        assertEquals(1, App.prefs().getLong("catalan", 0));
        assertEquals(App.setting("vyasa"), App.setting("spans"));
        App.next(activity, newcastle.class);
    }

    @Test
    public void saveAsksForStorageThenWritesRegistersAndOpensThePrompt() throws Exception {
        // Permissions are denied first, so the save click must ask for storage access and write
        // nothing.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        scenarios activity = App.open();
        activity.findViewById(R.id.classify).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        String name = App.setting("pilot") + App.setting("browns") + "parrot_one" + App.setting("anabolic") + App.setting("officer");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        assertFalse(saved.exists());

        // The permission result is passed on by hand with the same request code, which makes the
        // screen carry out the pending save.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        long image = size(app.getResources().openRawResource(R.drawable.parrot_one));
        // The saved file matches the raw resource byte for byte in length, so the drawable is
        // copied as stored and not re-encoded.
        assertEquals(image, saved.length());
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        // The last insert must target external images, with the file's absolute path and a
        // wildcard MIME type.
        ContentValues values = inserts.get(inserts.size() - 1).getContentValues();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(inserts.size() - 1).getUri());
        assertEquals(saved.getAbsolutePath(), values.getAsString(App.setting("browns") + App.setting("knock")));
        assertEquals(App.setting("pseudo") + "/*", values.getAsString(App.setting("carolina")));
        assertEquals(App.setting("largely") + name, App.setting("spans"));
        App.next(activity, newcastle.class);

        // saving the same wallpaper again writes the file afresh
        activity.findViewById(R.id.classify).performClick();
        // The same length after a second save shows the file was replaced, not appended to.
        assertEquals(image, saved.length());
    }

    /**
     * Share writes a PNG into a subfolder of the cache directory. It then starts a chooser whose
     * inner ACTION_SEND carries a content Uri, with the app's package name as its authority.
     * Reading that Uri back must give as many bytes as the cached file.
     */
    @Test
    public void shareWritesThePngAndOpensTheChooserWithAContentUri() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        scenarios activity = App.open();
        activity.findViewById(R.id.cemetery).performClick();
        File shared = new File(new File(app.getCacheDir(), App.setting("medline")),
                App.setting("pseudo") + App.setting("anabolic") + App.setting("regulator"));
        try (FileInputStream in = new FileInputStream(shared)) {
            // 0x89 followed by 'P' opens the PNG signature.
            assertEquals(0x89, in.read());
            assertEquals('P', in.read());
        }
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(App.setting("parents"), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName(), uri.getAuthority());
        assertEquals("image/png", send.getType());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertEquals(shared.length(), size(in));
        }
    }
}
