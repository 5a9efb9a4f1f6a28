/*
 * Gathers the helpers that the screens' listeners, observers and coroutines call from Java.
 * Arguments passed as null fall back to defaults: an empty context, GlobalScope with the main
 * dispatcher, or the default start. The mask and marker parameters are accepted and ignored
 * everywhere except in slide. handleApiError builds on getErrorMessage and showSnackbar, and slide
 * builds on setVisible and SLIDE_MILLIS.
 */
package app.ui.logout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.di.scope.Result
import app.ui.base.BaseFragment
import com.google.android.material.snackbar.Snackbar
import id.co.ixvotix.pspEdmedia.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import org.json.JSONException
import org.json.JSONObject
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch as launchIn
import kotlinx.coroutines.runBlocking as blockOn

/**
 * Coroutine, navigation, message and view helpers shared by the screens. Kotlin object so that
 * Kotlin callers can pass a suspend block; every member is static for the Java callers.
 */
object CoroutineUtils {

    /** Length of the slide animation; the next slide is posted 300 ms later by the callers. */
    private const val SLIDE_MILLIS = 300L

    // ---- coroutines ----

    /** Runs [block] on the calling thread until it completes and returns its value. */
    @JvmStatic
    fun runBlocking(context: CoroutineContext?, block: suspend CoroutineScope.() -> Any?, mask: Int, marker: Any?): Any? =
        blockOn(context ?: EmptyCoroutineContext, block)

    /**
     * Launches [block] in [scope]; without a scope it runs on the main thread (Main.immediate: it
     * starts at once when called there) outside any lifecycle.
     */
    @JvmStatic
    @OptIn(DelicateCoroutinesApi::class)
    fun launch(
        scope: CoroutineScope?,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
        marker: Any?
    ): Job = (scope ?: GlobalScope).launchIn(
        context ?: if (scope == null) Dispatchers.Main.immediate else EmptyCoroutineContext,
        start ?: CoroutineStart.DEFAULT,
        block
    )

    @JvmStatic
    fun launch(scope: CoroutineScope?, block: suspend CoroutineScope.() -> Unit): Job =
        launch(scope, null, null, block, 3, null)

    /** Throws the exception a coroutine was resumed with, if [result] is a failure. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        ResultFailure.throwOnFailure(result)
    }

    // ---- navigation ----

    /** Starts [cls] as the only task of the app and finishes [activity]. */
    @JvmStatic
    fun startNewActivity(activity: Activity, cls: Class<*>) {
        val intent = Intent(activity, cls)
        // CLEAR_TASK takes effect only together with NEW_TASK: the task holding the caller is
        // emptied before cls starts, so Back cannot return to the screens left behind.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finish()
    }

    @JvmStatic
    fun startActivity(context: Context, cls: Class<*>) {
        context.startActivity(Intent(context, cls))
    }

    // ---- messages ----

    /** Shows [message] under [view]; [action] is the defaulted (unused) retry argument. */
    @JvmStatic
    fun showSnackbar(view: View, message: String, action: Any?, mask: Int) {
        // Always a long snackbar; action and mask are ignored, so no retry button is ever shown.
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /** [duration] is "long" for a long toast, anything else for a short one. */
    @JvmStatic
    fun showToast(context: Context, message: CharSequence?, duration: String?) {
        // The comparison is equals and case-sensitive: "long" gives LENGTH_LONG, while "LONG",
        // "short" or null all give LENGTH_SHORT.
        Toast.makeText(context, message, if (duration == "long") Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows a failed request on the fragment's view: a connection message for a network failure,
     * else the server's message. The loading window, if it was ever shown, closes first.
     */
    @JvmStatic
    fun handleApiError(fragment: Fragment, failure: Result.Failure<*>, retry: Any?, mask: Int) {
        (fragment as? BaseFragment<*, *, *>)?.loadingDialog?.dialog?.dismiss()
        // A network failure always shows no_connection. Otherwise the server's message is shown
        // unless getErrorMessage gave "" or "null". For example, a body {"message":"Invalid code"}
        // shows that text, while {} or a non-JSON body shows request_failed.
        val message = if (failure.isNetworkError) fragment.getString(R.string.no_connection)
        else getErrorMessage(failure).takeUnless { it.isEmpty() || it == "null" }
            ?: fragment.getString(R.string.request_failed)
        // requireView throws IllegalStateException once the fragment's view is gone, so this must
        // be called while the view exists.
        showSnackbar(fragment.requireView(), message, retry, mask)
    }

    /**
     * The "message" of the JSON error body; "null" when there is no body to read it from (a network
     * failure, or a body that isn't JSON), which the observers tell apart from a server's message.
     * The body is peeked, not consumed, so the failure can be read again.
     */
    @JvmStatic
    fun getErrorMessage(failure: Result.Failure<*>): String {
        val text = failure.errorBody?.source()?.peek()?.readUtf8() ?: return "null"
        return try {
            // optString gives "" when there is no message key and "null" when the key holds JSON
            // null, so handleApiError treats both like a missing body.
            JSONObject(text).optString("message")
        } catch (e: JSONException) {
            "null"
        }
    }

    // ---- views ----

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        // A null view is a no-op; hiding uses GONE, so the view also gives up its layout space.
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setEnabled(view: View?, enabled: Boolean) {
        view?.isEnabled = enabled
    }

    /**
     * Slides [view] in (SHOW: shown at once, moving in from the side opposite [direction]) or out
     * (HIDE: moving towards [direction], gone when the slide ends). [delay] postpones the start;
     * bit 4 of [mask] means it was left at its default, 0.
     */
    @JvmStatic
    fun slide(view: View, direction: SlideDirection, state: VisibilityState, delay: Long, mask: Int) {
        // Example: a HIDE call with mask 4 ignores its delay argument, so the slide starts at once
        // and the view is gone after 300 ms. With mask 0 and a delay of 300, it starts after 300
        // ms and is gone after 600 ms.
        val startDelay = if (mask and 4 != 0) 0L else delay
        // LEFT: in from the right edge, out over the left edge
        val side = when (direction) { SlideDirection.LEFT -> 1f }
        val from = if (state == VisibilityState.SHOW) side else 0f
        val to = if (state == VisibilityState.SHOW) 0f else -side
        // RELATIVE_TO_SELF measures x in widths of the view itself: SHOW moves from 1 (one width
        // to the right) to 0, HIDE from 0 to -1 (one width to the left), and y never changes.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
        )
        animation.duration = SLIDE_MILLIS
        animation.startOffset = startDelay
        if (state == VisibilityState.SHOW) {
            setVisible(view, true)
        } else {
            // A TranslateAnimation does not keep its end position by default, so the view would
            // jump back into place; setting GONE on the main thread at delay plus duration removes
            // it when the slide ends.
            Handler(Looper.getMainLooper()).postDelayed({ setVisible(view, false) }, startDelay + SLIDE_MILLIS)
        }
        view.startAnimation(animation)
    }
}
