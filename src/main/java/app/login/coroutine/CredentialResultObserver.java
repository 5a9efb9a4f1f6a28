/*
 * Handles the credential-check result that follows a login. On success, the first account's roles
 * decide the path. With "ROLE_USER" it fetches a token, opens HomeActivity without a transition,
 * syncs the stored Firebase token with the server's, saves the full profile and subscribes to
 * company topics. Without that role it shows a toast and clears stored credentials through
 * emptyCredential. On failure, a 400 whose message contains "institusi tidak aktif", or any 403,
 * shows the inactive error before general API error handling runs.
 */
package app.login.coroutine;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.di.scope.Result;
import app.ui.logout.CoroutineUtils;

import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.data.response.Account;
import id.co.ixvotix.pspEdmedia.data.response.CheckCredentialResponse;
import id.co.ixvotix.pspEdmedia.data.response.Firebase;
import id.co.ixvotix.pspEdmedia.data.response.UserX;
import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity;
import id.co.ixvotix.pspEdmedia.ui.login.LoginFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CredentialResultObserver implements Observer<Object> {
    public final LoginFragment fragment;

    @Override
    public final void onChanged(Object o) {
        LoginFragment fragment = this.fragment;
        Result it = (Result) o;
        if (it instanceof Result.Success) {
            fragment.loadingDialog.getDialog().dismiss();
            Context context;
            String text;
            // Only the first account of the user is consulted for roles, both in these logs and in
            // the check below.
            Log.d("role", ((Account) ((CheckCredentialResponse) ((Result.Success) it).getValue()).getUser().getAccounts().get(0)).getRoles().toString());
            Log.d("role", String.valueOf(((Account) ((CheckCredentialResponse) ((Result.Success) it).getValue()).getUser().getAccounts().get(0)).getRoles().contains("ROLE_USER")));
            if (((Account) ((CheckCredentialResponse) ((Result.Success) it).getValue()).getUser().getAccounts().get(0)).getRoles().contains("ROLE_USER")) {
                // runBlocking returns the fetcher's result, and that result is only logged as
                // present or absent.
                String token = (String) CoroutineUtils.runBlocking(null, new LoginTokenFetcher(fragment, null), 1, null);
                Log.d("token", String.valueOf(token != null));

                FragmentActivity requireActivity = fragment.requireActivity();
                // HomeActivity starts before the token sync, profile save and topic subscription
                // below, which still run in this callback through the fragment.
                CoroutineUtils.startNewActivity(requireActivity, HomeActivity.class);
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.overridePendingTransition(0, 0);
                }

                Context context1 = fragment.requireContext();
                SharedPreferences sharedPreferences2 = context1.getSharedPreferences("my_shared_prefs", Context.MODE_PRIVATE);
                String fbToken = sharedPreferences2.getString("fb_token", null);
                // The server sync runs only when a token was stored locally under "fb_token".
                if (fbToken != null) {
                    String serverKeyId = fragment.serverKeyId;
                    CheckCredentialResponse value = (CheckCredentialResponse) CoroutineUtils.runBlocking(null, new FirebaseTokenFetcher(fragment, null), 1, null);
                    String token1 = null;
                    UserX user;
                    if (value != null && (user = value.getUser()) != null) {
                        Firebase firebase = user.getFirebase();
                        if (firebase != null) {
                            token1 = firebase.getToken();
                        }
                    }
                    String existingFirebaseToken = token1;
                    // Intrinsics.areEqual handles null, so a missing server token (a null
                    // response, user or firebase) counts as different. In that case setFBToken is
                    // launched in the view model scope without waiting for it.
                    if (!Intrinsics.areEqual(existingFirebaseToken, fbToken)) {
                        LoginViewModel viewModel = (LoginViewModel) fragment.getViewModel();
                        CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, c) -> SetFbTokenCoroutineKt.setFBToken(viewModel, fbToken, serverKeyId, c), 3, null);
                    }
                }

                // The whole Result is passed on, so saveCompleteProfile reads the credential
                // response itself. It finishes before topics are subscribed.
                CoroutineUtils.runBlocking(null, (scope, c) -> LoginCredentialCoroutineKt.saveCompleteProfile(fragment, it, c), 1, null);

                fragment.subscribeCompanyTopics();

            } else {
                Log.d("role", "Tidak punya akses");
                // The loading dialog was already dismissed above. emptyCredential runs to
                // completion before the callback returns.
                context = fragment.requireContext();
                text = fragment.getResources().getString(R.string.dont_have_access);
                CoroutineUtils.showToast(context, text, "short");
                CoroutineUtils.runBlocking(null, (scope, c) -> LoginEmptyCredentialCoroutineKt.emptyCredential(fragment, c), 1, null);
            }
        } else if (it instanceof Result.Failure) {
            String result = CoroutineUtils.getErrorMessage((Result.Failure) it);
            Integer num = ((Result.Failure) it).errorCode;
            // A null errorCode skips both special cases. A 400 counts only when the lower-cased
            // message contains the phrase, while a 403 needs no message check.
            if (num != null && num == 400 && result.toLowerCase().contains("institusi tidak aktif")) {
                fragment.loadingDialog.getDialog().dismiss();
                fragment.showInactiveError(result);
            }
            Integer num1 = ((Result.Failure) it).errorCode;
            if (num1 != null && num1 == 403) {
                fragment.loadingDialog.getDialog().dismiss();
                fragment.showInactiveError(result);
            }
            // handleApiError runs for every failure, including after showInactiveError. The
            // loading dialog is closed in this branch only in the two special cases.
            CoroutineUtils.handleApiError(fragment, (Result.Failure) it, null, 2);
        }
    }

    public CredentialResultObserver(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
