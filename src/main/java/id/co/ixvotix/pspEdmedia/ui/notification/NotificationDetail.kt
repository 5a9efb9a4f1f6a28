/*
 * Hosts the notification detail fragment. On back it replaces the whole task with the login or
 * home screen, chosen by skipLogin, and passes NotificationDetailFragment.defaultIndex under
 * "returnNotif".
 */
package id.co.ixvotix.pspEdmedia.ui.notification

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import id.co.ixvotix.pspEdmedia.R
import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity
import id.co.ixvotix.pspEdmedia.ui.login.LoginActivity

/**
 * Hosts NotificationDetailFragment for a notification opened from the start screen. Back goes to
 * the login screen when the fragment skipped the sign-in, otherwise to the home screen.
 */
class NotificationDetail : AppCompatActivity() {

    var wasLoggedOut = false

    var skipLogin = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_detail)
        // After recreation the FragmentManager restores the fragment itself; adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.notification_detail_container, NotificationDetailFragment())
                .commit()
        }
    }

    override fun onBackPressed() {
        val target = if (skipLogin) LoginActivity::class.java else HomeActivity::class.java
        val intent = Intent(this, target)
        intent.putExtra("returnNotif", NotificationDetailFragment.defaultIndex)
        // CLEAR_TASK with NEW_TASK empties the task first, so the target is the only activity left
        // and back from it leaves the app.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }
}
