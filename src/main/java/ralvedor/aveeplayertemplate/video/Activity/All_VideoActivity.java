/*
 * LatestActivity showing the answer's all list instead of latest.
 */
package ralvedor.aveeplayertemplate.video.Activity;

public class All_VideoActivity extends LatestActivity {
    public All_VideoActivity() {
        list = "all";
    }
}
