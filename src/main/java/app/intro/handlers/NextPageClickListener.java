/*
 * Advances the intro screen one page per click, using the activity's currentPage as a step counter
 * shared with FirstPageClickListener. On page 0 or 1 it slides in the next image, hides the
 * current image and pager indicator, shows the next indicator, and swaps the title and subtitle.
 * Any other value opens LoginActivity and finishes the intro.
 */
package app.intro.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.logout.CoroutineUtils;
import app.ui.logout.SlideDirection;
import app.ui.logout.VisibilityState;

import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.ui.intro.IntroActivity;
import id.co.ixvotix.pspEdmedia.ui.login.LoginActivity;

public final class NextPageClickListener implements View.OnClickListener {
    public final IntroActivity activity;

    @Override
    public final void onClick(View v) {
        IntroActivity activity = this.activity;
        // Example: with currentPage 0, the second image slides in from the left and the counter
        // ends at 1. A second click shows the third page and leaves it at 2. A third click leaves
        // the intro.
        if (activity.currentPage == 0) {
            CoroutineUtils.slide((ImageView) activity.findViewById(R.id.img_intro2), SlideDirection.LEFT, VisibilityState.SHOW, 0L, 4);
            CoroutineUtils.setVisible((ImageView) activity.findViewById(R.id.img_intro1), false);
            CoroutineUtils.setVisible((LinearLayout) activity.findViewById(R.id.pager1), false);
            CoroutineUtils.setVisible((LinearLayout) activity.findViewById(R.id.pager2), true);
            ((TextView) activity.findViewById(R.id.txt_title)).setText(activity.getResources().getText(R.string.digital_invoice));
            ((TextView) activity.findViewById(R.id.txt_subtitle)).setText(activity.getResources().getText(R.string.subtitle_intro_2));
        } else if (activity.currentPage == 1) {
            CoroutineUtils.slide((ImageView) activity.findViewById(R.id.img_intro3), SlideDirection.LEFT, VisibilityState.SHOW, 0L, 4);
            CoroutineUtils.setVisible((ImageView) activity.findViewById(R.id.img_intro2), false);
            CoroutineUtils.setVisible((LinearLayout) activity.findViewById(R.id.pager2), false);
            CoroutineUtils.setVisible((LinearLayout) activity.findViewById(R.id.pager3), true);
            ((TextView) activity.findViewById(R.id.txt_title)).setText(activity.getResources().getText(R.string.absensi));
            ((TextView) activity.findViewById(R.id.txt_subtitle)).setText(activity.getResources().getText(R.string.subtitle_intro_3));
        } else {
            // Finishing the intro removes it from the back stack, so pressing back from login does
            // not return here. The early return leaves the counter unchanged.
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        // This is reached only after a page change, so currentPage never goes above 2.
        activity.currentPage++;
    }

    public NextPageClickListener(IntroActivity activity) {
        this.activity = activity;
    }
}
