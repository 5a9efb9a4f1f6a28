/*
 * Shows one notification: it reads the title, subtitle, body, date and type from the host
 * activity's intent extras and fills gaps from a JSON "content" extra. Broadcast types also show a
 * subtitle and date, and "broadcast-image" swaps the body text for an image slider. When the
 * extras carry isFromMainFragment, stored preferences decide whether to mark the host to skip
 * login or to start viewModel.login behind a loading dialog. The login result is then handled by
 * NotificationDetailObserver.
 */
package id.co.ixvotix.pspEdmedia.ui.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.scope.ApiService
import app.data.repository.BaseRepository
import app.data.repository.UserRepository
import app.databinding.NotificationDetailFragmentBinding
import app.ui.logout.CoroutineUtils
import app.ui.base.BaseFragment
import androidx.lifecycle.viewModelScope
import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity as DashboardActivity
import app.notification.coroutine.login
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.notification.coroutine.NotificationDetailBackListener
import app.notification.coroutine.NotificationDetailObserver
import app.notification.coroutine.NotificationViewModel
import com.denzcoskun.imageslider.models.SlideModel
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

class NotificationDetailFragment: BaseFragment<NotificationViewModel, NotificationDetailFragmentBinding, BaseRepository>() {

    /**
     * The hosting context, set in onViewCreated; this fragment writes wasLoggedOut and skipLogin
     * on it.
     */
    lateinit var notificationDetail: NotificationDetail

    var sampleImageUrls = arrayOf("https://raw.githubusercontent.com/sayyam/carouselview/master/sample/src/main/res/drawable/image_3.jpg", "https://raw.githubusercontent.com/sayyam/carouselview/master/sample/src/main/res/drawable/image_1.jpg", "https://raw.githubusercontent.com/sayyam/carouselview/master/sample/src/main/res/drawable/image_2.jpg")

    var username: String? =null
    var password: String? =null

    /**
     * Filled only for the "broadcast-image" type, from the comma-separated body.
     */
    var imageUrls = arrayOf<String>()

    /**
     * Overwritten in onViewCreated; missing extras or a missing key make it false.
     */
    var isFromMainFragment = true

