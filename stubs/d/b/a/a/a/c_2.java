/* Stand-in for the billing library's processor (billing is not rebuilt): nothing can be bought, it answers unpaid. */
package d.b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    private static final List<String> subscriptions = new ArrayList<>();
    private final c_3 handler;

    public c_2(Context context, String key, String merchantId, c_3 handler) {
        this.handler = handler;
        if (handler != null) new Handler(Looper.getMainLooper()).post(handler::a);
    }

    public static boolean u(Context context) {
        return true;
    }

    public List<String> z() {
        return new ArrayList<>();
    }

    public List<String> A() {
        return subscriptions;
    }

    // Owned purchases are in memory: nothing to load.
    public boolean B() {
        return true;
    }

    // Only a product owned already is reported bought.
    public boolean I(Activity activity, String productId) {
        if (subscriptions.contains(productId)) handler.c(productId, new h_2());
        else handler.d(3, new IllegalStateException("billing unavailable: " + productId));
        return false;
    }

    public interface c_3 {
        void c(String productId, h_2 details);

        void d(int errorCode, Throwable error);

        void a();

        void b();
    }
}
