package app.createpassword.coroutines

import id.co.ixvotix.pspEdmedia.data.model.ModelChangePassword
import app.di.scope.Result

/**
 * Sends a change password request
 */
suspend fun CreatePasswordViewModel.ChangePasswordCoroutine(request: ModelChangePassword) {
    // Set loading state
    changePasswordState.value = Result.Loading()
    
    // Perform change password operation
    changePasswordState.value = repository.changePassword(request)
}
