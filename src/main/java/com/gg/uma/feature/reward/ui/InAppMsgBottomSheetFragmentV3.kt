/*
 * Shows a configurable bottom-sheet message whose text, visibility flags, icon size and text
 * styles all come from the fragment's arguments bundle. onCreate sets the dialog theme,
 * onCreateView inflates the data-binding layout, onViewCreated reads the arguments into an
 * InAppMsgBottomSheetUiModelV3 and binds it, and onStart opens the sheet fully expanded. View and
 * close analytics are sent only when there is a title and awareness campaign data was passed. The
 * click handler must be set before onViewCreated, because that is when it is copied into the
 * binding.
 */
package com.gg.uma.feature.reward.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import com.gg.uma.api.util.Utils
import com.gg.uma.base.listener.OnClick
import com.gg.uma.extension.loadImageFromUrl
import com.gg.uma.feature.ism.configuration.AwarenessCampaignData
import com.gg.uma.feature.reward.uimodel.InAppMsgBottomSheetUiModelV3
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentInAppMsgBottomSheetV3Binding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class InAppMsgBottomSheetFragmentV3 : BottomSheetDialogFragment() {

    /**
     * Handed to the layout binding in onViewCreated; if it is still null then, the binding gets no
     * listener.
     */
    private var onClickListener: OnClick<Any>? = null
    private lateinit var binding: FragmentInAppMsgBottomSheetV3Binding

    /*will be called on dismiss*/
    private var onDismissListener: (() -> Unit)? = null

    /**
     * Resource ids that start at 0. onViewCreated replaces them with the argument values or the
     * HolidayAwareness defaults before applying them.
     */
    @StyleRes
    private var titleStyle: Int = 0

    @StyleRes
    private var descriptionStyle: Int = 0

    @StyleRes
    private var primaryButtonStyle: Int = 0
    /**
     * Icon size in dp, read from the arguments. The icon is resized only when both values are
     * nonzero.
     */
    private var iconHeight = 0
    private var iconWidth = 0
    /**
     * Defaults to true, so the close button stays visible unless it is turned off.
     */
    private var showCloseBtn = true
    /**
     * Overwritten in onViewCreated from the arguments, so a value set earlier is replaced, and it
     * becomes null if the bundle lacks it.
     */
    var awarenessCampaignData: AwarenessCampaignData? = null
    var dealsOfferObject: OfferObject? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NORMAL keeps the standard dialog frame, and the given theme supplies the
        // appearance.
        setStyle(STYLE_NORMAL, R.style.ProvideBirthdayStyle)
    }

    companion object {
        fun getInstance() = InAppMsgBottomSheetFragmentV3()
    }

    override fun onStart() {
        super.onStart()
        // The base class creates a BottomSheetDialog, so this cast holds while a dialog exists.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val view =
            bottomSheetDialog.findViewById<View>(com.appsflyer.R.id.design_bottom_sheet)
        // Setting EXPANDED here, once the dialog is shown, opens the sheet at full height instead
        // of peek height. If the view is not found, the default state remains.
        if (view != null) {
            val behavior = BottomSheetBehavior.from(view)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInAppMsgBottomSheetV3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing string becomes "", so the matching non-empty flags passed to the model come
        // out false.
        val rewardsLogo = arguments?.getString("BOTTOM_SHEET_REWARDS_LOGO", "") ?: ""
        val secondaryButtonTxt =
            arguments?.getString("BOTTOM_SHEET_SECONDARY_BUTTON_TXT", "") ?: ""
        val description = arguments?.getString("BOTTOM_SHEET_DESC", "") ?: ""
        val learnMoreText =
            arguments?.getString("BOTTOM_SHEET_LEARN_MORE_TEXT", "") ?: ""
        // Stays null when there are no arguments. Only an explicit true widens the button below.
        val isButtonCustomWidth =
            arguments?.getBoolean("BOTTOM_SHEET_BUTTON_CUSTOM_WIDTH", false)
        awarenessCampaignData =
            arguments?.getParcelable("BOTTOM_SHEET_HOLIDAY_AWARENESS_DATA")
        // ORs the flag into the existing paint flags, which adds the underline and keeps the other
        // flags.
        binding.buttonSecondary.paintFlags =
            binding.buttonSecondary.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // getBoolean without a default returns false for a missing key, so the true fallback
        // applies only when the arguments bundle is null.
        showCloseBtn =
            arguments?.getBoolean("BOTTOM_SHEET_SHOW_CLOSE_BTN") ?: true
        // A missing key gives 0, which turns off the resize below.
        iconHeight = arguments?.getInt("BOTTOM_SHEET_ICON_HEIGHT") ?: 0
        iconWidth = arguments?.getInt("BOTTOM_SHEET_ICON_WIDTH") ?: 0

        // Arguments are positional and must follow the model's constructor order. Each flag comes
        // from whether its string is non-empty; for example, secondary text "Skip" passes true
        // together with "Skip". The custom-margin value has no fallback and can be null.
        val model = InAppMsgBottomSheetUiModelV3(
            arguments?.getString("BOTTOM_SHEET_TITLE", "") ?: "", description,
            description.isNotNullOrEmpty(),
            rewardsLogo.isNotNullOrEmpty(),
            learnMoreText.isNotNullOrEmpty(),
            rewardsLogo,
            learnMoreText,
            arguments?.getString("BOTTOM_SHEET_LEARN_MORE_ACTION", "") ?: "",
            secondaryButtonTxt.isNotNullOrEmpty(),
            secondaryButtonTxt,
            arguments?.getString("BOTTOM_SHEET_SECONDARY_BUTTON_CONST", "") ?: "",
            arguments?.getBoolean("BOTTOM_SHEET_DETAILS_CUSTOM_MARGIN", false),
            arguments?.getBoolean("BOTTOM_SHEET_SHOW_BS_HANDLE_VIEW", true) ?: true,
            arguments?.getBoolean("ICON_SHOULD_HAVE_FOCUS", false) ?: false,
            arguments?.getString("ICON_CONTENT_DESCRIPTION", "") ?: "",
            arguments?.getString(
                "CLOSE_BTN_CONTENT_DESCRIPTION",
                ""
            ) ?: "",
            arguments?.getBoolean(
                "CLOSE_BTN_SHOULD_HAVE_CONTENT_DESCRIPTION",
                false
            ) ?: false,
            arguments?.getBoolean("BOTTOM_SHEET_SHOW_SUBTITLE_TEXT", true)
                ?: true
        )
        binding.model = model
        binding.model?.let {
            // Sent once each time the view is created, and only for a titled campaign sheet.
            if (it.title?.isNotNullOrEmpty() == true &&
                !awarenessCampaignData.isNull()
            ) {
                val data = HashMap<DataKeys, Any>()
                // The formatted title is joined with "|view"; the close click below uses "|cross"
                // instead.
                data[DataKeys.MODAL_LINK] =
                    Utils.formatAnalytics(binding.model?.title.toString()) + "|" + "view"
                AdobeAnalytics.trackAction("modalView", data)
            }

            binding.ctaClose.setOnClickListener {
                if (model.title?.isNotNullOrEmpty() == true &&
                    !awarenessCampaignData.isNull()
                ) {
                    val data = HashMap<DataKeys, Any>()
                    data[DataKeys.MODAL_LINK] =
                        Utils.formatAnalytics(model.title.toString())
                            .plus("|cross")
                    AdobeAnalytics.trackAction(
                        "modalClick",
                        data
                    )
                    // Both branches dismiss the sheet; only the analytics call differs.
                    this.dismiss()
                } else {
                    this.dismiss()
                }

            }

            // The image loads only when the model has a non-null icon URL.
            it.icon?.let { iconUrl ->
                binding.viewIcon.loadImageFromUrl(iconUrl)
            }
        }

        if (isButtonCustomWidth == true) {
            // The dimension is in pixels and is truncated to an int.
            binding.btnLearnMore.layoutParams.width =
                resources.getDimension(R.dimen.width_279).toInt()
        }

        if (!showCloseBtn) {
            binding.ctaClose.visibility = View.GONE
        }

        // Both sizes must be nonzero; if either is 0, the layout's own icon size is kept.
        if (iconHeight != 0 && iconWidth != 0) {
            setIconSize(iconHeight, iconWidth)
        }

        // Copies the listener as it is now. A later setOnClick does not reach the binding.
        binding.listener = onClickListener
        binding.fragment = this

        // The getInt default covers a missing key, and the elvis covers missing arguments. Both
        // give the same style.
        titleStyle = arguments?.getInt(
            "BOTTOM_SHEET_TITLE_STYLE",
            R.style.HolidayAwarenessBottomSheetTitle
        ) ?: R.style.HolidayAwarenessBottomSheetTitle

        descriptionStyle = arguments?.getInt(
            "BOTTOM_SHEET_DESCRIPTION_STYLE",
            R.style.HolidayAwarenessBottomSheetDetails
        ) ?: R.style.HolidayAwarenessBottomSheetDetails

        primaryButtonStyle = arguments?.getInt(
            "BOTTOM_SHEET_PRIMARY_BUTTON_STYLE",
            R.style.HolidayAwarenessSheetButton
        ) ?: R.style.HolidayAwarenessSheetButton

        // Applied last, so the resolved styles replace whatever text appearance these views had
        // before.
        binding.viewTitle.setTextAppearance(titleStyle)
        binding.viewDetails.setTextAppearance(descriptionStyle)
        binding.btnLearnMore.setTextAppearance(primaryButtonStyle)
    }

    private fun setIconSize(height: Int, width: Int) {
        // Converts dp to pixels with the system display metrics; for example, 24 dp at density 2.0
        // becomes 48 px.
        binding.viewIcon.layoutParams.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, height.toFloat(), Resources.getSystem().displayMetrics
        ).toInt()

        binding.viewIcon.layoutParams.width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, width.toFloat(), Resources.getSystem().displayMetrics
        ).toInt()

        // Changing layoutParams in place does not trigger a new layout pass on its own, so one is
        // requested.
        binding.viewIcon.requestLayout()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling for every dismissal that reaches onDismiss,
        // including the close button.
        onDismissListener?.invoke()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.setTitle(getString(com.dornerel.pharmacy.R.string.empty_string))
    }

    /**
     * Must be called before onViewCreated for the layout to receive the handler.
     */
    fun setOnClick(model: OnClick<Any>) {
        this.onClickListener = model
    }

    fun setOnDismissListener(onDismissListener: () -> Unit) {
        this.onDismissListener = onDismissListener
    }

}
