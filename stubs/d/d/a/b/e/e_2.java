// Stand-in for Play services' OnSuccessListener under its shrunk name: d(Object) is onSuccess;
// hands on to com.google.android.gms.tasks.OnSuccessListener.
package d.d.a.b.e;

import com.google.android.gms.tasks.OnSuccessListener;

public interface e_2 extends OnSuccessListener<Object> {

    void d(Object result);

    @Override
    default void onSuccess(Object result) {
        d(result);
    }
}
