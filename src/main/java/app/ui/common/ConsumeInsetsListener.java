package app.ui.common;

import android.view.View;
import android.view.WindowInsets;

import g.p.b.j_2;

/**
 * Shared, stateless instance. It consumes the system window insets so the views below the dialog's
 * decor view receive none.
 */
public final class ConsumeInsetsListener implements View.OnApplyWindowInsetsListener {
    public static final ConsumeInsetsListener instance = new ConsumeInsetsListener();

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        int unusedFlag = LoadingDialogHelper.LoadingDialog.unusedFlag;

        j_2.e(view, "$noName_0");
        j_2.e(windowInsets, "insets");
        return windowInsets.consumeSystemWindowInsets();
    }
}
