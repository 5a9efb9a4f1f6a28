/*
 * Passes a successful biometric check on to the fragment's password sign-in: the stored username
 * and password are copied into savedUsername and savedPassword, and attemptLogin() runs on them.
 * Failed and error events keep the base class's handling.
 */
package app.login.coroutine;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.biometric.BiometricPrompt;

import id.co.ixvotix.pspEdmedia.ui.login.LoginFragment;

/**
 * Biometric prompt callback: a recognised finger signs in with the username and password stored by
 * the last password sign-in.
 */
public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final LoginFragment fragment;

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        LoginFragment fragment = this.fragment;
        Context context = fragment.requireContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("my_shared_prefs", Context.MODE_PRIVATE);
        // A missing entry reads as null and is passed on unchanged; the file name and keys must
        // match where the last password sign-in wrote them.
        String username = sharedPreferences.getString("username", null);
        String password = sharedPreferences.getString("password", null);
        fragment.savedUsername = username;
        fragment.savedPassword = password;
        fragment.attemptLogin();
    }

    public BiometricAuthCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
