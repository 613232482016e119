/*
 * A slider is read exactly like a Video, keeping only its title.
 */
package com.app.video.model;

import org.json.JSONObject;

public class Slider extends Video {
    public Slider(JSONObject json) {
        super(json);
    }
}
