/*
 * Keeps only the title from its JSON object, empty when the key is missing.
 */
package com.app.video.model;

import org.json.JSONObject;

public class Video {
    private final String title;

    public Video(JSONObject json) {
        title = json.optString("title");
    }

    public String getTitle() {
        return title;
    }
}
