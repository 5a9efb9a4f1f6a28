/*
 * Click handler that closes the activity hosting a ForgotPasswordFragment, so the back control
 * leaves the whole forgot-password screen rather than just the fragment.
 */
package app.forgotpassword;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import id.co.ixvotix.pspEdmedia.ui.forgotpassword.ForgotPasswordFragment;

public final class BackClickListener implements View.OnClickListener {
    public final ForgotPasswordFragment fragment;

    @Override
    public final void onClick(View v) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Activity activity = fragment.getActivity();
        // getActivity() returns null once the fragment is detached, so a late click does nothing.
        if (activity != null) {
            activity.finish();

        }
    }

    public BackClickListener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
