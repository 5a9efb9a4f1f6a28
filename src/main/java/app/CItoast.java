package app;

import android.content.Context;

import app.ui.logout.CoroutineUtils;

/**
 * Toast under the name the download listener uses; the same as CoroutineUtils.showToast.
 */
public final class CItoast {
    private CItoast() {}

    public static void makeTextAndroid(Context context, CharSequence message, String duration) {
        CoroutineUtils.showToast(context, message, duration);
    }
}
