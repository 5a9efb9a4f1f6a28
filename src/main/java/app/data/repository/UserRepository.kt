/*
 * Gives callers one suspend method per account, password, OTP, update and broadcast call on the
 * injected ApiService, each wrapped in the inherited safeApiCall. Every call therefore runs on the
 * IO dispatcher and returns a Result instead of throwing: Success with the body, or Failure
 * carrying an HTTP code and error body, or neither for other errors. The methods share no state
 * besides api and need no call order.
 */
package app.data.repository

import app.di.scope.ApiService
import app.di.scope.Result
import id.co.ixvotix.pspEdmedia.data.model.ModelChangePassword
import id.co.ixvotix.pspEdmedia.data.model.ModelCheckOtp
import id.co.ixvotix.pspEdmedia.data.model.ModelCreatePassword
import id.co.ixvotix.pspEdmedia.data.model.ModelFirebaseToken
import id.co.ixvotix.pspEdmedia.data.model.ModelLogin
import id.co.ixvotix.pspEdmedia.data.model.ModelSendOtp
import id.co.ixvotix.pspEdmedia.data.response.ActiveBroadcastResponse
import id.co.ixvotix.pspEdmedia.data.response.CheckCredentialResponse
import id.co.ixvotix.pspEdmedia.data.response.LoginResponse

class UserRepository(private val api: ApiService) : BaseRepository() {

    suspend fun getCredentialInfo(): Result<CheckCredentialResponse> = safeApiCall {
        api.checkCredential()
    }

    /**
     * The two strings are packed into ModelLogin; wrong credentials come back as a Failure with
     * the HTTP status code.
     */
    suspend fun login(username: String, password: String): Result<LoginResponse> = safeApiCall {
        api.login(ModelLogin(username, password))
    }

    suspend fun saveFirebaseToken(token: String, userId: String): Result<Unit> {
        return safeApiCall {
            api.updateFirebaseToken(ModelFirebaseToken(token, userId))
        }
    }

    /**
     * The Result type is inferred from what api.getLatestUpdate returns.
     */
    suspend fun getLatestUpdate(versionCode: String) = safeApiCall {
        api.getLatestUpdate(versionCode)
    }

    suspend fun changePassword(data: ModelChangePassword): Result<Unit> = safeApiCall {
        api.changePassword(data)
    }

    /**
     * Result<Unit> means callers only learn whether the OTP check passed or failed.
     */
    suspend fun checkOtp(data: ModelCheckOtp): Result<Unit> = safeApiCall {
        api.verifyForgetOtp(data)
    }

    suspend fun createPassword(data: ModelCreatePassword): Result<Unit> = safeApiCall {
        api.createPassword(data)
    }

    /**
     * This calls resendOtp, and sendOtp below calls sendForgetOtp; both send the same ModelSendOtp
     * shape.
     */
    suspend fun sendNewPasswordForgot(data: ModelSendOtp): Result<Unit> = safeApiCall {
        api.resendOtp(data)
    }

    suspend fun sendOtp(data: ModelSendOtp): Result<Unit> = safeApiCall {
        api.sendForgetOtp(data)
    }

    suspend fun getActiveBroadcast(): Result<ActiveBroadcastResponse> = safeApiCall {
        api.getActiveBroadcast()
    }
}
