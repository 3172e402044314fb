/*
 * Declares one method that receives an EliteFragment so its dependencies can be injected.
 */
package com.example.ohmywall.presentation.fragments.navigation.elite;

public interface EliteFragment_GeneratedInjector {
  void injectEliteFragment(EliteFragment eliteFragment);
}
