/*
 * Publishes a loading state to credentialResult, then replaces it with the repository's credential
 * result.
 */
package app.login.coroutine

import app.di.scope.Result

suspend fun LoginViewModel.checkCredentialInfo() {
    credentialResult.value = Result.Loading()
    credentialResult.value = repository.getCredentialInfo()
}
