/*
 * Immutable request body pairing an old and a new password for a password change. Both values are
 * stored exactly as given, including null, and are only read back through the getters.
 */
package id.co.ixvotix.pspEdmedia.data.model;

import androidx.annotation.Keep;

@Keep
public final class ModelChangePassword {

    private final String oldPassword;

    private final String newPassword;

    public ModelChangePassword(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public final String getNewPassword() {
        return newPassword;
    }

    public final String getOldPassword() {
        return oldPassword;
    }
}
