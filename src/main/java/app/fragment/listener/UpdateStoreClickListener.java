/*
 * Dialog button handler that opens the app's Play Store listing with an ACTION_VIEW intent,
 * started from the fragment's context.
 */
package app.fragment.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import id.co.ixvotix.pspEdmedia.MainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateStoreClickListener implements DialogInterface.OnClickListener {
    public final MainFragment fragment;

    public UpdateStoreClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=id.co.ixvotix.pspEdmedia"));
        // Uses the plain context with no extra intent flags; this throws if no app can open the
        // link or if the fragment is detached.
        fragment.requireContext().startActivity(intent);
    }
}
