/*
 * Startup step that chooses between the version check and the intro screen. It reads the did-intro
 * flag synchronously through IsIntroDoneCoroutine. When the flag is set it shows the loading
 * dialog and launches CheckVersionCoroutine in the LoginViewModel's scope. Otherwise it runs
 * IntroLaunchCoroutine, opens IntroActivity and finishes the host activity.
 */
package app.fragment.listener;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.MainFragment;
import id.co.ixvotix.pspEdmedia.ui.intro.IntroActivity;

import kotlin.jvm.internal.Intrinsics;

public final class IntroCheckRunnable implements Runnable {
    public final MainFragment fragment;

    public IntroCheckRunnable(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MainFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Boolean didIntro = (Boolean) CoroutineUtils.runBlocking(null, new IsIntroDoneCoroutine(fragment, null), 1, null);
        // areEqual against true treats a null flag like false, so an unreadable flag sends the
        // user to the intro.
        if (Intrinsics.areEqual(didIntro, true)) {
            Log.d("checkversion", "id.co.ixvotix.pspEdmedia");

            View view = fragment.getView();
            if (view != null) {
                // Shown only while the fragment has a view; UpdateCheckObserver dismisses this
                // dialog once the version result arrives.
                fragment.loadingDialog.showLoadingDialog(view.getContext());
            }
            LoginViewModel viewModel = (LoginViewModel) fragment.getViewModel();
            String name = "id.co.ixvotix.pspEdmedia";
            Intrinsics.checkNotNullParameter(name, "name");
            CoroutineUtils.launch(
                    ViewModelKt.getViewModelScope(viewModel),
                    null,
                    null,
                    new CheckVersionCoroutine(viewModel, name, null),
                    3,
                    null);
            // Returns so that the intro path below never runs after the version check has started.
            return;
        }

        // Runs to completion before the activity switch, so its work is done before IntroActivity
        // opens.
        CoroutineUtils.runBlocking(null, new IntroLaunchCoroutine(fragment, null), 1, null);

        Intent intent = new Intent(fragment.getActivity(), IntroActivity.class);

        fragment.requireActivity().startActivity(intent);
        // Finishing removes the current activity, so pressing back from the intro does not return
        // here.
        fragment.requireActivity().finish();
    }
}
