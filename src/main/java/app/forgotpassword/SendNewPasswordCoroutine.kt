/*
 * Marks resetPasswordResult as Loading, then overwrites it with the repository's
 * sendNewPasswordForgot result for the model.
 */
package app.forgotpassword

import app.di.scope.Result
import id.co.ixvotix.pspEdmedia.data.model.ModelSendOtp

suspend fun ForgotPasswordViewModel.`SendNewPasswordCoroutine`(sendOtpModel: ModelSendOtp) {
    resetPasswordResult.value = Result.Loading()
    
    resetPasswordResult.value = repository.sendNewPasswordForgot(sendOtpModel)
}
