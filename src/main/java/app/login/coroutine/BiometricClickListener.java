/*
 * Starts biometric authentication on click, using the BiometricPrompt and PromptInfo held by the
 * LoginFragment. Both must be set on the fragment before the first click, because neither is
 * checked here.
 */
package app.login.coroutine;

import android.view.View;

import androidx.biometric.BiometricPrompt;

import id.co.ixvotix.pspEdmedia.ui.login.LoginFragment;

public final class BiometricClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    @Override
    public final void onClick(View v) {
        LoginFragment fragment = this.fragment;
        BiometricPrompt biometricPrompt = fragment.biometricPrompt;
        BiometricPrompt.PromptInfo promptInfo = fragment.promptInfo;
        biometricPrompt.authenticate(promptInfo);
    }

    public BiometricClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
