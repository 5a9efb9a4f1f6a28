/*
 * Resets the intro screen to its first page when the bound view is clicked. It sets the activity's
 * shared currentPage back to 0, shows only the first image and the first pager indicator, and
 * loads the first title and subtitle from resources.
 */
package app.intro.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.logout.CoroutineUtils;

import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.ui.intro.IntroActivity;

public final class FirstPageClickListener implements View.OnClickListener {
    public final IntroActivity activity;

    @Override
    public final void onClick(View v) {
        IntroActivity activity = this.activity;
        // NextPageClickListener reads this counter to choose its step, so resetting it to 0 makes
        // the next forward click go to the second page.
        activity.currentPage = 0;
        CoroutineUtils.setVisible((ImageView) activity.findViewById(R.id.img_intro1), true);
        CoroutineUtils.setVisible((ImageView) activity.findViewById(R.id.img_intro2), false);
        CoroutineUtils.setVisible((ImageView) activity.findViewById(R.id.img_intro3), false);
        // Each page pairs an image with a pager layout, and exactly one of each stays visible so
        // the indicator matches the picture.
        CoroutineUtils.setVisible((LinearLayout) activity.findViewById(R.id.pager1), true);
        CoroutineUtils.setVisible((LinearLayout) activity.findViewById(R.id.pager2), false);
        CoroutineUtils.setVisible((LinearLayout) activity.findViewById(R.id.pager3), false);
        ((TextView) activity.findViewById(R.id.txt_title)).setText(activity.getResources().getText(R.string.intro_title_1));
        ((TextView) activity.findViewById(R.id.txt_subtitle)).setText(activity.getResources().getText(R.string.subtitle_intro_1));
    }

    public FirstPageClickListener(IntroActivity activity) {
        this.activity = activity;
    }
}
