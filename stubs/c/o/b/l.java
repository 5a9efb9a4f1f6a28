// Stand-in for androidx.fragment.app.DialogFragment under its shrunk name; extends the real one,
// whose callbacks hand on to the shrunk overrides: O onCreateView, f0 onViewCreated, d0 onStart.
// Fields: k0 the dialog, l the arguments, K the view. l() getContext, m0() requireContext,
// v() getResources, v0 startActivity, q0 setArguments, C0 show, y0 dismiss.
package c.o.b;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class l extends DialogFragment {
    public Dialog k0;
    public Bundle l;
    public View K;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        k0 = getDialog();
        l = getArguments();
        return O(inflater, container, savedInstanceState);
    }

    public View O(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        K = view;
        f0(view, savedInstanceState);
    }

    public void f0(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        k0 = getDialog();
        d0();
    }

    public void d0() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        K = null;
    }

    public final Context l() {
        return getContext();
    }

    public final Context m0() {
        return requireContext();
    }

    public final Resources v() {
        return getResources();
    }

    public final void v0(Intent intent) {
        startActivity(intent);
    }

    public final void q0(Bundle arguments) {
        setArguments(arguments);
        l = arguments;
    }

    public final void C0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    // allowStateLoss picks dismissAllowingStateLoss; the second flag (dismiss coming from the
    // dialog itself) needs nothing more here
    public final void y0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
