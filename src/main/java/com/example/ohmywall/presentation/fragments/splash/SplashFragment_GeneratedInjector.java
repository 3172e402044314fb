/*
 * Hilt_SplashFragment casts its generated component to this type to inject.
 */
package com.example.ohmywall.presentation.fragments.splash;

/**
 * Hilt calls this to fill the SplashFragment's injected fields.
 */
public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
