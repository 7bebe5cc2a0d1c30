package com.welvavik.wallpaper.parrotsdulalwallpaper;

/**
 * One placement's ad settings, read from a RemoteSettings string (finland21, finland22,
 * finland31, finland32). The string holds eight fields joined by ";", which no placement id uses:
 * displayLimit;clickLimit;entryOffset;entryInterval;maxAdTimes;network;placementId;delay
 * for example "3;2;0;1;1000;admob;ca-app-pub-0000000000000000/0000000000;0". Any other string,
 * the empty one included, leaves every limit at 0, so no ad is shown.
 */
public class PlacementSettings {
    /** Today's display limit and today's click limit. */
    public long displayLimit, clickLimit;
    /** Entry offset, entry interval and cap, as AdCoordinator.countEntryAndAllow takes them. */
    public long entryOffset, entryInterval, maxAdTimes;
    /** The ad network's name and the placement id; for Unity "gameId#placementId". */
    public String network = "", placementId = "";
    /** Delay before the ad in milliseconds; 0 shows it at once. */
    public long delay;

    public PlacementSettings(String settings) {
        String[] parts = settings.split(";");
        if (parts.length == 8) {
            displayLimit = Long.parseLong(parts[0]);
            clickLimit = Long.parseLong(parts[1]);
            entryOffset = Long.parseLong(parts[2]);
            entryInterval = Long.parseLong(parts[3]);
            maxAdTimes = Long.parseLong(parts[4]);
            network = parts[5];
            placementId = parts[6];
            delay = Long.parseLong(parts[7]);
        }
    }
}
