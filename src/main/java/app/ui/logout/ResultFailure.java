/*
 * throwOnFailure rethrows the exception held by a failed result and otherwise just returns.
 */
package app.ui.logout;

/**
 * Hands on to the Kotlin runtime's check of a coroutine result (Kotlin code cannot name it).
 */
final class ResultFailure {
    private ResultFailure() {}

    static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
