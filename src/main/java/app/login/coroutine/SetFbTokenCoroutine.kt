/*
 * Reports saving the Firebase token through logoutResult: loading first, then the repository's
 * result.
 */
package app.login.coroutine

import app.di.scope.Result

suspend fun LoginViewModel.setFBToken(fbId: String, fbToken: String) {
    logoutResult.value = Result.Loading()
    logoutResult.value = repository.saveFirebaseToken(fbId, fbToken)
}
