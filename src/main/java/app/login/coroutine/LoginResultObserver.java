/*
 * Handles the login request result. On success it runs LoginSuccessCoroutine and stores the user's
 * name and the saved username and password in "my_shared_prefs". It then either opens
 * CreatePasswordActivity on a first login or launches checkCredentialInfo on the view model.
 * Failures go straight to handleApiError.
 */
package app.login.coroutine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.di.scope.Result;
import app.ui.logout.CoroutineUtils;

import id.co.ixvotix.pspEdmedia.data.response.LoginResponse;
import id.co.ixvotix.pspEdmedia.ui.createpassword.CreatePasswordActivity;
import id.co.ixvotix.pspEdmedia.ui.login.LoginFragment;

public final class LoginResultObserver implements Observer<Object> {
    public final LoginFragment fragment;

    @Override
    public final void onChanged(Object o) {
        LoginFragment fragment = this.fragment;
        Result it = (Result) o;
        if (it instanceof Result.Success) {
            // The success coroutine completes before any preference is written.
            CoroutineUtils.runBlocking(null, new LoginSuccessCoroutine(fragment, null), 1, null);
            Context context = fragment.requireContext();
            String name = ((LoginResponse) ((Result.Success) it).getValue()).getUser().getName();
            SharedPreferences sharedPreferences = context.getSharedPreferences("my_shared_prefs", Context.MODE_PRIVATE);
            sharedPreferences.edit().putString("name", name).apply();
            String username = fragment.savedUsername;
            // A null saved value is skipped, so any username or password stored earlier is kept.
            if (username != null) {
                Context context1 = fragment.requireContext();
                SharedPreferences sharedPreferences1 = context1.getSharedPreferences("my_shared_prefs", Context.MODE_PRIVATE);
                sharedPreferences1.edit().putString("username", username).apply();
            }
            String password = fragment.savedPassword;
            if (password != null) {
                Context context2 = fragment.requireContext();
                SharedPreferences sharedPreferences2 = context2.getSharedPreferences("my_shared_prefs", Context.MODE_PRIVATE);
                sharedPreferences2.edit().putString("password", password).apply();
            }

            // On a first login the loading dialog is dismissed here, and the saved password goes
            // along as the "currentPassword" extra. Otherwise the dialog stays open while the
            // credential check runs.
            if (((LoginResponse) ((Result.Success) it).getValue()).getFirstLogin()) {
                fragment.loadingDialog.getDialog().dismiss();
                Intent changePassword = new Intent(fragment.getContext(), CreatePasswordActivity.class);
                changePassword.putExtra("currentPassword", fragment.savedPassword);
                fragment.startActivity(changePassword);
            } else {
                LoginViewModel viewModel = (LoginViewModel) fragment.getViewModel();
                // launch does not wait, so onChanged returns while checkCredentialInfo runs in the
                // view model scope.
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, c) -> CheckCredentialCoroutineKt.checkCredentialInfo(viewModel, c), 3, null);
            }
        } else if (it instanceof Result.Failure) {
            CoroutineUtils.handleApiError(fragment, (Result.Failure) it, null, 2);
        }
    }

    public LoginResultObserver(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
