/*
 * Gives the language screen one navigation action to the featured screen, with no arguments; the
 * private constructor leaves only the companion factory usable.
 */
package com.example.ohmywall.presentation.fragments.languages

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.example.ohmywall.R

class LanguageFragmentDirections private constructor() {
    companion object {
        fun actionLanguageFragmentToFeaturedFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_languageFragment_to_featuredFragment)
    }
}
