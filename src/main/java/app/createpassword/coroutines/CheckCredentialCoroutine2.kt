@file:JvmName("CheckCredentialCoroutine2")

package app.createpassword.coroutines

import app.di.scope.Result

/**
 * Loads the credential info into the credential state
 */
suspend fun CreatePasswordViewModel.CheckCredentialCoroutine() {
    // Set loading state
    credentialState.value = Result.Loading()
    
    // Perform credential check
    credentialState.value = repository.getCredentialInfo()
}
