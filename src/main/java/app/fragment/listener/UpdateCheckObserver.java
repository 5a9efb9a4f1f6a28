/*
 * Reacts to the result of the latest-version check. A success whose version equals the current
 * version string, or a failure with any code other than 404, continues startup through doStart. A
 * success with a different version shows the update dialog with false, and a 404 failure shows it
 * with true. Both kinds dismiss the loading dialog first, and other Result kinds are ignored.
 */
package app.fragment.listener;

import android.util.Log;

import androidx.lifecycle.Observer;

import okhttp3.ResponseBody;

import app.di.scope.Result;
import id.co.ixvotix.pspEdmedia.MainFragment;
import id.co.ixvotix.pspEdmedia.data.response.LatestUpdateResponse;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class UpdateCheckObserver implements Observer<Object> {
    public final MainFragment fragment;

    public UpdateCheckObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Stays false on the success path, so a version mismatch shows the dialog with false; only
        // a 404 failure sets it.
        boolean new_version = false;
        MainFragment fragment = this.fragment;
        Result result = (Result) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Log.d("logg", result.toString());
        if (result instanceof Result.Success) {
            fragment.loadingDialog.getDialog().dismiss();
            Result.Success success = (Result.Success) result;
            Log.d("versionResponse", String.valueOf(((LatestUpdateResponse) success.value).getVersion()));
            Log.d("versionCurrent", "0.2.25");
            // Only an exact string match counts as up to date: a server returning a different
            // string, or null, falls through to the update dialog.
            if (Intrinsics.areEqual(((LatestUpdateResponse) success.value).getVersion(), "0.2.25")) {
                fragment.doStart();
                return;
            }
        } else if (result instanceof Result.Failure) {
            fragment.loadingDialog.getDialog().dismiss();
            Result.Failure failure = (Result.Failure) result;
            Log.d("failure", String.valueOf(failure.errorCode));
            ResponseBody errorBody = failure.errorBody;
            String errorText = null;
            try {
                // A response body can be read only once; if reading fails, the exception text is
                // logged instead, so the observer carries on.
                errorText = errorBody == null ? null : errorBody.string();
            } catch (IOException e) {
                errorText = e.toString();
            }
            Log.d("failure", String.valueOf(errorText));
            Integer num = failure.errorCode;
            // For example, a 500 or a missing code restarts startup; only 404 reaches the dialog.
            if (num == null || num != 404) {
                fragment.doStart();
                return;
            }
            new_version = true;
        } else {
            return;
        }
        fragment.showUpdateDialog(new_version);

    }
}
