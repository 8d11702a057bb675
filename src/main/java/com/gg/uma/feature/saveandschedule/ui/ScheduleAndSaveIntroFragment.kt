/*
 * Bottom sheet that introduces schedule-and-save for one product, opened fully expanded. Its
 * arguments supply the product id, a week frequency and an image URL. onCreateDialog keeps the
 * dialog so the close and confirm buttons in onCreateView can dismiss it, and the frequency is
 * formatted into a bold "every N weeks" label. Each button tap and the initial view send an
 * analytics action, and the FAQ link opens ScheduleAndSaveLearnMoreAboutFragment with the same
 * product id.
 */
package com.gg.uma.feature.saveandschedule.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.FragmentScheduleAndSaveHowToBinding
import com.dornerel.mcommerce.android.util.analytics.SnsAdobeAnalytics
import com.dornerel.mcommerce.android.util.textToBoldSpan
import java.util.HashMap
import java.util.Locale
import com.dornerel.mcommerce.android.R as McommerceR

class ScheduleAndSaveIntroFragment : BottomSheetDialogFragment(), DeeplinkProtocol {

    lateinit var binding: FragmentScheduleAndSaveHowToBinding
    lateinit var bottomSheetView: FrameLayout
    lateinit var bottomSheetDialog: BottomSheetDialog
    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null
    private var productId: String? = null
    private val pushSection: String = "magicalPush"
    /**
     * Null when there are no arguments. It is only read when building the frequency label.
     */
    private var freq: Int? = 0

    companion object {
        val TAG: String = ScheduleAndSaveIntroFragment::class.java.simpleName
        const val PRODUCT_ID = "PRODUCT_ID"
        const val SNS_FREQUENCY = "FREQUENCY"
        const val PRODUCT_IMAGE_URL = "PRODUCT_IMAGE_URL"

        fun getInstance(): ScheduleAndSaveIntroFragment {
            return ScheduleAndSaveIntroFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        productId = arguments?.getString(PRODUCT_ID)
        // Bundle.getInt returns 0 when the key is missing, so a bundle without FREQUENCY yields 0,
        // not null.
        freq = arguments?.getInt(SNS_FREQUENCY)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener {
            val dialog = it as? BottomSheetDialog
            // The sheet container is looked up after the dialog shows. If it is not found, the
            // behaviour is left untouched.
            val bottomSheet = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return@setOnShowListener
            bottomSheetView = bottomSheet
            mBehavior = BottomSheetBehavior.from(bottomSheetView).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // Together with STATE_EXPANDED, dragging down hides the sheet instead of stopping
                // at a collapsed height.
                skipCollapsed = true
                isDraggable = true
            }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScheduleAndSaveHowToBinding.inflate(inflater, container, false).apply {
            btnSnsClose.setOnClickListener {
                SnsAdobeAnalytics.trackAction("you-will-be-saving-5-percent|close", HashMap())
                // bottomSheetDialog is assigned in onCreateDialog, which DialogFragment runs
                // before onCreateView.
                bottomSheetDialog.dismiss()
            }

            btnConfirm.setOnClickListener {
                SnsAdobeAnalytics.trackAction("you-will-be-saving-5-percent|got-it", HashMap())
                bottomSheetDialog.dismiss()
            }

            // set frequency label text
            val multiples = if (freq == 1 || freq == null) getString(McommerceR.string.cart_week) else getString(McommerceR.string.cart_weeks)
            // With freq 3 this gives "3 " and the plural unit. With freq 1 or null it gives no
            // number and the singular unit; freq 0 still gets "0 " and the plural.
            val multiple = if (freq == 1 || freq == null) "" else "$freq "
            // The phrase is lowercased so it matches the substring that textToBoldSpan bolds
            // inside the full label.
            val everyWeekFrequency: String = getString(McommerceR.string.cart_every_week, multiple, multiples).lowercase(Locale.ROOT)
            frequencyLabel.text =
                getString(McommerceR.string.schedule_save_schedule_freq_label, everyWeekFrequency).textToBoldSpan(everyWeekFrequency.lowercase(Locale.ROOT), font = R.font.nunito_sans_bold)

            faqLabel.setOnClickListener {
                SnsAdobeAnalytics.trackAction("you-will-be-saving-5-percent|faq", HashMap())
                // It is shown in this fragment's child manager, so it stacks above this sheet.
                with(ScheduleAndSaveLearnMoreAboutFragment.getInstance()) {
                    arguments = bundleOf(PRODUCT_ID to productId)
                    show(
                        this@ScheduleAndSaveIntroFragment.childFragmentManager, ScheduleAndSaveLearnMoreAboutFragment.TAG
                    )
                }
            }

            // PRODUCT_IMAGE_URL has to be in the arguments, since the !! throws otherwise.
            setImageUrl(arguments?.getString(PRODUCT_IMAGE_URL)!!)
            SnsAdobeAnalytics.trackAction("you-will-be-saving-5-percent|view", HashMap())
        }
        return binding.root
    }

    /**
     * The deeplink protocol gets the fixed "magicalPush" section.
     */
    override fun getPushSection(): String {
        return pushSection
    }
}
