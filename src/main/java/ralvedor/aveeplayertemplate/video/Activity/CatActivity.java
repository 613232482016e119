/*
 * LatestActivity variant that shows the category list from the same home request. Tapping a
 * category opens VideoActivity with its name, cid and image as extras, and VideoActivity's own
 * request then carries that cid.
 */
package ralvedor.aveeplayertemplate.video.Activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.app.video.adapter.CategoryAdapter;
import com.app.video.listener.CategoryClickListener;
import com.app.video.model.Category;
import com.app.video.model.Video;

import java.util.ArrayList;

public class CatActivity extends LatestActivity {
    @Override
    RecyclerView.Adapter adapter(ArrayList<Video> latest, ArrayList<Video> all, ArrayList<Video> mostViewed, final ArrayList<Category> categories) {
        return new CategoryAdapter(this, categories, new CategoryClickListener() {
            @Override
            public void onCategoryClick(int position) {
                // The position indexes the same categories list the adapter was built from.
                Category category = categories.get(position);
                startActivity(new Intent(CatActivity.this, VideoActivity.class).putExtra("name", category.getName())
                        .putExtra("cid", category.getCid()).putExtra("image", category.getImage()));
            }
        });
    }
}
