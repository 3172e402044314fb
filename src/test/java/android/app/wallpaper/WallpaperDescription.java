// Stand-in for the framework class of API 36 that Robolectric 4.18.1's ShadowWallpaperManager names; the SDK 35 host lacks it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
