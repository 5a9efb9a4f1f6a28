/*
 * Runs password recovery as slides inside one screen: the user picks email or WhatsApp, submit
 * asks the view model to send a one-time code, and the sendOtpResult, checkOtpResult and
 * resetPasswordResult values drive the later steps through observer classes built with this
 * fragment. Every listener and observer receives the fragment itself and works through its public
 * fields and methods. Those fields hold the shared state: the contact details read at send time,
 * the chosen channel, the two password-visibility flags and the resend countdown. showNextSlide
 * moves from one layout to the next, and the countdown ticks on a main-looper Handler that
 * onDestroyView empties.
 */
package id.co.ixvotix.pspEdmedia.ui.forgotpassword;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.forgotpassword.BackClickListener;
import app.forgotpassword.CheckedChangeLogger;
import app.forgotpassword.ConfirmPasswordVisibilityListener;
import app.forgotpassword.CsDialogOpener;
import app.forgotpassword.ForgotPasswordCancelListener;
import app.forgotpassword.ForgotPasswordSubmitListener;
import app.forgotpassword.ForgotPasswordViewModel;
import app.forgotpassword.NextLayoutRunnable;
import app.forgotpassword.OtpCheckListener;
import app.forgotpassword.OtpCountdownTask;
import app.forgotpassword.OtpSentObserver;
import app.forgotpassword.OtpStateObserver;
import app.forgotpassword.PasswordVisibilityListener;
import app.forgotpassword.ResetPasswordObserver;
import app.forgotpassword.SendOtpCoroutineKt;
import app.forgotpassword.SlideToOtpClickListener;
import app.forgotpassword.SubmitClickListener;
import app.forgotpassword.WhatsappToggleListener;

import app.ui.logout.CoroutineUtils;
import app.ui.logout.SlideDirection;
import app.ui.logout.VisibilityState;

import app.ui.base.BaseFragment;

import app.databinding.RegisterScreenBinding;

import app.di.scope.ApiService;
import app.di.scope.ServiceFactory;

import app.data.repository.UserRepository;

import androidx.lifecycle.ViewModelKt;

import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.data.model.ModelSendOtp;

/**
 * The type arguments fix what getViewModelClass returns, what createBinding builds and what
 * createRepository builds.
 */
public final class ForgotPasswordFragment extends BaseFragment<ForgotPasswordViewModel, RegisterScreenBinding, UserRepository> {
    /**
     * Value of edEmailForgot as read by the last submit, empty before the first one; it is read
     * whichever channel is chosen.
     */
    public String email = "";
    /**
     * Value of edWaForgot from the last submit, read even when email is the channel.
     */
    public String phone = "";
    /**
     * Starts empty; nothing in this class reads or writes it afterwards.
     */
    public String otp = "";
    /**
     * Empty until the first submit, which overwrites it before the request is even launched.
     */
    public String username = "";
    /**
     * False by default, so until something sets it, submit sends with type "email" and uses the
     * email as username.
     */
    public boolean isWhatsapp;
    /**
     * Both start true; this class sets only these initial values.
     */
    public boolean passwordHidden = true;
    public boolean confirmPasswordHidden = true;
    /**
     * Remaining resend wait, split into minutes and seconds; submit sets 2:00, and
     * scheduleCountdown stops once both are at or below zero.
     */
    public int countdownMinutes;
    public int countdownSeconds;
    /**
     * Starts true, so a tap on the countdown text sends a code even before any countdown has run;
     * scheduleCountdown sets it true again at 0:00.
     */
    public boolean resendEnabled = true;
    /**
     * Bound to the main looper, so ticks run on the UI thread whichever thread posts them;
     * onDestroyView clears it.
     */
    private final Handler countdownHandler = new Handler(Looper.getMainLooper());

