/*
 * Sets Loading first and then the repository's result, so observers see progress before the answer
 * arrives.
 */
package app.login.coroutine

import app.di.scope.Result

suspend fun LoginViewModel.getActiveBroadcast() {
    // The login screen asks for the active broadcast when it opens.
    activeBroadcastResult.value = Result.Loading()
    activeBroadcastResult.value = repository.getActiveBroadcast()
}
