/*
 * Shows the intro pages. The next and first buttons each receive this activity, so their listeners
 * can read and change currentPage, the page index that starts at 0.
 */
package id.co.ixvotix.pspEdmedia.ui.intro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.intro.handlers.FirstPageClickListener;
import app.intro.handlers.NextPageClickListener;

import id.co.ixvotix.pspEdmedia.R;

public final class IntroActivity extends AppCompatActivity {
    public int currentPage = 0;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        findViewById(R.id.btn_next_intro).setOnClickListener(new NextPageClickListener(this));
        findViewById(R.id.btn_first_intro).setOnClickListener(new FirstPageClickListener(this));
    }
}
