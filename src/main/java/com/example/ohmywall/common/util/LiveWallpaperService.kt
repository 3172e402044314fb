/*
 * Plays a saved video file as a looping live wallpaper. onCreateEngine reads the path from
 * SharedPreferences and passes it to a new engine. The engine registers its broadcast receiver in
 * onCreate, builds an ExoPlayer once a valid surface exists, and rebuilds it from the stored path
 * when an update broadcast arrives. It releases the player when the surface goes away or the
 * engine is destroyed. The companion object opens the system live-wallpaper picker with this
 * service preselected.
 */
package com.example.ohmywall.common.util

import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.service.wallpaper.WallpaperService
import android.util.Log
import android.view.SurfaceHolder
import android.widget.Toast
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import java.io.File

class LiveWallpaperService() : WallpaperService() {

    companion object {

        /**
         * The engine's receiver matches broadcasts on these action strings, so senders must use
         * them exactly.
         */
        const val ACTION_UPDATE_WALLPAPER = "UPDATE_WALLPAPER"
        const val VIDEO_PARAMS_CONTROL_ACTION = "VIDEO_PARAMS_CONTROL_ACTION"

        /**
         * Extra read by the VIDEO_PARAMS_CONTROL_ACTION handler: true sets volume 0, while false
         * or a missing extra sets volume 1.
         */
        private const val KEY_MUTE = "music"

        private const val ACTION_WALLPAPER_SET_SUCCESS = "WALLPAPER_SET_SUCCESS"
        private const val ACTION_WALLPAPER_SET_FAILURE = "WALLPAPER_SET_FAILURE"


        /**
         * The ACTION_UPDATE_WALLPAPER broadcast makes each engine with a registered receiver
         * release its player and rebuild it through restartExoPlayer.
         */
        private fun updateWallpaper(context: Context) {
            context.sendBroadcast(Intent(ACTION_WALLPAPER_SET_SUCCESS))
            context.sendBroadcast(Intent(ACTION_UPDATE_WALLPAPER))
        }


        /**
         * The NEW_TASK flag lets this start an activity from a non-activity context. Checking
         * resolveActivity first shows a toast instead of failing when no picker exists.
         */
        fun setToWallPaper(context: Context) {
            val component = ComponentName(context.packageName, LiveWallpaperService::class.java.name)

            Log.d("LiveWallpaper", "ComponentName: $component")

            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            if (intent.resolveActivity(context.packageManager) != null) {
                Log.d("LiveWallpaper", "setToWallPaper: Starting live wallpaper picker")
                context.startActivity(intent)
            } else {
                Log.e("LiveWallpaper", "setToWallPaper: No app found to handle the intent")
                Toast.makeText(context, "No app found to set live wallpaper", Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Assigned by each engine's init block and cleared in that engine's onDestroy, so it refers to
     * the most recently created engine.
     */
    private var engineInstance: WallpaperVideoEngine? = null

    /**
     * The path is read on each call, so every new engine gets the value saved at that moment. A
     * missing value becomes "", which onSurfaceCreated treats as having no video.
     */
    override fun onCreateEngine(): Engine {

        // fetch video path from shared preferences
        val sharedPreferences = getSharedPreferences("WALLPAPER_PREFS", MODE_PRIVATE)
        val videoPath = sharedPreferences.getString("VIDEO_PATH", null)

        Log.d("LiveWallpaper", "Retrieved video path from SharedPreferences: $videoPath")

        return WallpaperVideoEngine(videoPath ?: "")
    }

    inner class WallpaperVideoEngine(
        private val videoPath: String
    ) : Engine() {

        /**
         * Null before a surface exists and after any release, so every use goes through ?. calls.
         */
        var exoPlayer : ExoPlayer? = null
        private var liveWallBroadcastReceiver: BroadcastReceiver? = null
        private var isReceiverRegistered = false // tracks receiver registration

        /**
         * Set only when a player is built for a valid surface and a non-empty path.
         * restartExoPlayer rebuilds from it, and returns without building while it is still null.
         */
        private var liveVideoFilePath : String? = null

        init {
            engineInstance = this
        }

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            // One receiver handles both actions, so a single unregister in onDestroy removes it.
            val filter = IntentFilter(VIDEO_PARAMS_CONTROL_ACTION).apply {
                addAction(ACTION_UPDATE_WALLPAPER)
            }
            liveWallBroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    when (intent?.action) {
                        VIDEO_PARAMS_CONTROL_ACTION -> {
                            val mute = intent.getBooleanExtra(KEY_MUTE, false)
                            exoPlayer?.setVolume(if (mute) 0f else 1f)
                        }

                        ACTION_UPDATE_WALLPAPER -> {

                            // release the current player and restart with the updated video
                            restartExoPlayer()
                        }
                    }
                }
            }

            // The registerReceiver overload that takes an export flag is only used from API 33
            // (TIRAMISU) on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(
                    liveWallBroadcastReceiver, filter, RECEIVER_EXPORTED
                )
            } else {
                registerReceiver(liveWallBroadcastReceiver, filter)
            }
            // onDestroy reads this flag, so it unregisters at most once.
            isReceiverRegistered = true

        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)

