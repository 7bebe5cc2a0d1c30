// Stand-in for Audience Network (an ad service, no network here): an ad.
package com.facebook.ads;

public interface Ad {
}
