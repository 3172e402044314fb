/*
 * Declares one method that receives a LanguageFragment so its dependencies can be injected.
 */
package com.example.ohmywall.presentation.fragments.languages;

public interface LanguageFragment_GeneratedInjector {
  void injectLanguageFragment(LanguageFragment languageFragment);
}
