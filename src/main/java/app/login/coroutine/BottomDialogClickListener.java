/*
 * Opens CsDialog on click with an empty argument Bundle, through the hosting activity's support
 * FragmentManager under the tag "BottomDialog".
 */
package app.login.coroutine;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.support.dialog.CsDialog;

import id.co.ixvotix.pspEdmedia.ui.login.LoginFragment;

public final class BottomDialogClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    @Override
    public final void onClick(View v) {
        LoginFragment fragment = this.fragment;
        Bundle bundle = new Bundle();
        CsDialog csDialog = new CsDialog();
        csDialog.setArguments(bundle);

        // requireActivity throws if the fragment is not attached, so the click must arrive while
        // the login screen is shown.
        FragmentManager fm = fragment.requireActivity().getSupportFragmentManager();
        csDialog.show(fm, "BottomDialog");
    }

    public BottomDialogClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
