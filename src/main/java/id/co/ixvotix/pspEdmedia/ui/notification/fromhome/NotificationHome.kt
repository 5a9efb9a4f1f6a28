/*
 * Shows one notification whose data comes from the launching intent's extras: title, subtitle,
 * body, date, type and an optional JSON "content" string. onCreate reads the extras, lets the
 * parsed JSON fill a missing title or a subtitle or date equal to the text "null", then sets the
 * toolbar title and renders the body as HTML. A type containing "broadcast" reveals the subtitle
 * and date block. For "broadcast-image" the body is read as a list of image URLs for the slider
 * and the text body is hidden.
 */
package id.co.ixvotix.pspEdmedia.ui.notification.fromhome

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toolbar
import app.ui.logout.CoroutineUtils
import app.ui.notification.fromhome.NotificationHomeBackListener
import androidx.appcompat.app.AppCompatActivity
import com.denzcoskun.imageslider.ImageSlider
import com.denzcoskun.imageslider.models.SlideModel
import id.co.ixvotix.pspEdmedia.R
import org.json.JSONObject

class NotificationHome: AppCompatActivity() {

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Filled only in the "broadcast-image" case with the URLs split from the body; otherwise it
     * stays empty.
     */
    private var imageUrls: Array<String> = arrayOf()

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setContentView(R.layout.activity_notification_home)

        val imageSlider = findViewById<ImageSlider>(R.id.imageSliderHome)
        val allImage = mutableListOf<String>()
        val imageList = ArrayList<SlideModel>()
        val bundle = intent?.extras
        Log.d("NotifHomereceiveExtra", bundle.toString())
        val payload = bundle?.getBundle("bundle")
        var notificationDetail = bundle?.getString("content")
        var notificationTitle = bundle?.getString("title")
        var notificationSubtitle = bundle?.getString("subtitle")
        var notificationBody = bundle?.getString("body")
        var notificationDate = bundle?.getString("date")
        var notificationType = bundle?.getString("type")

        Log.d("NotifHomecontentNotif", notificationDetail.toString())
        // JSON is parsed only when content is non-null, non-empty and not the text "null"; content
        // that is not valid JSON makes the JSONObject constructor throw inside onCreate.
        if (!notificationDetail.isNullOrEmpty() && notificationDetail != "null" && notificationDetail != "") {
            val jsonNotification = JSONObject(notificationDetail!!)
            // The extras title wins unless it is null, empty or "null". Subtitle and date are
            // replaced only when they equal the text "null", so a null subtitle or date is left as
            // is.
            if(notificationTitle.isNullOrEmpty() || notificationTitle == "null")
                notificationTitle = jsonNotification.optString("title").toString()
            if(notificationSubtitle == "null")
                notificationSubtitle = jsonNotification.optString("subtitle").toString()
            if(notificationDate == "null")
                // With startTime "08:00" and endTime "17:00" this gives "Dari: 08:00 \nSampai:
                // 17:00", shown on two lines; optString yields "" for a missing key, so the labels
                // still appear.
                notificationDate = "Dari: " + jsonNotification.optString("startTime")
            .toString()+" "+"\n"+"Sampai: " + jsonNotification.optString("endTime").toString()
            // optString returns "" when "title" is absent, so that case falls back to
            // "Notifikasi".
            if(notificationTitle=="")
                notificationTitle = "Notifikasi"
            findViewById<Toolbar>(R.id.toolbarNotifHome).title = notificationTitle
        }

        // Runs whether or not content was parsed, so the toolbar always gets a title, with null or
        // empty becoming "Notifikasi".
        val notifTitle = if(!notificationTitle.isNullOrEmpty()) notificationTitle else "Notifikasi"
        findViewById<Toolbar>(R.id.toolbarNotifHome).title = notifTitle.toString()
        // A null body reaches Html.fromHtml as the text "null" through toString.
        findViewById<TextView>(R.id.txt_notif_detail_home).text =
            Html.fromHtml(notificationBody.toString())

        // contains() matches both "broadcast" and "broadcast-image", so image broadcasts also show
        // subtitle and date.
        if (notificationType.toString().contains("broadcast")) {
            CoroutineUtils.setVisible(findViewById<LinearLayout>(R.id.broadcast_layout_only_home), true)
            findViewById<TextView>(R.id.txt_notif_subtitle_home).text = notificationSubtitle.toString()
            findViewById<TextView>(R.id.txt_notif_date_home).text = notificationDate.toString()
        }
        if (notificationType.toString() == "broadcast-image"){

            // A body of ["a.jpg", "b.jpg"] becomes a.jpg,b.jpg; stripping every backslash turns
            // JSON-escaped "\/" into "/", and spaces inside URLs are removed too.
            val setImage = notificationBody.toString()
            .replace("[", "")
            .replace("]", "")
            .replace("\"", "")
            .replace("\"", "")
            .replace("\\", "")
            .replace(" ","")
            Log.d("NotifHomesplitBody", setImage)
            Log.d("NotifHomesplitBody", setImage.split(",").toString())
            // Splitting an empty string yields one empty entry, which still becomes a slide.
            imageUrls = setImage.split(",").toTypedArray()
            // The body holds the URL list rather than readable text here, so its view is hidden.
            CoroutineUtils.setVisible(findViewById<TextView>(R.id.txt_notif_detail_home), false)

            for (ArrayList in imageUrls){
                Log.d("NotifHomeimageArray", ArrayList)
                allImage.add(ArrayList)
                // Each URL becomes a slide with an empty caption.
                imageList.add(SlideModel(ArrayList, ""))
            }
            imageSlider.setImageList(imageList)
            Log.d("NotifHomeimageAll", imageUrls.toString())
            Log.d("NotifHomeimageAllTemp", allImage.toString())

        }
        // Closing is delegated to a listener built around this activity.
        findViewById<ImageView>(R.id.btn_close_home).setOnClickListener(
            NotificationHomeBackListener(
                this
            )
        )
    }
}
