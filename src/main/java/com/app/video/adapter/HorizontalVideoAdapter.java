/*
 * Rows and binding are exactly those of VideoAdapter; this type adds nothing.
 */
package com.app.video.adapter;

import android.content.Context;

import com.app.video.model.Video;

import java.util.List;

public class HorizontalVideoAdapter extends VideoAdapter {
    public HorizontalVideoAdapter(List<Video> videos, Context context) {
        super(videos, context);
    }
}
