/* Stand-in for the billing service's interface (billing is not rebuilt here): it hands no service. */
package d.a.b.a;

import android.os.IBinder;

public interface a_2 {
    abstract class a_3 {
        public static a_2 X(IBinder binder) {
            return binder == null ? null : (a_2) binder.queryLocalInterface("d.a.b.a.a_2");
        }
    }
}
