/*
 * Shows an inactive-account error screen with an optional message from the launching intent and a
 * greeting built from a stored name. Both buttons get listeners built from this activity. The back
 * key runs goToLogin, which blanks the saved auth token through CoroutineUtils and opens the login
 * screen.
 */
package id.co.ixvotix.pspEdmedia.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.data.preference.UserPreference
import app.ui.logout.CoroutineUtils
import app.ui.logout.InactiveErrorActionListener
import app.ui.logout.InactiveErrorRetryListener
import id.co.ixvotix.pspEdmedia.R
import id.co.ixvotix.pspEdmedia.ui.login.LoginActivity

class InactiveErrorActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any listener or goToLogin can reach it.
     */
    lateinit var userPreference: UserPreference

    override fun onBackPressed() {
        // Default back handling runs first, then the login screen is started.
        super.onBackPressed()
        goToLogin()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userPreference = UserPreference(this)
        setContentView(R.layout.activity_inactive_error)

        val errorMessage = intent.getStringExtra("error_message")
        Log.d("receiveIntent", intent.extras.toString())
        // With no message extra, the layout's own text stays.
        errorMessage?.let {
            findViewById<TextView>(R.id.txt_error).text = it
        }

        val sharedPreferences = getSharedPreferences("my_shared_prefs", Context.MODE_PRIVATE)
        val name = sharedPreferences.getString("name", null)
        // If no name is stored, the template renders it as "null".
        findViewById<TextView>(R.id.txt_name).text = "Halo $name"

        findViewById<ImageView>(R.id.btn_back).setOnClickListener(InactiveErrorActionListener(this))
        findViewById<Button>(R.id.btn_close).setOnClickListener(InactiveErrorRetryListener(this))
    }

    // Clears the stored value, then opens the login screen.
    fun goToLogin() {
        CoroutineUtils.launch(null) {
            userPreference.saveAuthToken("")
        }
        CoroutineUtils.startActivity(this@InactiveErrorActivity, LoginActivity::class.java)
    }
}
