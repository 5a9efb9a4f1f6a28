/*
 * Failure listener for Play services tasks that logs the exception message under the "Firebase"
 * tag; one shared instance is kept in the static field.
 */
package app.home;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseFailureLogger implements OnFailureListener {
    public static final FirebaseFailureLogger instance = new FirebaseFailureLogger();

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Log.e("Firebase", String.valueOf(it.getMessage()));
    }
}
