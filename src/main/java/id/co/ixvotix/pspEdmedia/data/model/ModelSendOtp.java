/*
 * Request body for sending an OTP. ForgotPasswordFragment.submit fills it with an empty password
 * and otp and a type of "wa" or "email"; all fields are final.
 */
package id.co.ixvotix.pspEdmedia.data.model;

import androidx.annotation.Keep;

@Keep
public final class ModelSendOtp {

    private final String password;

    private final String otp;

    private final String email;

    private final String phone;

    private final String type;

    public ModelSendOtp(String password, String otp, String email, String phone, String type) {
        this.password = password;
        this.otp = otp;
        this.email = email;
        this.phone = phone;
        this.type = type;
    }
}
