@file:JvmName("LoginCoroutine")

package app.createpassword.coroutines

import app.di.scope.Result

/**
 * Authenticates user with provided credentials
 */
suspend fun CreatePasswordViewModel.LoginCoroutine(username: String, password: String) {
    // Set loading state
    loginState.value = Result.Loading()
    
    // Perform login operation
    loginState.value = repository.login(username, password)
}
