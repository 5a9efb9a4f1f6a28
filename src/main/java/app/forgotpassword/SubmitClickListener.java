/*
 * Click handler that only forwards the click to the fragment's submit(), so everything the submit
 * button does is decided in that method.
 */
package app.forgotpassword;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import id.co.ixvotix.pspEdmedia.ui.forgotpassword.ForgotPasswordFragment;

public final class SubmitClickListener implements View.OnClickListener {
    public final ForgotPasswordFragment fragment;

    @Override
    public final void onClick(View v) {
        ForgotPasswordFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.submit();
    }

    public SubmitClickListener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
