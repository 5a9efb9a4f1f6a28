/*
 * ValueCallback that logs the received string under the onPageFinished tag. A non-string value
 * fails the cast, and a null one throws on toString.
 */
package app.home;

import android.util.Log;
import android.webkit.ValueCallback;

import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity;

public final class PageFinishedLogger implements ValueCallback {
    public static final PageFinishedLogger instance = new PageFinishedLogger();

    @Override
    public final void onReceiveValue(Object obj) {
        String it = (String) obj;
        Log.d("onPageFinished", it.toString());
    }
}
