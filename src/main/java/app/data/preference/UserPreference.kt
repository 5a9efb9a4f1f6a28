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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class UserPreference(context: Context) {

    private val appContext = context.applicationContext

    /**
     * DataStore allows only one active instance per file in a process, so keep a single
     * DataStore per file, shared by every UserPreference (see sharedStore).
     */
    val dataStore: DataStore<Preferences> = sharedStore(appContext) { PreferenceDataStoreFactory.create(
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        migrations = emptyList(),
    ) {
        appContext.preferencesDataStoreFile("my_data_store")
    }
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

    /** The stored token as a flow (authTokenKey), read by the fragments. */
    @get:JvmName("authTokenFlow")
    val authToken: Flow<String?>
        get() = StringPrefFlowC(dataStore.data)

    suspend fun getWasLoggedOut(): Boolean? = GetWasLoggedOut(this)()

    suspend fun saveDidIntro(didIntro: Boolean) {
        dataStore.edit(transform(SaveDidIntro(didIntro, null)))
    }

    /** Forgets the email/phone last used to reset the password; returns the snapshot after it. */
    fun clearLastEmail(): Preferences = runBlocking {
        dataStore.edit { it.remove(lastResetEmailPhonePasswordKey) }
    }

    /** Forgets the signed-in user's stored profile; returns the snapshot after it. */
    fun clearSession(): Preferences = runBlocking {
        dataStore.edit { it.remove(completeProfileKey) }
    }

    /**
     * These names are the keys stored on disk; renaming one leaves previously saved values
     * unreadable.
     */
    companion object {
        @JvmField val authTokenKey = stringPreferencesKey("key_auth")
        @JvmField val autoLoginKey = booleanPreferencesKey("key_autologin")
        @JvmField val didIntroKey = booleanPreferencesKey("key_didintro")
        @JvmField val wasLoggedInKey = booleanPreferencesKey("key_was_logged_in")
        @JvmField val languageKey = stringPreferencesKey("key_language")
        @JvmField val accentColorKey = stringPreferencesKey("key_accent_color")
        @JvmField val completeProfileKey = stringPreferencesKey("key_complete_profile")
        @JvmField val lastResetEmailPhonePasswordKey = stringPreferencesKey("key_last_reset_email_phone_password")

        /** The DataStore of each file, by path: one per file in the process. */
        private val stores = HashMap<String, DataStore<Preferences>>()

        private fun sharedStore(context: Context, create: () -> DataStore<Preferences>): DataStore<Preferences> =
            synchronized(stores) {
                stores.getOrPut(context.preferencesDataStoreFile("my_data_store").absolutePath, create)
            }

        /** A Java transform (SuspendLambda + Function2) handed to DataStore.edit as the suspend block it is. */
        @Suppress("UNCHECKED_CAST")
        private fun <T> transform(block: Any): T = block as T
    }
}
