/*
 * Only sets activity_forgot_password as its content in onCreate; it keeps no state and has no
 * other logic.
 */
package id.co.ixvotix.pspEdmedia.ui.forgotpassword;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.co.ixvotix.pspEdmedia.R;

public final class ForgotPasswordActivity extends AppCompatActivity {


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
    }
}
