/*
 * Drives single screens with Robolectric against the backend: the intro pager, the notification
 * screens, the inactive-institution error screen and the support dialog. Each test builds the
 * activity from a crafted intent and clicks views directly. It then checks either the shown text
 * or the next intent the screen fired, read through started().
 */
package id.co.ixvotix.pspEdmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

import com.denzcoskun.imageslider.ImageSlider;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.data.preference.UserPreference;
import app.support.dialog.CsDialog;
import id.co.ixvotix.pspEdmedia.data.response.CheckCredentialResponse;
import id.co.ixvotix.pspEdmedia.ui.InactiveErrorActivity;
import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity;
import id.co.ixvotix.pspEdmedia.ui.intro.IntroActivity;
import id.co.ixvotix.pspEdmedia.ui.login.LoginActivity;
import id.co.ixvotix.pspEdmedia.ui.notification.NotificationDetail;
import id.co.ixvotix.pspEdmedia.ui.notification.fromhome.NotificationHome;
import id.co.ixvotix.pspEdmedia.ui.notification.fromlogin.NotificationLogin;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTestBase {

    /**
     * Reads the text of the view with that id, which must be a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds an explicit intent for a notification screen with fixed title, subtitle and date
     * extras. Only the type and body vary per test, and tests override other extras by putting
     * them again.
     */
    private static Intent notification(Class<?> cls, String type, String body) {
        return new Intent().setClassName("id.co.ixvotix.pspEdmedia", cls.getName()).putExtra("title", "Info")
                .putExtra("subtitle", "Kelas 1").putExtra("date", "Senin").putExtra("type", type).putExtra("body", body);
    }

    @Test
    public void introPagesThenLogin() {
        // The clicks walk the pages. Next shows the second page and next again the third. The
        // first-page button returns to page one with only its pager shown. From there the third
        // next goes past the last page and opens Login.
        IntroActivity a = Robolectric.buildActivity(IntroActivity.class).setup().get();
        View next = a.findViewById(R.id.btn_next_intro);
        next.performClick();
        assertEquals("Tagihan Digital", text(a, R.id.txt_title));
        assertEquals(View.VISIBLE, a.findViewById(R.id.pager2).getVisibility());
        next.performClick();
        assertEquals("Absensi", text(a, R.id.txt_title));
        a.findViewById(R.id.btn_first_intro).performClick();
        assertEquals("Informasi Sekolah", text(a, R.id.txt_title));
        assertEquals(View.VISIBLE, a.findViewById(R.id.pager1).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.pager3).getVisibility());
        next.performClick();
        next.performClick();
        next.performClick();
        assertEquals(LoginActivity.class.getName(), target(started()));
    }

    @Test
    public void homeNotificationFallsBackToContent() {
        // Title and date are the literal text "null", so the screen takes its toolbar title and
        // its from/until times from the content JSON instead. The body is a JSON array of two
        // image URLs, which become two slider items.
        Intent intent = notification(NotificationHome.class, "broadcast-image", "[\"https://a/1.png\", \"https://a/2.png\"]")
                .putExtra("title", "null").putExtra("date", "null")
                .putExtra("content", "{\"title\":\"Ujian\",\"startTime\":\"08:00\",\"endTime\":\"17:00\"}");
        NotificationHome a = Robolectric.buildActivity(NotificationHome.class, intent).setup().get();
        assertEquals("Ujian", ((Toolbar) a.findViewById(R.id.toolbarNotifHome)).getTitle().toString());
        assertEquals("Dari: 08:00 \nSampai: 17:00", text(a, R.id.txt_notif_date_home));
        assertEquals(2, ((ImageSlider) a.findViewById(R.id.imageSliderHome)).getImageList().size());
        a.findViewById(R.id.btn_close_home).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void loginNotificationBackOpensLogin() {
        NotificationLogin a = Robolectric.buildActivity(NotificationLogin.class,
                notification(NotificationLogin.class, "broadcast-text", "<b>Halo</b>")).setup().get();
        // The body's HTML markup is rendered, so only its text remains.
        assertEquals("Halo", text(a, R.id.txt_notif_detail_login));
        assertEquals("Kelas 1", text(a, R.id.txt_notif_subtitle_login));
        a.findViewById(R.id.btn_close_login).performClick();
        assertTrue(a.isFinishing());
        Intent login = started();
        assertEquals(LoginActivity.class.getName(), target(login));
        // The Login intent must carry FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void detailFromStartSignsInAndClosesToHome() throws Exception {
        signIn("siswa1", "rahasia1");
        // This is the token signIn issued. A different token on the server after the screen opens
        // shows that the screen signed in again on its own.
        String before = backend.server().user("siswa1").token;
        Intent intent = notification(NotificationDetail.class, "broadcast-text", "Besok libur").putExtra("isFromMainFragment", true);
        NotificationDetail a = Robolectric.buildActivity(NotificationDetail.class, intent).setup().get();
        await(() -> !before.equals(backend.server().user("siswa1").token));
        assertEquals("Besok libur", text(a, R.id.txt_notif_detail));
        a.findViewById(R.id.btn_close).performClick();
        Intent home = started();
        assertEquals(HomeActivity.class.getName(), target(home));
        // The default -1 would mean the returnNotif extra was missing, so the value 0 proves it
        // was set.
        assertEquals(0, home.getIntExtra("returnNotif", -1));
    }

    @Test
    public void inactiveErrorCloseClearsTokenAndOpensLogin() throws Exception {
        signIn("siswa1", "rahasia1");
        Intent intent = new Intent().putExtra("error_message", "Akun anda diblokir");
        InactiveErrorActivity a = Robolectric.buildActivity(InactiveErrorActivity.class, intent).setup().get();
        // The greeting uses the name signIn stored, and the error text comes from the
        // error_message extra.
        assertEquals("Halo Siswa Satu", text(a, R.id.txt_name));
        assertEquals("Akun anda diblokir", text(a, R.id.txt_error));
        a.findViewById(R.id.btn_close).performClick();
        assertEquals(LoginActivity.class.getName(), target(started()));
        UserPreference pref = new UserPreference(app);
        // The token is cleared to an empty string asynchronously, so the check waits instead of
        // asserting once.
        await(() -> "".equals(pref.getAuthToken()));
    }

    @Test
    public void supportDialogSendsToWhatsapp() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CsDialog dialog = new CsDialog();
        // An empty argument Bundle gives the dialog with typed-in sender fields. The dialog shown
        // later without arguments takes the sender from the stored profile.
        dialog.setArguments(new Bundle());
        dialog.show(host.getSupportFragmentManager(), "cs");
        // Idling lets the show transaction run, so getView() is no longer null.
        ShadowLooper.idleMainLooper();
        ((EditText) dialog.getView().findViewById(R.id.ed_name_cs)).setText("Budi");
        ((EditText) dialog.getView().findViewById(R.id.ed_institute_cs)).setText("SD Satu");
        ((EditText) dialog.getView().findViewById(R.id.ed_message_cs)).setText("Tidak bisa masuk");
        dialog.getView().findViewById(R.id.btn_send_cs).performClick();
        String url = started().getDataString();
        // The typed name, institute and message are URL-encoded into the text parameter: spaces
        // become %20 and each line break becomes %0A.
        assertTrue(url, url.startsWith("https://wa.me/6280000000000?text=Halo,%20saya%20Budi%20dari%20SD%20Satu"
                + "%20menemui%20kendala%20sebagai%20berikut:%0A%0ATidak%20bisa%20masuk"));
        ((EditText) dialog.getView().findViewById(R.id.ed_message_cs)).setText("Nilai & rapor #2");
        dialog.getView().findViewById(R.id.btn_send_cs).performClick();
        url = started().getDataString();
        // Reserved characters are encoded too, & as %26 and # as %23. The message is followed by
        // two line breaks and a closing line.
        assertTrue(url, url.contains("berikut:%0A%0ANilai%20%26%20rapor%20%232%0A%0ADikirim"));
        dialog.getView().findViewById(R.id.btn_cancel_cs).performClick();
        ShadowLooper.idleMainLooper();
        // Cancel dismisses the dialog, but the fragment is gone only after the looper runs the
        // removal.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("cs"));

        // without arguments the sender comes from the stored profile
        CheckCredentialResponse profile = new Gson().fromJson("{\"user\":{\"name\":\"Budi\",\"accounts\":[{\"callerIdentities\":"
                + "[{\"name\":\"Ani\"}]}]},\"activeCompany\":{\"name\":\"SD Satu\"}}", CheckCredentialResponse.class);
        // Saves the parsed profile to the DataStore through runBlocking, so the next dialog can
        // read it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, k) -> new UserPreference(app).saveCompleteProfile(profile, (Continuation) k));
        CsDialog fromProfile = new CsDialog();
        fromProfile.show(host.getSupportFragmentManager(), "cs");
        ShadowLooper.idleMainLooper();
        fromProfile.getView().findViewById(R.id.btn_send_cs).performClick();
        url = started().getDataString();
        // Only the user's name and the active company name are checked, and the text between them
        // is left unchecked.
        assertTrue(url, url.contains("saya%20Budi%20orang%20tua%20dari%20") && url.contains("%20dari%20SD%20Satu%20menemui"));
    }
}
