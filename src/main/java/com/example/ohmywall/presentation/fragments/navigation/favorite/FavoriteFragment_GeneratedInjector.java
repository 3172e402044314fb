/*
 * Declares one method that receives a FavoriteFragment so its dependencies can be injected.
 */
package com.example.ohmywall.presentation.fragments.navigation.favorite;

public interface FavoriteFragment_GeneratedInjector {
  void injectFavoriteFragment(FavoriteFragment favoriteFragment);
}
