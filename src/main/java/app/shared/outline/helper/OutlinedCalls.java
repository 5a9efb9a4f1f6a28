package app.shared.outline.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.ui.common.LoadingDialogHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the loading dialog of helper with the context of view; expression names that context for
 * the null check.
 */
public final class OutlinedCalls {
    private OutlinedCalls() {
    }

    public static Dialog applyViewContext(View view, String expression, LoadingDialogHelper helper) {
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, expression);
        return helper.showLoadingDialog(context);
    }
}
