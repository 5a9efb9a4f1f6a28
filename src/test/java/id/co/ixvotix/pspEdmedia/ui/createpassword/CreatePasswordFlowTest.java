/*
 * Runs the create-password screen for a first-login user against the backend. open() signs baru1
 * in through the real repository and stores the token and credentials before starting the
 * activity. createPassword() submits email and WhatsApp to reach the choice slide, from which
 * tests either ignore and go Home or change the password. Helpers click and type on views, wait by
 * advancing the main looper while IO threads run, and read snackbar text and the confirm field's
 * colour.
 */
package id.co.ixvotix.pspEdmedia.ui.createpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.data.preference.UserPreference;
import app.data.repository.UserRepository;
import app.di.scope.ApiService;
import app.di.scope.Result;
import app.di.scope.ServiceFactory;
import app.testing.BackendRule;
import backend.BackendServer;
import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.data.response.LoginResponse;
import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreatePasswordFlowTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Set by open(), which every test calls first.
     */
    private CreatePasswordActivity activity;

    /** Signs baru1 in (first login) as the login screen does, then opens the screen. */
    private void open() throws Exception {
        // The contact fields are set on the server user before the screen loads, so the test can
        // check them prefilled.
        BackendServer.User user = backend.server().user("baru1");
        user.email = "baru1@example.com";
        user.phone = "081299990001";
        Context context = RuntimeEnvironment.getApplication();
        UserPreference preference = new UserPreference(context);
        UserRepository repository = new UserRepository(new ServiceFactory().createService(context, ApiService.class, preference));
        // runBlocking calls the suspend function from Java. The result is cast to Success, so a
        // failed login stops the test with a ClassCastException.
        Result login = (Result) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> repository.login("baru1", "awal123", c));
        String token = ((LoginResponse) ((Result.Success) login).value).getToken();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> preference.saveAuthToken(token, c));
        // fb_token is the device token that the ignore path later sends to the server.
        context.getSharedPreferences("my_shared_prefs", 0).edit().putString("username", "baru1")
                .putString("password", "awal123").putString("fb_token", "fb-perangkat-1").apply();
        // The currentPassword extra prefills the old-password field.
        Intent intent = new Intent(context, CreatePasswordActivity.class).putExtra("currentPassword", "awal123");
        activity = Robolectric.buildActivity(CreatePasswordActivity.class, intent).setup().get();
        // Waits until the screen has loaded the server's email into its field.
        await(() -> text(R.id.ed_email_create_password).length() > 0);
    }

    /** From the screen opening up to the choice slide. */
    private void createPassword() {
        type(R.id.ed_email_create_password, "baru1@contoh.id");
        type(R.id.ed_wa_create_password, "0812-9999-0002");
        click(R.id.btn_create_password);
        // The request runs on an IO thread, so the choice slide is awaited rather than checked
        // right after the click.
        await(() -> shown(R.id.slide_ignore_choice) && shown(R.id.layout_ignore_choice));
    }

    @Test
    public void fillsEmailAndWhatsappThenCreatesPassword() throws Exception {
        open();
        assertEquals("baru1@example.com", text(R.id.ed_email_create_password));
        assertEquals("081299990001", text(R.id.ed_wa_create_password));
        assertEquals("awal123", text(R.id.ed_old_password));

        type(R.id.ed_email_create_password, "bukan-email");
        click(R.id.btn_create_password);
        awaitMessage(activity.getString(R.string.must_a_valid_email));
        type(R.id.ed_email_create_password, "baru1@contoh.id");
        // An empty WhatsApp field is refused even with a valid email.
        type(R.id.ed_wa_create_password, "");
        click(R.id.btn_create_password);
        awaitMessage(activity.getString(R.string.please_input_email_or_whatsapp));

        createPassword();
        assertFalse(shown(R.id.slide_email_wa));
        BackendServer.User user = backend.server().user("baru1");
        assertEquals("baru1@contoh.id", user.email);
        // The server stores the number with its dashes removed, so 0812-9999-0002 becomes
        // 081299990002.
        assertEquals("081299990002", user.phone);
        // Submitting also ends the first-login state on the server.
        assertFalse(user.isFirstLogin);
    }

    @Test
    public void ignoreSignsInAndOpensHome() throws Exception {
        open();
        createPassword();
        click(R.id.btn_ignore);
        await(this::homeOpened);
        // homeOpened() consumes each started intent, so a second true would mean Home was started
        // twice.
        assertFalse("Home is opened once", homeOpened());
        assertNotNull(((CreatePasswordFragment) fragment()).getUserPreferences().getCompleteProfile());
        // After signing in, the ignore path sends the stored fb_token to the server.
        await(() -> "fb-perangkat-1".equals(backend.server().user("baru1").firebaseToken));
    }

    @Test
    public void ignoreWithoutUserRoleIsRefused() throws Exception {
        open();
        createPassword();
        // The role changes on the server after the choice slide is shown, so only the sign-in made
        // by ignore sees ROLE_GUEST. That sign-in is refused and the stored token stays empty.
        backend.server().user("baru1").roles.set(0, "ROLE_GUEST");
        click(R.id.btn_ignore);
        awaitMessage(activity.getString(R.string.dont_have_access));
        assertFalse(homeOpened());
        assertEquals("", ((CreatePasswordFragment) fragment()).getUserPreferences().getAuthToken());
    }

    @Test
    public void changePasswordThenNextSignsInWithIt() throws Exception {
        open();
        createPassword();
        click(R.id.btn_change);
        assertTrue(shown(R.id.slide_new_password_confirmation));
        // Each case holds the old password, new password, confirmation and string resource name of
        // the expected message. The cases cover a mismatched confirmation, a wrong old password,
        // and a letters-only password that is refused where baru456 is accepted.
        String[][] cases = {{"awal123", "baru456", "baru457", "password_should_match"},
                {"salah", "baru456", "baru456", "wrong_old_password"}, {"awal123", "abcdef", "abcdef", "password_should_valid"}};
        for (String[] c : cases) {
            type(R.id.ed_old_password, c[0]);
            type(R.id.ed_password, c[1]);
            type(R.id.ed_confirm_password, c[2]);
            click(R.id.btn_set_new_password);
            // getIdentifier maps the resource name to its id, so the case table can hold names.
            int id = activity.getResources().getIdentifier(c[3], "string", activity.getPackageName());
            awaitMessage(activity.getString(id));
        }

        type(R.id.ed_old_password, "awal123");
        type(R.id.ed_password, "baru456");
        type(R.id.ed_confirm_password, "baru456");
        click(R.id.btn_set_new_password);
        await(() -> shown(R.id.slide_success_change_password));
        assertFalse(shown(R.id.slide_new_password_confirmation));
        click(R.id.btn_success_change_password);
        await(this::homeOpened);
        assertEquals("baru456", backend.server().user("baru1").password);
    }

    @Test
    public void eyesFlipAndConfirmFieldTurnsGreenOrRed() throws Exception {
        open();
        // Each pair is an eye button and the password field it toggles.
        int[][] eyes = {{R.id.btn_eye0, R.id.ed_old_password}, {R.id.btn_eye2, R.id.ed_password},
                {R.id.btn_eye, R.id.ed_confirm_password}};
        for (int[] eye : eyes) {
            click(eye[0]);
            // Shown is the visible-password variation alone, without TYPE_CLASS_TEXT. Hidden
            // combines the text class and the password variation.
            assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                    ((EditText) activity.findViewById(eye[1])).getInputType());
            click(eye[0]);
            assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                    ((EditText) activity.findViewById(eye[1])).getInputType());
        }

        type(R.id.ed_password, "abc123");
        type(R.id.ed_confirm_password, "abc12");
        // The confirm field is red while it differs from the password, green when they match and
        // neutral when it is empty.
        assertEquals(R.color.createpw_input_red, confirmColor());
        type(R.id.ed_confirm_password, "abc123");
        assertEquals(R.color.createpw_input_green, confirmColor());
        type(R.id.ed_confirm_password, "");
        assertEquals(R.color.createpw_input_neutral, confirmColor());

        type(R.id.ed_confirm_password, "abc124");
        ((EditText) activity.findViewById(R.id.ed_confirm_password)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        awaitMessage(activity.getString(R.string.password_should_match));
    }

    private int confirmColor() {
        // Reads the solid colour of the field's GradientDrawable background and maps it back to
        // one of the three colour resources. It returns 0 when none matches.
        int color = ((GradientDrawable) activity.findViewById(R.id.layout_confirm_new_password).getBackground())
                .getColor().getDefaultColor();
        int[] ids = {R.color.createpw_input_neutral, R.color.createpw_input_green, R.color.createpw_input_red};
        for (int id : ids) {
            if (activity.getColor(id) == color) {
                return id;
            }
        }
        return 0;
    }

    private Object fragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.create_password_fragment_container);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only starts not seen
     * before.
     */
    private boolean homeOpened() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null && HomeActivity.class.getName().equals(next.getComponent().getClassName());
    }

    /**
     * Waits until the expected snackbar is up, then lets it time out: a snackbar queued behind a
     * shown one is held only weakly by the library and can be collected before it shows.
     */
    private void awaitMessage(String expected) {
        await(() -> expected.equals(message()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /** The text of the snackbar shown last. */
    private String message() {
        // Searches the whole decor view for the snackbar's text view and returns null when no
        // snackbar is attached.
        TextView shown = find((ViewGroup) activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        return shown == null ? null : shown.getText().toString();
    }

    /**
     * Depth-first search that keeps overwriting found, so the last match in child order wins. A
     * matching subtree is searched twice: once to test it and once to take the result.
     */
    private static TextView find(ViewGroup group, int id) {
        TextView found = null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == id) {
                found = (TextView) child;
            } else if (child instanceof ViewGroup && find((ViewGroup) child, id) != null) {
                found = find((ViewGroup) child, id);
            }
        }
        return found;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Advances the looper clock 400 ms so that posted work after a click completes before the
        // next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Lets the requests run on their IO threads (and the slides move) until the condition holds. */
    private static void await(BooleanSupplier condition) {
        // Gives up after 10 s of wall time. Each pass advances the looper clock 50 ms and sleeps
        // 10 ms so IO threads can answer. After success, 400 ms more lets the slides settle.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in 10 s", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
