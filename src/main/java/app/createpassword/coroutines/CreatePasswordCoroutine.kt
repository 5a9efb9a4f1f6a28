@file:JvmName("CreatePasswordCoroutine")

package app.createpassword.coroutines

import id.co.ixvotix.pspEdmedia.data.model.ModelCreatePassword
import app.di.scope.Result

/**
 * Sends a create password request
 */
suspend fun CreatePasswordViewModel.CreatePasswordCoroutine(request: ModelCreatePassword) {
    // Set loading state
    updatePasswordState.value = Result.Loading()
    
    // Perform create password operation
    updatePasswordState.value = repository.createPassword(request)
}
