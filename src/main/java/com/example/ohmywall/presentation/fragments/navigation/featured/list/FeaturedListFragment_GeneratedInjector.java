/*
 * Declares one method that takes a FeaturedListFragment instance and fills its injected
 * dependencies.
 */
package com.example.ohmywall.presentation.fragments.navigation.featured.list;

/**
 * Hilt calls this to fill the FeaturedListFragment's injected fields.
 */
public interface FeaturedListFragment_GeneratedInjector {
  void injectFeaturedListFragment(FeaturedListFragment featuredListFragment);
}
