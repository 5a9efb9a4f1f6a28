/*
 * Holds typed references to the login form's views, rooted at a LinearLayout. There is no inflate
 * or bind here, so whoever builds it must look the views up and pass them in the constructor's
 * order. It stores them in public final fields and returns the root from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the login screen's views. getRoot() returns the LinearLayout root.
 */
public final class ListScreenBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * btnLogin and btnLoginBiometric are both Buttons, so swapping them in a constructor call
     * compiles and silently wires the wrong click target.
     */
    public final Button btnLogin;
    public final TextView tvLoginForgot;
    public final ImageView ivLoginEye;
    public final TextView tvLoginSupport;
    public final Button btnLoginBiometric;
    public final EditText etLoginPassword;
    public final EditText etLoginUsername;
    public final LinearLayout layoutLoginBiometric;
    public final ImageView ivBanner;

    /**
     * Parameters are positional. etLoginPassword and etLoginUsername share a type and sit side by
     * side, so swapping them compiles but binds the wrong field.
     */
    public ListScreenBinding(LinearLayout rootView, Button btnLogin, TextView tvLoginForgot, ImageView ivLoginEye,
            TextView tvLoginSupport, Button btnLoginBiometric, EditText etLoginPassword, EditText etLoginUsername,
            ConstraintLayout layoutLoginForm, LinearLayout layoutLoginBiometric,
            ImageView ivBanner, RecyclerView rvLoginSupported) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.tvLoginForgot = tvLoginForgot;
        this.ivLoginEye = ivLoginEye;
        this.tvLoginSupport = tvLoginSupport;
        this.btnLoginBiometric = btnLoginBiometric;
        this.etLoginPassword = etLoginPassword;
        this.etLoginUsername = etLoginUsername;
        this.layoutLoginBiometric = layoutLoginBiometric;
        this.ivBanner = ivBanner;
    }

    @Override
    public View getRoot() {
        // Returns the same LinearLayout passed to the constructor; nothing here checks that it is
        // non-null.
        return this.rootView;
    }
}
