/*
 * Stateless radio-group listener that only writes the newly checked button id to the debug log;
 * the single shared INSTANCE serves every group it is attached to.
 */
package app.forgotpassword;

import android.util.Log;
import android.widget.RadioGroup;

import id.co.ixvotix.pspEdmedia.ui.forgotpassword.ForgotPasswordFragment;

public final class CheckedChangeLogger implements RadioGroup.OnCheckedChangeListener {
    public static final CheckedChangeLogger INSTANCE = new CheckedChangeLogger();

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        Log.d("test", String.valueOf(checkedId));
    }
}