    companion object {

        /**
         * Sent as the "returnNotif" extra when closing back to the dashboard.
         */
        @JvmField
        val defaultIndex: Int = 0

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val that = this
        // Throws ClassCastException unless the host context implements NotificationDetail.
        notificationDetail = context as NotificationDetail

        val extra: Bundle? = this.activity?.intent?.extras
        isFromMainFragment = extra?.getBoolean("isFromMainFragment") == true
        Log.d("isFromMainFragment", "${extra?.getBoolean("isFromMainFragment")}")
        if(isFromMainFragment) {
            username = requireContext().getSharedPreferences("my_shared_prefs", Context.MODE_PRIVATE).getString("username", null)
            password = requireContext().getSharedPreferences("my_shared_prefs", Context.MODE_PRIVATE).getString("password", null)
            // runBlocking reads the first emitted token before setup continues; an empty flow
            // gives null.
            val authToken = runBlocking { userPreferences.authToken.firstOrNull() }
            notificationDetail.wasLoggedOut = runBlocking { userPreferences.getWasLoggedOut() } == true
            // no automatic login after a logout or without a stored token
            if(notificationDetail.wasLoggedOut || "$authToken".trim() == "null") {
                notificationDetail.skipLogin = true
            }
            else {
                loadingDialog.showLoadingDialog(
                    view.context
                )
                // Null credentials are sent as the text "null"; the outcome arrives through
                // loginResult, observed at the end of this method.
                viewModel.viewModelScope.launch { viewModel.login("${username}", "${password}") }
            }
        }

        binding.btnClose.setOnClickListener{
            val mIntent = Intent(activity, DashboardActivity::class.java)
            mIntent.putExtra("returnNotif", defaultIndex)

            // CLEAR_TOP clears activities stacked above an existing dashboard, and the host is
            // then finished.
            mIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(mIntent)
            that.activity?.finish()
        }
        binding.toolbarNotif.setNavigationOnClickListener(NotificationDetailBackListener(this))
        Log.d("receiveExtra", "$extra")
        extra?.getBundle("bundle")
        val contentNotif = extra?.getString("content")
        var customTitle = extra?.getString("title")
        var customSubtitle = extra?.getString("subtitle")
        var customBody = extra?.getString("body")
        var customDate = extra?.getString("date")
        val customType = extra?.getString("type")
        Log.d("contentNotif", "${contentNotif}")
        // JSON is parsed only when content is non-empty and not the literal "null"; malformed JSON
        // makes JSONObject throw.
        if (contentNotif?.isNullOrEmpty() == false && contentNotif != "null" && contentNotif != ""
        ) {
            val jsonObjectNotif = JSONObject(contentNotif)
            // The title is replaced when null, empty or "null", but subtitle and date only when
            // they are the literal "null". Example: startTime "08:00" and endTime "10:00" give the
            // date "Dari: 08:00 \nSampai: 10:00".
            if(customTitle.isNullOrEmpty() || customTitle == "null") { customTitle = jsonObjectNotif.optString("title").toString() }
            if(customSubtitle == "null") { customSubtitle = jsonObjectNotif.optString("subtitle").toString() }
            if(customDate == "null") { customDate= "Dari: ${jsonObjectNotif.optString("startTime")} \nSampai: ${jsonObjectNotif.optString("endTime")}" }
            if(customTitle == "") { customTitle = "Notifikasi" }

            binding.toolbarNotif.title = customTitle
        }

        // Runs after the assignment above and overrides it; a null title shows "Notifikasi".
        binding.toolbarNotif.title = "${customTitle ?: "Notifikasi"}"

        // A null body renders as the text "null".
        binding.txtNotifDetail.text = Html.fromHtml("${customBody}")

        // contains() matches both "broadcast" and "broadcast-image".
        if ("$customType".contains("broadcast")) {
            CoroutineUtils.setVisible(
                binding.broadcastLayoutOnly,
                true
            )
            binding.txtNotifSubtitle.text = "$customSubtitle"
            binding.txtNotifDate.text = "$customDate"
        }

        if ("$customType" == "broadcast-image") {
            // the body holds a JSON-like list of image URLs
            val splitBody = "${customBody}".replace("[","").replace("]","").replace("\"","").replace("\"","").replace("\\","").replace(" ","")

            Log.d("splitBody", splitBody)
            Log.d("splitBody", "${splitBody.split(",")}")
            imageUrls = splitBody.split(",").toTypedArray()

            CoroutineUtils.setVisible(
                binding.txtNotifDetail,
                false
            )
            var imageList = ArrayList<String?>()
            val imageSliderTemp = ArrayList<SlideModel>()
            imageUrls.forEach { i ->
                Log.d("imageArray", i)
                imageList.add(i)
                // Each URL becomes a slide with an empty caption.
                imageSliderTemp.add(
                    SlideModel(i, "")
                )
            }
            binding.imageSlider.setImageList(imageSliderTemp)

            Log.d("imageAll", "${imageUrls}")
            Log.d("imageAllTemp", "${imageList}")
            Log.d("sample", "${sampleImageUrls}")
        }

        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed.
        viewModel.loginResult.observe(viewLifecycleOwner, NotificationDetailObserver(that))
    }

    override fun getViewModelClass() = NotificationViewModel::class.java

    override fun createRepository(): BaseRepository {
        // The API service is built with userPreferences, and UserRepository wraps it as this
        // fragment's repository.
        val api = serviceFactory.createService(requireContext(), ApiService::class.java, userPreferences)
        return UserRepository(api)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NotificationDetailFragmentBinding {
        return NotificationDetailFragmentBinding.inflate(inflater, container, false)
    }

}
