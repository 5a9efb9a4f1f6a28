/*
 * Holds typed references to the forgot-password flow's views under a LinearLayout root: channel
 * choice, email and WhatsApp fields, OTP inputs, new-password fields and their buttons. The caller
 * supplies every view in the constructor's order. The binding keeps them as public final fields,
 * and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the forgot-password screen's views. getRoot() returns the LinearLayout root.
 */
public final class RegisterScreenBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final Button btnNext;
    public final ImageView ivEyeNewPassword;
    public final ImageView ivEyeConfirmPassword;
    public final Button btnSendOtp;
    public final Button btnCancel;
    public final Button btnCheckOtp;
    public final Button btnSavePassword;
    public final EditText edConfirmNewPassword;
    public final EditText edEmailForgot;
    public final EditText edNewPassword;
    /**
     * edOtp1 to edOtp5 are five separate fields, not an array. The constructor takes them in that
     * order right after edNewPassword, and all five share the EditText type, so a swapped pair
     * compiles.
     */
    public final EditText edOtp1;
    public final EditText edOtp2;
    public final EditText edOtp3;
    public final EditText edOtp4;
    public final EditText edOtp5;
    public final EditText edWaForgot;
    /**
     * Screen code can read the picked channel from this group, for example with
     * getCheckedRadioButtonId.
     */
    public final RadioGroup rgChannel;
    public final TextView tvContactCs;
    /**
     * tvResendCountdown is the constructor's last parameter. It follows three other TextViews,
     * tvContactCs, tvSubtitleForgot and tvTitleForgot, so swapping any of them with it still
     * compiles.
     */
    public final TextView tvResendCountdown;

    public RegisterScreenBinding(LinearLayout rootView, ImageView ivBack, Button btnNext, RadioButton rbEmail,
            ImageView ivEyeNewPassword, ImageView ivEyeConfirmPassword, Button btnSendOtp, Button btnCancel,
            Button btnCheckOtp, Button btnSavePassword, RadioButton rbWhatsapp,
            EditText edConfirmNewPassword, EditText edEmailForgot, EditText edNewPassword, EditText edOtp1, EditText edOtp2,
            EditText edOtp3, EditText edOtp4, EditText edOtp5, EditText edWaForgot,
            LinearLayout firstSlide, ImageView ivLogoForgot, RadioGroup rgChannel,
            TextView tvContactCs, LinearLayout slideCheckOtp, LinearLayout slideNewPassword,
            LinearLayout slideSendOtp, TextView tvSubtitleForgot, TextView tvTitleForgot, TextView tvResendCountdown) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.btnNext = btnNext;
        this.ivEyeNewPassword = ivEyeNewPassword;
        this.ivEyeConfirmPassword = ivEyeConfirmPassword;
        this.btnSendOtp = btnSendOtp;
        this.btnCancel = btnCancel;
        this.btnCheckOtp = btnCheckOtp;
        this.btnSavePassword = btnSavePassword;
        this.edConfirmNewPassword = edConfirmNewPassword;
        this.edEmailForgot = edEmailForgot;
        this.edNewPassword = edNewPassword;
        this.edOtp1 = edOtp1;
        this.edOtp2 = edOtp2;
        this.edOtp3 = edOtp3;
        this.edOtp4 = edOtp4;
        this.edOtp5 = edOtp5;
        this.edWaForgot = edWaForgot;
        this.rgChannel = rgChannel;
        this.tvContactCs = tvContactCs;
        this.tvResendCountdown = tvResendCountdown;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