            // Without a valid surface or a path, no player exists until a later onSurfaceCreated
            // or restartExoPlayer builds one.
            if (holder.surface.isValid) {
                if (videoPath.isNotEmpty()) {
                    liveVideoFilePath = videoPath
                    Log.d("LiveWallpaper", "Surface is valid, initializing ExoPlayer. with path: $videoPath")
                    initializeExoPlayer(holder, videoPath)
                } else {
                    Log.e("LiveWallpaper", "Video path is empty. Cannot initialize ExoPlayer.")
                }
            } else {
                Log.e("LiveWallpaper", "Surface is not valid!")
            }

        }


        private fun initializeExoPlayer(holder: SurfaceHolder, videoPath: String) {
            // With decoder fallback on, a lower-priority decoder is tried if the first one fails
            // to initialise. Extension renderers are off up to API 29 (Q) and preferred above it.
            val renderersFactory = DefaultRenderersFactory(
                applicationContext
            )
                .setEnableDecoderFallback(true)
                // set extension renderer mode based on Version
                .setExtensionRendererMode(
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF // Disable extensions for older versions, use default decoder
                    } else {
                        DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER // Prefer extensions for newer versions
                    }
                )

            // Media3 argument order is min buffer, max buffer, buffer for playback, buffer after
            // rebuffer. So about 50 s is kept buffered, playback starts after 2.5 s is loaded, and
            // resumes after 5 s following a stall.
            val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(50000, 50000, 2500, 5000)
                .setPrioritizeTimeOverSizeThresholds(true)
                .build()

            val trackSelector = DefaultTrackSelector(applicationContext).apply {
                setParameters(buildUponParameters()
                    .setMaxVideoSizeSd() // Lowest resolution (SD)
                )
            }


            // A player built before (for an earlier surface or path) is let go first.
            exoPlayer?.release()
            // Each call builds a fresh player with the factory, load control and track selector
            // configured above.
            exoPlayer = ExoPlayer.Builder(applicationContext).run {
                setRenderersFactory(renderersFactory)
                setLoadControl(loadControl)
                setTrackSelector(trackSelector)
                setUseLazyPreparation(true)
                build()
            }

            exoPlayer?.let { player ->

                // Set the surface for the player
                player.setVideoSurface(holder.surface)

                // Update current video path
                liveVideoFilePath = videoPath

                // Prepare and play your video
                val mediaItem = MediaItem.fromUri(Uri.fromFile(File(videoPath)))

                player.setMediaItem(mediaItem)

                // prepare starts loading, and playWhenReady set below starts playback once the
                // player reaches STATE_READY.
                player.prepare()

                // Set looping
                player.repeatMode = Player.REPEAT_MODE_ALL

                player.setVideoScalingMode(
                    C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                )


                // Apply video scaling mode for lower API levels
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    player.setVideoScalingMode(
                        C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                    )
                }

                // The listener captures this player and this videoPath, so a retry always reloads
                // the file this player was built with.
                player.addListener(object : Player.Listener {
                    // Reloads the same file and resumes playback on the same player, so a playback
                    // error does not leave the wallpaper blank. A file that fails again before it
                    // ever plays is not reloaded, so an unplayable file does not retry forever.
                    private var retried = false

                    // Example: the first error reloads the file and sets retried. Reaching READY
                    // clears retried again. A second error before READY does nothing while the
                    // player field is non-null.
                    override fun onPlayerError(error: PlaybackException) {

                        // Handle player errors and log them
                        if (exoPlayer != null && !retried) {
                            retried = true
                            Log.e("LiveWallpaper", "ExoPlayer : $exoPlayer")

                            val mediaItem = MediaItem.fromUri(Uri.fromFile(File(videoPath)))

                            player.setMediaItem(mediaItem)

                            player.prepare()

                            // Set looping
                            player.repeatMode = Player.REPEAT_MODE_ALL

                            player.setVideoScalingMode(
                                C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                            )

                            player.playWhenReady = true

                        } else if (exoPlayer == null) {
                            Log.e("LiveWallpaper", "ExoPlayer is null: $exoPlayer")
                            // With the player field null, restartExoPlayer only rebuilds if a path
                            // is stored and the surface is still valid.
                            restartExoPlayer()
                        }
                    }

                    override fun onPlaybackStateChanged(state: Int) {
                        if (state == Player.STATE_READY) retried = false
                        if (state == Player.STATE_ENDED) {
                            player.seekTo(0)  // Loop the video by seeking back to the start
                            player.playWhenReady = true  // Resume playback
                        }
                    }
                })


                // Playback starts as soon as the player is ready, even before the first
                // onVisibilityChanged call.
                player.playWhenReady = true


            }
        }

        /**
         * Hiding the wallpaper pauses the same player, and showing it resumes it. When no player
         * exists, this does nothing.
         */
        override fun onVisibilityChanged(visible: Boolean) {
            exoPlayer?.playWhenReady = visible
        }

        /**
         * Called by the update broadcast and by the error listener. It always releases the current
         * player before any rebuild.
         */
        fun restartExoPlayer() {
            exoPlayer?.release()
            exoPlayer = null

            // With no path yet, or with the surface gone, onSurfaceCreated builds the player later.
            val holder = surfaceHolder
            val path = liveVideoFilePath ?: return
            if (holder.surface.isValid) initializeExoPlayer(holder, path)
        }

        /**
         * A later onSurfaceCreated rebuilds from the constructor's videoPath, not from
         * liveVideoFilePath.
         */
        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            exoPlayer?.release()
            exoPlayer = null
        }

        /**
         * The player is released first. The receiver is then unregistered only if it was
         * registered, and the service's engine reference is cleared.
         */
        override fun onDestroy() {
            super.onDestroy()
            exoPlayer?.release()
            exoPlayer = null
            if (isReceiverRegistered && liveWallBroadcastReceiver != null) {
                unregisterReceiver(liveWallBroadcastReceiver)
                isReceiverRegistered = false
                liveWallBroadcastReceiver = null
            }
            engineInstance = null
        }

    }


}
