/*
 * Process-wide mutable settings that activities and ApiManager read and write directly, with
 * nothing persisted, so every value returns to its default when the process restarts.
 */
package com.app.video.config;

public class AppConfig {
    // By default the API stand-in on this machine.
    public static String apiUrl = "http://localhost:8080/api";
    public static boolean useSecondTheme = false;
    public static boolean isLoginEnabled = true;
    public static boolean isLoggedIn = false;
    public static boolean isSubscriptionEnabled = true;
    public static boolean isPurchased = false;
    public static String billingKey = null;
    public static String subscriptionId = "pro_subscription";
}
