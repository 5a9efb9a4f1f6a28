/*
 * LiveData observer that, on every emitted value, opens the home screen and then sends the stored
 * push token again. It ignores the value itself, so each emission repeats both the navigation and
 * the upload. The token comes from the fb_token key that FcmTokenListener writes, and is passed on
 * with the fragment's server key id.
 */
package app.fragment.listener;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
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
        MainFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The new activity is started first, because the transition override below only affects a
        // launch that has already been requested.
        CoroutineUtils.startNewActivity(requireActivity, HomeActivity.class);
        final Activity activity = fragment.getActivity();
        // Zero animations make the switch look instant; getActivity is checked because the
        // fragment may no longer be attached.
        if (activity != null) activity.overridePendingTransition(0, 0);

        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

        Intrinsics.checkNotNullParameter(requireContext, "context");
        String fbToken = requireContext
                .getSharedPreferences("my_shared_prefs", Context.MODE_PRIVATE)
                .getString("fb_token", null);
        // With no stored token there is nothing to upload, so saveFirebase is skipped.
        if (fbToken != null) {
            fragment.saveFirebase(fbToken, fragment.serverKeyId);
        }
    }
}
