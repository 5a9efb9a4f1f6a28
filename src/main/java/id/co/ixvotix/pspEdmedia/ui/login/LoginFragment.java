/*
 * Runs the login screen. It builds the view binding by hand and wires the form, the password eye,
 * the forgot and support links and a biometric button to listener classes that receive this
 * fragment. It also warns when the system WebView is missing or older than version 80.
 * attemptLogin and getActiveBroadcast show the loading dialog and launch their calls in the
 * LoginViewModel's viewModelScope. Answers arrive through the ViewModel's LiveData, watched by
 * observers registered in onViewCreated. The active broadcast is requested only while the current
 * Application is absent from broadcastShownIn, and createRepository supplies a UserRepository over
 * an ApiService built from the user's preferences.
 */
package id.co.ixvotix.pspEdmedia.ui.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import app.data.repository.UserRepository;
import app.databinding.ListScreenBinding;
import app.di.scope.ApiService;
import app.di.scope.ServiceFactory;
import app.login.coroutine.ActiveBroadcastCoroutineKt;
import app.login.coroutine.BiometricAuthCallback;
import app.login.coroutine.BiometricClickListener;
import app.login.coroutine.BottomDialogClickListener;
import app.login.coroutine.BroadcastResultObserver;
import app.login.coroutine.CredentialResultObserver;
import app.login.coroutine.DismissDialogClickListener;
import app.login.coroutine.EditorActionListener;
import app.login.coroutine.ForgotPasswordClickListener;
import app.login.coroutine.LoginClickListener;
import app.login.coroutine.LoginResultObserver;
import app.login.coroutine.LoginViewModel;
import app.login.coroutine.LoginViewModelCoroutineKt;
import app.login.coroutine.NoOpClickListener;
import app.login.coroutine.OpenSettingsClickListener;
import app.login.coroutine.PasswordToggleListener;
import app.ui.base.BaseFragment;
import app.ui.logout.CoroutineUtils;

import androidx.lifecycle.ViewModelKt;

