/*
 * Declares one method that receives an ArtisticFragment so its dependencies can be injected.
 */
package com.example.ohmywall.presentation.fragments.navigation.artistic;

public interface ArtisticFragment_GeneratedInjector {
  void injectArtisticFragment(ArtisticFragment artisticFragment);
}
