package com.welvavik.wallpaper.parrotsdulalwallpaper;

/**
 * Holds a long and a RemoteSettings value in public fields, with no behaviour.
 */
public class VersionedSettings {
    public long yarn;
    public RemoteSettings har;
}
