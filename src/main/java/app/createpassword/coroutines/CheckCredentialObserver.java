/*
 * Handles check-credential results for CreatePasswordFragment in two rounds keyed on
 * fragment.credentialLoaded. The first success fills the email and phone fields and sets the flag.
 * A later success checks the first account's roles and either logs the user in, or shows a
 * no-access message and runs FallbackCoroutine. Login reads the auth token, opens HomeActivity and
 * syncs the stored Firebase token through the view model, then runs CheckCredentialCoroutine
 * before calling onLoginCompleted. A failure goes to handleApiError; any other result is ignored.
 */
package app.createpassword.coroutines;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.databinding.LoginScreenBinding;
import app.di.scope.Result;
import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.data.response.CheckCredentialResponse;
import id.co.ixvotix.pspEdmedia.data.response.Firebase;
import id.co.ixvotix.pspEdmedia.data.response.UserX;
import id.co.ixvotix.pspEdmedia.ui.createpassword.CreatePasswordFragment;
import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CheckCredentialObserver implements Observer<Object> {
    public final CreatePasswordFragment fragment;

    public CheckCredentialObserver(CreatePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast throws ClassCastException for anything other than a Result, so this observer
        // must only be attached to LiveData that emits Result values.
        Result result = (Result) obj;
        CreatePasswordFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (result instanceof Result.Success) {
            // The loading dialog is dismissed on every success, in both rounds, before any
            // branching.
            fragment.loadingDialog.getDialog().dismiss();
            // Roles are read from accounts.get(0) only, so an empty accounts list makes get(0)
            // throw IndexOutOfBoundsException here, before the role check is reached.
            Log.d("role", ((CheckCredentialResponse) ((Result.Success) result).value).getUser().getAccounts().get(0).getRoles().toString());
            Log.d("role",  String.valueOf(((CheckCredentialResponse) ((Result.Success) result).value).getUser().getAccounts().get(0).getRoles().contains("ROLE_USER")));
            if (fragment.credentialLoaded) {
                // Login is granted only when the first account's roles contain exactly
                // "ROLE_USER"; for example, roles of [ROLE_ADMIN] take the else branch.
                if (((CheckCredentialResponse) ((Result.Success) result).value).getUser().getAccounts().get(0).getRoles().contains("ROLE_USER")) {
                    // The auth token comes from LoadTokenCoroutine, and CoroutineUtils.runBlocking
                    // hands back that coroutine's result directly, so the value is ready on the
                    // next line.
                    String token = (String) CoroutineUtils.runBlocking(null, new LoadTokenCoroutine(fragment, null), 1, null);
                    // Only whether a token exists is logged, never its value
                    Log.d("token",  String.valueOf(token != null));
                    CoroutineUtils.startNewActivity(fragment.requireActivity(), HomeActivity.class);
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        // Zero for both animations switches screens with no transition. This is
                        // skipped when getActivity() returns null.
                        activity.overridePendingTransition(0, 0);
                    }
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullParameter(context, "context");
                    // The device Firebase token is read from the private "my_shared_prefs" file
                    // under "fb_token"; a null there skips the whole sync step.
                    String fbToken = context.getSharedPreferences("my_shared_prefs", Context.MODE_PRIVATE).getString("fb_token", null);
                    if (fbToken != null) {
                        // The saved profile comes from LoadCurrentTokenCoroutine, which returns
                        // the complete profile held in the user preferences.
                        CheckCredentialResponse currentToken = (CheckCredentialResponse) CoroutineUtils.runBlocking(null, new LoadCurrentTokenCoroutine(fragment, null), 1, null);
                        UserX user;
                        Firebase firebase;
                        String savedToken;
                        // A missing profile, user or firebase object each give savedToken null.
                        // Because fbToken is non-null here, null never equals it, so the sync
                        // runs: with no stored profile and fbToken "abc", "abc" is sent.
                        if (currentToken != null && (user = currentToken.getUser()) != null
                                && (firebase = user.getFirebase()) != null) {
                            savedToken = firebase.getToken();
                        } else {
                            savedToken = null;
                        }
                        // Send the device token only when it differs from the stored one
                        if (!Intrinsics.areEqual(savedToken, fbToken)) {
                            CreatePasswordViewModel viewModel = (CreatePasswordViewModel) fragment.getViewModel();
                            String serverKeyId = fragment.serverKeyId;
                            Intrinsics.checkNotNullParameter(fbToken, "token");
                            Intrinsics.checkNotNullParameter(serverKeyId, "serverKeyId");
                            // The upload runs in the view model's scope and is not awaited, so the
                            // login steps below go ahead without its result.
                            CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, c) -> SetFbTokenCoroutineKt.SetFbTokenCoroutine(viewModel, fbToken, serverKeyId, c), 3, null);
                        }
                    }
                    // CheckCredentialCoroutine receives the same success result and runs through
                    // the same runBlocking helper before onLoginCompleted is called.
                    CoroutineUtils.runBlocking(null, (scope, c) -> CheckCredentialCoroutineKt.CheckCredentialCoroutine(fragment, (Result.Success) result, c), 1, null);
                    fragment.onLoginCompleted();
                } else {
                    Log.d("role", "Tidak punya akses");
                    // requireView throws IllegalStateException when the fragment has no view, so
                    // the no-access message needs an attached view.
                    View rootView = fragment.requireView();
                    Intrinsics.checkNotNullExpressionValue(rootView, "requireView()");
                    String string = fragment.getResources().getString(R.string.dont_have_access);
                    Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.dont_have_access)");
                    CoroutineUtils.showSnackbar(rootView, string, null, 2);
                    // After the snackbar, FallbackCoroutine runs with the fragment; HomeActivity
                    // is not started on this path.
                    CoroutineUtils.runBlocking(null, (scope, c) -> FallbackCoroutineKt.FallbackCoroutine(fragment, c), 1, null);
                }
            }
            else {
                ((LoginScreenBinding) fragment.getBinding()).edEmailCreatePassword.setText(((CheckCredentialResponse) ((Result.Success) result).value).getUser().getEmail());
                // Email is always written, but phone only when it is non-null, so a missing phone
                // leaves edWaCreatePassword unchanged.
                if (((CheckCredentialResponse) ((Result.Success) result).value).getUser().getPhone() != null) {
                    ((LoginScreenBinding) fragment.getBinding()).edWaCreatePassword.setText(((CheckCredentialResponse) ((Result.Success) result).value).getUser().getPhone().toString());
                }
                // Setting the flag after the fields are filled sends the next success into the
                // role check instead of refilling the form.
                fragment.credentialLoaded = true;
            }
        }
        else if (result instanceof Result.Failure) {
            Intrinsics.checkNotNullExpressionValue(result, "it");
            // handleApiError closes the dialog, as the success path does.
            CoroutineUtils.handleApiError(fragment, (Result.Failure) result, null, 2);
        }
    }
}
