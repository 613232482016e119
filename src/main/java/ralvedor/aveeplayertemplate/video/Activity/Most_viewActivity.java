/*
 * LatestActivity showing the answer's most list, set before onCreate runs.
 */
package ralvedor.aveeplayertemplate.video.Activity;

public class Most_viewActivity extends LatestActivity {
    public Most_viewActivity() {
        list = "most";
    }
}
