/*
 * Provides a typed NavDirections for the single action from the elite screen to the elite search
 * screen.
 */
package com.example.ohmywall.presentation.fragments.navigation.elite

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.ohmywall.R

public class EliteFragmentDirections private constructor() {
  public companion object {
    public fun actionEliteFragmentToEliteSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_eliteFragment_to_eliteSearchFragment)
  }
}
