/*
 * Moves CreatePasswordFragment to its ignore-choice step when a Result arrives. A success
 * dismisses the loading dialog, calls switchSlide with the slide_email_wa and slide_ignore_choice
 * layouts, hides layoutSupportedBy and shows layoutIgnoreChoice. A failure dismisses the dialog
 * and passes the error to handleApiError. Any other result changes nothing.
 */
package app.createpassword.coroutines;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.databinding.LoginScreenBinding;
import app.di.scope.Result;
import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.ui.createpassword.CreatePasswordFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SlideChoiceObserver implements Observer<Object> {
    public final CreatePasswordFragment fragment;

    public SlideChoiceObserver(CreatePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        CreatePasswordFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (result instanceof Result.Success) {
            fragment.loadingDialog.getDialog().dismiss();
            // When there is no view, the lookup yields null instead of calling findViewById.
            LinearLayout emailWaSlide = (LinearLayout) (fragment.getView() == null ? null : fragment.getView().findViewById(R.id.slide_email_wa));
            // With no fragment view this check throws NullPointerException, so switchSlide is
            // never handed a null layout.
            Intrinsics.checkNotNullExpressionValue(emailWaSlide, "slide_email_wa");
            LinearLayout ignoreChoiceSlide = (LinearLayout) (fragment.getView() == null ? null : fragment.getView().findViewById(R.id.slide_ignore_choice));
            Intrinsics.checkNotNullExpressionValue(ignoreChoiceSlide, "slide_ignore_choice");
            fragment.switchSlide(emailWaSlide, ignoreChoiceSlide);
            // The two visibility changes follow the slide switch and take their layouts from the
            // binding rather than from findViewById.
            LinearLayout supportedByLayout = ((LoginScreenBinding) fragment.getBinding()).layoutSupportedBy;
            Intrinsics.checkNotNullExpressionValue(supportedByLayout, "binding.layoutSupportedBy");
            CoroutineUtils.setVisible(supportedByLayout, false);
            LinearLayout ignoreChoiceLayout = ((LoginScreenBinding) fragment.getBinding()).layoutIgnoreChoice;
            Intrinsics.checkNotNullExpressionValue(ignoreChoiceLayout, "binding.layoutIgnoreChoice");
            CoroutineUtils.setVisible(ignoreChoiceLayout, true);
        } else if (result instanceof Result.Failure) {
            fragment.loadingDialog.getDialog().dismiss();
            Intrinsics.checkNotNullExpressionValue(result, "it");
            CoroutineUtils.handleApiError(fragment, (Result.Failure) result, null, 2);
        }
    }
}
