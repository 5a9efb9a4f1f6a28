/*
 * Shared base for the start and screen tests: each test gets a fresh backend, and await() drives
 * the main looper until asynchronous work lands. started() takes the next activity intent the app
 * fired and target() names it. signIn() logs in over HTTP and stores the token and credentials
 * where the app reads them, so a later startMain() starts signed in.
 */
package id.co.ixvotix.pspEdmedia;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import app.data.preference.UserPreference;
import app.testing.BackendRule;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Backend, looper waits and a stored sign-in for the start and screen tests. */
public abstract class AppTestBase {
    @Rule
    public final BackendRule backend = new BackendRule();

    protected final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idles the main looper before every check so that posted results are delivered, then sleeps
     * 10 ms to let background threads run. The 400 rounds give about 4 s of wall time before the
     * test fails.
     */
    protected static void await(BooleanSupplier done) {
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    protected Intent started() {
        // A one-element array lets the lambda keep the intent it found. getNextStartedActivity
        // removes that intent from the queue, so each call returns a later start.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static String target(Intent intent) {
        // Explicit intents are named by their class, and implicit ones such as a view link by
        // their action.
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    protected void startMain(Intent intent) {
        Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    protected void introDone() {
        startMain(null);
        started();
    }

    /** Signs in on the server and stores its token and the credential as the app does. */
    protected void signIn(String username, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.server().url() + "katalis/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}").getBytes("UTF-8"));
        }
        // Reading the response completes the login, after which the server holds the token read
        // below.
        c.getInputStream().close();
        String token = backend.server().user(username).token;
        UserPreference pref = new UserPreference(app);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, k) -> pref.saveAuthToken(token, (Continuation) k));
        // commit writes synchronously, so the credentials are in place before the test goes on.
        app.getSharedPreferences("my_shared_prefs", 0).edit().putString("username", username)
                .putString("password", password).putString("name", backend.server().user(username).name).commit();
    }
}
