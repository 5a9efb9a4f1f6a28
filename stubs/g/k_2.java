// Stand-in for kotlin.Unit under its shrunk name: its single value is field a.
package g;

public final class k_2 {
    public static final k_2 a = new k_2();

    private k_2() {
    }
}
