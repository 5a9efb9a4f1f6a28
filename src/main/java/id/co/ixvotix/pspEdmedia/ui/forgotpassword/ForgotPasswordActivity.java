package id.co.ixvotix.pspEdmedia.ui.forgotpassword;

import android.os.Bundle;

import c.b.c.h_2;

import id.co.ixvotix.pspEdmedia.R;

public final class ForgotPasswordActivity extends h_2 {


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
    }
}
