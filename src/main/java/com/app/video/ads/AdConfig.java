/*
 * Global switch read by ApiManager.loadAd; while true no banner is added.
 */
package com.app.video.ads;

public class AdConfig {
    public static boolean adsDisabled = false;
}
