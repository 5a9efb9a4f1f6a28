// Stand-in for androidx.core's ResourcesCompat under its shrunk name: a_4 is its per-thread
// scratch TypedValue holder.
package c.i.c.b;

import android.util.TypedValue;

public final class h_2 {
    public static final ThreadLocal<TypedValue> a_4 = new ThreadLocal<>();

    private h_2() {
    }
}
