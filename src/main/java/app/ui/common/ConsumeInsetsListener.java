/*
 * Window-insets listener that consumes the system window insets, so the view they reach passes
 * none on to its children.
 */
package app.ui.common;

import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;

public final class ConsumeInsetsListener implements View.OnApplyWindowInsetsListener {
    /**
     * The listener holds no state, so one shared instance serves every view.
     */
    public static final ConsumeInsetsListener instance = new ConsumeInsetsListener();

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {

        Intrinsics.checkNotNullParameter(view, "$noName_0");
        Intrinsics.checkNotNullParameter(windowInsets, "insets");
        return windowInsets.consumeSystemWindowInsets();
    }
}
