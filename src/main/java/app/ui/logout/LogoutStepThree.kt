/*
 * Logout step that runs a ClearAccentColor task over the dialog's user preferences and returns
 * whatever that task yields.
 */
package app.ui.logout

import app.data.preference.ClearAccentColor
import kotlinx.coroutines.runBlocking

class LogoutStepThree(private val dialog: UpdateBottomDialog) {

    suspend fun run(): Any? {
        val preferences = dialog.getUserPreference()
        val clearAccentColorTask = ClearAccentColor(preferences)
        return runBlocking {
            clearAccentColorTask()
        }
    }
}
