package app.fragment.listener;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import id.co.ixvotix.pspEdmedia.MainFragment;

public final class FcmTokenListener implements d.d.a.b.e.e_2 {
    public final MainFragment fragment;

    public FcmTokenListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void d(Object obj) {
        MainFragment this$0 = this.fragment;
        String token = (String) obj;
        int noFlags = MainFragment.NO_FLAGS;
        g.p.b.j_2.e(this$0, "this$0");
        Log.d("firebase", token);
        if (token == null) {
            return;
        }
        Context requireContext = this$0.m0();
        g.p.b.j_2.d(requireContext, "requireContext()");
        g.p.b.j_2.e(requireContext, "context");
        g.p.b.j_2.e(token, "token");
        SharedPreferences.Editor edit = requireContext.getSharedPreferences("my_shared_prefs", 0).edit();
        edit.putString("fb_token", token);
        edit.apply();
    }
}
