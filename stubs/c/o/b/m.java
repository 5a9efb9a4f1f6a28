// Stand-in for androidx.fragment.app.Fragment under its shrunk name; extends the real Fragment.
// g() getActivity, l() getContext, l0() requireActivity, m0() requireContext, n0() requireView,
// v() getResources, A() getViewLifecycleOwner, z(id) getString, f0(view, state) onViewCreated,
// field K the fragment's view (set before onViewCreated runs, cleared when the view is destroyed).
package c.o.b;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

public class m extends Fragment {
    public View K;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        K = view;
        f0(view, savedInstanceState);
    }

    public void f0(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        K = null;
    }

    public final FragmentActivity g() {
        return getActivity();
    }

    public final Context l() {
        return getContext();
    }

    public final FragmentActivity l0() {
        return requireActivity();
    }

    public final Context m0() {
        return requireContext();
    }

    public final View n0() {
        return requireView();
    }

    public final Resources v() {
        return getResources();
    }

    public final LifecycleOwner A() {
        return getViewLifecycleOwner();
    }

    public final String z(int resId) {
        return getString(resId);
    }
}
