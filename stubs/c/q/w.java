// Stand-in for androidx.lifecycle.MutableLiveData under its shrunk name: d(owner, observer) is observe.
package c.q;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class w<T> extends MutableLiveData<T> {

    public void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
