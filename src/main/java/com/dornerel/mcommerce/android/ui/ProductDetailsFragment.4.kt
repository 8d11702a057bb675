package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.ui.compose.pdp.PDPStickyCTAComponent
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.Util.font
import com.dornerel.coreui.adapter.DebounceOnClickListener
import com.dornerel.coreui.customviews.multipleImages.listener.MultipleImageAnalyticsListener
import com.dornerel.coreui.customviews.multipleImages.ui.ProductImgBottomSheetFragment
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.pdp.PDPAdobeAnalytics
import compose.PDSGlobal

class ProductDetailsFragment() : BaseFragment(), OnBottomSheetClickListener,
    DeeplinkProtocol, ProductListResultsListener {

    private var binding: FragmentProductDetailsLayoutBinding? = null

    private var isFromDFTA = false
    private var isSNSCBClicked = false

    internal var isChecked = false

    internal var maintainCheckBoxState = false

    private var isToDisplayCarouselProduct = false

    private fun initViews(binding: FragmentProductDetailsLayoutBinding?) {
        super.initViews(binding?.root)
        getAllReviewsViewModel().setFromWine(false)
        binding?.setFragment(this)
        binding?.setViewModel(getViewModel())
        binding?.setMainViewModel(getMainActivityViewModel())
        setAddCTASelectWeigtCTAListener()
        // These are global flags, so other screens see them cleared while this screen is set up.
        TooltipConstants.PRODUCT_LIST_TOOLTIP_ACTIVE = false
        TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE = false
        initObservers()
        checkArgs()
        getViewModel().getProduct().setPageName("product-details")
        getViewModel().setDftaFlowActive(getMainActivityViewModel().isDftaActive)
        // isFromDFTA is read only after checkArgs() has run.
        getViewModel().setFromDfta(isFromDFTA)
        getViewModel().updateProductEvar14()
        initQuantity()
        fetchProductDetails()
        setOnScrollChangeListener()
        // Carousel products show only when the product is neither from the marketplace nor part of
        // the wine walled garden program.
        isToDisplayCarouselProduct =
            !getViewModel().isFromMarketplace() && !getViewModel().getWineWalledGardenProgram()

        setSaveAndScheduleSubscriptionView(binding)
        binding?.let { binding ->

            binding.saveAndScheduleButton?.setOnClickListener(DebounceOnClickListener { view ->
                isSNSCBClicked =
                    isChecked && getViewModel().checkItemisAlreadyInCart()
                // The flag is false when the button or its text is null. Otherwise it checks
                // whether the label contains the inactive-subscription text.
                val isUnSubscribedCase =
                    binding.saveAndScheduleButton?.text?.contains(getMainActivityViewModel().isSubscriptionInActive(true))
                        ?: false
                getMainActivityViewModel().saveScheduleCta(bundle, isUnSubscribedCase)
            })

            binding.guaranteedFreshLayout?.setOnClickListener(View.OnClickListener { view ->
                com.gg.uma.api.util.Utils.openGuaranteedFreshBottomSheetLayout(context as MainActivity)
                val map = HashMap<String, String>()
                map[DataKeys.MODAL_LINK] = "guarantee-fresh-info-pdp|view"
                PDPAdobeAnalytics.pdpTrackAction(
                    "modalView",
                    map
                )
            })

            binding.scheduleAndSaveCtsView?.tvCheckboxRepeatDelivery?.setOnClickListener(
                DebounceOnClickListener { view ->
                    maintainCheckBoxState = true
                    getMainActivityViewModel().saveScheduleCta(bundle, true)
                })

            binding.multipleImgView?.setMultipleImageAnalyticsListener(object : MultipleImageAnalyticsListener {
                override fun trackAnalyticsForMultipleImages(action: String?) {
                    if (action == "trackMultipleImgBottomSheet") {
                        PDPAdobeAnalytics.pdpTrackState(
                            AnalyticsScreen.PDP_MULTIPLE_IMAGES,
                            HashMap()
                        )
                    }
                }

                override fun navigateToProductImgBottomSheet(
                    selectedPosition: Int,
                    imageList: List<Parcelable>,
                    mMultipleImageAnalyticsListener: MultipleImageAnalyticsListener?
                ) {
                    val productImgBottomSheetFragment =
                        ProductImgBottomSheetFragment.getInstance()
                    val bundle = Bundle()
                    bundle.putInt("activeImagePosition", selectedPosition)
                    bundle.putParcelableArrayList(
                        "multipleImage",
                        imageList as ArrayList<Parcelable>
                    )
                    bundle.putBoolean(
                        "ARG_KEY_IS_COMING_FROM_REVIEW_PAGE",
                        false
                    )
                    productImgBottomSheetFragment.arguments = bundle
                    productImgBottomSheetFragment.setMultipleImageAnalyticsListener(
                        mMultipleImageAnalyticsListener
                    )
                    // Showing it on childFragmentManager ties the sheet's lifecycle to this
                    // fragment. The class simple name is used as the tag.
                    productImgBottomSheetFragment.show(
                        childFragmentManager,
                        ProductImgBottomSheetFragment::class.simpleName
                    )
                }


            })

            binding.mkpBannerLayout?.setOnClickListener {
                mkpBannerCTAClicked()
            }
        }
        setSoldAndShippedByTextAndClickEvent()
        setupDietaryRestrictionsInfoLink()
    }

    private fun setupDietaryRestrictionsInfoLink() {
        binding?.let {
            it.productDetailHeaderRedesign?.dietaryRestrictionComposeView?.setContent {
                val contentDescription =
                    stringResource(R.string.pds_link_content_description)
                val linkText =
                    stringResource(R.string.learn_more_about_dietary_restrictions)
                val linkNameForSemantics =
                    stringResource(R.string.learn_more_about_dietary_restrictions)

                PDSLink(
                    text = linkNameForSemantics,
                    modifier = Modifier
                        .padding(top = PDSGlobal.space300)
                        .semantics {
                            // Screen readers hear the link text followed by the generic link
                            // description instead of the visible text alone.
                            this.contentDescription = "$linkText $contentDescription"
                        },
                    color = LinkToken.Color.NeutralHigh,
                    size = LinkToken.Size.Small,
                    onClick = {
                        dietaryRestrictionsLinkClicked()
                    },
                )
            }
        }
    }

    private fun setSoldAndShippedByTextAndClickEvent() {
        val ssb = SpannableStringBuilder()
        val firstTxt = SpannableStringBuilder()
        getContext()?.let {
            val font =
                ResourcesCompat.getFont(
                    it,
                    R.font.nunito_sans_regular
                )
            val colorBlack = ContextCompat.getColor(it, R.color.marketplace_category_heading_color)
            val blackForegroundColorSpan = ForegroundColorSpan(colorBlack)
            // This is always 0 because the builder is new, so the colour span covers everything
            // appended in the font block.
            val s1 = firstTxt.length
            firstTxt.font(font) {
                append(getString(R.string.marketplace_pdp_sold_and_shipped_by))
            }
            // With INCLUSIVE_EXCLUSIVE, text later inserted at the start takes the colour, but
            // text appended at the end does not.
            firstTxt.setSpan(
                blackForegroundColorSpan,
                s1,
                firstTxt.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // SpannedString copies the text together with its spans. If there is no context, an empty
        // part is appended and only the seller part shows.
        ssb.append(SpannedString(firstTxt))

        val secondTxt = SpannableStringBuilder()
        getContext()?.let {
            val font =
                ResourcesCompat.getFont(
                    it,
                    R.font.nunito_sans_semi_bold
                )
            val colorBlue = ContextCompat.getColor(it, R.color.uma_primary_1)
            val blueForegroundColorSpan = ForegroundColorSpan(colorBlue)
            val s2 = secondTxt.length
            secondTxt.font(font) {
                // The leading space separates the seller name from the label, so the name itself
                // starts one character later.
                append(" " + getViewModel().getSellerName())
            }
            secondTxt.setSpan(
                blueForegroundColorSpan,
                s2,
                secondTxt.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        ssb.append(SpannedString(secondTxt))
        val ssbValue: CharSequence = ssb
        // indexOf returns the first match in the whole text, so the clickable range starts
        // wherever the seller name first appears. Normally that is just after the space added to
        // the second part.
        val startIndex = ssbValue.indexOf(getViewModel().getSellerName())
        // Makes the seller name tappable
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                mkpBannerCTAClicked()
            }
        }
        // ssbValue is the same builder object as ssb, so this span still reaches the text assigned
        // below.
        ssb.setSpan(
            clickableSpan,
            startIndex,
            startIndex + getViewModel().getSellerName().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.mkpSoldAndShippedByText?.text = ssbValue
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpan, and the
        // seller name would not respond.
        binding?.mkpSoldAndShippedByText?.movementMethod =
            LinkMovementMethod.getInstance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        googleAdsResponseObserver()
        // This is a one-shot global flag. Opening this screen consumes it so it does not stay set
        // for later screens.
        if (DealsUtils.isOfferDetailsLaunched) {
            DealsUtils.isOfferDetailsLaunched = false
        }
    }

    private fun loadStickyCTA() {
        binding?.also {
            it.stickyCTA?.setContent {
                PDPStickyCTAComponent(
                    Modifier,
                    getProductModelFromObject(),
                    getViewModel().isFromMarketplace() || getViewModel().getWineWalledGardenProgram(),
                    getViewModel().isScheduleAndSaveChecked().value,
                    onCtaClicked = {
                        onStickyCtaClicked(it)
                    }
                )
            }
        }
        // The view is made visible only after its content has been set.
        binding?.stickyCTA?.isVisible = true
    }

}
