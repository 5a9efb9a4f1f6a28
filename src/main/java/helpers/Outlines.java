package helpers;

import android.app.Dialog;
import android.view.View;

import app.shared.outline.helper.OutlinedCalls;
import app.ui.common.LoadingDialogHelper;

/**
 * Shows the loading dialog with the view's context (see OutlinedCalls.applyViewContext).
 */
public final class Outlines {
    private Outlines() {
    }

    public static Dialog showLoading(View view, String expression, LoadingDialogHelper helper) {
        return OutlinedCalls.applyViewContext(view, expression, helper);
    }
}
