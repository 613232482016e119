/*
 * Category read from one JSON object; optString gives an empty string for a missing key, so a
 * missing field comes out empty.
 */
package com.app.video.model;

import org.json.JSONObject;

public class Category {
    private final String cid, name, image;

    public Category(JSONObject json) {
        cid = json.optString("cid");
        name = json.optString("name");
        image = json.optString("image");
    }

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
