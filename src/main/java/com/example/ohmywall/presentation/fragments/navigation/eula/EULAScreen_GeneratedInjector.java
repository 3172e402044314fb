/*
 * Declares one method that receives an EULAScreen so its dependencies can be injected.
 */
package com.example.ohmywall.presentation.fragments.navigation.eula;

public interface EULAScreen_GeneratedInjector {
  void injectEULAScreen(EULAScreen eULAScreen);
}
