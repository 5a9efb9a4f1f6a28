/*
 * Receives a string value for the home activity, logs it, strips double quotes and launches
 * SaveWebviewTokenCoroutine with the activity and the cleaned text.
 */
package app.home;

import android.util.Log;
import android.webkit.ValueCallback;

import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class JsResultCallback implements ValueCallback {
    public final HomeActivity activity;

    @Override
    public final void onReceiveValue(Object obj) {
        HomeActivity activity = this.activity;
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null value throws here, before it is logged or saved.
        Intrinsics.checkNotNull(it);
        Log.d("OnRecieve", it);
        Intrinsics.checkNotNullParameter(it, "string");
        // strip the quotes around the JavaScript result
        String unquoted = it.replace("\"", "");
        // replace removes every quote, not only the outer ones; for example "\"abc\"" becomes abc.
        CoroutineUtils.launch(null, (scope, c) -> SaveWebviewTokenCoroutineKt.SaveWebviewTokenCoroutine(activity, unquoted, c));
    }

    public JsResultCallback(HomeActivity activity) {
        this.activity = activity;
    }
}
