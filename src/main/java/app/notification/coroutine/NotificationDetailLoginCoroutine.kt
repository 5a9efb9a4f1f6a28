/*
 * Runs the same loading-then-result login sequence as LoginViewModel.login, writing to
 * NotificationViewModel's loginResult.
 */
package app.notification.coroutine

import app.di.scope.Result

suspend fun NotificationViewModel.login(username: String, password: String) {
    loginResult.value = Result.Loading()
    loginResult.value = repository.login(username, password)
}
