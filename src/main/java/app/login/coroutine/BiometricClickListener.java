package app.login.coroutine;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.biometric.BiometricPrompt;

import c.d.a0;
import c.o.b.c0;

import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.ui.login.LoginFragment;

public final class BiometricClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    @Override
    public final void onClick(View v) {
        LoginFragment fragment = this.fragment;
        BiometricPrompt biometricPrompt = fragment.biometricPrompt;
        BiometricPrompt.d_2 promptInfo = fragment.promptInfo;
        c0 clientFragmentManager = biometricPrompt.a_4;
        String promptError;
        if (clientFragmentManager == null) {
            promptError = "Unable to start authentication. Client fragment manager was null.";
        } else {
            if (!clientFragmentManager.S()) {
                c0 fragmentManager = biometricPrompt.a_4;
                c.d.m biometricFragment = (c.d.m) fragmentManager.I("androidx.biometric.BiometricFragment");
                int showKeyguard = 0;
                if (biometricFragment == null) {
                    biometricFragment = new c.d.m();
                    c.o.b.a transaction = new c.o.b.a(fragmentManager);
                    transaction.g(0, biometricFragment, "androidx.biometric.BiometricFragment", 1);
                    transaction.e();
                    fragmentManager.C(true);
                    fragmentManager.J();
                }
                Context hostContext = biometricFragment.getActivity();
                String fragmentError;
                if ((hostContext == null ? biometricFragment.getContext() : hostContext) == null) {
                    fragmentError = "Not launching prompt. Client context was null.";
                } else {
                    c.d.p viewModel = biometricFragment.A0();
                    if (viewModel != null) {
                        viewModel.e = promptInfo;
                        int sdkInt = Build.VERSION.SDK_INT;
                        viewModel.f = null;
                        viewModel.j = biometricFragment.B0() ? biometricFragment.z(R.string.confirm_device_credential_password) : null;
                        Context context = biometricFragment.getContext();
                        // Decide whether the device credential screen has to be shown instead of the prompt
                        check: {
                            if (sdkInt == 29) {
                                if (!c.b.a.e(context)) {
                                    if (!(sdkInt >= 29 && context != null && context.getPackageManager() != null
                                            && a0.a(context.getPackageManager()))) {
                                        if (!(sdkInt >= 29 && context != null && context.getPackageManager() != null
                                                && a0.b(context.getPackageManager()))) {
                                            showKeyguard = 1;
                                            break check;
                                        }
                                    }
                                }
                            }
                            if (biometricFragment.B0() && new c.d.o(new c.d.o.c_2(context)).a(255) != 0) {
                                showKeyguard = 1;
                            }
                        }
                        if (showKeyguard != 0) {
                            viewModel.m = true;
                            biometricFragment.D0();
                            return;
                        }
                        if (viewModel.o) {
                            ((c.d.m.f_2) biometricFragment.a0).a.postDelayed(new c.d.m.i_2(biometricFragment), 600L);
                            return;
                        }
                        biometricFragment.H0();
                        return;
                    }
                    fragmentError = "Not launching prompt. View model was null.";
                }
                Log.e("BiometricFragment", fragmentError);
                return;
            }
            promptError = "Unable to start authentication. Called after onSaveInstanceState().";
        }
        Log.e("BiometricPromptCompat", promptError);
    }

    public BiometricClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
