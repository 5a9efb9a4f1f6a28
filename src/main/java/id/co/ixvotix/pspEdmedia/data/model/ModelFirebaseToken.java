/*
 * Request body pairing a push token with a user id; both fields are final and set once.
 */
package id.co.ixvotix.pspEdmedia.data.model;

import androidx.annotation.Keep;

@Keep
public final class ModelFirebaseToken {

    private final String token;

    private final String userId;

    public ModelFirebaseToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }
}
