/*
 * Dialog button handler that sends a back press to the fragment's host activity; it does not touch
 * the dialog itself.
 */
package app.fragment.listener;

import android.content.DialogInterface;

import id.co.ixvotix.pspEdmedia.MainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final MainFragment fragment;

    public ExitClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireActivity throws if the fragment is no longer attached when the button is pressed.
        fragment.requireActivity().onBackPressed();
    }
}
