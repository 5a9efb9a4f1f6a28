package app.createpassword.coroutines

import app.di.scope.Result

/**
 * Sets the token for a user
 */
suspend fun CreatePasswordViewModel.SetFbTokenCoroutine(userId: String, fbToken: String) {
    // Set loading state
    tokenState.value = Result.Loading()
    
    // Perform token set operation
    tokenState.value = repository.saveFirebaseToken(userId, fbToken)
}
