/*
 * Activity that only inflates activity_create_password when it is created. Nothing else is wired
 * here, so all screen behaviour comes from what that layout hosts.
 */
package id.co.ixvotix.pspEdmedia.ui.createpassword;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.co.ixvotix.pspEdmedia.R;

public final class CreatePasswordActivity extends AppCompatActivity {


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_password);
    }
}
