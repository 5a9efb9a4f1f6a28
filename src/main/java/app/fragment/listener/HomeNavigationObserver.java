package app.fragment.listener;

import android.app.Activity;
import android.content.Context;

import c.q.x;

import app.di.scope.Result;
import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.MainFragment;
import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity;

public final class HomeNavigationObserver implements x {
    public final MainFragment fragment;

    public HomeNavigationObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        MainFragment this$0 = this.fragment;
        Result result = (Result) obj;
        int noFlags = MainFragment.NO_FLAGS;
        g.p.b.j_2.e(this$0, "this$0");
        androidx.fragment.app.FragmentActivity requireActivity = this$0.l0();
        g.p.b.j_2.d(requireActivity, "requireActivity()");
        CoroutineUtils.startNewActivity(requireActivity, HomeActivity.class);
        final Activity v = this$0.g();
        if (v != null) v.overridePendingTransition(0, 0);

        Context requireContext = this$0.m0();
        g.p.b.j_2.d(requireContext, "requireContext()");

        g.p.b.j_2.e(requireContext, "context");
        String s = requireContext
                .getSharedPreferences("my_shared_prefs", 0)
                .getString("fb_token", null);
        if (s != null) {
            this$0.saveFirebase(s, this$0.serverKeyId);
        }
    }
}
