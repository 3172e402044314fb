/*
 * Declares one method that takes a MainActivity for dependency injection.
 */
package com.example.ohmywall.presentation.activities.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
