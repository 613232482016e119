/*
 * Receives HomeDataTask's progress on the main thread: onStart before the request, then
 * onDataLoaded once with the status and five lists, each empty when the answer lacks it.
 */
package com.app.video.listener;

import com.app.video.model.Category;
import com.app.video.model.Slider;
import com.app.video.model.Video;

import java.util.ArrayList;

public interface HomeDataCallback {
    void onStart();

    void onDataLoaded(String status, ArrayList<Slider> sliders, ArrayList<Video> latest, ArrayList<Video> all,
                      ArrayList<Video> mostViewed, ArrayList<Category> categories);
}
