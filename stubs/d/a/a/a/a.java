// Stand-in for the shrunk outline class d.a.a.a.a: i(s) starts a StringBuilder with s; n(view,
// expression, helper) shows the loading dialog with the view's context (hands on to
// app.shared.outline.helper.OutlinedCalls.applyViewContext).
package d.a.a.a;

import android.app.Dialog;
import android.view.View;

import app.shared.outline.helper.OutlinedCalls;
import app.ui.common.LoadingDialogHelper;

public final class a {
    private a() {
    }

    public static StringBuilder i(String start) {
        return new StringBuilder(start);
    }

    public static Dialog n(View view, String expression, LoadingDialogHelper helper) {
        return OutlinedCalls.applyViewContext(view, expression, helper);
    }
}
