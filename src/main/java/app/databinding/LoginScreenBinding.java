package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the login screen's views. getRoot() returns the RelativeLayout root.
 */
public final class LoginScreenBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final Button btnBack;
    public final Button btnNext;
    public final ImageView ivLogo;
    public final ImageView ivHeader;
    public final ImageView ivBanner;
    public final Button btnSubmit;
    public final Button btnResend;
    public final Button btnVerify;
    public final EditText etOtp1;
    public final EditText etOtp2;
    public final EditText etOtp3;
    public final EditText etOtp4;
    public final EditText etOtp5;
    public final LinearLayout llOtpRow1;
    public final LinearLayout llOtpRow2;
    public final LinearLayout llOtpRow3;
    public final ScrollView scrollContent;
    public final LinearLayout llFooter;
    // the create-password screen's names for the same views (see createBinding's argument order)
    public final Button btnChange;
    public final Button btnCreatePassword;
    public final ImageView btnEye;
    public final ImageView btnEye0;
    public final ImageView btnEye2;
    public final Button btnIgnore;
    public final Button btnSetNewPassword;
    public final Button btnSuccessChangePassword;
    public final EditText edConfirmPassword;
    public final EditText edOldPassword;
    public final LinearLayout layoutIgnoreChoice;
    public final LinearLayout layoutSupportedBy;

    /**
     * Parameters are positional and many share a type. Swapping two Button, EditText or
     * LinearLayout arguments still compiles but binds the wrong view, so keep the order in step
     * with every caller. The five OTP fields are kept in parameter order, etOtp1 first.
     */
    public LoginScreenBinding(RelativeLayout rootView, Button btnBack, Button btnNext, ImageView ivLogo, ImageView ivHeader,
            ImageView ivBanner, Button btnSubmit, Button btnResend, Button btnVerify,
            EditText etOtp1, EditText etOtp2, EditText etOtp3, EditText etOtp4, EditText etOtp5,
            LinearLayout spareOtpLayout1, LinearLayout llOtpRow1, LinearLayout llOtpRow2, LinearLayout spareOtpLayout2,
            LinearLayout spareOtpLayout3, LinearLayout llOtpRow3, ScrollView scrollContent,
            LinearLayout spareLayout1, LinearLayout spareLayout2, LinearLayout spareLayout3, LinearLayout llFooter) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.ivLogo = ivLogo;
        this.ivHeader = ivHeader;
        this.ivBanner = ivBanner;
        this.btnSubmit = btnSubmit;
        this.btnResend = btnResend;
        this.btnVerify = btnVerify;
        this.etOtp1 = etOtp1;
        this.etOtp2 = etOtp2;
        this.etOtp3 = etOtp3;
        this.etOtp4 = etOtp4;
        this.etOtp5 = etOtp5;
        this.llOtpRow1 = llOtpRow1;
        this.llOtpRow2 = llOtpRow2;
        this.llOtpRow3 = llOtpRow3;
        this.scrollContent = scrollContent;
        this.llFooter = llFooter;
        this.btnChange = btnBack;
        this.btnCreatePassword = btnNext;
        this.btnEye = ivLogo;
        this.btnEye0 = ivHeader;
        this.btnEye2 = ivBanner;
        this.btnIgnore = btnSubmit;
        this.btnSetNewPassword = btnResend;
        this.btnSuccessChangePassword = btnVerify;
        this.edConfirmPassword = etOtp1;
        this.edOldPassword = etOtp3;
        this.layoutIgnoreChoice = llOtpRow2;
        this.layoutSupportedBy = llOtpRow3;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