    /**
     * Reads both input fields on every call, so the body always carries email and phone, and only
     * username and type follow isWhatsapp. Example: isWhatsapp true with phone 0811 and an empty
     * email gives username 0811 and type "wa". With isWhatsapp false, the same input gives an
     * empty username and type "email".
     */
    public final void submit() {
        this.email = this.getBinding().edEmailForgot.getText().toString();
        this.phone = this.getBinding().edWaForgot.getText().toString();
        // the account is the one the code goes to: the WhatsApp number or the email
        this.username = this.isWhatsapp ? this.phone : this.email;
        // password and otp go out as empty strings; type is exactly "wa" or "email".
        ModelSendOtp body = new ModelSendOtp("", "", this.email, this.phone, this.isWhatsapp ? "wa" : "email");
        // getView is null before onCreateView and after onDestroyView; in that case no loading
        // dialog is shown, but the request below is still sent.
        View currentView = this.getView();
        if (currentView != null) {
            this.loadingDialog.showLoadingDialog(currentView.getContext());
        }
        // the resend countdown starts again from 2:00 for every code sent
        this.countdownMinutes = 2;
        // Only the time is reset here; submit neither posts the first tick nor changes
        // resendEnabled.
        this.countdownSeconds = 0;
        ForgotPasswordViewModel viewModel = this.getViewModel();
        // Launched in the view model's scope, so the request keeps running if this view is
        // destroyed and is cancelled only when the view model is cleared; SendOtpCoroutine
        // receives the view model and the body built above.
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, c) -> SendOtpCoroutineKt.SendOtpCoroutine(viewModel, body, c), 3, null);
    }

    /**
     * Example: right after submit the time is 2:00, minutes is above zero, so one OtpCountdownTask
     * is posted for one second later. At 0:30, seconds is above zero, so it still posts. Only when
     * both are zero or below, as at 0:00 or with minutes 0 and seconds -1, does it stop and
     * re-enable resend.
     */
    public final void scheduleCountdown() {
        // OtpCountdownTask calls back here after every tick; at 0:00 the code may be sent again
        if (this.countdownMinutes <= 0 && this.countdownSeconds <= 0) {
            // Returning without posting ends the tick chain; another countdown starts only when
            // something calls this method again.
            this.resendEnabled = true;
            return;
        }
        // Each call queues exactly one task, so the chain stays single only if every tick calls
        // back here once. postDelayed gives a minimum delay, so a full countdown can take slightly
        // longer than two minutes.
        this.countdownHandler.postDelayed(new OtpCountdownTask(this), 1000L);
    }

    /**
     * from starts sliding out to the left at once, and to is handed to NextLayoutRunnable 300 ms
     * after this call. The delay is counted from the call, not from the end of the slide. new
     * Handler() uses the calling thread's looper and throws if that thread has none.
     */
    public final void showNextSlide(LinearLayout from, LinearLayout to) {
        CoroutineUtils.slide(from, SlideDirection.LEFT, VisibilityState.HIDE, 0L, 4);
        (new Handler()).postDelayed(new NextLayoutRunnable(to), 300L);
    }

    /**
     * getActivity is null once the fragment is detached, so a late tap does nothing instead of
     * throwing.
     */
    public final void goBack() {
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Sets every click and change listener, each built with this fragment, then subscribes to the
     * three view model results; nothing is restored from savedInstanceState. The observers use
     * getViewLifecycleOwner, so they are dropped with the view and are not duplicated when it is
     * recreated. The new observers then receive each result's latest value again.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.getBinding().ivBack.setOnClickListener(new BackClickListener(this));
        this.getBinding().btnNext.setOnClickListener(new SlideToOtpClickListener(this));
        // Each change runs CheckedChangeLogger first and then a WhatsappToggleListener created for
        // that single event, so both see the same group and checkedId.
        this.getBinding().rgChannel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                CheckedChangeLogger.INSTANCE.onCheckedChanged(group, checkedId);
                new WhatsappToggleListener(ForgotPasswordFragment.this).onCheckedChanged(group, checkedId);
            }
        });
        this.getBinding().btnSendOtp.setOnClickListener(new SubmitClickListener(this));
        this.getBinding().btnCancel.setOnClickListener(new ForgotPasswordCancelListener(this));
        this.getBinding().btnCheckOtp.setOnClickListener(new OtpCheckListener(this));
        this.getBinding().btnSavePassword.setOnClickListener(new ForgotPasswordSubmitListener(this));
        this.getBinding().ivEyeConfirmPassword.setOnClickListener(new PasswordVisibilityListener(this));
        this.getBinding().ivEyeNewPassword.setOnClickListener(new ConfirmPasswordVisibilityListener(this));
        this.getBinding().tvContactCs.setOnClickListener(new CsDialogOpener(this));
        // once the countdown is at 0:00 (resendEnabled), tapping it sends the code again
        this.getBinding().tvResendCountdown.setOnClickListener(v -> {
            // Taps while this is false are dropped silently, with no message to the user.
            if (this.resendEnabled) {
                this.submit();
            }
        });
        (this.getViewModel()).sendOtpResult.observe(this.getViewLifecycleOwner(), new OtpSentObserver(this));
        (this.getViewModel()).checkOtpResult.observe(this.getViewLifecycleOwner(), new OtpStateObserver(this));
        (this.getViewModel()).resetPasswordResult.observe(this.getViewLifecycleOwner(), new ResetPasswordObserver(this));
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending OtpCountdownTask, so no tick touches a
     * view that is gone. The countdown stops where it was, and countdownMinutes, countdownSeconds
     * and resendEnabled keep their values.
     */
    @Override
    public void onDestroyView() {
        this.countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Inflates fragment_forgot_password and looks up the binding's 29 views in a fixed order. The
     * first lookup that returns null breaks the chain and falls through to the throw below, with
     * viewId still holding that id. Example: if everything down to rb_email is found and
     * iv_eye_new_password is missing, viewId is R.id.iv_eye_new_password and the exception names
     * it. A view found with another type throws ClassCastException at its cast instead.
     */
    @Override
    public RegisterScreenBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false: container only supplies layout parameters, and the fragment adds
        // the returned view itself.
        View root = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        // viewId tracks the lookup in progress so a missing view can be reported
        int viewId = R.id.iv_back;
        ImageView ivBack = (ImageView) root.findViewById(viewId);
        if (ivBack != null) {
            viewId = R.id.btn_next;
            Button btnNext = (Button) root.findViewById(viewId);
            if (btnNext != null) {
                viewId = R.id.rb_email;
                RadioButton rbEmail = (RadioButton) root.findViewById(viewId);
                if (rbEmail != null) {
                    viewId = R.id.iv_eye_new_password;
                    ImageView ivEyeNewPassword = (ImageView) root.findViewById(viewId);
                    if (ivEyeNewPassword != null) {
                        viewId = R.id.iv_eye_confirm_password;
                        ImageView ivEyeConfirmPassword = (ImageView) root.findViewById(viewId);
                        if (ivEyeConfirmPassword != null) {
                            viewId = R.id.btn_send_otp;
                            Button btnSendOtp = (Button) root.findViewById(viewId);
                            if (btnSendOtp != null) {
                                viewId = R.id.btn_cancel;
                                Button btnCancel = (Button) root.findViewById(viewId);
                                if (btnCancel != null) {
                                    viewId = R.id.btn_check_otp;
                                    Button btnCheckOtp = (Button) root.findViewById(viewId);
                                    if (btnCheckOtp != null) {
                                        viewId = R.id.btn_save_password;
                                        Button btnSavePassword = (Button) root.findViewById(viewId);
                                        if (btnSavePassword != null) {
                                            viewId = R.id.rb_whatsapp;
                                            RadioButton rbWhatsapp = (RadioButton) root.findViewById(viewId);
                                            if (rbWhatsapp != null) {
                                                viewId = R.id.ed_confirm_new_password;
                                                EditText edConfirmNewPassword = (EditText) root.findViewById(viewId);
                                                if (edConfirmNewPassword != null) {
                                                    viewId = R.id.ed_email_forgot;
                                                    EditText edEmailForgot = (EditText) root.findViewById(viewId);
                                                    if (edEmailForgot != null) {
                                                        viewId = R.id.ed_new_password;
                                                        EditText edNewPassword = (EditText) root.findViewById(viewId);
                                                        if (edNewPassword != null) {
                                                            viewId = R.id.ed_otp1;
                                                            EditText edOtp1 = (EditText) root.findViewById(viewId);
                                                            if (edOtp1 != null) {
                                                                viewId = R.id.ed_otp2;
                                                                EditText edOtp2 = (EditText) root.findViewById(viewId);
                                                                if (edOtp2 != null) {
                                                                    viewId = R.id.ed_otp3;
                                                                    EditText edOtp3 = (EditText) root.findViewById(viewId);
                                                                    if (edOtp3 != null) {
                                                                        viewId = R.id.ed_otp4;
                                                                        EditText edOtp4 = (EditText) root.findViewById(viewId);
                                                                        if (edOtp4 != null) {
                                                                            viewId = R.id.ed_otp5;
                                                                            EditText edOtp5 = (EditText) root.findViewById(viewId);
                                                                            if (edOtp5 != null) {
                                                                                viewId = R.id.ed_wa_forgot;
                                                                                EditText edWaForgot = (EditText) root.findViewById(viewId);
                                                                                if (edWaForgot != null) {
                                                                                    viewId = R.id.first_slide;
                                                                                    LinearLayout firstSlide = (LinearLayout) root.findViewById(viewId);
                                                                                    if (firstSlide != null) {
                                                                                        viewId = R.id.iv_logo_forgot;
                                                                                        ImageView ivLogoForgot = (ImageView) root.findViewById(viewId);
                                                                                        if (ivLogoForgot != null) {
                                                                                            viewId = R.id.rg_channel;
                                                                                            RadioGroup rgChannel = (RadioGroup) root.findViewById(viewId);
                                                                                            if (rgChannel != null) {
                                                                                                viewId = R.id.tv_contact_cs;
                                                                                                TextView tvContactCs = (TextView) root.findViewById(viewId);
                                                                                                if (tvContactCs != null) {
                                                                                                    viewId = R.id.slide_check_otp;
                                                                                                    LinearLayout slideCheckOtp = (LinearLayout) root.findViewById(viewId);
                                                                                                    if (slideCheckOtp != null) {
                                                                                                        viewId = R.id.slide_new_password;
                                                                                                        LinearLayout slideNewPassword = (LinearLayout) root.findViewById(viewId);
                                                                                                        if (slideNewPassword != null) {
                                                                                                            viewId = R.id.slide_send_otp;
                                                                                                            LinearLayout slideSendOtp = (LinearLayout) root.findViewById(viewId);
                                                                                                            if (slideSendOtp != null) {
                                                                                                                viewId = R.id.tv_subtitle_forgot;
                                                                                                                TextView tvSubtitleForgot = (TextView) root.findViewById(viewId);
                                                                                                                if (tvSubtitleForgot != null) {
                                                                                                                    viewId = R.id.tv_title_forgot;
                                                                                                                    TextView tvTitleForgot = (TextView) root.findViewById(viewId);
                                                                                                                    if (tvTitleForgot != null) {
                                                                                                                        viewId = R.id.tv_resend_countdown;
                                                                                                                        TextView tvResendCountdown = (TextView) root.findViewById(viewId);
                                                                                                                        if (tvResendCountdown != null) {
                                                                                                                            // Reached only when all 29 lookups succeed; the root
                                                                                                                            // itself must be a LinearLayout, or this cast throws
                                                                                                                            // ClassCastException.
                                                                                                                            return new RegisterScreenBinding((LinearLayout) root, ivBack, btnNext, rbEmail, ivEyeNewPassword,
                                                                                                                                    ivEyeConfirmPassword, btnSendOtp, btnCancel, btnCheckOtp, btnSavePassword,
                                                                                                                                    rbWhatsapp, edConfirmNewPassword, edEmailForgot, edNewPassword, edOtp1,
                                                                                                                                    edOtp2, edOtp3, edOtp4, edOtp5, edWaForgot,
                                                                                                                                    firstSlide, ivLogoForgot, rgChannel, tvContactCs, slideCheckOtp,
                                                                                                                                    slideNewPassword, slideSendOtp, tvSubtitleForgot, tvTitleForgot, tvResendCountdown);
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
                        }
                    }
                }
            }
        }

        // getResourceName returns the package:type/entry form of the id that failed, so the
        // message shows which view the layout lacks.
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds the ApiService through serviceFactory with this fragment's context and user
     * preferences, then wraps it in a UserRepository. requireContext throws if the fragment is not
     * attached, so this runs only while attached.
     */
    @Override
    public UserRepository createRepository() {
        ServiceFactory serviceFactory = this.serviceFactory;
        Context context = this.requireContext();
        ApiService apiService = serviceFactory.createService(context, ApiService.class, this.getUserPreferences());
        return new UserRepository(apiService);
    }

    /**
     * Returns the class object matching the first type argument of BaseFragment.
     */
    @Override
    public Class<ForgotPasswordViewModel> getViewModelClass() {
        return ForgotPasswordViewModel.class;
    }
}
