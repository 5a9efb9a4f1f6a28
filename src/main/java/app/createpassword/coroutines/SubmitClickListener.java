/*
 * Forwards a click to the fragment's submitCreatePassword() with no logic of its own, so what is
 * read and checked lives in the fragment; the null check first makes a listener without a fragment
 * fail at once.
 */
package app.createpassword.coroutines;

import android.view.View;

import id.co.ixvotix.pspEdmedia.ui.createpassword.CreatePasswordFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends the email and WhatsApp number of the first slide (submitCreatePassword).
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final CreatePasswordFragment fragment;

    public SubmitClickListener(CreatePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CreatePasswordFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.submitCreatePassword();
    }
}
