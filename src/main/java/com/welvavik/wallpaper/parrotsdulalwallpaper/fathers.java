package com.welvavik.wallpaper.parrotsdulalwallpaper;

import android.app.Activity;

/**
 * Screen that newcastle's rate button opens when no store or promo link applies.
 */
public class fathers extends Activity {
}
