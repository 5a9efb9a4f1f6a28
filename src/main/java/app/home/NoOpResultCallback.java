/*
 * ValueCallback that ignores any value it receives, with one shared instance in the static field
 * for calls that need a callback but no result.
 */
package app.home;

import android.webkit.ValueCallback;

import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity;

public final class NoOpResultCallback implements ValueCallback {
    public static final NoOpResultCallback instance = new NoOpResultCallback();

    @Override
    public final void onReceiveValue(Object obj) {
    }
}
