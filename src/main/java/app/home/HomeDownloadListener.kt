/*
 * Handles WebView download requests for the home activity once both storage permissions are
 * granted, and otherwise asks for them. A data: URL is decoded in place: its payload is written to
 * a millisecond-named file in the public Downloads folder, passed to the media scanner, and
 * wrapped in a view intent for the activity's download notification. Any other URL is queued with
 * the system DownloadManager, carrying the WebView's cookies and user agent.
 */
package app.home

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.ui.logout.CoroutineUtils
import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Handle download link
 */
class HomeDownloadListener(val activity: HomeActivity) : DownloadListener {
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?,
                                mimetype: String?, contentLength: Long) {
        // Write and read access must both already be granted; if either is missing, the else
        // branch only requests them and nothing is downloaded by this call.
        if(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (url!!.startsWith("data:")) {
                val destinationDirectory =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

                // Text between the first '/' and the first ';' or ',', e.g.
                // "data:image/png;base64,..." gives "png" and "data:text/csv,..." gives "csv".
                val extension =
                    url.substring(url.indexOf("/") + 1, url.indexOfAny(charArrayOf(';', ',')))
                // The current time in milliseconds names the file, so two downloads with the same
                // extension in one millisecond share a file and the later write replaces the
                // earlier.
                val fileName = "${System.currentTimeMillis()}.$extension"

                val filePath =
                    File(destinationDirectory, fileName)


                try {
                    // The resolved path must lie inside the Downloads directory; a name whose
                    // canonical form leads elsewhere raises IOException, which the catch below
                    // turns into the failure toast.
                    if (!filePath.canonicalPath.startsWith(destinationDirectory.canonicalPath + File.separator)) {
                        throw IOException("Invalid file name: $fileName")
                    }
                    if (!destinationDirectory.exists()) {
                        destinationDirectory.mkdirs();
                    }
                    if (!filePath.exists()) {
                        filePath.createNewFile()
                    }

                    // The payload is everything after the first ','; it is base64 (flag 0 is
                    // Base64.DEFAULT) when the header ends in ";base64", else percent-encoded text.
                    val pureBase64Encoded = url.substring(url.indexOf(",") + 1)
                    val decodedBytes = if (url.substring(0, url.indexOf(",")).endsWith(";base64"))
                        Base64.decode(pureBase64Encoded, 0) else Uri.decode(pureBase64Encoded).toByteArray()


                    val os = FileOutputStream(filePath)


                    // FileOutputStream truncates an existing file, and use closes the stream even
                    // if write throws.
                    os.use { it.write(decodedBytes) }
                    val filename: String = filePath.toString()

                    val finalPath = kotlin.jvm.internal.Ref.ObjectRef<String>()


                    // The scan runs asynchronously; MediaScanCallback gets the empty ObjectRef and
                    // the file, and the code below does not wait for it.
                    MediaScannerConnection.scanFile(
                        activity, arrayOf(filename), null,
                        MediaScanCallback(finalPath, filePath)
                    )
                    CoroutineUtils.showToast(activity, "File Downloaded", "long")

                    val intentType = url.substring(url.indexOf(":") + 1, url.indexOf("/"))


                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    // The file is exposed through the FileProvider with this authority rather than
                    // as a file URI, and the read-grant flag below lets the chosen viewer open it.
                    intent.setDataAndType(
                        FileProvider.getUriForFile(
                            activity,
                            "id.co.ixvotix.pspEdmedia.provider",
                            filePath
                        ), "$intentType/*"
                    )

                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    activity.showDownloadNotification(intent)

                } catch (e: IOException) {
                    // Failures in the path check, file creation or write end here: the path is
                    // logged, a long toast is shown, and no notification is posted.
                    Log.w("ExternalStorage", "Error writing $filePath", e)

                    Toast.makeText(activity.applicationContext, "Gagal download", Toast.LENGTH_LONG).show()
                }
                filePath.toString()
            }else{
                val request = DownloadManager.Request(Uri.parse(url))
                request.setMimeType(mimetype)
                // The request sends the WebView's cookies for this URL and its user agent, so the
                // download carries the same session as the page.
                val cookies = CookieManager.getInstance().getCookie(url)
                request.addRequestHeader("cookie", cookies)
                request.addRequestHeader("User-Agent", userAgent)
                request.setDescription("downloading")
                // The guessed name, built from the URL, Content-Disposition and MIME type, is both
                // the notification title and the file name in public Downloads.
                val filname = URLUtil.guessFileName(url, contentDisposition, mimetype)

                request.setTitle(filname)

                request.allowScanningByMediaScanner()

                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filname)
                val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                manager.enqueue(request)

                Toast.makeText(activity.applicationContext, "downloading", Toast.LENGTH_LONG).show()
            }
        } else {
            Log.i("Permissions", "Checking Storage Permissions")
            // Permissions are read again here; the else branch below runs only if both became
            // granted after the check at the top of the method.
            val writePerm = ContextCompat.checkSelfPermission(
                activity,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            val readPerm = ContextCompat.checkSelfPermission(
                activity,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
            Log.i("Permissions", "Fetching Read & Write Codes: $readPerm/$writePerm/")

            // Check if permission is not granted
            if(writePerm != PackageManager.PERMISSION_GRANTED || readPerm != PackageManager.PERMISSION_GRANTED) {
                // Request code 0 marks this request in the activity's permission result callback.
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 0)
                Log.i("Permissions","Asking For Storage Permissions")
            } else {
                // Permission has already been granted
                Log.i("Permissions","Permissions Granted")
            }
        }
    }
}
