/*
 * Success callback for a push-messaging token request. It logs the token and saves it under
 * fb_token in the my_shared_prefs file, the same key that HomeNavigationObserver and
 * LoginStateObserver read before sending the token to the server.
 */
package app.fragment.listener;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import id.co.ixvotix.pspEdmedia.MainFragment;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnSuccessListener;

public final class FcmTokenListener implements OnSuccessListener<Object> {
    public final MainFragment fragment;

    public FcmTokenListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        MainFragment fragment = this.fragment;
        String token = (String) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Log.d("firebase", token);
        // A null token is not stored, so any token saved earlier stays in place.
        if (token == null) {
            return;
        }
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        Intrinsics.checkNotNullParameter(requireContext, "context");
        Intrinsics.checkNotNullParameter(token, "token");
        SharedPreferences.Editor edit = requireContext.getSharedPreferences("my_shared_prefs", Context.MODE_PRIVATE).edit();
        edit.putString("fb_token", token);
        // apply changes the in-memory preferences at once and writes to disk later, so an
        // immediate read in the same process already sees the new token.
        edit.apply();
    }
}
