/*
 * Publishes Loading on sendOtpResult, then overwrites it with the result of the repository's
 * sendOtp call.
 */
package app.forgotpassword

import app.di.scope.Result
import id.co.ixvotix.pspEdmedia.data.model.ModelSendOtp

suspend fun ForgotPasswordViewModel.`SendOtpCoroutine`(sendOtpModel: ModelSendOtp) {
    sendOtpResult.value = Result.Loading()
    
    sendOtpResult.value = repository.sendOtp(sendOtpModel)
}
