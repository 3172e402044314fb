// Stand-in for the API 36 class that Robolectric 4.18.1's ShadowWallpaperManager names in a method signature; without it WallpaperManager cannot load under SDK 35.
package android.app.wallpaper;

/**
 * Declares no members, since only a method signature refers to it.
 */
public final class WallpaperDescription {
}
