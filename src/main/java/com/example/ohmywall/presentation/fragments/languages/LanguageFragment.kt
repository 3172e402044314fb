/*
 * Lets the user pick the app language from a list. When the view is created it reads the saved
 * language code and list position from the preference store, builds the list for that code, and
 * highlights and scrolls to the saved position. Taps in the list update selectedItem and selected
 * through the adapter callback. Done saves both values, logs events, applies the locale, navigates
 * to the featured screen and recreates the activity. The binding exists only between onCreateView
 * and onDestroyView.
 */
package com.example.ohmywall.presentation.fragments.languages

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.ohmywall.R
import com.example.ohmywall.common.datastore.PreferenceDataStoreKeysConstants
import com.example.ohmywall.common.datastore.UserPreferencesDataStoreHelper
import com.example.ohmywall.common.interfaces.OnDayNightStateChanged
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.data.model.LanguageModel
import com.example.ohmywall.databinding.FragmentLanguageBinding
import com.example.ohmywall.presentation.activities.utils.LogEvents
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class LanguageFragment : Hilt_LanguageFragment(), OnDayNightStateChanged {

    var adapter: LocalizationAdapter? = null
    /**
     * Stays null until the saved values load, so tapping Done before then does nothing.
     */
    var selectedItem: LanguageModel? = null
    lateinit var preferenceDataStoreHelper: UserPreferencesDataStoreHelper
    private lateinit var languageViewModel: LanguagesViewModel
    private var _binding: FragmentLanguageBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var langCode: String = "en"
    /**
     * Index of the chosen entry, saved alongside its code. It starts at -1, is replaced by the
     * saved position once loaded, and then changes with each list tap.
     */
    var selected = -1
    /**
     * Saved position, used only for the first highlight and scroll.
     */
    private var pos = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLanguageBinding.inflate(inflater, container, false)
        preferenceDataStoreHelper = UserPreferencesDataStoreHelper(requireContext())
        // Scoped to the activity, so other fragments in the same activity get the same instance.
        languageViewModel = ViewModelProvider(requireActivity()).get(LanguagesViewModel::class.java)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The load runs asynchronously, so the listeners set next are attached before the saved
        // values arrive.
        getFromDataStore()

        setEvents()
    }

    private fun setEvents() {

        binding.back.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.done.setOnClickListener {

            lifecycleScope.launch {

                selectedItem?.let {
                    // Both writes finish before the locale is applied and the activity recreated,
                    // so the recreated activity sees the new code and position.
                    withContext(Dispatchers.IO) {
                        preferenceDataStoreHelper.putPreference(
                            PreferenceDataStoreKeysConstants.SELECTED_LANG_CODE,
                            it.lan_code
                        )

                        preferenceDataStoreHelper.putPreference(
                            PreferenceDataStoreKeysConstants.SELECTED_LANG_POS,
                            selected
                        )

                    }

                    LogEvents.logEvent(requireContext(), LogEvents.LANGUAGE_SCR_DONE_CLICK)
                    LogEvents.logEvent( requireContext(), LogEvents.language_selected, "language", it.lan_name)
                    Constants.setLocale(requireContext(), it.lan_code)
                    findNavController().navigate(R.id.action_languageFragment_to_featuredFragment)
                    (requireActivity() as AppCompatActivity).recreate()
                }
            }

        }

    }

    private fun getFromDataStore() {

        viewLifecycleOwner.lifecycleScope.launch {
            // The two reads run concurrently. first() takes the current stored value and stops
            // collecting. The defaults "en" and 0 apply when nothing is saved.
            val langCodeDeferred = async {
                preferenceDataStoreHelper.getPreference(
                    PreferenceDataStoreKeysConstants.SELECTED_LANG_CODE, "en"
                ).first()
            }

            val langPosDeferred = async {
                preferenceDataStoreHelper.getPreference(
                    PreferenceDataStoreKeysConstants.SELECTED_LANG_POS, 0
                ).first()
            }

            langCode = langCodeDeferred.await()
            pos = langPosDeferred.await()

            selected = pos
            // For example, a saved position of 2 selects the third entry of the list built for the
            // saved code.
            selectedItem = Constants.getLanguageList(langCode)[selected]

            setUI()
        }

    }

    private fun setUI() {

        // Runs on the main thread because it touches views. It uses the view lifecycle scope so it
        // is cancelled if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            binding.langListView.layoutManager = LinearLayoutManager(requireContext())
            adapter =
                LocalizationAdapter(Constants.getLanguageList(langCode),
                    pos,
                    LocalizationAdapter.OnLanguageClickListener { language, index ->
                        selectedItem = language
                        selected = index
                    })

            binding.langListView.adapter = adapter
            (binding.langListView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                pos, 0
            )

        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including a return from the back stack.
        LogEvents.logEvent(requireContext(), LogEvents.LANGUAGE_SCR)

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, since the fragment can outlive it.
        _binding = null
    }

    override fun onDayNightApplied(state: Int) {
        Log.d("LanguageScreen", "onDayNightApplied: state:$state")
        // Both branches set the same tint and colours, so the result is the same whatever the
        // state.
        if (state == OnDayNightStateChanged.DAY) {
            binding.back.imageTintList = ContextCompat.getColorStateList(
                requireContext(), R.color.textColor
            )
            binding.textView.setTextColor(resources.getColor(R.color.textColor))
            binding.LangBG.setBackgroundColor(resources.getColor(R.color.night))
        } else {
            binding.back.imageTintList = ContextCompat.getColorStateList(
                requireContext(), R.color.textColor
            )
            binding.textView.setTextColor(resources.getColor(R.color.textColor))
            binding.LangBG.setBackgroundColor(resources.getColor(R.color.night))
        }
    }


}
