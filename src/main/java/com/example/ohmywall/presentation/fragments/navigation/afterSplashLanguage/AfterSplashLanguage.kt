/*
 * Shows a language picker after the splash screen, preselecting the language code and list
 * position stored in the preference data store. onCreateView must run first, because it creates
 * the binding and the data store helper that onViewCreated and loadLanguages then use. Tapping a
 * row only updates the in-memory selection. The done button saves the code and position, logs
 * events, applies the locale, recreates the activity and navigates to onboarding.
 */
package com.example.ohmywall.presentation.fragments.navigation.afterSplashLanguage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.ohmywall.R
import com.example.ohmywall.common.datastore.PreferenceDataStoreKeysConstants
import com.example.ohmywall.common.datastore.UserPreferencesDataStoreHelper
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.data.model.LanguageModel
import com.example.ohmywall.databinding.FragmentAfterSplashLanguageBinding
import com.example.ohmywall.presentation.activities.utils.LogEvents
import com.example.ohmywall.presentation.fragments.languages.LanguagesViewModel
import com.example.ohmywall.presentation.fragments.languages.LocalizationAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AfterSplashLanguage : Fragment() {

    lateinit var binding: FragmentAfterSplashLanguageBinding
    /**
     * Stored position read at load. It sets the initial highlighted row and the scroll target, and
     * row clicks never change it.
     */
    private var pos: Int = 0
    /**
     * Stays -1 until loadLanguages finishes, then tracks the tapped row. It is saved as
     * SELECTED_LANG_POS when done is pressed.
     */
    var selected: Int = -1
    var selectedItem: LanguageModel? = null
    var adapter: LocalizationAdapter? = null
    /**
     * Placeholder until the stored code is read. It picks which language list is built.
     */
    private var langCode: String = "en"
    private lateinit var languageViewModel: LanguagesViewModel
    internal lateinit var preferenceDataStoreHelper: UserPreferencesDataStoreHelper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAfterSplashLanguageBinding.inflate(inflater, container, false)
        // Created here rather than on first use, since loadLanguages in onViewCreated reads it and
        // the lateinit would throw if it were still unset.
        preferenceDataStoreHelper = UserPreferencesDataStoreHelper(requireContext())
        // Scoped to the activity, so any fragment asking the same provider with requireActivity
        // gets this instance.
        languageViewModel =
            ViewModelProvider(requireActivity())[LanguagesViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadLanguages()

        binding.doneAS.setOnClickListener {
            lifecycleScope.launch {
                selectedItem?.let { selectedItem ->
                    withContext(Dispatchers.IO) {
                        preferenceDataStoreHelper.putPreference(
                            PreferenceDataStoreKeysConstants.SELECTED_LANG_CODE,
                            selectedItem.lan_code
                        )
                        preferenceDataStoreHelper.putPreference(
                            PreferenceDataStoreKeysConstants.SELECTED_LANG_POS,
                            selected
                        )
                    }

                    LogEvents.logEvent(
                        requireContext(),
                        LogEvents.LANGUAGE_SCR_DONE_CLICK
                    )

                    LogEvents.logEvent(
                        requireContext(),
                        LogEvents.language_selected,
                        "language",
                        selectedItem.lan_name
                    )

                    // The locale is applied before recreate so the recreated activity picks up the
                    // new language.
                    Constants.setLocale(requireContext(), selectedItem.lan_code)
                    (requireActivity() as AppCompatActivity).recreate()

                    findNavController().navigate(R.id.onBoardingFragment)
                }
            }
        }
    }

    private fun loadLanguages() {
        lifecycleScope.launch {
            // Both reads run concurrently, each taking only the current value via first(), with
            // "en" and 0 passed as defaults.
            val langCodeDeferred = async {
                preferenceDataStoreHelper.getPreference(
                    PreferenceDataStoreKeysConstants.SELECTED_LANG_CODE,
                    "en"
                ).first()
            }
            val langPosDeferred = async {
                preferenceDataStoreHelper.getPreference(
                    PreferenceDataStoreKeysConstants.SELECTED_LANG_POS,
                    0
                ).first()
            }

            langCode = langCodeDeferred.await()
            pos = langPosDeferred.await()
            // Seeding selected from pos means pressing done without tapping a row saves the stored
            // position again.
            selected = pos
            // The stored position must lie within the list built for langCode.
            selectedItem = Constants.getLanguageList(langCode)[selected]
            // Example: a stored code "fr" and position 3 make selectedItem element 3 of the list
            // for "fr", and setUI then highlights row 3.
            setUI()
        }
    }

    private fun setUI() {

        lifecycleScope.launch(Dispatchers.Main) {
            binding.langListViewAS.layoutManager = LinearLayoutManager(requireContext())

            // The adapter gets the same list used for selectedItem, with pos as the highlighted
            // row. Its callback only records the choice, and nothing is persisted until done.
            adapter = LocalizationAdapter(
                Constants.getLanguageList(langCode),
                pos,
                object : LocalizationAdapter.OnLanguageClickListener {
                    override fun onLanguageClick(language: LanguageModel, position: Int) {
                        selectedItem = language
                        selected = position
                    }
                })
            // Once attached, the list is scrolled so the stored row sits at the top (offset 0).
            binding.langListViewAS.adapter = adapter

            (binding.langListViewAS.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                pos,
                0
            )
        }
    }
}
