package app.ui.logout;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import id.co.ixvotix.pspEdmedia.ui.InactiveErrorActivity;

public final class InactiveErrorRetryListener implements View.OnClickListener {
    public final InactiveErrorActivity activity;

    public InactiveErrorRetryListener(InactiveErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InactiveErrorActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.goToLogin();
    }
}
