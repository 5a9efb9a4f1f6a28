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

    @Test
    public void errorMessageIsEmptyWithoutBodyOrJson() {
        assertEquals("", CoroutineUtils.getErrorMessage(failure(null)));
        assertEquals("", CoroutineUtils.getErrorMessage(failure("<html>Bad gateway</html>")));
        assertEquals("", CoroutineUtils.getErrorMessage(new Result.Failure(true, null, null)));
    }

    /** A decompiled-style coroutine class (create b, invokeSuspend m) as the app's Java holds. */
    static final class Answer extends g.n.j.a.h_2 implements g.p.a.p {
        final String value;

        Answer(String value, g.n.d_2 completion) {
            super(2, completion);
            this.value = value;
        }

        @Override
        public g.n.d_2<g.k_2> b(Object receiver, g.n.d_2<?> completion) {
            return (g.n.d_2<g.k_2>) (g.n.d_2) new Answer(value, (g.n.d_2) completion);
        }

        @Override
        public Object l(Object receiver, Object completion) {
            return new Answer(value, (g.n.d_2) completion).m(g.k_2.a);
        }

        @Override
        public Object m(Object result) {
            CoroutineUtils.throwOnFailure(result);
            return value + "!";
        }
    }

    @Test
    public void runBlockingReturnsTheCoroutineClassesValue() {
        assertEquals("token!", CoroutineUtils.runBlocking(null, new Answer("token", null), 1, null));
        assertEquals("lambda", CoroutineUtils.runBlockingCoroutine(null, (scope, c) -> "lambda", 1, null));
    }
}
