package app.fragment.listener;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.di.scope.Result;
import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.MainFragment;
import id.co.ixvotix.pspEdmedia.data.response.CheckCredentialResponse;
import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity;
import id.co.ixvotix.pspEdmedia.ui.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginStateObserver implements Observer<Object> {
    public final MainFragment fragment;

    public LoginStateObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MainFragment this$0 = this.fragment;
        Result result = (Result) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        androidx.fragment.app.FragmentActivity requireActivity;
        Activity activity;
        if (result instanceof Result.Success) {

            requireActivity = this$0.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            CoroutineUtils.startNewActivity(requireActivity, HomeActivity.class);
            activity = this$0.getActivity();
            if (activity != null) activity.overridePendingTransition(0, 0);

            Context requireContext = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

            Intrinsics.checkNotNullParameter(requireContext, "context");
            String s = requireContext.getSharedPreferences("my_shared_prefs", 0).getString("fb_token", null);
            if (s != null && !Intrinsics.areEqual(s,
                    ((CheckCredentialResponse) ((Result.Success) result).value).getUser().getFirebase().getToken())) {
                this$0.saveFirebase(s, this$0.serverKeyId);
            }
            this$0.subscribeCompanyTopics();

            CoroutineUtils.runBlocking(null, new CredentialSuccessCoroutine(this$0, result, null), 1, null);
        } else if (result instanceof Result.Failure) {

            Boolean isLoggedIn = (Boolean) CoroutineUtils.runBlocking(null, new AutoLoginCoroutine(this$0, null), 1, null);

            Context requireContext2 = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            Intrinsics.checkNotNullParameter(requireContext2, "context");
            String username = requireContext2.getSharedPreferences("my_shared_prefs", 0).getString("username", null);
            Context requireContext3 = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
            Intrinsics.checkNotNullParameter(requireContext3, "context");
            String password = requireContext3.getSharedPreferences("my_shared_prefs", 0).getString("password", null);


            if (!Intrinsics.areEqual(isLoggedIn, true)) {
                Intrinsics.checkNotNullExpressionValue(result, "it");
                Result.Failure failure = (Result.Failure) result;
                String errorMessage = CoroutineUtils.getErrorMessage(failure);
                Integer errorCode = failure.errorCode;
                if (errorCode != null
                        && errorCode == 400
                        && errorMessage.toLowerCase().contains("institusi tidak aktif")) {
                    this$0.loadingDialog.getDialog().dismiss();
                    this$0.showInactiveError(errorMessage);
                    return;
                }
                if ((errorCode != null && errorCode == 403 && !errorMessage.contains("null"))
                        || errorMessage.length() == 0) {
                    this$0.loadingDialog.getDialog().dismiss();
                    this$0.showInactiveError(errorMessage);
                    return;
                }
                requireActivity = this$0.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                CoroutineUtils.startNewActivity(requireActivity, LoginActivity.class);
                activity = this$0.getActivity();
                if (activity == null)
                    return;

                activity.overridePendingTransition(0, 0);
                return;
            }
            // Falls back to the login screen only when neither credential is stored
            if ((username == null || username.length() == 0)
                    && (password == null || password.length() == 0)) {
                requireActivity = this$0.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                CoroutineUtils.startNewActivity(requireActivity, LoginActivity.class);
                activity = this$0.getActivity();
                if (activity == null)
                    return;
                activity.overridePendingTransition(0, 0);
                return;
            }
            LoginViewModel viewModel = (LoginViewModel) this$0.getViewModel();
            String valueOf = String.valueOf(username);
            String valueOf2 = String.valueOf(password);
            Intrinsics.checkNotNullParameter(valueOf, "username");
            Intrinsics.checkNotNullParameter(valueOf2, "password");
            CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LoginCoroutine(viewModel, valueOf, valueOf2, null), 3, null);
        }
    }
}
