/*
 * Forwards every click on its view to the fragment's handleActionClick, keeping only the fragment
 * reference passed to its constructor and adding no logic of its own.
 */
package app.createpassword.coroutines;

import android.view.View;

import id.co.ixvotix.pspEdmedia.ui.createpassword.CreatePasswordFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentActionClickListener implements View.OnClickListener {
    public final CreatePasswordFragment fragment;

    public FragmentActionClickListener(CreatePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CreatePasswordFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.handleActionClick();
    }
}
