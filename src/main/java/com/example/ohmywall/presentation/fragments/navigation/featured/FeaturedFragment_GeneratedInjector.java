/*
 * Declares one method that receives a FeaturedFragment so its dependencies can be injected.
 */
package com.example.ohmywall.presentation.fragments.navigation.featured;

public interface FeaturedFragment_GeneratedInjector {
  void injectFeaturedFragment(FeaturedFragment featuredFragment);
}
