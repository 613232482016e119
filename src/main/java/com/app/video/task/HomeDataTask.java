/*
 * Fetches the home JSON from a request URL off the main thread and hands it to a HomeDataCallback
 * as typed lists. onPreExecute calls onStart. doInBackground then reads the whole response body
 * into a JSONObject. onPostExecute turns the sliders, latest, all, most and categories arrays into
 * model objects before calling onDataLoaded with the status. Any failure yields an empty object,
 * so the callback still runs exactly once, with an empty status and five empty lists.
 */
package com.app.video.task;

import android.os.AsyncTask;

import com.app.video.listener.HomeDataCallback;
import com.app.video.model.Category;
import com.app.video.model.Slider;
import com.app.video.model.Video;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

public class HomeDataTask extends AsyncTask<Void, Void, JSONObject> {
    private final HomeDataCallback callback;
    private final String request;

    public HomeDataTask(HomeDataCallback callback, String request) {
        this.callback = callback;
        this.request = request;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected JSONObject doInBackground(Void... voids) {
        try (Scanner in = new Scanner(new URL(request).openStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token; an empty body makes next() throw, which ends in the catch below.
            return new JSONObject(in.useDelimiter("\\A").next());
        } catch (Exception e) {
            return new JSONObject(); // no status: the request failed
        }
    }

    @Override
    protected void onPostExecute(JSONObject json) {
        ArrayList<Slider> sliders = new ArrayList<>();
        ArrayList<Video> latest = new ArrayList<>(), all = new ArrayList<>(), mostViewed = new ArrayList<>();
        ArrayList<Category> categories = new ArrayList<>();
        for (JSONObject item : items(json, "sliders")) sliders.add(new Slider(item));
        for (JSONObject item : items(json, "latest")) latest.add(new Video(item));
        for (JSONObject item : items(json, "all")) all.add(new Video(item));
        for (JSONObject item : items(json, "most")) mostViewed.add(new Video(item));
        for (JSONObject item : items(json, "categories")) categories.add(new Category(item));
        callback.onDataLoaded(json.optString("status"), sliders, latest, all, mostViewed, categories);
    }

    private static ArrayList<JSONObject> items(JSONObject json, String key) {
        ArrayList<JSONObject> items = new ArrayList<>();
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) items.add(array.optJSONObject(i));
        return items;
    }
}
