package com.welvavik.wallpaper.parrotsdulalwallpaper;

/**
 * One placement's ad settings, read from a slots string (finland21, finland22, finland31,
 * finland32). The string holds eight fields joined by ";", which no placement id uses:
 * mahith;lawful;nephew;gameplay;esteem;chronic;evyavan;released
 * for example "3;2;0;1;1000;admob;ca-app-pub-0000000000000000/0000000000;0". Any other string,
 * the empty one included, leaves every limit at 0, so no ad is shown.
 */
public class detail {
    /** Today's display limit and today's click limit. */
    public long mahith, lawful;
    /** Entry offset, entry interval and cap, as AdCoordinator.countEntryAndAllow takes them. */
    public long nephew, gameplay, esteem;
    /** The ad network's name and the placement id; for Unity "gameId#placementId". */
    public String chronic = "", evyavan = "";
    /** Delay before the ad in milliseconds; 0 shows it at once. */
    public long released;

    public detail(String settings) {
        String[] parts = settings.split(";");
        if (parts.length == 8) {
            mahith = Long.parseLong(parts[0]);
            lawful = Long.parseLong(parts[1]);
            nephew = Long.parseLong(parts[2]);
            gameplay = Long.parseLong(parts[3]);
            esteem = Long.parseLong(parts[4]);
            chronic = parts[5];
            evyavan = parts[6];
            released = Long.parseLong(parts[7]);
        }
    }
}
