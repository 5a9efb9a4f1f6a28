/*
 * These Robolectric tests check the activity that hosts the dashboard WebView. They cover the
 * first page load with JavaScript enabled, reading the page's token back into UserPreference,
 * pull-to-refresh, data: and http downloads, the storage-permission request, two-step back to
 * exit, the logout dialog, language storage and Firebase topic subscription. setUp points the
 * dashboard URL at a fixed loopback address through a JVM system property and tearDown removes it.
 * Each test builds its own activity through home() and reads results through a UserPreference on
 * the same application.
 */
package id.co.ixvotix.pspEdmedia.ui.home;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.os.Environment;
import android.view.ViewTreeObserver;
import android.webkit.DownloadListener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.data.preference.UserPreference;
import app.home.JsResultCallback;
import app.home.SetLangCoroutine2Kt;
import app.ui.logout.UpdateBottomDialog;
import id.co.ixvotix.pspEdmedia.AppTestBase;
import id.co.ixvotix.pspEdmedia.MainActivity;
import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.data.response.CheckCredentialResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends AppTestBase {
    /**
     * Several tests expect the WebView to load exactly this string, and the logout test appends
     * "logout" to it. It must stay the value that setUp publishes.
     */
    private static final String DASHBOARD = "http://127.0.0.1:9/dashboard/";

    private UserPreference pref;

    @Before
    public void setUp() {
        // This must happen before any activity is built, because dashboardLoads... asserts that
        // the WebView's last loaded URL is DASHBOARD.
        System.setProperty("app.dashboard.url", DASHBOARD);
        // The preference is built on the same application the activity uses, so it reads back what
        // the activity stored.
        pref = new UserPreference(app);
    }

    @After
    public void tearDown() {
        // System properties are global to the JVM, so clearing this keeps the dashboard URL from
        // leaking into tests that run later in the same process.
        System.clearProperty("app.dashboard.url");
    }

    private static HomeActivity home() {
        // setup() runs the whole create-start-resume-visible sequence, so the WebView has already
        // been given its first URL when this returns.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private void storeProfile() throws Exception {
        // The profile is kept as small as possible and carries only company code X1. The topic
        // test expects X1 inside its subscribed topic names.
        CheckCredentialResponse profile = new Gson().fromJson("{\"activeCompany\":{\"companyCode\":\"X1\"}}",
                CheckCredentialResponse.class);
        // saveCompleteProfile is a Kotlin suspend function. runBlocking supplies the continuation
        // as a raw Continuation so Java can call it and wait until the save finishes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, k) -> pref.saveCompleteProfile(profile, (Continuation) k));
    }

    @Test
    public void dashboardLoadsWithJavaScriptAndPageTokenIsStored() {
        HomeActivity a = home();
        ShadowWebView web = shadowOf(a.webView);
        assertEquals(DASHBOARD, web.getLastLoadedUrl());
        assertTrue(a.webView.getSettings().getJavaScriptEnabled());

        // A finished page load makes the activity evaluate JavaScript. The shadow keeps that
        // evaluation's callback, so the test can answer in place of the page.
        web.getWebViewClient().onPageFinished(a.webView, DASHBOARD);
        assertTrue(web.getLastEvaluatedJavascriptCallback() instanceof JsResultCallback);
        // evaluateJavascript results arrive JSON-encoded, so the string comes wrapped in quotes.
        // The assertion below requires the stored token to be the bare tok.
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("\"tok\"");
        // The token is checked through await rather than a single assert, so storing it need not
        // have finished when onReceiveValue returns.
        await(() -> "tok".equals(pref.getAuthToken()));
    }

    @Test
    public void pullToRefreshReloadsAndIsOnlyEnabledAtTop() throws Exception {
        HomeActivity a = home();
        SwipeRefreshLayout swipe = a.swipeRefreshLayout;
        // SwipeRefreshLayout keeps its refresh listener in the private mListener field and has no
        // getter. Reflection fetches it so the test can fire onRefresh the way a pull gesture
        // would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is switched on first, so the assertion after the callback proves the
        // activity's listener turns it off again.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertEquals(1, shadowOf(a.webView).getReloadInvocations());
        assertFalse(swipe.isRefreshing());

        // dispatchOnScrollChanged is not public. Invoking it through reflection delivers the
        // scroll-changed event that the activity's enable/disable logic listens for.
        Method scrolled = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        scrolled.setAccessible(true);
        // Any scroll away from the top (Y 40 here) must disable the swipe. Scrolling back to Y 0
        // must enable it again.
        a.webView.scrollTo(0, 40);
        scrolled.invoke(a.webView.getViewTreeObserver());
        assertFalse(swipe.isEnabled());
        a.webView.scrollTo(0, 0);
        scrolled.invoke(a.webView.getViewTreeObserver());
        assertTrue(swipe.isEnabled());
    }

    @Test
    public void dataUrlDownloadIsSavedToDownloadsAndNotified() throws Exception {
        // With both storage permissions granted, the download goes ahead instead of ending in the
        // permission request checked by downloadWithoutPermissionAsksForIt.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        // Robolectric keeps public directories apart from the storage root that FileProvider serves
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        HomeActivity a = home();
        DownloadListener download = shadowOf(a.webView).getDownloadListener();
        // This is a base64 data: URL with MIME type text/plain. The file lookup below expects the
        // saved name to end in .plain, and its content to be the decoded payload that is asserted.
        download.onDownloadStart("data:text/plain;base64,SGFsbG8=", "ua", null, "text/plain", 5);

        // Filtering by extension keeps each check to its own download, because both files land in
        // the same Downloads folder.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .listFiles((dir, name) -> name.endsWith(".plain"));
        assertEquals(1, files.length);
        assertEquals("Hallo", new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8));
        // Saving a data: URL must post exactly one notification.
        assertEquals(1, shadowOf(a.getSystemService(NotificationManager.class)).getAllNotifications().size());

        // a data: URL without parameters carries percent-encoded text, not base64
        download.onDownloadStart("data:text/csv,Nama%2CNilai%0AAni%2C90", "ua", null, "text/csv", 20);
        // The percent escapes must be decoded into the asserted comma- and newline-separated text.
        files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .listFiles((dir, name) -> name.endsWith(".csv"));
        assertEquals(1, files.length);
        assertEquals("Nama,Nilai\nAni,90", new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void httpDownloadIsQueuedWithDownloadManager() {
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        HomeActivity a = home();
        // An http URL is not written by the activity itself. It must be handed to DownloadManager
        // as exactly one queued request.
        shadowOf(a.webView).getDownloadListener().onDownloadStart("http://127.0.0.1:9/rapor.pdf", "ua",
                "attachment; filename=rapor.pdf", "application/pdf", 10);
        assertEquals(1, shadowOf(a.getSystemService(DownloadManager.class)).getRequestCount());
    }

    @Test
    public void downloadWithoutPermissionAsksForIt() {
        // No permission is granted here. The download must request write and then read storage, in
        // that order, and queue nothing.
        HomeActivity a = home();
        shadowOf(a.webView).getDownloadListener().onDownloadStart("http://127.0.0.1:9/rapor.pdf", "ua",
                null, "application/pdf", 10);
        assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);
        assertEquals(0, shadowOf(a.getSystemService(DownloadManager.class)).getRequestCount());
    }

    @Test
    public void backGoesBackInPageThenTwiceLeaves() {
        HomeActivity a = home();
        // While the page has history, back must call goBack on the WebView instead of leaving the
        // activity.
        shadowOf(a.webView).setCanGoBack(true);
        a.onBackPressed();
        assertEquals(1, shadowOf(a.webView).getGoBackInvocations());

        shadowOf(a.webView).setCanGoBack(false);
        // With no page history, the first back only arms the exit and the second one finishes the
        // activity.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void backAfterTheDelayCountsAsFirstAgain() {
        HomeActivity a = home();
        a.onBackPressed();
        // Advancing the main looper clock by the activity's own BACK_DELAY lets the armed state
        // lapse, so the next back press counts as a first press again. Because it uses the
        // constant, the test follows any change to it.
        ShadowLooper.idleMainLooper(HomeActivity.BACK_DELAY, TimeUnit.MILLISECONDS);
        a.onBackPressed();
        assertFalse(a.isFinishing());
    }

    @Test
    public void logoutFromPageClearsSessionAndReturnsToStart() throws Exception {
        // A session and a stored profile are set up first, so the logout has a token and a profile
        // to clear.
        signIn("siswa1", "rahasia1");
        storeProfile();
        HomeActivity a = home();
        // A page URL ending in logout is intercepted by the WebViewClient. It opens a dialog
        // tagged "logout" instead of navigating, and the idle below commits that fragment.
        a.webView.getWebViewClient().shouldOverrideUrlLoading(a.webView, DASHBOARD + "logout");
        ShadowLooper.idleMainLooper();
        UpdateBottomDialog dialog = (UpdateBottomDialog) a.getSupportFragmentManager().findFragmentByTag("logout");
        dialog.requireView().findViewById(R.id.btn_logout).performClick();

        // Logout leaves the token as an empty string rather than null, sets the wasLoggedOut flag,
        // drops the profile and starts MainActivity.
        assertEquals("", pref.getAuthToken());
        assertEquals(Boolean.TRUE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, k) -> pref.getWasLoggedOut((Continuation) k)));
        assertNull(pref.getCompleteProfile());
        assertEquals(MainActivity.class.getName(), target(started()));
    }

    @Test
    public void languageIsSavedOnceAndReadBack() throws Exception {
        HomeActivity a = home();
        // Before any language has been chosen, the stored language equals the device default once
        // the activity has been created.
        assertEquals(Locale.getDefault().getLanguage(), pref.getAppLanguage());
        // SetLangCoroutine2 is a top-level Kotlin suspend function. It is called through
        // runBlocking so the new language is stored before a fresh activity reads it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, k) -> SetLangCoroutine2Kt.SetLangCoroutine2(a, "ar", (Continuation) k));
        assertEquals("ar", home().getPageLanguage());
    }

    @Test
    public void companyTopicsGetStagingSuffixOnDevServer() throws Exception {
        introDone();
        signIn("siswa1", "rahasia1");
        storeProfile();
        // The backend URL is rewritten to carry dev@ as user info before the host. Every topic
        // name the test then expects ends in -staging.
        System.setProperty("app.base.url", backend.server().url().replace("http://", "http://dev@"));
        startMain(null);
        assertEquals(HomeActivity.class.getName(), target(started()));
        // The three expected topics are the all-users broadcast plus the broadcast and academic
        // topics for X1, the company code from storeProfile.
        await(() -> FirebaseMessaging.getInstance().getSubscribedTopics().containsAll(
                Arrays.asList("broadcast-all-staging", "broadcast-X1-staging", "academic-X1-staging")));
    }
}
