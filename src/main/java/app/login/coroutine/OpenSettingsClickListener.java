/*
 * A dialog button listener that opens the system app-details settings page for the Android WebView
 * package from the login fragment.
 */
package app.login.coroutine;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import id.co.ixvotix.pspEdmedia.ui.login.LoginFragment;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final LoginFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LoginFragment fragment = this.fragment;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // ACTION_APPLICATION_DETAILS_SETTINGS picks the app from a "package:" scheme URI naming
        // its package.
        intent.setData(Uri.parse("package:com.google.android.webview"));
        fragment.startActivity(intent);
    }

    public OpenSettingsClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
