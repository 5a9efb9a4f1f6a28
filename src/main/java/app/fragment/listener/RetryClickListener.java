package app.fragment.listener;

import android.content.DialogInterface;

import id.co.ixvotix.pspEdmedia.MainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final MainFragment fragment;

    public RetryClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.doStart();
    }
}
