/*
 * Shows a web dashboard in a WebView and links it to the app's stored settings. onCreate must run
 * first because it fills userPreference and pageLanguage. WebClient reads both each time a page
 * finishes loading: it writes the language into the page's localStorage, writes the app's auth
 * token there when the page has none, and reads the token back through JsResultCallback. WebClient
 * also catches links whose path ends in "logout" and opens a bottom dialog, and logout() then
 * clears the stored session through the logout coroutines and starts MainActivity. Downloads go
 * through HomeDownloadListener, and showDownloadNotification can announce them.
 */
package id.co.ixvotix.pspEdmedia.ui.home

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.data.preference.UserPreference
import app.home.HomeDownloadListener
import app.home.JsResultCallback
import app.home.LastEmailResetCoroutine
import app.home.LoadingResetRunnable
import app.home.LogoutConfirmCoroutine
import app.home.LogoutCoroutine
import app.home.LogoutCoroutine2
import app.home.LogoutWithContextCoroutine
import app.home.NoOpResultCallback
import app.home.PageFinishedLogger
import app.home.PageFinishedLogger2
import app.home.ScrollChangedListener
import app.home.SetLangCoroutine
import app.home.SetLangCoroutine2
import app.home.SetLangCoroutine3
import app.home.SwipeRefreshListener
import app.ui.logout.CoroutineUtils
import app.ui.logout.UpdateBottomDialog
import id.co.ixvotix.pspEdmedia.MainActivity
import id.co.ixvotix.pspEdmedia.R
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import java.util.Locale

/**
 * The home screen: the web dashboard in a WebView, pulled down to reload.
 */
class HomeActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before loadUrl; WebClient reads it on every finished page, so it must
     * be set before the first page loads.
     */
    lateinit var userPreference: UserPreference
    lateinit var webView: WebView
    @JvmField var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Set by the first back press at the WebView's first page; LoadingResetRunnable is posted with
     * this activity to run BACK_DELAY later.
     */
    @JvmField var backPressedOnce = false

    /** The saved language, handed to the page when it has loaded. */
    var pageLanguage = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        userPreference = UserPreference(this)
        // Read once here, before the WebView exists, so the very first page load already finds the
        // language.
        pageLanguage = setLang()

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        webView = findViewById(R.id.webView)
        // evaluateJavascript needs JavaScript enabled, and WebClient's scripts need DOM storage
        // for window.localStorage.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebClient(this)
        webView.setDownloadListener(HomeDownloadListener(this))
        swipeRefreshLayout!!.setOnRefreshListener(SwipeRefreshListener(this))
        swipeRefreshLayout!!.viewTreeObserver.addOnScrollChangedListener(ScrollChangedListener(this))

        // When a system property named app.dashboard.url is set, it replaces DASHBOARD_URL as the
        // first page.
        webView.loadUrl(System.getProperty("app.dashboard.url", DASHBOARD_URL))
    }

    /** Back goes back in the page; at its first page a second back within the delay leaves. */
    override fun onBackPressed() {
        // Page history comes first, so back presses only count toward leaving once the WebView has
        // nothing to go back to.
        if (webView.canGoBack()) {
            webView.goBack()
            return
        }
        if (backPressedOnce) {
            super.onBackPressed()
            return
        }
        backPressedOnce = true
        CoroutineUtils.showToast(this, getString(R.string.home_press_back_again), "short")
        // A Handler on the main looper runs LoadingResetRunnable on the UI thread 2000 ms later.
        Handler(Looper.getMainLooper()).postDelayed(LoadingResetRunnable(this), BACK_DELAY)
    }

    /** The saved language; without one the device's language is saved first. */
    fun setLang(): String {
        var language = CoroutineUtils.runBlocking(null, cast(SetLangCoroutine(this, null)), 0, null) as String
        // A lookup that yields the text "null" counts as no saved language. The device's language
        // code, for example "en", is then handed to SetLangCoroutine2, and the value is read again
        // through SetLangCoroutine3.
        if (language == "null") {
            runBlocking { SetLangCoroutine2(Locale.getDefault().language) }
            language = CoroutineUtils.runBlocking(null, cast(SetLangCoroutine3(this, null)), 0, null) as String
        }
        return language
    }

    /** Asks before logging out (the page's logout link). */
    fun showLogoutDialog() {
        UpdateBottomDialog().show(supportFragmentManager, "logout")
    }

    /** Forgets the signed-in user and goes back to the start screen. */
    fun logout() {
        runBlocking { LogoutCoroutine() }
        runBlocking { LogoutConfirmCoroutine() }
        LogoutWithContextCoroutine()
        // Both results are only logged under the tag "logout"; MainActivity starts whatever they
        // are.
        val temp = CoroutineUtils.runBlocking(null, cast(LogoutCoroutine2(this, null)), 0, null)
        val tempLastEmailReset = CoroutineUtils.runBlocking(null, cast(LastEmailResetCoroutine(this, null)), 0, null)
        Log.d("logout", "$temp $tempLastEmailReset")
        CoroutineUtils.startNewActivity(this, MainActivity::class.java)
    }

    /** Tells that a download is saved; tapping it opens the file with [intent]. */
    fun showDownloadNotification(intent: Intent) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist from API 26. Registering the same channel id again on later
        // calls keeps the single existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.home_download_channel), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // FLAG_IMMUTABLE is only defined from API 23, so older devices get no extra flag.
        val immutable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        // This uses request code DEFAULT_INT (0) with FLAG_UPDATE_CURRENT. A pending intent equal
        // to an earlier one is reused and takes this intent's extras.
        val pendingIntent = PendingIntent.getActivity(this, DEFAULT_INT, intent, PendingIntent.FLAG_UPDATE_CURRENT or immutable)
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.home_ic_download)
            .setContentTitle(getString(R.string.home_download_done))
            .setContentText(getString(R.string.home_download_open))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // The current time in ms, cut to an Int, gives each call its own id, so a new download's
        // notification doesn't replace an earlier one. setAutoCancel removes the notification when
        // it is tapped.
        manager.notify(System.currentTimeMillis().toInt(), notification)
    }

    /**
     * Runs the page scripts when a page has loaded: the language and the app's token go to the
     * page, and the page's token comes back to the app.
     */
    class WebClient(private val activity: HomeActivity) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            // A missing token becomes an empty string, so the script below stores "" rather than
            // the text null.
            val token = activity.userPreference.getAuthToken() ?: ""
            // JSONObject.quote turns the value into a quoted, escaped JavaScript string: en
            // becomes "en". A quote inside the language or the token therefore can't break the
            // script.
            view.evaluateJavascript(
                "window.localStorage.setItem('lang', ${JSONObject.quote(activity.pageLanguage)}); window.localStorage.getItem('lang');",
                cast(PageFinishedLogger.instance)
            )
            view.evaluateJavascript("window.location.href;", cast(PageFinishedLogger2.instance))
            // The app's token is written only when the page has none, so a token the page already
            // holds is kept.
            view.evaluateJavascript(
                "if (!window.localStorage.getItem('token')) window.localStorage.setItem('token', ${JSONObject.quote(token)});",
                cast(NoOpResultCallback.instance)
            )
            // Issued last, so JsResultCallback receives the token as it stands after the
            // conditional write above.
            view.evaluateJavascript("window.localStorage.getItem('token');", cast(JsResultCallback(activity)))
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Only the URL path is matched, so a query string doesn't hide the logout link. Any
            // path ending in those letters matches, such as /user/logout. Returning true keeps the
            // WebView from loading that URL.
            if (Uri.parse(url).path?.endsWith("logout") == true) {
                activity.showLogoutDialog()
                return true
            }
            // false leaves every other URL to load inside the WebView itself.
            return false
        }
    }

    companion object {
        const val DEFAULT_INT = 0

        /** Dashboard address when the app.dashboard.url setting is not given. */
        const val DASHBOARD_URL = "https://dashboard.backend.example/"
        const val CHANNEL_ID = "download"

        /** Time within which a second back leaves. */
        const val BACK_DELAY = 2000L

        /** A Java coroutine class or callback handed on as the typed block it is. */
        @Suppress("UNCHECKED_CAST")
        private fun <T> cast(value: Any): T = value as T
    }
}
