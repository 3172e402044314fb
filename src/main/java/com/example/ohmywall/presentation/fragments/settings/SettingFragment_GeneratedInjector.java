/*
 * The Hilt component implements this; Hilt_SettingFragment casts its component to it.
 */
package com.example.ohmywall.presentation.fragments.settings;

/**
 * Hilt calls this to fill the SettingFragment's injected fields.
 */
public interface SettingFragment_GeneratedInjector {
  void injectSettingFragment(SettingFragment settingFragment);
}
