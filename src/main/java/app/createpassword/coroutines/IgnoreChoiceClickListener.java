package app.createpassword.coroutines;

import android.view.View;
import android.widget.LinearLayout;

import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.ui.createpassword.CreatePasswordFragment;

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
        int requestCode = CreatePasswordFragment.initMarker;
        g.p.b.j_2.e(fragment, "this$0");
        LinearLayout ignoreChoiceSlide = (LinearLayout) (fragment.K == null ? null : fragment.K.findViewById(R.id.slide_ignore_choice));
        g.p.b.j_2.d(ignoreChoiceSlide, "slide_ignore_choice");
        LinearLayout newPasswordSlide = (LinearLayout) (fragment.K == null ? null : fragment.K.findViewById(R.id.slide_new_password_confirmation));
        g.p.b.j_2.d(newPasswordSlide, "slide_new_password_confirmation");
        fragment.switchSlide(ignoreChoiceSlide, newPasswordSlide);
    }
}
