/*
 * Previews one live wallpaper from its arguments: a thumbnail loads through Glide while a looping
 * ExoPlayer plays the video URL. Info, favourite, share, device preview and back are direct
 * actions. The favourite toggle writes through the activity-scoped LiveViewModel and keeps a local
 * flag for the icon. Download and options both call downloadAndSet, which shows a spinner while
 * the companion's setLiveWallpaper fetches the video and hands it to the wallpaper service. The
 * companion functions are also used by the favourites viewer.
 */
package com.example.ohmywall.presentation.fragments.navigation.live

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.example.ohmywall.R
import com.example.ohmywall.common.util.LiveWallpaperService
import com.example.ohmywall.common.views.LiveVideoFile
import com.example.ohmywall.databinding.FragmentLivePreviewBinding
import com.example.ohmywall.presentation.fragments.navigation.live.list.LiveViewModel
import java.io.File
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One live wallpaper, from the arguments LiveListFragment sends: plays its video, shows its info,
 * toggles its favourite, shares it, shows it on a device, and downloads it (download or the
 * central options control) to set it as the app's live wallpaper.
 */
class LivePreviewFragment : Fragment() {
    private var _binding: FragmentLivePreviewBinding? = null
    private val binding get() = _binding!!
    private var exoPlayer: ExoPlayer? = null
    /**
     * Starts from the argument and then follows each tap locally; the icon is drawn from this
     * flag, not read back from the view model.
     */
    private var isFavourite = false

    // Shared with the hosting activity
    private val liveViewModel: LiveViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLivePreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        val id = arguments.getInt("id")
        // Throws if url is missing; the player, the share text and the download all use it.
        val url = arguments.getString("url")!!
        isFavourite = arguments.getBoolean("isFavourite")

        Glide.with(this).load(arguments.getString("thumbnail")).into(binding.thumbnail)
        exoPlayer = ExoPlayer.Builder(requireContext()).build().apply {
            setMediaItem(MediaItem.fromUri(url))
            repeatMode = Player.REPEAT_MODE_ALL
            prepare()
            playWhenReady = true
        }
        binding.liveWallpaper.player = exoPlayer
        // The spinner is hidden as soon as the player is built, not when playback begins.
        binding.progressBar.visibility = View.GONE

        binding.title.text = arguments.getString("name")
        binding.author.text = arguments.getString("category")
        // Same conversion as the favourites viewer: "1,536" becomes 1536.0, and 1536 / 1024 shows
        // "1.5 MB".
        binding.size.text = String.format(
            "%.1f MB",
            arguments.getString("size")!!.replace(",", "").toDouble() / 1024
        )
        binding.dimension.text = arguments.getString("dimension")
        binding.quality.text = arguments.getString("quality")
        binding.WallpaperInfo.visibility = View.INVISIBLE
        binding.info.setOnClickListener {
            // The current visibility is the state, so each tap flips it: a visible panel becomes
            // invisible with the outline icon, and the reverse.
            val shown = binding.WallpaperInfo.visibility == View.VISIBLE
            binding.WallpaperInfo.visibility = if (shown) View.INVISIBLE else View.VISIBLE
            binding.info.setImageResource(if (shown) R.drawable.info_circle else R.drawable.info_circle_filled)
        }

        binding.favorite.setImageResource(if (isFavourite) R.drawable.heart_filled else R.drawable.heart)
        binding.favorite.setOnClickListener {
            isFavourite = !isFavourite
            // The view model gets the new value and the icon follows at once, without waiting for
            // the database.
            liveViewModel.updateFavorite(id, isFavourite)
            binding.favorite.setImageResource(if (isFavourite) R.drawable.heart_filled else R.drawable.heart)
        }

        binding.share.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, "Check out this awesome Wallpaper: $url")
            }
            startActivity(Intent.createChooser(shareIntent, "Share App"))
        }
        binding.downloadLive.setOnClickListener { downloadAndSet(url) }
        binding.options.setOnClickListener { downloadAndSet(url) }
        binding.device.setOnClickListener { showDevicePreview(this, url) }
        binding.Back.setOnClickListener { findNavController().navigateUp() }
    }

    private fun downloadAndSet(url: String) {
        // The spinner shows for the whole download, and the coroutine hides it when
        // setLiveWallpaper returns.
        binding.progressBar.visibility = View.VISIBLE
        // Tied to the view lifecycle, so leaving the screen cancels the download and the spinner
        // is not touched after the binding is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            setLiveWallpaper(requireContext(), url)
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        exoPlayer?.release()
        exoPlayer = null
        _binding = null
    }

    companion object {
        /** The device preview dialog: the wallpaper at url in a phone frame, closed by closeDP. */
        fun showDevicePreview(fragment: Fragment, url: String?) {
            // Takes the fragment rather than a context, so Glide's request follows that fragment's
            // lifecycle.
            val dialog = Dialog(fragment.requireContext())
            dialog.setContentView(R.layout.dialog_device_preview)
            Glide.with(fragment).load(url).into(dialog.findViewById<ImageView>(R.id.deviceWallpaper))
            dialog.findViewById<View>(R.id.closeDP).setOnClickListener { dialog.dismiss() }
            dialog.show()
        }

        /**
         * Downloads the video to LiveVideoFile.fileName in the app's files and renames it to video.mp4,
         * the file LiveWallpaperService plays; its path goes where the service reads it, then the
         * system is asked to show this app's live wallpaper.
         */
        suspend fun setLiveWallpaper(context: Context, url: String) {
            // Downloading to a temporary name first means video.mp4 is only replaced once a
            // download has finished.
            val tempFile = File(context.filesDir, LiveVideoFile.fileName)
            val videoFile = File(context.filesDir, "video.mp4")
            // success is true only when the copy finished and renameTo returned true. An
            // IOException during the download or the copy gives false, and other exceptions are
            // not caught here.
            val success = withContext(Dispatchers.IO) {
                try {
                    URL(url).openStream().use { input -> tempFile.outputStream().use { input.copyTo(it) } }
                    tempFile.renameTo(videoFile)
                } catch (e: IOException) {
                    false
                }
            }
            if (success) {
                // The path is kept both in memory and in the WALLPAPER_PREFS preferences, so it
                // survives a process restart.
                LiveVideoFile.filePath = videoFile.path
                context.getSharedPreferences("WALLPAPER_PREFS", Context.MODE_PRIVATE).edit()
                    .putString("VIDEO_PATH", LiveVideoFile.filePath).apply()
                // withContext has returned to the caller's dispatcher. For both callers that is
                // the lifecycle scope's main thread, where the Toast must also run.
                LiveWallpaperService.setToWallPaper(context)
            } else {
                Toast.makeText(context, "Failed to set live wallpaper", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
