/*
 * Declares one method that receives a FavoriteListFragment so its dependencies can be injected.
 */
package com.example.ohmywall.presentation.fragments.navigation.favorite;

public interface FavoriteListFragment_GeneratedInjector {
  void injectFavoriteListFragment(FavoriteListFragment favoriteListFragment);
}
