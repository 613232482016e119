/*
 * Shows only a fixed message: the item layout's TextView holding R.string.no_favourites becomes
 * the whole content view.
 */
package ralvedor.aveeplayertemplate.video.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ralvedor.aveeplayertemplate.video.R;

public class Fav_VideoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No parent is given, since the view becomes the content root itself.
        TextView empty = (TextView) getLayoutInflater().inflate(R.layout.item, null);
        empty.setText(R.string.no_favourites);
        setContentView(empty);
    }
}
