package android.app.wallpaper;

/**
 * Test helper for the host: Robolectric 4.18.1's WallpaperManager shadow names this Android 16
 * class in a method, so the shadow can't load on SDK 35 without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
