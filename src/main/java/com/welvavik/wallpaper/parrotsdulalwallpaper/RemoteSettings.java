/*
 * Data holder that Gson fills by field name from the "bounds" preference JSON; newcastle reads
 * finland31, finland32, bargaining, dept and ampland from it.
 */
package com.welvavik.wallpaper.parrotsdulalwallpaper;

public class RemoteSettings {

    public String dept;
    public long umrao;
    public String mice;
    public String perfume;
    public String ampland;
    public String finland31;
    public String finland32;
    public long walls;
    public long rave;
    public long nibodh;
    public long bargaining;
    public String finland22;
    public String finland42;
    public String finland12;
    public String finland11;
    public String finland21;
    public String finland41;

}
