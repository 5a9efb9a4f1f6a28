/*
 * Request body of username and password, fixed at construction; @Keep retains the class and its
 * members in shrunk builds.
 */
package id.co.ixvotix.pspEdmedia.data.model;

import androidx.annotation.Keep;

@Keep
public final class ModelLogin {

    private final String username;

    private final String password;

    public ModelLogin(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
