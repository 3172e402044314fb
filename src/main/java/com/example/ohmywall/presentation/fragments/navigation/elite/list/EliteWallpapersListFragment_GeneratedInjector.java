/*
 * Declares one method that receives an EliteWallpapersListFragment so its dependencies can be
 * injected.
 */
package com.example.ohmywall.presentation.fragments.navigation.elite.list;

public interface EliteWallpapersListFragment_GeneratedInjector {
  void injectEliteWallpapersListFragment(EliteWallpapersListFragment eliteWallpapersListFragment);
}
