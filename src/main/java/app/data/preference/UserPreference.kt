package app.data.preference

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.google.gson.Gson
import id.co.ixvotix.pspEdmedia.data.response.CheckCredentialResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class UserPreference(context: Context) {

    private val appContext = context.applicationContext

    /**
     * DataStore allows only one active instance per file in a process, so keep a single
     * UserPreference; a second one over "my_data_store" fails on first access.
     */
    private val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        migrations = emptyList(),
    ) {
        appContext.preferencesDataStoreFile("my_data_store")
    }

    /**
     * Blocks the calling thread until the first stored snapshot is read, and returns null if no
     * token was ever saved.
     */
    fun getAuthToken(): String? = runBlocking {
        dataStore.data.map { it[authTokenKey] }.first()
    }

    suspend fun saveAuthToken(user: String?) {
        dataStore.edit { preferences ->
            // A null token clears the stored value
            if (user == null) preferences.remove(authTokenKey) else preferences[authTokenKey] = user
        }
    }

    fun getCompleteProfile(): CheckCredentialResponse? {
        return runBlocking {
            val json = dataStore.data.map { it[completeProfileKey] }.first()

            if (json == null) null else Gson().fromJson(json, CheckCredentialResponse::class.java)
        }
    }

    /**
     * A null profile is written as the JSON text "null" and the key stays present; Gson reads that
     * back as null.
     */
    suspend fun saveCompleteProfile(user: CheckCredentialResponse?) {
        dataStore.edit { preferences ->
            preferences[completeProfileKey] = Gson().toJson(user)
        }
    }

    fun getAppLanguage(): String? = runBlocking {
        dataStore.data.map { it[languageKey] }.first()
    }

    suspend fun saveWasLoggedOut(user: Boolean) {
        dataStore.edit { preferences ->
            preferences[wasLoggedInKey] = user
        }
    }

    fun getLastEmailPhoneResetPassword(): String? {
        return runBlocking {
            dataStore.data.map { it[lastResetEmailPhonePasswordKey] }.first()
        }

    }

    /**
     * These names are the keys stored on disk; renaming one leaves previously saved values
     * unreadable.
     */
    companion object {
        private val authTokenKey = stringPreferencesKey("key_auth")
        private val autoLoginKey = booleanPreferencesKey("key_autologin")
        private val didIntroKey = booleanPreferencesKey("key_didintro")
        private val wasLoggedInKey = booleanPreferencesKey("key_was_logged_in")
        private val languageKey = stringPreferencesKey("key_language")
        private val accentColorKey = stringPreferencesKey("key_accent_color")
        private val completeProfileKey = stringPreferencesKey("key_complete_profile")
        private val lastResetEmailPhonePasswordKey = stringPreferencesKey("key_last_reset_email_phone_password")
    }
}
