// Stand-in for Kotlin's StringsKt (kotlin.text) under its shrunk name: the $default forms of
// contains and replace; hands on to kotlin.text.StringsKt.
package g.u;

import kotlin.text.StringsKt;

public final class g_2 {
    private g_2() {
    }

    // contains$default: bit 2 of mask means ignoreCase was left out (false)
    public static boolean b(CharSequence s, CharSequence other, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.contains(s, other, ignoreCase);
    }

    // replace$default: bit 4 of mask means ignoreCase was left out (false)
    public static String t(String s, String oldValue, String newValue, boolean ignoreCase, int mask) {
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.replace(s, oldValue, newValue, ignoreCase);
    }
}
