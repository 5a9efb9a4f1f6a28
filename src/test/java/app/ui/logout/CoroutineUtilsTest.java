/*
 * Checks how CoroutineUtils.getErrorMessage turns a Result.Failure into text. The message field of
 * a JSON body comes back on every call. A failure without a body, with a non-JSON body or with no
 * code at all gives the text "null" rather than a null reference.
 */
package app.ui.logout;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.scope.Result;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class CoroutineUtilsTest {

    /**
     * Builds a 403 failure with a false first argument. A null body leaves the ResponseBody null,
     * and any other text becomes an application/json body.
     */
    private static Result.Failure failure(String body) {
        return new Result.Failure(false, 403,
                body == null ? null : ResponseBody.create(MediaType.get("application/json"), body));
    }

    /** The observers read the message and then handleFailure reads it again: both see it. */
    @Test
    public void errorMessageIsTheBodysMessageOnEveryRead() {
        Result.Failure failure = failure("{\"message\":\"Akun anda diblokir\"}");
        assertEquals("Akun anda diblokir", CoroutineUtils.getErrorMessage(failure));
        assertEquals("Akun anda diblokir", CoroutineUtils.getErrorMessage(failure));
    }

    /** Without a message to read, the observers' "null" check sends the start to Login. */
    @Test
    public void errorMessageIsNullTextWithoutBodyOrJson() {
        assertEquals("null", CoroutineUtils.getErrorMessage(failure(null)));
        assertEquals("null", CoroutineUtils.getErrorMessage(failure("<html>Bad gateway</html>")));
        assertEquals("null", CoroutineUtils.getErrorMessage(new Result.Failure(true, null, null)));
    }
}
