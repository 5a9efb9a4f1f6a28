/*
 * Reacts to the active-broadcast result on the login screen. Either result closes the fragment's
 * loading dialog. On success with at least one element, the first broadcast entry is packed into
 * an Intent and NotificationLogin is opened. The application is then added to
 * LoginFragment.broadcastShownIn.
 */
package app.login.coroutine;

import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.di.scope.Result;

import id.co.ixvotix.pspEdmedia.data.response.ActiveBroadcastResponse;
import id.co.ixvotix.pspEdmedia.data.response.Content;
import id.co.ixvotix.pspEdmedia.ui.login.LoginFragment;
import id.co.ixvotix.pspEdmedia.ui.notification.fromlogin.NotificationLogin;

import kotlin.jvm.internal.Intrinsics;

public final class BroadcastResultObserver implements Observer<Object> {
    public final LoginFragment fragment;

    @Override
    public final void onChanged(Object o) {
        LoginFragment fragment = this.fragment;
        Result it = (Result) o;
        if (it instanceof Result.Success) {
            fragment.loadingDialog.getDialog().dismiss();
            // A total of zero means there is nothing to show, so the login screen stays as it is.
            // Only the first content entry is used, even when there are more.
            if (((ActiveBroadcastResponse) ((Result.Success) it).getValue()).getTotalElements() != 0) {
                Content listSchedule = (Content) ((ActiveBroadcastResponse) ((Result.Success) it).getValue()).getContent().get(0);
                String title = listSchedule.getTitle();
                String subtitle = listSchedule.getSubtitle();
                // The "T" between date and time in each timestamp becomes a space, and the two
                // times go on separate lines labelled "Dari: " and "Sampai: ".
                String date = "Dari: " + listSchedule.getStartTime().replace("T", " ") + "\n" + "Sampai: " + listSchedule.getEndTime().replace("T", " ");
                // Any broadcast type other than "IMAGE" is treated as text, and the body then
                // comes from the message rather than the image field.
                String type = (Intrinsics.areEqual(listSchedule.getBroadcastType(), "IMAGE") ? "broadcast-image" : "broadcast-text");
                String body;
                if (Intrinsics.areEqual(listSchedule.getBroadcastType(), "IMAGE"))
                    body = listSchedule.getImagesFirebase().toString();
                else
                    body = listSchedule.getMessage().toString();

                Intent intent = new Intent(fragment.getActivity(), NotificationLogin.class);
                intent.putExtra("title", title);
                intent.putExtra("body", body);
                intent.putExtra("type", type);
                intent.putExtra("subtitle", subtitle);
                intent.putExtra("date", date);
                intent.putExtra("isFromLogin", true);
                Log.d("sendExtra", intent.toString());
                fragment.requireActivity().startActivity(intent);
                // The application is recorded only when a broadcast was actually shown, and only
                // after the activity has been started.
                LoginFragment.broadcastShownIn.add(fragment.requireActivity().getApplication());
            }
        } else if (it instanceof Result.Failure) {
            fragment.loadingDialog.getDialog().dismiss();
        }
    }

    public BroadcastResultObserver(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
