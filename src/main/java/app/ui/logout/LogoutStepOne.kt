/*
 * Logout step that clears the stored auth token by saving an empty string.
 */
package app.ui.logout

class LogoutStepOne(private val dialog: UpdateBottomDialog) {
    suspend fun run() {
        dialog.getUserPreference().saveAuthToken("")
    }
}
