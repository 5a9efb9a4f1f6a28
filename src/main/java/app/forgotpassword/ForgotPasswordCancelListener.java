package app.forgotpassword;

import android.view.View;

import id.co.ixvotix.pspEdmedia.ui.forgotpassword.ForgotPasswordFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Cancel button handler. It only calls the fragment's goBack, so any leave-screen behaviour
 * belongs there.
 */
public final class ForgotPasswordCancelListener implements View.OnClickListener {
    public final ForgotPasswordFragment fragment;

    @Override
    public final void onClick(View view) {
        ForgotPasswordFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.goBack();
    }

    public ForgotPasswordCancelListener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
