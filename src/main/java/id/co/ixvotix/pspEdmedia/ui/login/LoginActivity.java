/*
 * Sets only its layout and holds no state of its own, so recreating it restores nothing here.
 */
package id.co.ixvotix.pspEdmedia.ui.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.co.ixvotix.pspEdmedia.R;

public final class LoginActivity extends AppCompatActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout hosts LoginFragment, which builds the whole screen.
        setContentView(R.layout.activity_login);
    }
}
