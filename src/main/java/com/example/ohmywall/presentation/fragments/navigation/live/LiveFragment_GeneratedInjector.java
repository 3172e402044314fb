/*
 * Declares one method that receives a LiveFragment and fills its injected dependencies.
 */
package com.example.ohmywall.presentation.fragments.navigation.live;

/**
 * Hilt calls this to fill the LiveFragment's injected fields.
 */
public interface LiveFragment_GeneratedInjector {
  void injectLiveFragment(LiveFragment liveFragment);
}
