package app.fragment.listener;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Observer;

import app.di.scope.Result;
import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.MainFragment;
import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeNavigationObserver implements Observer<Object> {
    public final MainFragment fragment;

    public HomeNavigationObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MainFragment this$0 = this.fragment;
        Result result = (Result) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        androidx.fragment.app.FragmentActivity requireActivity = this$0.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        CoroutineUtils.startNewActivity(requireActivity, HomeActivity.class);
        final Activity v = this$0.getActivity();
        if (v != null) v.overridePendingTransition(0, 0);

        Context requireContext = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

        Intrinsics.checkNotNullParameter(requireContext, "context");
        String s = requireContext
                .getSharedPreferences("my_shared_prefs", 0)
                .getString("fb_token", null);
        if (s != null) {
            this$0.saveFirebase(s, this$0.serverKeyId);
        }
    }
}
