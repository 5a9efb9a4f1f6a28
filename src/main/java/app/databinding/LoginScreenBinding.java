/*
 * Holds typed references to the password screen's views under a RelativeLayout root. Construction
 * is the only way in. The caller looks up every view and passes it in the constructor's fixed
 * order. The binding keeps them in public final fields for screen code to read, and getRoot hands
 * back the root.
 */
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
 * Holds the create-password screen's views. getRoot() returns the RelativeLayout root.
 */
public final class LoginScreenBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final Button btnChange;
    public final Button btnCreatePassword;
    /**
     * The three eye icons, btnEye, btnEye0 and btnEye2, are stored in the order they arrive. Which
     * password field each one sits beside is set only by the caller's argument order.
     */
    public final ImageView btnEye;
    public final ImageView btnEye0;
    public final ImageView btnEye2;
    public final Button btnIgnore;
    public final Button btnSetNewPassword;
    public final Button btnSuccessChangePassword;
    /**
     * Five EditText fields follow, edConfirmPassword through edWaCreatePassword, and the
     * constructor takes them in that same order. Moving one field means moving the matching
     * parameter and every call with it.
     */
    public final EditText edConfirmPassword;
    public final EditText edEmailCreatePassword;
    public final EditText edOldPassword;
    public final EditText edPassword;
    public final EditText edWaCreatePassword;
    public final LinearLayout layoutConfirmNewPassword;
    public final LinearLayout layoutIgnoreChoice;
    public final LinearLayout layoutSupportedBy;
    /**
     * mainScrollView is the only ScrollView parameter. Unlike the Button, EditText and
     * LinearLayout runs, it cannot be swapped with a neighbour without a compile error.
     */
    public final ScrollView mainScrollView;
    public final LinearLayout slideSuccessChangePassword;

    /**
     * Parameters are positional and many share a type. Swapping two Button, EditText or
     * LinearLayout arguments still compiles but binds the wrong view, so keep the order in step
     * with every caller.
     */
    public LoginScreenBinding(RelativeLayout rootView, Button btnChange, Button btnCreatePassword, ImageView btnEye, ImageView btnEye0,
            ImageView btnEye2, Button btnIgnore, Button btnSetNewPassword, Button btnSuccessChangePassword,
            EditText edConfirmPassword, EditText edEmailCreatePassword, EditText edOldPassword, EditText edPassword, EditText edWaCreatePassword,
            LinearLayout emailWaLayoutCreatePass, LinearLayout layoutConfirmNewPassword, LinearLayout layoutIgnoreChoice, LinearLayout layoutNewPassword,
            LinearLayout layoutOldPassword, LinearLayout layoutSupportedBy, ScrollView mainScrollView,
            LinearLayout slideEmailWa, LinearLayout slideIgnoreChoice, LinearLayout slideNewPasswordConfirmation, LinearLayout slideSuccessChangePassword) {
        this.rootView = rootView;
        this.btnChange = btnChange;
        this.btnCreatePassword = btnCreatePassword;
        this.btnEye = btnEye;
        this.btnEye0 = btnEye0;
        this.btnEye2 = btnEye2;
        this.btnIgnore = btnIgnore;
        this.btnSetNewPassword = btnSetNewPassword;
        this.btnSuccessChangePassword = btnSuccessChangePassword;
        this.edConfirmPassword = edConfirmPassword;
        this.edEmailCreatePassword = edEmailCreatePassword;
        this.edOldPassword = edOldPassword;
        this.edPassword = edPassword;
        this.edWaCreatePassword = edWaCreatePassword;
        this.layoutConfirmNewPassword = layoutConfirmNewPassword;
        this.layoutIgnoreChoice = layoutIgnoreChoice;
        this.layoutSupportedBy = layoutSupportedBy;
        this.mainScrollView = mainScrollView;
        this.slideSuccessChangePassword = slideSuccessChangePassword;
    }

    @Override
    public View getRoot() {
        // Returns the stored RelativeLayout typed as View; callers needing RelativeLayout methods
        // can read rootView directly instead of casting.
        return this.rootView;
    }
}
