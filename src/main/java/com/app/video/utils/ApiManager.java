/*
 * Helpers that activities share through one Context: a connectivity check, the API request URL,
 * logout, banner insertion and status bar coloring. They read and write the global AppConfig and
 * AdConfig flags, so results depend on what other code has set there.
 */
package com.app.video.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.Window;
import android.widget.LinearLayout;

import com.app.video.ads.AdConfig;
import com.app.video.config.AppConfig;

import ads.AdBanner;
import ralvedor.aveeplayertemplate.video.R;

public class ApiManager {
    private final Context context;

    public ApiManager(Context context) {
        this.context = context;
    }

    public boolean isOnline() {
        // With no active network getActiveNetworkInfo gives null, which counts as offline.
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    // The first string: the category id.
    public String buildRequest(String method, int page, String... params) {
        String cid = params.length > 0 && params[0] != null ? params[0] : "";
        return AppConfig.apiUrl + "?method=" + method + "&page=" + page + "&cid=" + cid;
    }

    public void logout() {
        AppConfig.isLoggedIn = false;
    }

    public void loadAd(LinearLayout container) {
        if (!AdConfig.adsDisabled) {
            container.addView(new AdBanner(context));
        }
    }

    public void setupWindow(Window window) {
        TypedValue color = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimaryDark, color, true);
        window.setStatusBarColor(color.data);
    }
}
