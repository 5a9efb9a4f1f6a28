package app.createpassword.coroutines;

import android.view.View;
import android.widget.LinearLayout;

import app.di.scope.Result;
import app.databinding.LoginScreenBinding;
import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.ui.createpassword.CreatePasswordFragment;

/**
 * On success, moves from the email/WA slide to the ignore-choice slide, hides the supported-by
 * footer and shows the ignore-choice layout.
 */
public final class SlideChoiceObserver implements c.q.x {
    public final CreatePasswordFragment fragment;

    public SlideChoiceObserver(CreatePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override // c.q.x
    public final void a(Object obj) {
        Result result = (Result) obj;
        CreatePasswordFragment fragment = this.fragment;
        int requestCode = CreatePasswordFragment.initMarker;
        g.p.b.j_2.e(fragment, "this$0");
        if (result instanceof Result.Success) {
            // Both branches dismiss the dialog, so it is dismissed on success and on failure.
            fragment.queueStore.getDialog().dismiss();
            // When K is null, the lookup yields null instead of calling findViewById.
            LinearLayout emailWaSlide = (LinearLayout) (fragment.K == null ? null : fragment.K.findViewById(R.id.slide_email_wa));
            g.p.b.j_2.d(emailWaSlide, "slide_email_wa");
            LinearLayout ignoreChoiceSlide = (LinearLayout) (fragment.K == null ? null : fragment.K.findViewById(R.id.slide_ignore_choice));
            g.p.b.j_2.d(ignoreChoiceSlide, "slide_ignore_choice");
            fragment.switchSlide(emailWaSlide, ignoreChoiceSlide);
            LinearLayout supportedByLayout = ((LoginScreenBinding) fragment.getBinding()).layoutSupportedBy;
            g.p.b.j_2.d(supportedByLayout, "binding.layoutSupportedBy");
            CoroutineUtils.setVisible(supportedByLayout, false);
            LinearLayout ignoreChoiceLayout = ((LoginScreenBinding) fragment.getBinding()).layoutIgnoreChoice;
            g.p.b.j_2.d(ignoreChoiceLayout, "binding.layoutIgnoreChoice");
            CoroutineUtils.setVisible(ignoreChoiceLayout, true);
        } else if (result instanceof Result.Failure) {
            fragment.queueStore.getDialog().dismiss();
            g.p.b.j_2.d(result, "it");
            CoroutineUtils.handleApiError(fragment, (Result.Failure) result, null, 2);
        }
    }
}
