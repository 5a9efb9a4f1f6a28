/*
 * Drives a multi-slide screen for creating a password. The view is bound by hand in createBinding.
 * onViewCreated reads the current password from the launching intent, fills the old-password field
 * from stored preferences and starts a credential check before wiring the buttons. Clicks go to
 * listener objects built with this fragment, which gives them access to its public fields and
 * methods. Network calls run as coroutines in the view model's scope, and four view-model states
 * are observed for the view's lifetime. The public fields carry input from submitCreatePassword
 * into a later login, and slideLayouts moves between slides.
 */
package id.co.ixvotix.pspEdmedia.ui.createpassword;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.createpassword.coroutines.CheckCredentialCoroutine2;
import app.createpassword.coroutines.CheckCredentialObserver;
import app.createpassword.coroutines.ConfirmPasswordVisibilityClickListener;
import app.createpassword.coroutines.CreatePasswordCoroutine;
import app.createpassword.coroutines.CreatePasswordViewModel;
import app.createpassword.coroutines.EditorActionListener;
import app.createpassword.coroutines.FragmentActionClickListener;
import app.createpassword.coroutines.IgnoreChoiceClickListener;
import app.createpassword.coroutines.LoginCoroutine;
import app.createpassword.coroutines.NextClickListener;
import app.createpassword.coroutines.PasswordChangeObserver;
import app.createpassword.coroutines.PasswordResultObserver;
import app.createpassword.coroutines.PasswordSubmitListener;
import app.createpassword.coroutines.PasswordVisibilityClickListener;
import app.createpassword.coroutines.ShowPasswordClickListener;
import app.createpassword.coroutines.SlideChoiceObserver;
import app.createpassword.coroutines.SubmitClickListener;
import app.forgotpassword.NextLayoutRunnable;

import app.ui.logout.CoroutineUtils;
import app.ui.logout.SlideDirection;
import app.ui.logout.VisibilityState;

import app.ui.base.BaseFragment;

import app.databinding.LoginScreenBinding;

import app.di.scope.ApiService;
import app.di.scope.ServiceFactory;

import app.data.repository.BaseRepository;
import app.data.repository.UserRepository;

import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.data.model.ModelCreatePassword;

import java.util.regex.Pattern;

public final class CreatePasswordFragment extends BaseFragment {
    public boolean hasEmailError;

    public boolean hasPhoneError;
    /**
     * email, whatsapp and password start empty, so a login() made before submitCreatePassword()
     * sends empty strings. submitCreatePassword overwrites email and whatsapp from the inputs.
     */
    public String email = "";
    public String whatsapp = "";
    public String password = "";
    /**
     * Filled in onViewCreated from the launching intent; submitCreatePassword copies this value
     * into password.
     */
    public String currentPassword = "";
    public boolean hasPasswordError;
    public boolean hasConfirmError;
    public String serverKeyId = "YOUR_CLIENT_ID";
    // set by CheckCredentialObserver after its first success (email and WhatsApp filled)
    public boolean credentialLoaded;

