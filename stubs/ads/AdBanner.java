/* Stand-in for an ad network's banner (ad services are not rebuilt here): a view that says it is an ad. */
package ads;

import android.content.Context;
import android.widget.TextView;

public class AdBanner extends TextView {
    public AdBanner(Context context) {
        super(context);
        setText("Ad");
        setBackgroundColor(0xFFFFF59D);
        setTextColor(0xFF000000);
        setPadding(24, 24, 24, 24);
    }
}
