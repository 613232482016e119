/*
 * Base list screen: a full-screen RecyclerView filled from one home request. When the data
 * arrives, the adapter() hook builds the adapter. Subclasses pick the list by setting list in
 * their constructors, which run before onCreate, or override adapter() entirely as CatActivity
 * does.
 */
package ralvedor.aveeplayertemplate.video.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.video.adapter.VideoAdapter;
import com.app.video.listener.HomeDataCallback;
import com.app.video.model.Category;
import com.app.video.model.Slider;
import com.app.video.model.Video;
import com.app.video.task.HomeDataTask;
import com.app.video.utils.ApiManager;

import java.util.ArrayList;

public class LatestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final RecyclerView view = new RecyclerView(this);
        view.setLayoutManager(new LinearLayoutManager(this));
        setContentView(view);
        // The request carries the intent's cid extra; without one getStringExtra gives null and
        // buildRequest sends an empty cid.
        new HomeDataTask(new HomeDataCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onDataLoaded(String status, ArrayList<Slider> sliders, ArrayList<Video> latest, ArrayList<Video> all,
                                     ArrayList<Video> mostViewed, ArrayList<Category> categories) {
                view.setAdapter(adapter(latest, all, mostViewed, categories));
            }
        }, new ApiManager(this).buildRequest("home", 0, getIntent().getStringExtra("cid"))).execute();
    }

    // The API answer's list that this screen shows.
    String list = "latest";

    RecyclerView.Adapter adapter(ArrayList<Video> latest, ArrayList<Video> all, ArrayList<Video> mostViewed, ArrayList<Category> categories) {
        // Any value other than all or most falls back to latest.
        return new VideoAdapter(list.equals("all") ? all : list.equals("most") ? mostViewed : latest, this);
    }
}
