package app.createpassword.coroutines

import app.di.scope.Result

/**
 * Sets the token for a user
 */
suspend fun CreatePasswordViewModel.SetFbTokenCoroutine(userId: String, fbToken: String) {
    // Set loading state
    _tokenState.value = Result.Loading()
    
    // Perform token set operation
    _tokenState.value = repository.saveFirebaseToken(userId, fbToken)
}
