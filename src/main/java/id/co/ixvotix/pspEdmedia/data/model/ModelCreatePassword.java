/*
 * Immutable request body of email, password and phone for creating a password. Values are stored
 * unchanged, so any cleanup, such as reducing the phone to digits, must happen before
 * construction.
 */
package id.co.ixvotix.pspEdmedia.data.model;

import androidx.annotation.Keep;

@Keep
public final class ModelCreatePassword {

    private final String email;

    private final String password;

    private final String phone;

    public ModelCreatePassword(String email, String password, String phone) {
        this.email = email;
        this.password = password;
        this.phone = phone;
    }

    public final String getEmail() {
        return email;
    }

    public final String getPassword() {
        return password;
    }

    public final String getPhone() {
        return phone;
    }
}
