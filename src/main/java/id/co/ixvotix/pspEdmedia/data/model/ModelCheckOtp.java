/*
 * Request body of password, OTP and email, each set once by the constructor; the class exposes no
 * getters.
 */
package id.co.ixvotix.pspEdmedia.data.model;

import androidx.annotation.Keep;

@Keep
public final class ModelCheckOtp {

    private final String password;

    private final String otp;

    private final String email;

    public ModelCheckOtp(String password, String otp, String email) {
        this.password = password;
        this.otp = otp;
        this.email = email;
    }
}
