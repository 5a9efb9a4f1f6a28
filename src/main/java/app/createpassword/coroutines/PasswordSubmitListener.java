/*
 * Validates the change-password form on click and, when every check passes, submits the change
 * through CreatePasswordViewModel. The checks run in a fixed order and stop at the first failure,
 * each showing its own snackbar: the confirmation must equal the new password, the old password
 * must equal fragment.currentPassword, and the new password must pass the strength scan. On
 * success it shows the loading dialog, records the new password as fragment.currentPassword and
 * launches ChangePasswordCoroutine.
 */
package app.createpassword.coroutines;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.databinding.LoginScreenBinding;
import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.data.model.ModelChangePassword;
import id.co.ixvotix.pspEdmedia.ui.createpassword.CreatePasswordFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordSubmitListener implements View.OnClickListener {
    public final CreatePasswordFragment fragment;

    public PasswordSubmitListener(CreatePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CreatePasswordFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Both fields are read as typed, with no trimming, so surrounding spaces count in every
        // comparison and in the length.
        String oldPassword = ((LoginScreenBinding) fragment.getBinding()).edOldPassword.getText().toString();
        String newPassword = ((LoginScreenBinding) fragment.getBinding()).edPassword.getText().toString();
        // edPassword holds the new password and edConfirmPassword its confirmation.
        if (!Intrinsics.areEqual(newPassword, ((LoginScreenBinding) fragment.getBinding()).edConfirmPassword.getText().toString())) {
            View rootView = fragment.requireView();
            Intrinsics.checkNotNullExpressionValue(rootView, "requireView()");
            String string = fragment.getResources().getString(R.string.password_should_match);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.password_should_match)");
            CoroutineUtils.showSnackbar(rootView, string, null, 2);
        } else if (!Intrinsics.areEqual(fragment.currentPassword, oldPassword)) {
            View rootView = fragment.requireView();
            Intrinsics.checkNotNullExpressionValue(rootView, "requireView()");
            String wrongOldMessage = fragment.getResources().getString(R.string.wrong_old_password);
            Intrinsics.checkNotNullExpressionValue(wrongOldMessage, "resources.getString(R.string.wrong_old_password)");
            CoroutineUtils.showSnackbar(rootView, wrongOldMessage, null, 2);
        } else {
            // The new password must be longer than 5 characters and contain a digit and a letter
            int valid = 0;
            // Length is fixed before the scan, so the loop can stop as soon as a letter and a
            // digit have both been seen. "abc123" becomes valid at index 3, while "ab12" fails
            // because its length of 4 is not above 5.
            boolean longEnough = newPassword.length() > 5;
            int lastIndex = newPassword.length() - 1;
            boolean hasLetter = false;
            boolean hasDigit = false;
            int index = 0;
            scan:
            while (true) {
                // This test is true on entry only for an empty password, where lastIndex is -1,
                // and it leaves valid at 0.
                if (index > lastIndex) {
                    valid = 0;
                    break;
                }
                char charAt = newPassword.charAt(index);
                if (Character.isDigit(charAt)) {
                    hasDigit = true;
                }
                if (Character.isLetter(charAt)) {
                    hasLetter = true;
                }
                if (hasDigit && hasLetter && longEnough) {
                    valid = 1;
                    break scan;
                } else if (index == lastIndex) {
                    break;
                } else {
                    index++;
                }
            }
            if (valid != 0) {
                ModelChangePassword modelChangePassword = new ModelChangePassword(oldPassword, newPassword);
                View rootView = fragment.getView();
                if (rootView != null) {
                    // The loading view shows only when the view is non-null, but the request is launched
                    // either way.
                    fragment.loadingDialog.showLoadingDialog(rootView.getContext());
                }
                // currentPassword is updated when the request is launched, before any result
                // arrives, so the next submit compares against this new value.
                fragment.currentPassword = newPassword;
                CreatePasswordViewModel viewModel = (CreatePasswordViewModel) fragment.getViewModel();
                Intrinsics.checkNotNullParameter(modelChangePassword, "body");
                // The coroutine runs in the view model's scope and is not awaited here; the return
                // keeps the invalid-password snackbar below from showing.
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, c) -> ChangePasswordCoroutineKt.ChangePasswordCoroutine(viewModel, modelChangePassword, c), 3, null);
                return;
            }
            View rootView = fragment.requireView();
            Intrinsics.checkNotNullExpressionValue(rootView, "requireView()");
            String invalidMessage = fragment.getResources().getString(R.string.password_should_valid);
            Intrinsics.checkNotNullExpressionValue(invalidMessage, "resources.getString(R.string.password_should_valid)");
            CoroutineUtils.showSnackbar(rootView, invalidMessage, null, 2);
        }
    }
}
