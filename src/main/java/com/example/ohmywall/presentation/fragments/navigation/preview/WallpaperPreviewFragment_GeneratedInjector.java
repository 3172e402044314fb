/*
 * Implemented by the generated component, which is cast to this type to inject the fragment.
 */
package com.example.ohmywall.presentation.fragments.navigation.preview;

/**
 * Hilt calls this to fill the WallpaperPreviewFragment's injected fields.
 */
public interface WallpaperPreviewFragment_GeneratedInjector {
  void injectWallpaperPreviewFragment(WallpaperPreviewFragment wallpaperPreviewFragment);
}
