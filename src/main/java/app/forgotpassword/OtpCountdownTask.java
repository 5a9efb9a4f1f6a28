/*
 * Runnable that moves the OTP resend countdown back by one second, writes the remaining time to
 * tvResendCountdown and asks the fragment to schedule the next tick. Minutes and seconds are
 * fields on the fragment, so each run continues from the last.
 */
package app.forgotpassword;

import android.util.Log;

import app.databinding.RegisterScreenBinding;

import kotlin.jvm.internal.Intrinsics;

import id.co.ixvotix.pspEdmedia.ui.forgotpassword.ForgotPasswordFragment;

public final class OtpCountdownTask implements Runnable {
    public final ForgotPasswordFragment fragment;

    @Override
    public final void run() {
        ForgotPasswordFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // When seconds reach zero a minute is borrowed: 1:00 becomes 0:60, and the decrement below
        // then shows 0:59.
        if (fragment.countdownSeconds == 0) {
            fragment.countdownMinutes = fragment.countdownMinutes - 1;
            fragment.countdownSeconds = 60;
        }
        fragment.countdownSeconds = fragment.countdownSeconds - 1;
        Object secondsText = fragment.countdownSeconds;
        int i2 = fragment.countdownSeconds;
        // Single-digit seconds get a leading zero, e.g. 5 is shown as 0:05 rather than 0:5.
        if (i2 < 10) {
            secondsText = "0" + i2;
        }
        ((RegisterScreenBinding) fragment.getBinding()).tvResendCountdown.setText("Anda dapat mengirim ulang OTP dalam " + fragment.countdownMinutes + ':' + ((Object) secondsText));

        Log.d("timer", (("\"Anda dapat mengirim ulang OTP dalam " + fragment.countdownMinutes) + ":" + ((Object) secondsText)) + "\"");
        // This run never checks for 0:00 itself; it always calls scheduleCountdown for the next
        // tick.
        fragment.scheduleCountdown();
    }

    public OtpCountdownTask(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
