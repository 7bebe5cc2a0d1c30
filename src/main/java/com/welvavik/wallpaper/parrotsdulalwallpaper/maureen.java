package com.welvavik.wallpaper.parrotsdulalwallpaper;

/**
 * Holds a long and a slots value in public fields, with no behaviour.
 */
public class maureen {
    public long yarn;
    public slots har;
}
