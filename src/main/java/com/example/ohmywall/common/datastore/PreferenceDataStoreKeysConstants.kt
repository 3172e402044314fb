/*
 * Typed keys for the preferences store: each key's name is what is stored on disk, and its type
 * fixes the value type read and written.
 */
package com.example.ohmywall.common.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Keys of the app's one preferences store.
 */
object PreferenceDataStoreKeysConstants {
    /**
     * Renaming any of these strings makes values stored earlier unreachable.
     */
    val SELECTED_LANG_CODE = stringPreferencesKey("selected_lang_code")
    val SELECTED_LANG_POS = intPreferencesKey("selected_lang_pos")
    val SELECTED_THEME = stringPreferencesKey("selected_theme")
    val ONBOARDING_COMPLETED = booleanPreferencesKey("onboarding_completed")
    val EULA_ACCEPTED = booleanPreferencesKey("eula_accepted")
    val NOTIFICATION_DENIAL = intPreferencesKey("notification_denial")
}
