/*
 * Base fragment that builds a view binding, a repository-backed ViewModel and a UserPreference in
 * onCreateView, and offers push-topic subscription and logout helpers. Subclasses supply the
 * binding, the ViewModel class and the repository. onCreateView creates them in that order:
 * preferences, binding, ViewModel. The lateinit fields are set only there, so the helpers must not
 * run before it.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.data.preference.UserPreference
import app.data.repository.BaseRepository
import app.di.scope.ServiceFactory
import app.home.FirebaseFailureLogger
import app.home.TopicSubscribeListener
import app.ui.common.LoadingDialogHelper
import app.ui.logout.CoroutineUtils
import com.google.firebase.messaging.FirebaseMessaging
import id.co.ixvotix.pspEdmedia.MainActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

abstract class BaseFragment<VM : ViewModel, B : ViewBinding, R : BaseRepository> : Fragment() {

    // viewbinding
    lateinit var binding: B

    lateinit var viewModel: VM
    /**
     * Its BASE_URL_DEBUG decides whether subscribeTopic adds the staging suffix.
     */
    @JvmField val serviceFactory: ServiceFactory = ServiceFactory()
    @JvmField val loadingDialog = LoadingDialogHelper()
    /**
     * Accessing this before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var userPreferences: UserPreference

    abstract fun getViewModelClass(): Class<VM>

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    protected abstract fun createRepository(): R

    /**
     * Subscription runs asynchronously. Success goes to a TopicSubscribeListener built for the
     * final topic, and failure goes to the shared FirebaseFailureLogger.instance.
     */
    fun subscribeTopic(topicToSubscribe: String) {
        var topic = topicToSubscribe
        // staging builds use a separate topic namespace
        if (serviceFactory.BASE_URL_DEBUG.contains("dev"))
            // For example, "broadcast-all" becomes "broadcast-all-staging" when the URL contains
            // "dev".
            topic += "-staging"
        Log.d("Firebase Subscribing..", topic)
        val firebaseMessaging = FirebaseMessaging.getInstance()
        val finalTopic = topic
        firebaseMessaging.subscribeToTopic(finalTopic).addOnSuccessListener(
            TopicSubscribeListener(finalTopic)
        ).addOnFailureListener(
            FirebaseFailureLogger.instance
        )
    }

    fun subscribeCompanyTopics() {
        val userData = userPreferences.getCompleteProfile()
        Log.d("getCompleteProfile..", "${userData}")
        // With no stored profile, nothing is subscribed. For company code X, the topics are
        // broadcast-all, broadcast-X and academic-X.
        if (userData != null) {
            subscribeTopic("broadcast-all")
            subscribeTopic("broadcast-${userData.activeCompany.companyCode}")
            subscribeTopic("academic-${userData.activeCompany.companyCode}")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This is created first because createRepository or the subclass may rely on the
        // preferences.
        userPreferences = UserPreference(requireContext())

        binding = createBinding(inflater, container)

        val repo = createRepository()
        val viewModelFactory = RepositoryViewModelFactory(repo)

        // The factory is consulted only when this fragment's ViewModelStore has no instance of
        // that class yet, so a repository made on a later onCreateView may go unused.
        viewModel = ViewModelProvider(this, viewModelFactory).get(getViewModelClass())

        lifecycleScope.launch {
            userPreferences.authToken.firstOrNull()
        }

        return binding.root
    }

    /**
     * The returned Job is tied to the view's lifecycle scope. requireContext and requireActivity
     * throw if the fragment is detached.
     */
    fun logout(): Job = lifecycleScope.launch {
        val sharedPreferences = requireContext().getSharedPreferences("my_shared_prefs", Context.MODE_PRIVATE)
        val username = sharedPreferences.getString("username", null)
        val password = sharedPreferences.getString("password", null)
        val tempLastEmailReset = runBlocking {
            userPreferences.getLastEmailPhoneResetPassword()
        }
        // This blocks until the empty token is saved, so the save finishes before the new activity
        // is started.
        runBlocking {
            userPreferences.saveAuthToken("")
        }
        CoroutineUtils.startNewActivity(
            requireActivity(),
            MainActivity::class.java
        )

    }
}
