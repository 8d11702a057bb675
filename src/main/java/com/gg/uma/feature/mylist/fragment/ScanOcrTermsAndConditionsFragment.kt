/*
 * Bottom sheet that shows the scan terms. The agree button dismisses the sheet and then notifies
 * the AgreeClickListener; the close button only dismisses. Links in the details text open web
 * pages chosen by a substring of the link. The listener is handed over through a companion field,
 * because a recreated fragment gets no constructor arguments; each instance remembers the listener
 * it started with and clears the shared one only when it is really going away.
 */
package com.gg.uma.feature.mylist.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.mcommerce.android.databinding.FragmentScanOcrTermsConditionsBottomSheetLayoutBinding
import com.dornerel.mcommerce.android.util.handleUrlClicks
import androidx.lifecycle.ViewModelProvider

class ScanOcrTermsAndConditionsFragment : BottomSheetDialogFragment(), DeeplinkProtocol {
    private lateinit var binding: FragmentScanOcrTermsConditionsBottomSheetLayoutBinding
    private var myListViewModel: MyListViewModel? = null
    private var createdListener: AgreeClickListener? = null

    companion object {
        /**
         * Shared by every instance, so the latest getInstance call decides which listener an agree
         * click reaches.
         */
        private var listener: AgreeClickListener? = null
        private val TAG = "ScanOcrTermsAndConditionsFragment"

        fun getInstance(listener: AgreeClickListener): ScanOcrTermsAndConditionsFragment {
            this.listener = listener
            return ScanOcrTermsAndConditionsFragment()
        }

        fun getTAG() = TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        initViewModel()
        // Captures the shared listener at creation, so onDestroy can tell whether a later
        // getInstance has replaced it.
        createdListener = listener
    }

    override fun onDestroy() {
        super.onDestroy()
        // Not clearing the listener during a configuration change lets the recreated sheet still
        // reach it, and the identity check keeps a newer caller's listener from being removed.
        if (activity?.isChangingConfigurations != true && listener === createdListener) {
            listener = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentScanOcrTermsConditionsBottomSheetLayoutBinding.inflate(inflater,container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet is dismissed before the callback; if the shared listener has been cleared, the
        // click only closes the sheet.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.agree) {
            dismiss()
            listener?.onAgreeClick()
        }
        InstrumentationCallbacks.setOnClickListenerCalled(binding.scanOcrTermsClose) {
            dismiss()
        }
        spannableString()
    }

    private fun initViewModel() {
        myListViewModel = ViewModelProvider(
            viewModelStore,
            MyListViewModelFactory(requireContext())
        )[MyListViewModel::class.java]
    }

    /*
    Open the terms, privacy and scan info pages from the links in the details text
     */
    fun spannableString(){
        // Checks run in order (terms, privacy, scanInfo) and the first substring found wins; a
        // link containing none of them does nothing.
        binding.viewDetails.handleUrlClicks { url ->
            when {
                url.contains("terms") -> {
                    StringUtils.openWebPage(
                        "https://www.retailgroup.example/policies-and-disclosures/user-generated-content-terms/default.aspx", requireActivity())
                }
                url.contains("privacy") -> {
                    StringUtils.openWebPage(
                        "https://www.retailgroup.example/policies-and-disclosures/privacy-policy/default.aspx", requireActivity())
                }
                url.contains("scanInfo") -> {
                    StringUtils.openWebPage(
                        "https://www.grocerystore.example/mobile/disclaimers/optical-character-recognition.html", requireActivity())
                }
            }
        }
    }
    override fun getPushSection(): String {
        TODO("Not yet implemented")
    }

    // Listener for the agree button click
    interface AgreeClickListener {
        fun onAgreeClick()
    }
}
