/*
 * Builds a bottom sheet dialog whose content comes from its arguments bundle. onViewCreated reads
 * each option, using a default when the bundle or key is absent, and packs the values into an
 * InAppMsgBottomSheetUiModelV2 bound to the layout. It then sets sizes, margins, text styles and
 * the icon directly on the views. Callers store click, checkbox and dismiss callbacks through the
 * setters. The click listener is copied into the binding only once, during onViewCreated, so
 * setOnClick has to run before the view is created.
 */
package com.gg.uma.feature.reward.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Paint
import android.os.Bundle
import android.text.Spanned
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gg.uma.base.listener.OnClick
import com.gg.uma.extension.loadImageFromUrl
import com.gg.uma.feature.reward.uimodel.InAppMsgBottomSheetUiModelV2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentInAppMsgBottomSheetV2Binding
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class InAppMsgBottomSheetFragmentV2 : BottomSheetDialogFragment() {

    companion object {
        /**
         * Returns an instance with no arguments. If none are attached before showing, every option
         * falls back to its default, for example an empty title and a shown close button.
         */
        fun getInstance(): InAppMsgBottomSheetFragmentV2 = InAppMsgBottomSheetFragmentV2()
    }

    /**
     * Reaches the layout only through the binding assignment in onViewCreated, so a later
     * setOnClick call does not update an already bound view.
     */
    private var onClickListener: OnClick<Any>? = null
    /**
     * Assigned in onCreateView. setIconSize and setIconMarginTop rely on it and can only run after
     * that.
     */
    private lateinit var binding: FragmentInAppMsgBottomSheetV2Binding
    private var showCloseBtn: Boolean = true
    /**
     * Sizes in dp. A value of 0 keeps the size from the layout; both values must be non-zero for
     * setIconSize to run.
     */
    private var iconHeight = 0
    private var iconWidth = 0
    /**
     * Style resource ids read from arguments, each with its own default style, and applied as text
     * appearances.
     */
    private var titleStyle = 0
    private var descriptionStyle = 0
    private var primaryButtonStyle = 0
    /**
     * Called from the checkbox listener set at the end of onViewCreated. While it is null,
     * checkbox changes are ignored.
     */
    private var onCheckedChangeListener: ((isChecked: Boolean) -> Unit)? = null
    private var onDismissListener: (() -> Unit)? = null

    @Suppress("MagicNumber")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme is in place before the dialog is built.
        val customTheme = R.style.ProvideBirthdayStyle
        setStyle(STYLE_NORMAL, customTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached here, because the fragment attaches it to its container itself.
        binding = FragmentInAppMsgBottomSheetV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        // getInt returns 0 for a missing key, so 0 means no drawable. The elvis only covers a
        // missing bundle.
        val imageRes = arguments?.getInt("BOTTOM_SHEET_REWARDS_LOGO") ?: 0
        val imageUrl = arguments?.getString("BOTTOM_SHEET_IN_APP_MSG_LOGO_URL").orEmpty()
        val secondaryButtonTxt =
            arguments?.getString("BOTTOM_SHEET_SECONDARY_BUTTON_TXT") ?: ""
        val detailsTxt = arguments?.getString("BOTTOM_SHEET_DESC") ?: ""
        val learnMoreTxt = arguments?.getString("BOTTOM_SHEET_LEARN_MORE_TEXT") ?: ""
        val learnMoreCustomWidth =
            arguments?.getBoolean("BOTTOM_SHEET_BUTTON_CUSTOM_WIDTH", false) ?: false
        // A missing key or a value that is not a Spanned both give null.
        val htmlDetails: Spanned? = arguments?.get("BOTTOM_SHEET_HTML_DESC") as? Spanned
        // The OR keeps the existing paint flags and adds underlining.
        binding.buttonSecondary.paintFlags =
            binding.buttonSecondary.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // The true default applies only when the whole bundle is null. A bundle without this key
        // gives false, which hides the close button.
        this.showCloseBtn = arguments?.getBoolean("BOTTOM_SHEET_SHOW_CLOSE_BTN") ?: true
        this.iconHeight = arguments?.getInt("BOTTOM_SHEET_ICON_HEIGHT") ?: 0
        this.iconWidth = arguments?.getInt("BOTTOM_SHEET_ICON_WIDTH") ?: 0
        binding.isMtoDeliClosingSheet = arguments?.getBoolean("IS_DELI_CLOSING_BOTTOM_SHEET") ?: false

        val title = arguments?.getString("BOTTOM_SHEET_TITLE") ?: ""

        // Details are shown when plain text exists or the HTML text has at least one character.
        val hasDetails = detailsTxt.isNotNullOrEmpty() || (htmlDetails?.length ?: 0) != 0
        val hasIcon = imageUrl.isNotNullOrEmpty() || imageRes != 0
        val learnMoreAction =
            arguments?.getString("BOTTOM_SHEET_LEARN_MORE_ACTION") ?: ""
        val hasLearnMore = learnMoreTxt.isNotNullOrEmpty()
        val hasSecondaryButton = secondaryButtonTxt.isNotNullOrEmpty()
        val primaryButtonText =
            arguments?.getString("BOTTOM_SHEET_SECONDARY_BUTTON_CONST") ?: ""
        // Left as a nullable Boolean, so a missing bundle passes null to the model.
        val detailsCustomMargin =
            arguments?.getBoolean("BOTTOM_SHEET_DETAILS_CUSTOM_MARGIN", false)
        val showHandle = arguments?.getBoolean("BOTTOM_SHEET_SHOW_BS_HANDLE_VIEW", true) ?: true
        val isDealsOnboarding = arguments?.getBoolean("IS_DEALS_ONBOARDING_FLOW", false) ?: false
        val iconShouldHaveFocus = arguments?.getBoolean("ICON_SHOULD_HAVE_FOCUS", false) ?: false
        val iconContentDescription = arguments?.getString("ICON_CONTENT_DESCRIPTION") ?: ""
        val closeBtnContentDescription = arguments?.getString("CLOSE_BTN_CONTENT_DESCRIPTION") ?: ""
        val closeBtnShouldHaveContentDescription = arguments?.getBoolean("CLOSE_BTN_SHOULD_HAVE_CONTENT_DESCRIPTION", false) ?: false
        val shouldShowExtendButton = arguments?.getBoolean("SHOULD_SHOW_CHECKBOX", false) ?: false
        val extendButtonText = arguments?.getString("CHECKBOX_TEXT") ?: ""
        val headerTitleText = arguments?.getString("BOTTOM_SHEET_HEADER_TITLE_TEXT") ?: ""
        val shouldShowHeaderTitle =
            arguments?.getBoolean("BOTTOM_SHEET_SHOULD_SHOW_HEADER_TITLE", false) ?: false
        binding.model = InAppMsgBottomSheetUiModelV2(
            title = title,
            details = detailsTxt,
            htmlDetails = htmlDetails,
            hasHtmlDetails = htmlDetails?.isNotEmpty() == true && detailsTxt.isEmpty(),
            shouldShowDetails = hasDetails,
            shouldShowIcon = hasIcon,
            shouldShowBtn = hasLearnMore,
            icon = imageRes,
            btnText = learnMoreTxt,
            clickConstant = learnMoreAction,
            shouldShowSecondBtn = hasSecondaryButton,
            secondBtnText = secondaryButtonTxt,
            secondClickConst = primaryButtonText,
            isCustomMarginForDetails = detailsCustomMargin,
            shouldShowBsHandleView = showHandle,
            isDealsOnBoardingFlow = isDealsOnboarding,
            iconShouldHaveFocus = iconShouldHaveFocus,
            iconContentDescription = iconContentDescription,
            closeBtnContentDescription = closeBtnContentDescription,
            closeBtnShouldHaveContentDescription = closeBtnShouldHaveContentDescription,
            shouldShowCheckbox = shouldShowExtendButton,
            checkboxText = extendButtonText,
            headerTitle = headerTitleText,
            shouldShowHeaderTitle = shouldShowHeaderTitle
        )
        // Replaces the width with the dimension resource, converted to whole pixels.
        if (learnMoreCustomWidth) {
            binding.btnLearnMore.layoutParams.width =
                resources.getDimension(R.dimen.width_279).toInt()
        }
        if (!showCloseBtn) {
            binding.ctaClose.visibility = View.GONE
        }
        // Needs both sizes. For example, height 48 with width 0 leaves the layout size unchanged.
        if (iconHeight != 0 && iconWidth != 0)
            setIconSize(iconHeight, iconWidth)
        // Text is set here as well as through the model, following the same HTML-or-plain choice.
        if (binding.model?.hasHtmlDetails == true) {
            binding.viewDetails.text = binding.model?.htmlDetails
        } else {
            binding.viewDetails.text = binding.model?.details
        }
        // Reports the analytics action first, then dismisses. Dismissing goes through onDismiss,
        // which calls the dismiss callback.
        binding.ctaClose.setOnClickListener {
            AnalyticsReporter.reportAction(AnalyticsAction.REWARDS_ARE_ABOUT_TO_EXPRIRE_CLICK_ON_X)
            dismiss()
        }
        binding.listener = onClickListener
        binding.fragment = this
        // toString turns a missing title into the text "null". A modal view is reported only when
        // the raw title equals the pet card removed string.
        if (arguments?.getString("BOTTOM_SHEET_TITLE").toString() == getString(R.string.pet_card_removed_title)) {
            val childMap = hashMapOf<DataKeys, Any>(
                DataKeys.ACTION to "modalView",
                DataKeys.MODAL_LINK to "pet-card-remove|view"
            )
            AnalyticsReporter.reportAction(AnalyticsAction.PET_CARD_WALLET, childMap)
        }
        // The default style is used both when the key is missing and when the bundle is null.
        titleStyle = arguments?.getInt("BOTTOM_SHEET_TITLE_STYLE", R.style.RewardsBottomSheetTitle)
            ?: R.style.RewardsBottomSheetTitle
        descriptionStyle =
            arguments?.getInt("BOTTOM_SHEET_DESCRIPTION_STYLE", R.style.RewardsBottomSheetDetails)
                ?: R.style.RewardsBottomSheetDetails
        primaryButtonStyle =
            arguments?.getInt("BOTTOM_SHEET_PRIMARY_BUTTON_STYLE", R.style.RewardsBottomSheetButton)
                ?: R.style.RewardsBottomSheetButton
        // Set after the model, so these appearances apply to the bound text views.
        binding.viewTitle.setTextAppearance(titleStyle)
        binding.viewDetails.setTextAppearance(descriptionStyle)
        binding.btnLearnMore.setTextAppearance(primaryButtonStyle)

        // A URL takes priority over a drawable and shows a placeholder while loading. A drawable
        // id is set as the view background, not its image.
        if (imageUrl.isNotNullOrEmpty()) {
            binding.viewIcon.loadImageFromUrl(imageUrl, R.drawable.image_placeholder)
        } else if (imageRes != 0) {
            binding.viewIcon.setBackgroundResource(imageRes)
        }
        // Defaults to 30 dp when the key or the bundle is missing.
        val iconMarginTopInDp = arguments?.getInt("BOTTOM_SHEET_ICON_MARGIN_TOP", 30) ?: 30
        setIconMarginTop(iconMarginTopInDp)
        // The listener forwards to whichever callback is stored when the change happens, so
        // setCheckboxListener can also be called after the view exists.
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            onCheckedChangeListener?.invoke(isChecked)
        }
    }

    private fun setIconSize(iconHeight: Int, iconWidth: Int) {
        // Converts dp to pixels with the system display metrics and truncates. For example, 48 dp
        // at density 2.0 gives 96 px.
        binding.viewIcon.layoutParams.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            iconHeight.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
        binding.viewIcon.layoutParams.width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            iconWidth.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
        // Needed because the layout params were changed in place, which does not trigger a new
        // layout by itself.
        binding.viewIcon.requestLayout()
    }

    private fun setIconMarginTop(iconMarginTopInDp: Int) {
        val iconMarginTopInPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            iconMarginTopInDp.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()

        // Assumes the parent provides margin layout params. Any other type makes this cast throw.
        val layoutParams = binding.viewIcon.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = iconMarginTopInPx
        // Assigning the params back makes the view lay out again with the new margin.
        binding.viewIcon.layoutParams = layoutParams
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling. A null callback is skipped.
        onDismissListener?.invoke()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.setTitle(getString(com.dornerel.pharmacy.R.string.empty_string))
    }

    /**
     * Replaces any earlier callback; callbacks are not chained.
     */
    fun setCheckboxListener(listener: (isChecked: Boolean) -> Unit) {
        this.onCheckedChangeListener = listener
    }

    /**
     * Only takes effect if called before onViewCreated binds the listener.
     */
    fun setOnClick(model: OnClick<Any>) {
        onClickListener = model
    }

    fun setOnDismissListener(onDismissListener: (() -> Unit)) {
        this.onDismissListener = onDismissListener
    }
}
