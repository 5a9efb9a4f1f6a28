/*
 * Sets loginResult to loading, then to the result of the repository's login call.
 */
package app.login.coroutine

import app.di.scope.Result

suspend fun LoginViewModel.login(username: String, password: String) {
    loginResult.value = Result.Loading()
    loginResult.value = repository.login(username, password)
}
