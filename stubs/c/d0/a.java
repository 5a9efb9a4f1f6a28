// Stand-in for androidx.viewbinding.ViewBinding under its shrunk name: a() is getRoot().
package c.d0;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public interface a extends ViewBinding {

    View a();

    @Override
    default View getRoot() {
        return a();
    }
}
