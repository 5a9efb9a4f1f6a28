/*
 * Moves the create-password screen forward when the password-change request answers. On success it
 * closes the loading dialog and calls switchSlide with the new-password slide to leave and the
 * success slide to show. On failure handleApiError, which also closes the dialog, shows the error
 * and the user stays on the new-password slide. A Loading value changes nothing.
 */
package app.createpassword.coroutines;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.di.scope.Result;
import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.ui.createpassword.CreatePasswordFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * On a changed password, moves from the new-password slide to the success slide.
 */
public final class PasswordResultObserver implements Observer<Object> {
    public final CreatePasswordFragment fragment;

    public PasswordResultObserver(CreatePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        CreatePasswordFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (result instanceof Result.Success) {
            fragment.loadingDialog.getDialog().dismiss();
            // Both lookups go through getView(); without a view the result is null and the check
            // that follows throws a NullPointerException naming the missing slide.
            LinearLayout newPasswordSlide = (LinearLayout) (fragment.getView() == null ? null : fragment.getView().findViewById(R.id.slide_new_password_confirmation));
            Intrinsics.checkNotNullExpressionValue(newPasswordSlide, "slide_new_password_confirmation");
            LinearLayout successSlide = (LinearLayout) (fragment.getView() == null ? null : fragment.getView().findViewById(R.id.slide_success_change_password));
            Intrinsics.checkNotNullExpressionValue(successSlide, "slide_success_change_password");
            fragment.switchSlide(newPasswordSlide, successSlide);
        } else if (result instanceof Result.Failure) {
            Intrinsics.checkNotNullExpressionValue(result, "it");
            CoroutineUtils.handleApiError(fragment, (Result.Failure) result, null, 2);
        }
    }
}
