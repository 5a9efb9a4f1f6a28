/*
 * Finds both slides in the fragment's current view, then calls switchSlide with the slide being
 * left first and the slide to show second, the same order PasswordResultObserver uses.
 */
package app.createpassword.coroutines;

import android.view.View;
import android.widget.LinearLayout;

import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.ui.createpassword.CreatePasswordFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * "Change": moves from the ignore-choice slide to the new-password slide.
 */
public final class IgnoreChoiceClickListener implements View.OnClickListener {
    public final CreatePasswordFragment fragment;

    public IgnoreChoiceClickListener(CreatePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CreatePasswordFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Without a view (before it is created or after it is destroyed) this lookup yields null,
        // and the check on the next line then throws a NullPointerException naming the slide
        // rather than passing null on to switchSlide.
        LinearLayout ignoreChoiceSlide = (LinearLayout) (fragment.getView() == null ? null : fragment.getView().findViewById(R.id.slide_ignore_choice));
        Intrinsics.checkNotNullExpressionValue(ignoreChoiceSlide, "slide_ignore_choice");
        LinearLayout newPasswordSlide = (LinearLayout) (fragment.getView() == null ? null : fragment.getView().findViewById(R.id.slide_new_password_confirmation));
        Intrinsics.checkNotNullExpressionValue(newPasswordSlide, "slide_new_password_confirmation");
        fragment.switchSlide(ignoreChoiceSlide, newPasswordSlide);
    }
}
