/*
 * Reads and writes single typed preferences in the process-wide store, either as flows or as
 * one-off values.
 */
package com.example.ohmywall.common.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** One store for the whole process: every helper, whatever context it is built from, shares it. */
private val Context.userPreferences: DataStore<Preferences> by preferencesDataStore(name = "user_preferences")

class UserPreferencesDataStoreHelper(context: Context) {
    // Falls back to the given context when that context has no application context.
    private val dataStore = (context.applicationContext ?: context).userPreferences

    // The flow emits again on every change to the store; a missing key emits defaultValue.
    fun <T> getPreference(key: Preferences.Key<T>, defaultValue: T): Flow<T> =
        dataStore.data.map { it[key] ?: defaultValue }

    // Suspends only until the current value is available.
    suspend fun <T> getFirstPreference(key: Preferences.Key<T>, defaultValue: T): T =
        getPreference(key, defaultValue).first()

    suspend fun <T> putPreference(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }
}