import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.ui.InactiveErrorActivity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LoginFragment extends BaseFragment<LoginViewModel, ListScreenBinding, UserRepository> {
    // Oldest WebView major version the home dashboard runs on.
    public static final int MIN_WEBVIEW_VERSION = 80;

    /**
     * Read by attemptLogin; a null value reaches the login call as the text "null", because
     * String.valueOf is used.
     */
    public String savedUsername;
    public String savedPassword;
    // Read by PasswordToggleListener: true means the next eye click shows the password.
    public boolean passwordHidden = true;
    public String serverKeyId = "YOUR_CLIENT_ID";
    /**
     * Both are null until onViewCreated builds them.
     */
    public BiometricPrompt biometricPrompt;
    public BiometricPrompt.PromptInfo promptInfo;
    // Runs of the app (their Application) whose login screen has opened the active broadcast: back
    // from NotificationLogin reopens this screen, which then must not open the broadcast again.
    public static final Set<Object> broadcastShownIn = Collections.newSetFromMap(new WeakHashMap<>());

    public final void attemptLogin() {
        View currentView = this.getView();
        // With no view yet, no loading dialog is shown, but the login still launches.
        if (currentView != null) {
            loadingDialog.showLoadingDialog(currentView.getContext());
        }
        LoginViewModel viewModel = this.getViewModel();
        // Copied into locals so the request uses the values of this moment; a later change to the
        // fields doesn't reach it.
        String username = String.valueOf(this.savedUsername);
        String password = String.valueOf(this.savedPassword);
        // Runs in viewModelScope, so it isn't cancelled when the view is rebuilt, only when the
        // ViewModel is cleared.
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, c) -> LoginViewModelCoroutineKt.login(viewModel, username, password, c), 3, null);
    }

    public final void getActiveBroadcast() {
        View currentView = this.getView();
        if (currentView != null) {
            loadingDialog.showLoadingDialog(currentView.getContext());
        }
        LoginViewModel viewModel = this.getViewModel();
        // Same pattern as attemptLogin, for the active broadcast; BroadcastResultObserver watches
        // activeBroadcastResult.
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, c) -> ActiveBroadcastCoroutineKt.getActiveBroadcast(viewModel, c), 3, null);
    }

    public final void showInactiveError(String message) {
        // The message travels under the extra key "error_message"; InactiveErrorActivity must read
        // that same key.
        Intent intent = new Intent(this.getContext(), InactiveErrorActivity.class);
        intent.putExtra("error_message", message);
        this.startActivity(intent);
    }

    public final void checkWebView() {
        // WebView.getCurrentWebViewPackage exists only from API 26, so older devices skip the
        // whole check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        PackageInfo webViewPackage = WebView.getCurrentWebViewPackage();
        // null means no WebView provider is available. The dialog offers the settings through
        // OpenSettingsClickListener or just closes.
        if (webViewPackage == null) {
            new AlertDialog.Builder(this.requireContext())
                    .setMessage(R.string.login_webview_not_found)
                    .setPositiveButton(R.string.login_open_settings, new OpenSettingsClickListener(this))
                    .setNegativeButton(R.string.login_close, DismissDialogClickListener.INSTANCE)
                    .show();
            return;
        }
        int majorVersion;
        try {
            // The part before the first dot is the major version: "120.0.6099.230" gives 120. The
            // dot is escaped because split takes a regex.
            majorVersion = Integer.parseInt(String.valueOf(webViewPackage.versionName).split("\\.")[0]);
        } catch (NumberFormatException e) {
            // An unreadable version ends the check with no warning. Examples are an empty
            // versionName or a null one, which String.valueOf turns into "null".
            return;
        }
        if (majorVersion < MIN_WEBVIEW_VERSION) {
            View content = this.requireActivity().findViewById(android.R.id.content);
            // With version 79, for example, 79 < 80 and this warning appears; LENGTH_INDEFINITE
            // keeps it up until its OK action is tapped.
            Snackbar.make(content, R.string.login_webview_outdated, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.login_ok, NoOpClickListener.INSTANCE)
                    .show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.checkWebView();
        ListScreenBinding binding = this.getBinding();
        binding.btnLogin.setOnClickListener(new LoginClickListener(this));
        binding.etLoginPassword.setOnEditorActionListener(new EditorActionListener(this));
        binding.ivLoginEye.setOnClickListener(new PasswordToggleListener(this));
        binding.tvLoginForgot.setOnClickListener(new ForgotPasswordClickListener(this));
        binding.tvLoginSupport.setOnClickListener(new BottomDialogClickListener(this));

        Context context = this.requireContext();
        // The callback runs on the main executor, so BiometricAuthCallback can touch views
        // directly.
        this.biometricPrompt = new BiometricPrompt(this, ContextCompat.getMainExecutor(context), new BiometricAuthCallback(this));
        this.promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(this.getString(R.string.login_biometric_title))
                .setSubtitle(this.getString(R.string.login_biometric_subtitle))
                .setNegativeButtonText(this.getString(R.string.login_biometric_cancel))
                .build();
        binding.btnLoginBiometric.setOnClickListener(new BiometricClickListener(this));

        LoginViewModel viewModel = this.getViewModel();
        // Observing with the view's lifecycle owner removes these observers when the view is
        // destroyed, so a rebuilt view doesn't get each result twice.
        viewModel.loginResult.observe(this.getViewLifecycleOwner(), new LoginResultObserver(this));
        viewModel.credentialResult.observe(this.getViewLifecycleOwner(), new CredentialResultObserver(this));
        viewModel.activeBroadcastResult.observe(this.getViewLifecycleOwner(), new BroadcastResultObserver(this));
        // Keyed by the Application object, which stays the same for the life of the app process.
        if (!broadcastShownIn.contains(this.requireActivity().getApplication())) {
            this.getActiveBroadcast();
        }
    }

    @Override
    public ListScreenBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_login, container, false);
        // viewId tracks the lookup in progress so a missing view can be reported
        int viewId = R.id.btn_login;
        Button btnLogin = (Button) root.findViewById(viewId);
        if (btnLogin != null) {
            viewId = R.id.tv_login_forgot;
            TextView tvLoginForgot = (TextView) root.findViewById(viewId);
            if (tvLoginForgot != null) {
                viewId = R.id.iv_login_eye;
                ImageView ivLoginEye = (ImageView) root.findViewById(viewId);
                if (ivLoginEye != null) {
                    viewId = R.id.tv_login_support;
                    TextView tvLoginSupport = (TextView) root.findViewById(viewId);
                    if (tvLoginSupport != null) {
                        viewId = R.id.btn_login_biometric;
                        Button btnLoginBiometric = (Button) root.findViewById(viewId);
                        if (btnLoginBiometric != null) {
                            viewId = R.id.et_login_password;
                            EditText etLoginPassword = (EditText) root.findViewById(viewId);
                            if (etLoginPassword != null) {
                                viewId = R.id.et_login_username;
                                EditText etLoginUsername = (EditText) root.findViewById(viewId);
                                if (etLoginUsername != null) {
                                    viewId = R.id.layout_login_form;
                                    ConstraintLayout layoutLoginForm = (ConstraintLayout) root.findViewById(viewId);
                                    if (layoutLoginForm != null) {
                                        viewId = R.id.layout_login_biometric;
                                        LinearLayout layoutLoginBiometric = (LinearLayout) root.findViewById(viewId);
                                        if (layoutLoginBiometric != null) {
                                            viewId = R.id.rv_login_supported;
                                            RecyclerView rvLoginSupported = (RecyclerView) root.findViewById(viewId);
                                            if (rvLoginSupported != null) {
                                                // Reached only when all ten views were found; the
                                                // layout's root must be a LinearLayout or this cast
                                                // throws.
                                                return new ListScreenBinding((LinearLayout) root, btnLogin, tvLoginForgot, ivLoginEye,
                                                        tvLoginSupport, btnLoginBiometric, etLoginPassword, etLoginUsername,
                                                        layoutLoginForm, layoutLoginBiometric, null, rvLoginSupported);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // viewId now names the first view missing in the order above. A missing et_login_username,
        // for example, is reported by its full resource name.
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public UserRepository createRepository() {
        ServiceFactory serviceFactory = this.serviceFactory;
        Context context = this.requireContext();
        // The preferences passed here are where ApiService requests take the saved token from, as
        // UserRepositoryTest shows with saveAuthToken.
        ApiService apiService = serviceFactory.createService(context, ApiService.class, this.getUserPreferences());
        return new UserRepository(apiService);
    }

    @Override
    public Class<LoginViewModel> getViewModelClass() {
        return LoginViewModel.class;
    }
}
