/*
 * Scan-completed callback for MediaScannerConnection. It logs the scanned path and URI, then
 * writes the path into the shared Ref.ObjectRef so the code that created the callback can read it.
 * Finally it logs the path parsed as a Uri, along with the file's path and absolute path.
 */
package app.home;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity;
import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public final Ref.ObjectRef pathRef;
    public final File file;

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        Intrinsics.checkNotNullParameter(pathRef, "$tempp");
        Intrinsics.checkNotNullParameter(file, "$file");
        Log.i("ExternalStorage", "Scanned " + str + ":");
        Log.i("ExternalStorage", Intrinsics.stringPlus("-> uri=", uri));
        // Throws if the scanner reports a null path, so pathRef.element is never set to null here.
        Intrinsics.checkNotNullExpressionValue(str, "path");
        pathRef.element = str;
        Log.i("ExternalStorage", Intrinsics.stringPlus("-> uri=", Uri.parse(str)));
        Log.i("ExternalStorage", Intrinsics.stringPlus("-> uri=", file.getPath()));
        Log.i("ExternalStorage", Intrinsics.stringPlus("-> uri=", file.getAbsolutePath()));
    }

    public MediaScanCallback(Ref.ObjectRef pathRef, File file) {
        this.pathRef = pathRef;
        this.file = file;
    }
}
