// Stand-in for androidx.lifecycle.Observer under its shrunk name: a(Object) is onChanged.
package c.q;

import androidx.lifecycle.Observer;

public interface x extends Observer<Object> {

    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}
