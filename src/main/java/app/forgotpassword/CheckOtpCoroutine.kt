/*
 * Publishes Loading on checkOtpResult, then overwrites it with the repository's checkOtp result
 * for the model.
 */
package app.forgotpassword

import app.di.scope.Result
import id.co.ixvotix.pspEdmedia.data.model.ModelCheckOtp

suspend fun ForgotPasswordViewModel.`CheckOtpCoroutine`(otpModel: ModelCheckOtp) {
    checkOtpResult.value = Result.Loading()
    
    checkOtpResult.value = repository.checkOtp(otpModel)
}
