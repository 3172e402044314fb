/*
 * Holds the chosen language as LiveData: setSelectedLanguage writes the private mutable holder,
 * and observers read it through the read-only view.
 */
package com.example.ohmywall.presentation.fragments.languages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LanguagesViewModel : ViewModel() {
    private val _selectedLanguage: MutableLiveData<String> = MutableLiveData()
    val selectedLanguage: LiveData<String> = _selectedLanguage

    fun setSelectedLanguage(language: String) {
        // Assigning value must happen on the main thread.
        _selectedLanguage.value = language
    }
}
