/*
 * Click handler that shows the support CsDialog over the fragment's activity, through the
 * activity's support fragment manager, with the tag "BottomDialog".
 */
package app.forgotpassword;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.support.dialog.CsDialog;

import kotlin.jvm.internal.Intrinsics;

import id.co.ixvotix.pspEdmedia.ui.forgotpassword.ForgotPasswordFragment;

public final class CsDialogOpener implements View.OnClickListener {
    public final ForgotPasswordFragment fragment;

    @Override
    public final void onClick(View v) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A non-null but empty arguments bundle makes CsDialog.onViewCreated take its branch that
        // leaves the name and institute fields editable instead of filling them from the stored
        // profile.
        Bundle arguments = new Bundle();
        CsDialog dialog = new CsDialog();
        dialog.setArguments(arguments);

        // requireActivity() throws if the fragment is no longer attached when the click arrives.
        dialog.show(fragment.requireActivity().getSupportFragmentManager(), "BottomDialog");
    }

    public CsDialogOpener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
