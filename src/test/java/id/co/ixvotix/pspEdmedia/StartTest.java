/*
 * Covers the choices the start makes, each checked through the next intent it fires. It opens the
 * intro on the first run and Login when nobody is signed in, the backend is unreachable or a retry
 * succeeds. It opens Home for a stored sign-in or auto login, an error screen for an inactive
 * institution, a store link for another server version, and the detail screen for a push.
 */
package id.co.ixvotix.pspEdmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import androidx.datastore.preferences.core.PreferencesKt;

import app.data.preference.UserPreference;
import id.co.ixvotix.pspEdmedia.ui.InactiveErrorActivity;
import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity;
import id.co.ixvotix.pspEdmedia.ui.intro.IntroActivity;
import id.co.ixvotix.pspEdmedia.ui.login.LoginActivity;
import id.co.ixvotix.pspEdmedia.ui.notification.NotificationDetail;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    @Test
    public void firstStartOpensIntroOnlyOnce() {
        // The second start goes to Login, not the intro, because the intro was already shown once
        // and no sign-in is stored.
        startMain(null);
        assertEquals(IntroActivity.class.getName(), target(started()));
        startMain(null);
        assertEquals(LoginActivity.class.getName(), target(started()));
    }

    @Test
    public void otherServerVersionAsksForUpdate() {
        introDone();
        // The server reports another version, so the start shows an update dialog. Its positive
        // button opens a view link ending in the app's package id.
        backend.server().setLatestVersion("0.3.0");
        startMain(null);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=id.co.ixvotix.pspEdmedia"));
    }

    @Test
    public void missingVersionOffersRetry() {
        introDone();
        backend.server().setLatestVersion(null);
        startMain(null);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // With no version, the dialog offers a retry. The version is set before pressing it, so
        // the retry passes the check and continues to Login.
        backend.server().setLatestVersion("0.2.25");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals(LoginActivity.class.getName(), target(started()));
    }

    @Test
    public void storedCredentialOpensHomeAndStoresProfile() throws Exception {
        introDone();
        signIn("siswa1", "rahasia1");
        startMain(null);
        assertEquals(HomeActivity.class.getName(), target(started()));
        UserPreference pref = new UserPreference(app);
        // The profile is saved after Home opens, so the check waits for it. X1 is the company code
        // the backend returns.
        await(() -> pref.getCompleteProfile() != null);
        assertEquals("X1", pref.getCompleteProfile().getActiveCompany().getCompanyCode());
    }

    @Test
    public void inactiveInstitutionShowsError() throws Exception {
        introDone();
        // This account belongs to an inactive institution on the backend, so the start opens the
        // error screen and passes the server's message along.
        signIn("nonaktif1", "nonaktif123");
        startMain(null);
        Intent error = started();
        assertEquals(InactiveErrorActivity.class.getName(), target(error));
        assertEquals("Institusi tidak aktif", error.getStringExtra("error_message"));
    }

    @Test
    public void offlineStartOpensLogin() throws Exception {
        introDone();
        signIn("siswa1", "rahasia1");
        // Replaces the rule's URL with a closed local port after signing in, so the start cannot
        // reach the backend and falls back to Login. The rule clears the property afterwards.
        System.setProperty("app.base.url", "http://127.0.0.1:9/");
        startMain(null);
        assertEquals(LoginActivity.class.getName(), target(started()));
    }

    @Test
    public void autoLoginSignsInThenSendsDeviceToken() throws Exception {
        // This is the test Firebase token, which the first start stores under fb_token.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        introDone();
        assertEquals(token, app.getSharedPreferences("my_shared_prefs", 0).getString("fb_token", null));
        signIn("siswa1", "rahasia1");
        UserPreference pref = new UserPreference(app);
        // Turns auto login on and removes the stored token. The start must then sign in again with
        // the saved credentials and send the device token to the server.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, k) -> PreferencesKt.edit(pref.getDataStore(), (p, c) -> {
            p.set(UserPreference.autoLoginKey, true);
            p.remove(UserPreference.authTokenKey);
            return Unit.INSTANCE;
        }, (Continuation) k));
        startMain(null);
        assertEquals(HomeActivity.class.getName(), target(started()));
        await(() -> token.equals(backend.server().user("siswa1").firebaseToken));
    }

    @Test
    public void notificationInStartIntentOpensDetail() {
        Intent push = new Intent().putExtra("title", "Libur").putExtra("body", "Sekolah libur");
        startMain(push);
        Intent detail = started();
        assertEquals(NotificationDetail.class.getName(), target(detail));
        // A start intent with title and body extras is forwarded to the detail screen with
        // isFromMainFragment set.
        assertTrue(detail.getBooleanExtra("isFromMainFragment", false));
        assertEquals("Libur", detail.getStringExtra("title"));
    }
}
