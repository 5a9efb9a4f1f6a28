/*
 * Builds and shows a loading dialog from an inflated layout with a translucent card, a progress
 * bar tinted primary blue and a white title. showLoadingDialog must run before getDialog, because
 * it is the only place that creates the dialog. Later calls replace the stored dialog with a new
 * one. The inner dialog class sets the window background and consumes window insets.
 */
package app.ui.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;

import id.co.ixvotix.pspEdmedia.R;

public final class LoadingDialogHelper {
    public static final class LoadingDialog extends Dialog {
        public LoadingDialog(Context context) {
            super(context, R.style.CustomDialogTheme);

            Intrinsics.checkNotNullParameter(context, "context");
            Window window = getWindow();

                    // Each link in the window, decor view and root view chain is null-checked, so
                    // a missing window leaves the default background in place.
                    if (window != null) {
                        View decorView = window.getDecorView();
                        if (decorView != null) {
                            View rootView = decorView.getRootView();
                            if (rootView != null) {
                                rootView.setBackgroundResource(R.color.dialogBackground);
                            }
                        }
                    }
                    Window window2 = getWindow();
                    if (window2 != null) {
                        View decorView2 = window2.getDecorView();
                        if (decorView2 != null) {
                            // Consuming the insets stops the decor view from applying system
                            // window insets to its content.
                            decorView2.setOnApplyWindowInsetsListener(ConsumeInsetsListener.instance);
                        }
                    }

        }
    }

    public LoadingDialog dialog;

    public final Dialog showLoadingDialog(Context context_) {
        Intrinsics.checkNotNullParameter(context_, "context");
        Intrinsics.checkNotNullParameter(context_, "context");
        // The context must be an Activity, because the layout inflater and resources come from it.
        // Any other Context fails this cast with ClassCastException.
        Activity activity = (Activity)context_;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "context as Activity).layoutInflater");
        // Inflated with no parent, so the layout is attached only when it becomes the dialog's
        // content.
        View view = layoutInflater.inflate(R.layout.custom_preloaded, null);


        ((CardView) view.findViewById(R.id.cp_cardview)).setCardBackgroundColor( Color.parseColor("#70000000"));


        Drawable drawable = ((ProgressBar) view.findViewById(R.id.cp_pbar)).getIndeterminateDrawable();
        Intrinsics.checkNotNullExpressionValue(drawable, "view.cp_pbar.indeterminateDrawable");
        Resources resources = activity.getResources();
                // There are three ways to tint the spinner primary blue. API 29 and above use
                // BlendModeColorFilter. API 23 to 28 read the colour with a null theme and use
                // PorterDuff. Older versions use the theme-less getColor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int color = resources.getColor(R.color.primary_blue, null);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        drawable.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_ATOP));
                    } else {
                        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    }
                } else {
                    drawable.setColorFilter(resources.getColor(R.color.primary_blue), PorterDuff.Mode.SRC_ATOP);
                }

        ((TextView) view.findViewById(R.id.cp_title)).setTextColor(Color.WHITE);

        // Stored before the getDialog calls below, which would throw if the field were still
        // unset.
        this.dialog = new LoadingDialog(context_);
        getDialog().setContentView(view);
        getDialog().show();
        return getDialog();
    }

    /**
     * Returns the dialog from the most recent showLoadingDialog call.
     */
    public final LoadingDialog getDialog() {
        LoadingDialog loadingDialog = this.dialog;
        if (loadingDialog != null) {
            return loadingDialog;
        }
        // If throwUninitializedPropertyAccessException returns, throw null raises a
        // NullPointerException, so this method never returns null.
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }
}
