/*
 * Logout step that sets the was-logged-out flag to true in preferences.
 */
package app.ui.logout

class LogoutStepTwo(private val dialog: UpdateBottomDialog) {
    suspend fun run() {
        dialog.getUserPreference().saveWasLoggedOut(true)
    }
}
