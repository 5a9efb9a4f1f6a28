/*
 * The two buttons are wired in onViewCreated. logout runs the three steps, then closes the dialog
 * and hands over to the host activity. The host must be a HomeActivity, or the cast throws.
 */
package app.ui.logout

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import app.data.preference.UserPreference
import id.co.ixvotix.pspEdmedia.R
import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity
import kotlinx.coroutines.runBlocking

/**
 * Bottom dialog that asks before logging out of the home screen. "Keluar" clears the token, sets
 * the logged-out flag and clears the accent colour (LogoutStepOne..Three), then the home screen
 * finishes the logout.
 */
class UpdateBottomDialog : DialogFragment() {
    private lateinit var preference: UserPreference

    fun getUserPreference(): UserPreference = preference

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Created here because requireContext needs an attached fragment; getUserPreference throws
        // if it is called before onCreateView has run.
        preference = UserPreference(requireContext())
        dialog?.window?.setGravity(Gravity.BOTTOM)
        return inflater.inflate(R.layout.dialog_update_bottom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btn_logout).setOnClickListener { logout() }
        view.findViewById<Button>(R.id.btn_cancel).setOnClickListener { dismiss() }
    }

    fun logout() {
        // runBlocking holds the calling main thread until all three steps have finished, in this
        // order, so HomeActivity.logout starts only after they are done.
        runBlocking {
            LogoutStepOne(this@UpdateBottomDialog).run()
            LogoutStepTwo(this@UpdateBottomDialog).run()
            LogoutStepThree(this@UpdateBottomDialog).run()
        }
        val activity = requireActivity()
        dismissAllowingStateLoss()
        (activity as HomeActivity).logout()
    }
}
