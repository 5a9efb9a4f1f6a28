/*
 * These Robolectric tests drive the login fragment against a backend supplied by the BackendRule
 * rule. Each test calls open() first, which builds the activity, finds the fragment and waits for
 * the startup loading dialog to close. Sign-in then goes through the bound views. settle pumps the
 * main looper with real sleeps until the asynchronous result shows up: a started activity, a
 * toast, a snackbar text or stored preferences. started() drains the started-activity queue as it
 * searches, so later getNextStartedActivity calls only see intents issued after the match.
 */
package id.co.ixvotix.pspEdmedia.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import app.databinding.ListScreenBinding;
import app.login.coroutine.LoginViewModel;
import app.support.dialog.CsDialog;
import app.testing.BackendRule;
import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.ui.InactiveErrorActivity;
import id.co.ixvotix.pspEdmedia.ui.createpassword.CreatePasswordActivity;
import id.co.ixvotix.pspEdmedia.ui.forgotpassword.ForgotPasswordActivity;
import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity;
import id.co.ixvotix.pspEdmedia.ui.notification.fromlogin.NotificationLogin;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    /**
     * JUnit creates a new test instance for every test method, so each test gets a fresh rule and
     * backend state. Broadcast tests set that state before calling open().
     */
    @Rule
    public BackendRule backend = new BackendRule();

    private LoginActivity activity;
    private LoginFragment fragment;

    private void open() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fragment = (LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.login_fragment_container);
        // Tests must start only after the screen's startup loading dialog has gone, or their
        // clicks would race with the startup work.
        settle(() -> !fragment.loadingDialog.getDialog().isShowing());
    }

    private ListScreenBinding binding() {
        // getBinding is not typed to this screen's binding, so the cast is needed to reach the
        // login views.
        return (ListScreenBinding) fragment.getBinding();
    }

    private SharedPreferences prefs() {
        // The fragment keeps its saved username, password and name in this private preferences
        // file. rightPassword... also seeds fb_token here before signing in.
        return activity.getSharedPreferences("my_shared_prefs", Context.MODE_PRIVATE);
    }

    /** Runs the main looper while the backend answers, until the condition holds (or ~10 s). */
    private void settle(BooleanSupplier done) {
        // The loop runs at most 400 rounds of 25 ms. It ends silently when time runs out, so a
        // timeout shows up as the caller's next assertion failing.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The main looper stays paused between idles. The real sleep gives the backend's
                // HTTP thread time to answer before the next idle delivers the result.
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // This final idle runs whatever the last answer posted, even when the condition held
        // before the first round.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next started activity of the given class, skipping others; null if none starts. */
    private Intent started(Class<?> cls) {
        // A one-element array lets the lambda hand back the match, because a lambda can only
        // capture effectively final locals.
        Intent[] found = new Intent[1];
        settle(() -> {
            Intent intent;
            // Intents that don't match are dropped from the shadow's queue for good, and false
            // makes settle retry until a match starts.
            while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Whether a view under root shows the text (the failure snackbar lands in the content view). */
    private static boolean shows(View root, String text) {
        // contentEquals compares against any CharSequence, including styled text, which
        // String.equals would reject. The search walks the view tree depth-first.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void signIn(String username, String password) {
        binding().etLoginUsername.setText(username);
        binding().etLoginPassword.setText(password);
        binding().btnLogin.performClick();
    }

    @Test
    public void rightPasswordOpensHomeAndStoresSession() {
        open();
        // The device token is seeded before sign-in, and the test later expects the backend to
        // record this same value for the user.
        prefs().edit().putString("fb_token", "device-abc").apply();
        signIn("siswa1", "rahasia1");

        assertNotNull(started(HomeActivity.class));
        // After started() has taken HomeActivity, the queue must be empty; a second start of Home
        // would fail here.
        assertNull("Home is opened once", shadowOf(activity).getNextStartedActivity());
        assertEquals("siswa1", prefs().getString("username", null));
        assertEquals("rahasia1", prefs().getString("password", null));
        assertEquals("Siswa Satu", prefs().getString("name", null));
        // The stored token must be the one the backend issued at this sign-in.
        assertEquals(backend.server().user("siswa1").token, fragment.getUserPreferences().getAuthToken());
        assertEquals("X1", fragment.getUserPreferences().getCompleteProfile().getActiveCompany().getCompanyCode());
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("academic-X1"));
        // The device-token upload can finish after Home has started, so the test settles again
        // before checking the backend.
        settle(() -> "device-abc".equals(backend.server().user("siswa1").firebaseToken));
        assertEquals("device-abc", backend.server().user("siswa1").firebaseToken);
    }

    @Test
    public void firstLoginOpensCreatePassword() {
        open();
        signIn("baru1", "awal123");
        Intent intent = started(CreatePasswordActivity.class);
        assertNotNull(intent);
        // The password the user typed is passed on to the create-password screen in the
        // currentPassword extra.
        assertEquals("awal123", intent.getStringExtra("currentPassword"));
    }

    @Test
    public void guestIsRefusedAndTokenCleared() {
        open();
        signIn("tamu1", "tamu123");
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.dont_have_access), ShadowToast.getTextOfLatestToast());
        // A refused sign-in leaves the token as an empty string, not null.
        assertEquals("", fragment.getUserPreferences().getAuthToken());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void inactiveInstitutionOpensInactiveError() {
        open();
        signIn("nonaktif1", "nonaktif123");
        Intent intent = started(InactiveErrorActivity.class);
        assertNotNull(intent);
        // The error_message extra carries the message text that came back from the credential
        // check.
        assertEquals("Institusi tidak aktif", intent.getStringExtra("error_message"));
    }

    @Test
    public void wrongPasswordFromKeyboardStaysOnLogin() {
        open();
        binding().etLoginUsername.setText("siswa1");
        binding().etLoginPassword.setText("salah");
        // The send action on the password field signs in just as the button does. savedUsername is
        // already set when the call returns, before the backend has answered.
        binding().etLoginPassword.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("siswa1", fragment.savedUsername);
        // The failure appears as a snackbar inside the window's content, so the whole decor view
        // is searched rather than the binding's views.
        settle(() -> shows(activity.getWindow().getDecorView(), "Username atau password salah"));
        assertTrue(shows(activity.getWindow().getDecorView(), "Username atau password salah"));
        assertFalse(fragment.loadingDialog.getDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A failed sign-in must not store the username.
        assertNull(prefs().getString("username", null));
    }

    @Test
    public void eyeTogglesPasswordVisibility() {
        open();
        binding().ivLoginEye.performClick();
        // The visible state must be exactly VISIBLE_PASSWORD with no class bits, and the hidden
        // state exactly CLASS_TEXT plus VARIATION_PASSWORD. Changing either flag set breaks these
        // checks.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, binding().etLoginPassword.getInputType());
        binding().ivLoginEye.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, binding().etLoginPassword.getInputType());
    }

    @Test
    public void biometricSuccessSignsInWithStoredCredentials() throws Exception {
        open();
        // The biometric path signs in with these stored credentials rather than the text fields.
        prefs().edit().putString("username", "siswa1").putString("password", "rahasia1").apply();
        binding().btnLoginBiometric.performClick();
        // Idling lets the prompt's fragment attach and register the fragment's callback before the
        // test reaches for it.
        shadowOf(Looper.getMainLooper()).idle();
        // The callback the fragment gave its prompt, as the prompt's fragment calls it on success.
        BiometricViewModel model = new ViewModelProvider(activity).get(BiometricViewModel.class);
        // getClientCallback is not public, so it is reached through reflection.
        Method getCallback = BiometricViewModel.class.getDeclaredMethod("getClientCallback");
        getCallback.setAccessible(true);
        ((BiometricPrompt.AuthenticationCallback) getCallback.invoke(model)).onAuthenticationSucceeded(null);
        assertEquals("siswa1", fragment.savedUsername);
        assertNotNull(started(HomeActivity.class));
    }

    @Test
    public void forgotPasswordOpensItsScreen() {
        open();
        binding().tvLoginForgot.performClick();
        assertNotNull(started(ForgotPasswordActivity.class));
    }

    @Test
    public void supportOpensCsDialog() {
        open();
        binding().tvLoginSupport.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The support link must show a CsDialog under the "BottomDialog" tag, once the idle above
        // has committed it.
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("BottomDialog");
        assertTrue(dialog instanceof CsDialog);
    }

    @Test
    public void activeBroadcastOpensNotificationLogin() {
        // The broadcast is set before open() because the screen looks for an active broadcast at
        // startup.
        backend.server().setActiveBroadcast("Libur", "Sekolah libur", "2026-01-01T08:00", "2026-01-02T17:00", "TEXT", "Selamat berlibur");
        open();
        Intent intent = started(NotificationLogin.class);
        assertNotNull(intent);
        assertEquals("Libur", intent.getStringExtra("title"));
        assertEquals("Selamat berlibur", intent.getStringExtra("body"));
        // The type TEXT arrives as broadcast-text. The start and end times arrive on two labelled
        // lines with the T separator replaced by a space.
        assertEquals("broadcast-text", intent.getStringExtra("type"));
        assertEquals("Dari: 2026-01-01 08:00\nSampai: 2026-01-02 17:00", intent.getStringExtra("date"));
    }

    @Test
    public void backFromBroadcastReopensLoginWithoutIt() {
        backend.server().setActiveBroadcast("Libur", "Sekolah libur", "2026-01-01T08:00", "2026-01-02T17:00", "TEXT", "Selamat berlibur");
        open();
        // The notification screen is built from the intent that login issued, so it receives the
        // same extras.
        NotificationLogin notification = Robolectric.buildActivity(NotificationLogin.class, started(NotificationLogin.class)).setup().get();
        notification.onBackPressed();
        // Back from the notification must start the login screen again. The test rebuilds login
        // from that intent and looks up the new fragment.
        activity = Robolectric.buildActivity(LoginActivity.class, shadowOf(notification).getNextStartedActivity()).setup().get();
        fragment = (LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.login_fragment_container);
        // The reopened login's model must hold no broadcast result, so the notification is not
        // shown a second time.
        assertNull(((LoginViewModel) fragment.getViewModel()).activeBroadcastResult.getValue());
    }

    @Test
    public void missingWebViewDialogOpensSettings() {
        open();
        // After open(), the latest alert dialog is the one this test is about. Its positive button
        // must start an activity whose data is the WebView package's package: URI.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("package:com.google.android.webview", intent.getDataString());
    }
}
