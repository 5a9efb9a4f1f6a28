/*
 * Checks that BankLogoAdapter puts each Bank's logo resource into its own row's img_bank_logo, in
 * list order. It runs inside a real RecyclerView in a Robolectric activity.
 */
package app.fragment.listener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import e.a.a.a.t.bank.Bank;
import id.co.ixvotix.pspEdmedia.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BankLogoAdapterTest {

    @Test
    public void showsEachBanksLogoInItsOwnRow() {
        // setup() takes the activity through create, start and resume, so the list can attach.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new BankLogoAdapter(Arrays.asList(
                new Bank("Bank Satu", android.R.drawable.ic_menu_add),
                new Bank("Bank Dua", android.R.drawable.ic_menu_delete))));
        activity.setContentView(list);
        // RecyclerView creates its rows only during layout, so without measure and layout the
        // child count stays 0. A fixed area of 480 by 800 px is given so both rows can be laid
        // out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getChildCount());
        ImageView first = list.getChildAt(0).findViewById(R.id.img_bank_logo);
        ImageView second = list.getChildAt(1).findViewById(R.id.img_bank_logo);
        // getCreatedFromResId tells which resource a drawable was loaded from, so each row's
        // position and logo are checked together.
        assertEquals(android.R.drawable.ic_menu_add, shadowOf(first.getDrawable()).getCreatedFromResId());
        assertEquals(android.R.drawable.ic_menu_delete, shadowOf(second.getDrawable()).getCreatedFromResId());
    }
}