    /**
     * Shows the loading dialog only when a view exists, since getView() is null outside the view
     * lifecycle. It then starts the credential coroutine in the view model's scope, which is
     * cancelled when the view model is cleared, not when this view goes away.
     */
    public final void checkCredential() {
        View currentView = this.getView();
        if (currentView != null) {
            loadingDialog.showLoadingDialog(currentView.getContext());
        }
        CreatePasswordViewModel viewModel = (CreatePasswordViewModel) this.getViewModel();
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, c) -> CheckCredentialCoroutine2.CheckCredentialCoroutine(viewModel, c), 3, null);
    }

    /**
     * Copies email and password into locals before launching. The coroutine therefore sends the
     * values present at the moment of the call, even if the fields are reassigned while it runs.
     */
    public final void login() {
        View currentView = this.getView();
        if (currentView != null) {
            loadingDialog.showLoadingDialog(currentView.getContext());
        }

        CreatePasswordViewModel viewModel = (CreatePasswordViewModel) this.getViewModel();
        String username = this.email;
        String userPassword = this.password;
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, c) -> LoginCoroutine.LoginCoroutine(viewModel, username, userPassword, c), 3, null);
    }

    // "ignore": sign in with the current password and go on (PasswordChangeObserver)
    public final void handleActionClick() {
        // Uses email and password as they currently stand. Before submitCreatePassword has run,
        // both are still empty strings; after it has run, password equals currentPassword.
        this.login();
    }

    // called once the profile of a ROLE_USER is stored
    public final void onLoginCompleted() {
        // Delegates entirely to subscribeCompanyTopics.
        this.subscribeCompanyTopics();
    }

    /**
     * Validates the email and WhatsApp inputs, then either shows one snackbar for the first
     * failure or sends a ModelCreatePassword request. Both validation failures fall through to the
     * single snackbar at the end, and every path that reaches the password comparison returns
     * early.
     */
    public final void submitCreatePassword() {
        this.email = ((LoginScreenBinding) this.getBinding()).edEmailCreatePassword.getText().toString();
        String phoneInput = ((LoginScreenBinding) this.getBinding()).edWaCreatePassword.getText().toString();
        // keep only the digits of the WhatsApp number
        Pattern pattern = Pattern.compile("[^0-9]");
        // For example, "+62 812-3456" becomes "628123456". Input with no digits becomes the empty
        // string, which later triggers the email-or-WhatsApp message.
        this.whatsapp = pattern.matcher(phoneInput).replaceAll("");
        // Both password and expectedPassword are assigned currentPassword here, so the request
        // body carries the password received through the intent rather than anything typed on this
        // slide.
        String expectedPassword = password = currentPassword;
        String email = this.email;
        View messageView;
        String message;

        // An empty or malformed email stops here with must_a_valid_email. For example, "user@"
        // fails the Patterns.EMAIL_ADDRESS match and takes this branch.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            messageView = this.requireView();
            message = this.getResources().getString(R.string.must_a_valid_email);
        } else {
            CharSequence emailText = this.email;
            if (emailText != null && emailText.length() != 0) {
                CharSequence whatsappText = this.whatsapp;
                // A valid email alone is not enough: the digits-only WhatsApp number must also be
                // non-empty. Otherwise control leaves these blocks and reaches the
                // please_input_email_or_whatsapp message below.
                if (whatsappText != null && whatsappText.length() != 0) {
                    if (!Intrinsics.areEqual(password, expectedPassword)) {
                        View errorView = this.requireView();
                        String mismatchMessage = this.getResources().getString(R.string.password_should_match);
                        CoroutineUtils.showSnackbar(errorView, mismatchMessage, null, 2);
                    } else {
                        // The body uses the digits-only WhatsApp number, not the raw text from the
                        // field.
                        ModelCreatePassword body = new ModelCreatePassword(this.email, password, this.whatsapp);
                        View currentView = this.getView();
                        if (currentView != null) {
                            loadingDialog.showLoadingDialog(currentView.getContext());
                        }

                        CreatePasswordViewModel viewModel = (CreatePasswordViewModel) this.getViewModel();
                        // The request runs in the view model's scope and this method returns
                        // without waiting. The loading dialog opened just above is left open here.
                        CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, c) -> CreatePasswordCoroutine.CreatePasswordCoroutine(viewModel, body, c), 3, null);
                    }
                    // Returning here keeps the snackbar at the end for the two validation failures
                    // only.
                    return;
                }
            }

            messageView = this.requireView();
            message = this.getResources().getString(R.string.please_input_email_or_whatsapp);
        }

        CoroutineUtils.showSnackbar(messageView, message, null, 2);
    }

    /**
     * Reads the intent extra and the stored password first, then starts the credential check and
     * attaches the click and editor listeners. Finally it registers the four state observers, all
     * bound to the view lifecycle owner so they stop with the view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Activity activity = this.getActivity();
        Intent intent;
        Bundle extras;
        String passwordExtra;
        // The chained null checks cover a detached fragment, an activity without an intent and an
        // intent without extras. Each of these cases leaves passwordExtra null.
        if (activity != null && (intent = activity.getIntent()) != null && (extras = intent.getExtras()) != null) {
            passwordExtra = extras.getString("currentPassword");
        } else {
            passwordExtra = null;
        }
        // String.valueOf turns a missing extra into the text "null". As a result, currentPassword
        // is never null but may hold those four letters.
        currentPassword = String.valueOf(passwordExtra);
        ((LoginScreenBinding) this.getBinding()).btnCreatePassword.setOnClickListener(new SubmitClickListener(this));
        EditText oldPasswordField = ((LoginScreenBinding) this.getBinding()).edOldPassword;
        Context context = this.requireContext();
        // Prefills the old-password field with the value saved under "password" in the app-private
        // my_shared_prefs file. With no saved value, the field is given null.
        oldPasswordField.setText(context.getSharedPreferences("my_shared_prefs", Context.MODE_PRIVATE).getString("password", null));
        // Called before the observers below are registered. LiveData hands an observer its latest
        // value when observation starts, so a value set in the meantime is still delivered.
        this.checkCredential();
        ((LoginScreenBinding) this.getBinding()).btnEye0.setOnClickListener(new ShowPasswordClickListener(this));
        ((LoginScreenBinding) this.getBinding()).btnEye.setOnClickListener(new ConfirmPasswordVisibilityClickListener(this));
        ((LoginScreenBinding) this.getBinding()).btnEye2.setOnClickListener(new PasswordVisibilityClickListener(this));
        ((LoginScreenBinding) this.getBinding()).edConfirmPassword.setOnEditorActionListener(new EditorActionListener(this));
        ((LoginScreenBinding) this.getBinding()).edConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Prints the confirmation length to standard output on every change; for example,
                // three characters print ">>>>>3".
                String temp = ">>>>>";
                temp = Intrinsics.stringPlus(temp, s.toString().length());
                System.out.println(temp);
                // neutral when empty, green when it matches the password, red otherwise
                if (s.toString().length() == 0)
                    CreatePasswordFragment.getLoginBinding(CreatePasswordFragment.this).layoutConfirmNewPassword.setBackground(getResources().getDrawable(R.drawable.input_bg));
                else if (Intrinsics.areEqual(s.toString(), CreatePasswordFragment.getLoginBinding(CreatePasswordFragment.this).edPassword.getText().toString()))
                    CreatePasswordFragment.getLoginBinding(CreatePasswordFragment.this).layoutConfirmNewPassword.setBackground(getResources().getDrawable(R.drawable.input_bg_green));
                else
                    CreatePasswordFragment.getLoginBinding(CreatePasswordFragment.this).layoutConfirmNewPassword.setBackground(getResources().getDrawable(R.drawable.input_bg_red));
            }
        });
        ((LoginScreenBinding) this.getBinding()).btnIgnore.setOnClickListener(new FragmentActionClickListener(this));
        ((LoginScreenBinding) this.getBinding()).btnChange.setOnClickListener(new IgnoreChoiceClickListener(this));
        ((LoginScreenBinding) this.getBinding()).btnSetNewPassword.setOnClickListener(new PasswordSubmitListener(this));
        ((LoginScreenBinding) this.getBinding()).btnSuccessChangePassword.setOnClickListener(new NextClickListener(this));
        ((CreatePasswordViewModel) this.getViewModel()).updatePasswordState.observe(this.getViewLifecycleOwner(), new SlideChoiceObserver(this));
        ((CreatePasswordViewModel) this.getViewModel()).changePasswordState.observe(this.getViewLifecycleOwner(), new PasswordResultObserver(this));
        ((CreatePasswordViewModel) this.getViewModel()).loginState.observe(this.getViewLifecycleOwner(), new PasswordChangeObserver(this));
        ((CreatePasswordViewModel) this.getViewModel()).credentialState.observe(this.getViewLifecycleOwner(), new CheckCredentialObserver(this));
    }

    /**
     * Builds LoginScreenBinding by looking up every required view in a fixed order. The first id
     * that is not found is reported, and the binding is returned only when all twenty-four
     * children are present.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // framework attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_create_password, container, false);
        // viewId tracks the lookup in progress so a missing view can be reported
        int viewId = R.id.btn_change;
        // Each cast assumes the layout declares that id with a compatible view type. A different
        // type throws ClassCastException instead of the missing-view error below.
        Button btnChange = (Button) root.findViewById(viewId);
        if (btnChange != null) {
            viewId = R.id.btn_create_password;
            Button btnCreatePassword = (Button) root.findViewById(viewId);
            if (btnCreatePassword != null) {
                viewId = R.id.btn_eye;
                ImageView btnEye = (ImageView) root.findViewById(viewId);
                if (btnEye != null) {
                    viewId = R.id.btn_eye0;
                    ImageView btnEye0 = (ImageView) root.findViewById(viewId);
                    if (btnEye0 != null) {
                        viewId = R.id.btn_eye2;
                        ImageView btnEye2 = (ImageView) root.findViewById(viewId);
                        if (btnEye2 != null) {
                            viewId = R.id.btn_ignore;
                            Button btnIgnore = (Button) root.findViewById(viewId);
                            if (btnIgnore != null) {
                                viewId = R.id.btn_set_new_password;
                                Button btnSetNewPassword = (Button) root.findViewById(viewId);
                                if (btnSetNewPassword != null) {
                                    viewId = R.id.btn_success_change_password;
                                    Button btnSuccessChangePassword = (Button) root.findViewById(viewId);
                                    if (btnSuccessChangePassword != null) {
                                        viewId = R.id.ed_confirm_password;
                                        EditText edConfirmPassword = (EditText) root.findViewById(viewId);
                                        if (edConfirmPassword != null) {
                                            viewId = R.id.ed_email_create_password;
                                            EditText edEmailCreatePassword = (EditText) root.findViewById(viewId);
                                            if (edEmailCreatePassword != null) {
                                                viewId = R.id.ed_old_password;
                                                EditText edOldPassword = (EditText) root.findViewById(viewId);
                                                if (edOldPassword != null) {
                                                    viewId = R.id.ed_password;
                                                    EditText edPassword = (EditText) root.findViewById(viewId);
                                                    if (edPassword != null) {
                                                        viewId = R.id.ed_wa_create_password;
                                                        EditText edWaCreatePassword = (EditText) root.findViewById(viewId);
                                                        if (edWaCreatePassword != null) {
                                                            viewId = R.id.email_wa_layout_create_pass;
                                                            LinearLayout emailWaLayoutCreatePass = (LinearLayout) root.findViewById(viewId);
                                                            if (emailWaLayoutCreatePass != null) {
                                                                viewId = R.id.layout_confirm_new_password;
                                                                LinearLayout layoutConfirmNewPassword = (LinearLayout) root.findViewById(viewId);
                                                                if (layoutConfirmNewPassword != null) {
                                                                    viewId = R.id.layout_ignore_choice;
                                                                    LinearLayout layoutIgnoreChoice = (LinearLayout) root.findViewById(viewId);
                                                                    if (layoutIgnoreChoice != null) {
                                                                        viewId = R.id.layout_new_password;
                                                                        LinearLayout layoutNewPassword = (LinearLayout) root.findViewById(viewId);
                                                                        if (layoutNewPassword != null) {
                                                                            viewId = R.id.layout_old_password;
                                                                            LinearLayout layoutOldPassword = (LinearLayout) root.findViewById(viewId);
                                                                            if (layoutOldPassword != null) {
                                                                                viewId = R.id.layout_supported_by;
                                                                                LinearLayout layoutSupportedBy = (LinearLayout) root.findViewById(viewId);
                                                                                if (layoutSupportedBy != null) {
                                                                                    viewId = R.id.main_scroll_view;
                                                                                    ScrollView mainScrollView = (ScrollView) root.findViewById(viewId);
                                                                                    if (mainScrollView != null) {
                                                                                        viewId = R.id.slide_email_wa;
                                                                                        LinearLayout slideEmailWa = (LinearLayout) root.findViewById(viewId);
                                                                                        if (slideEmailWa != null) {
                                                                                            viewId = R.id.slide_ignore_choice;
                                                                                            LinearLayout slideIgnoreChoice = (LinearLayout) root.findViewById(viewId);
                                                                                            if (slideIgnoreChoice != null) {
                                                                                                viewId = R.id.slide_new_password_confirmation;
                                                                                                LinearLayout slideNewPasswordConfirmation = (LinearLayout) root.findViewById(viewId);
                                                                                                if (slideNewPasswordConfirmation != null) {
                                                                                                    viewId = R.id.slide_success_change_password;
                                                                                                    LinearLayout slideSuccessChangePassword = (LinearLayout) root.findViewById(viewId);
                                                                                                    if (slideSuccessChangePassword != null) {
                                                                                                        // The root view is cast to RelativeLayout, so the
                                                                                                        // top element of fragment_create_password must be
                                                                                                        // one.
                                                                                                        return new LoginScreenBinding((RelativeLayout) root,
                                                                                                                btnChange, btnCreatePassword, btnEye, btnEye0, btnEye2,
                                                                                                                btnIgnore, btnSetNewPassword, btnSuccessChangePassword, edConfirmPassword, edEmailCreatePassword,
                                                                                                                edOldPassword, edPassword, edWaCreatePassword, emailWaLayoutCreatePass, layoutConfirmNewPassword,
                                                                                                                layoutIgnoreChoice, layoutNewPassword, layoutOldPassword, layoutSupportedBy,
                                                                                                                mainScrollView, slideEmailWa, slideIgnoreChoice, slideNewPasswordConfirmation,
                                                                                                                slideSuccessChangePassword);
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
                    }
                }
            }
        }

        // viewId still holds the id whose lookup failed. For example, if btn_eye is absent, the
        // message names btn_eye in package:type/entry form, because btn_change and
        // btn_create_password were found before it.
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public BaseRepository createRepository() {
        // Builds the API service from the factory with this fragment's context and user
        // preferences, then wraps it in a UserRepository. requireContext throws if the fragment is
        // not attached.
        ServiceFactory serviceFactory = this.serviceFactory;
        Context context = this.requireContext();
        ApiService apiService = serviceFactory.createService(context, ApiService.class, this.getUserPreferences());
        return new UserRepository(apiService);
    }

    /**
     * Static accessor that the anonymous TextWatcher uses to reach the binding through the outer
     * instance. The cast holds because createBinding only ever returns LoginScreenBinding.
     */
    public static final LoginScreenBinding getLoginBinding(CreatePasswordFragment fragment) {
        return (LoginScreenBinding) fragment.getBinding();
    }

    @Override
    public Class<CreatePasswordViewModel> getViewModelClass() {
        return CreatePasswordViewModel.class;
    }

    /**
     * Slides from out to the left and hides it. NextLayoutRunnable for to runs 300 ms after that,
     * so the incoming slide starts after the outgoing one has begun.
     */
    public final void slideLayouts(LinearLayout from, LinearLayout to) {
        CoroutineUtils.slide(from, SlideDirection.LEFT, VisibilityState.HIDE, 0L, 4);
        (new Handler()).postDelayed(new NextLayoutRunnable(to), 300L);
    }

    /**
     * Alias for slideLayouts with the same arguments and behaviour.
     */
    public final void switchSlide(LinearLayout from, LinearLayout to) {
        this.slideLayouts(from, to);
    }
}
