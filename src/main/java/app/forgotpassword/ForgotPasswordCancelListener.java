/*
 * Click handler that sends the user back from the forgot-password screen by calling goBack on the
 * fragment it was built with.
 */
package app.forgotpassword;

import android.view.View;

import id.co.ixvotix.pspEdmedia.ui.forgotpassword.ForgotPasswordFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordCancelListener implements View.OnClickListener {
    public final ForgotPasswordFragment fragment;

    @Override
    public final void onClick(View view) {
        ForgotPasswordFragment fragment = this.fragment;
        // Throws at once if the fragment reference is null, so goBack is never reached in that
        // case.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.goBack();
    }

    public ForgotPasswordCancelListener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
