package app.createpassword.coroutines;

import android.widget.LinearLayout;

import app.di.scope.Result;
import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.ui.createpassword.CreatePasswordFragment;

/**
 * On a changed password, moves from the new-password slide to the success slide.
 */
public final class PasswordResultObserver implements c.q.x {
    public final CreatePasswordFragment fragment;

    public PasswordResultObserver(CreatePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override // c.q.x
    public final void a(Object obj) {
        Result result = (Result) obj;
        CreatePasswordFragment fragment = this.fragment;
        int requestCode = CreatePasswordFragment.initMarker;
        g.p.b.j_2.e(fragment, "this$0");
        if (result instanceof Result.Success) {
            fragment.queueStore.getDialog().dismiss();
            LinearLayout newPasswordSlide = (LinearLayout) (fragment.K == null ? null : fragment.K.findViewById(R.id.slide_new_password_confirmation));
            g.p.b.j_2.d(newPasswordSlide, "slide_new_password_confirmation");
            LinearLayout successSlide = (LinearLayout) (fragment.K == null ? null : fragment.K.findViewById(R.id.slide_success_change_password));
            g.p.b.j_2.d(successSlide, "slide_success_change_password");
            fragment.switchSlide(newPasswordSlide, successSlide);
        } else if (result instanceof Result.Failure) {
            g.p.b.j_2.d(result, "it");
            CoroutineUtils.handleApiError(fragment, (Result.Failure) result, null, 2);
        }
    }
}
