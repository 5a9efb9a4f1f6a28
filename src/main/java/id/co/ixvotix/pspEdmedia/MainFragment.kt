/*
 * When the start intent carries a notification, onViewCreated forwards it and returns before
 * anything else is set up. Otherwise it hands the user preferences to the view model, posts the
 * intro check, subscribes observer classes built with this fragment and requests the push token.
 * Those classes reach the fragment through its public methods.
 */
package id.co.ixvotix.pspEdmedia

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.data.repository.UserRepository
import app.databinding.ToolbarBinding
import app.di.scope.ApiService
import app.fragment.listener.ExitClickListener
import app.fragment.listener.FcmTokenListener
import app.fragment.listener.HomeNavigationObserver
import app.fragment.listener.IntroCheckRunnable
import app.fragment.listener.LoginStateObserver
import app.fragment.listener.LoginViewModel
import app.fragment.listener.OpenStoreClickListener
import app.fragment.listener.RetryClickListener
import app.fragment.listener.UpdateCheckObserver
import app.fragment.listener.UpdateStoreClickListener
import app.ui.base.BaseFragment
import com.google.firebase.messaging.FirebaseMessaging
import id.co.ixvotix.pspEdmedia.ui.InactiveErrorActivity
import id.co.ixvotix.pspEdmedia.ui.notification.NotificationDetail
import kotlinx.coroutines.launch

/**
 * Start screen: a notification in the start intent opens its detail; otherwise the intro, the
 * version check and the stored credential decide where the app goes.
 */
class MainFragment : BaseFragment<LoginViewModel, ToolbarBinding, UserRepository>() {

    @JvmField
    var serverKeyId: String = "YOUR_CLIENT_ID"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val extras = requireActivity().intent.extras
        // Either key alone is enough, so extras holding only "content" still open
        // NotificationDetail; finish keeps back from returning to this start screen.
        if (extras != null && (extras.containsKey("title") || extras.containsKey("content"))) {
            val intent = Intent(requireContext(), NotificationDetail::class.java)
            intent.putExtras(extras)
            intent.putExtra("isFromMainFragment", true)
            startActivity(intent)
            requireActivity().finish()
            return
        }
        // Set before the intro check is posted and before the observers are added, so the view
        // model already holds it when any of them first runs.
        viewModel.userPreference = userPreferences
        // view.post defers the intro check until after this method returns, so the three observers
        // below are registered before it runs.
        view.post(IntroCheckRunnable(this))
        viewModel.latestUpdateResult.observe(viewLifecycleOwner, UpdateCheckObserver(this))
        viewModel.checkCredentialResult.observe(viewLifecycleOwner, LoginStateObserver(this))
        viewModel.loginResult.observe(viewLifecycleOwner, HomeNavigationObserver(this))
        // Only success is handled; if the token request fails, no listener runs and nothing is
        // saved.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(FcmTokenListener(this))
    }

    fun doStart() {
        // viewModelScope runs on the main thread, so setting value directly is allowed; the
        // request outlives this view and ends only when the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.checkCredentialResult.value = viewModel.repository.getCredentialInfo()
        }
    }

    fun saveFirebase(token: String, id: String) {
        // Fire-and-forget: the result of saveFirebaseToken is not read here.
        viewModel.viewModelScope.launch {
            viewModel.repository.saveFirebaseToken(token, id)
        }
    }

    /**
     * Not cancelable, so back or an outside tap cannot dismiss it, and exit is always offered.
     * When newVersion is true it offers update, retry and exit. When false it offers only update
     * and exit, and update uses OpenStoreClickListener instead.
     */
    fun showUpdateDialog(newVersion: Boolean) {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.update_title)
            .setMessage(R.string.update_message)
            .setCancelable(false)
            .setNegativeButton(R.string.update_exit, ExitClickListener(this))
        if (newVersion) {
            builder.setPositiveButton(R.string.update_now, UpdateStoreClickListener(this))
                .setNeutralButton(R.string.update_retry, RetryClickListener(this))
        } else {
            builder.setPositiveButton(R.string.update_now, OpenStoreClickListener(this))
        }
        builder.show()
    }

    /**
     * The message travels as the "error_message" extra; finishing this activity keeps back from
     * returning to the start screen.
     */
    fun showInactiveError(message: String) {
        val intent = Intent(requireContext(), InactiveErrorActivity::class.java)
        intent.putExtra("error_message", message)
        startActivity(intent)
        requireActivity().finish()
    }

    override fun getViewModelClass() = LoginViewModel::class.java

    override fun createRepository(): UserRepository =
        UserRepository(serviceFactory.createService(requireContext(), ApiService::class.java, userPreferences))

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ToolbarBinding =
        ToolbarBinding.inflate(inflater, container, false)
}
