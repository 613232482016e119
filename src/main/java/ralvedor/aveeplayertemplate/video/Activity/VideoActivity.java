/*
 * All_VideoActivity titled with the name extra, while the cid extra narrows its request.
 */
package ralvedor.aveeplayertemplate.video.Activity;

import android.os.Bundle;

public class VideoActivity extends All_VideoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("name"));
    }
}
