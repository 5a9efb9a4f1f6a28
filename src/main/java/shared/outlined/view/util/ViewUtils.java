package shared.outlined.view.util;

import android.app.Dialog;
import android.view.View;

import app.shared.outline.helper.OutlinedCalls;
import app.ui.common.LoadingDialogHelper;

/**
 * Shows the loading dialog with the view's context (see OutlinedCalls.applyViewContext).
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static Dialog showMessage(View view, String expression, LoadingDialogHelper helper) {
        return OutlinedCalls.applyViewContext(view, expression, helper);
    }
}
