package com.dornerel.coreui.customviews.walledgarden.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.CoreUiWalledGardenHeaderBinding

/**
 * Counts above this show a fixed string on the badge instead of the number.
 */
private const val CART_BADGE_MAX_COUNT = 99

class WalledGardenHeaderView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: CoreUiWalledGardenHeaderBinding
    private var cartCountValue = 0
    private var cartCountText = "0"

    init {
        setupLayout()
    }

    private fun setupLayout() {
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // binding is lateinit, so it must be assigned here before loadData runs. Every setter
        // reads it. Passing true attaches the inflated layout to this ConstraintLayout.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.core_ui_walled_garden_header, this, (true)
        )
        this.loadData()
        // Sets a spoken "0 items" description before any setWgCartCount call, matching the initial
        // badge text "0".
        binding.imgCart.contentDescription = getCartItemContentDescription(0)
    }

    private fun loadData() {
        // With null attrs every lookup gives its default. Strings come back null, so the
        // description stays hidden and the shipping container is set hidden.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.WalledGardenHeaderView, 0, 0)
        setWgTitle(typedArray.getString(R.styleable.WalledGardenHeaderView_wgTitle))
        setWgSubTitle(typedArray.getString(R.styleable.WalledGardenHeaderView_wgSubTitle))
        setWgDescription(typedArray.getString(R.styleable.WalledGardenHeaderView_wgDescription))
        setWgShippingTitle(typedArray.getString(R.styleable.WalledGardenHeaderView_wgShippingTitle))
        setWgShippingDesc(typedArray.getString(R.styleable.WalledGardenHeaderView_wgShippingDesc))
        setWgShippingDateLabel(typedArray.getString(R.styleable.WalledGardenHeaderView_wgShippingDateLabel))
        setWgShippingTiming(typedArray.getString(R.styleable.WalledGardenHeaderView_wgShippingTiming))
        setWgBannerImage(typedArray.getString(R.styleable.WalledGardenHeaderView_wgBannerImage))
        setWgLogoImage(typedArray.getString(R.styleable.WalledGardenHeaderView_wgLogoImage))
        setOrderOnAppTitle(typedArray.getString(R.styleable.WalledGardenHeaderView_orderOnAppTitle))
        setPickUpAtDeliTitle(typedArray.getString(R.styleable.WalledGardenHeaderView_pickUpAtDeliTitle))
        setPayInStoreTitle(typedArray.getString(R.styleable.WalledGardenHeaderView_payInStoreTitle))
        setWgShippingContainerVisibility(
            typedArray.getBoolean(
                R.styleable.WalledGardenHeaderView_wgShippingContainerVisibility,
                false
            )
        )
        // The TypedArray is recycled once all attributes are read. It must not be used after this.
        typedArray.recycle()
    }

    /**
     * @param isShippingTimeAvailable true if shipping time is available, otherwise false.
     * Used to show the shipping time container if shipping time is available, otherwise hide it.
     * Showing it hides the MTO shipping container.
     */
    fun setWgShippingContainerVisibility(isShippingTimeAvailable: Boolean) {
        // The two shipping containers exclude each other only when one is turned on. Passing false
        // hides this one but does not bring back the MTO container.
        binding.isShowWgShippingContainer = isShippingTimeAvailable
        if (isShippingTimeAvailable) binding.isShowMtoShippingContainer = false
    }

    /**
     * @param wgTitle - wgTitle will be set here in the header.
     */
    fun setWgTitle(wgTitle: String?) {
        binding.tvWgTitle.text = wgTitle
        // Appends the heading text so TalkBack announces the title as a heading.
        binding.tvWgTitle.contentDescription = wgTitle?.let { it + context.getString(R.string.heading_text) }
    }

    /**
     * @param wgSubTitle - wgSubTitle will be set here in the header.
     */
    fun setWgSubTitle(wgSubTitle: String?) {
        binding.tvWgSubtitle.text = wgSubTitle
    }

    /**
     * @param wgDescription - wgDescription will be set here in the header.
     */
    fun setWgDescription(wgDescription: String?) {
        // A null description changes nothing, so it never hides a description shown earlier. Use
        // setWgDescriptionVisibility(false) to hide it.
        wgDescription?.let {
            binding.tvWgDesc.text = wgDescription
            binding.isShowWgDescription = true
        }
    }

    /**
     * This function is used to set the shipping title
     */
    fun setWgShippingTitle(wgShippingTitle: String?) {
        binding.tvShippingTitle.text = wgShippingTitle
    }

    /**
     * This function is used to set the shipping desc
     */
    fun setWgShippingDesc(wgShippingDesc: String?) {
        binding.tvShippingDesc.text = wgShippingDesc
    }

    /**
     * This function is used to set the shipping DateLabel
     */
    fun setWgShippingDateLabel(wgShippingDateLabel: String?) {
        binding.tvShippingDateLabel.text = wgShippingDateLabel
    }

    /**
     * This function is used to set the shipping Timing
     */
    fun setWgShippingTiming(wgShippingTiming: String?) {
        binding.tvShippingTiming.text = wgShippingTiming
    }

    /**
     * This function is used to set the banner image
     */
    fun setWgBannerImage(wgBannerImage: String?) {
        Glide.with(this)
            .load(wgBannerImage)
            .placeholder(R.drawable.ic_wg_banner_default)
            .error(R.drawable.ic_wg_banner_default)
            .fitCenter()
            .into(binding.imgWgBanner)
    }

    /**
     * This function is used to set the Logo image
     */
    fun setWgLogoImage(wgLogoImage: String?) {
        Glide.with(this)
            .load(wgLogoImage)
            .placeholder(R.drawable.ic_image_coming_soon_circle)
            .error(R.drawable.ic_image_coming_soon_circle)
            .transform(CircleCrop())
            .into(binding.imgWgLogo)
        // The logo is shown even for a null or failing URL, because the coming-soon drawable fills
        // it. A later setWgLogoImageVisibility(false) is what hides it.
        binding.isShowLogoImg = true
    }

    /**
     * This function is used to set the Cart count
     */
    fun setWgCartCount(wgCartCount: String?) {
        wgCartCount?.let {
            // A null count leaves the badge text and spoken count unchanged. Otherwise the string
            // must parse as an Int, or toInt throws NumberFormatException. For example, "150"
            // shows the over-99 string on the badge, but the spoken description still uses 150.
            cartCountText =
                if (it.toInt() > CART_BADGE_MAX_COUNT) context.resources.getString(R.string.wg_cart_count_more_than_99) else wgCartCount
            cartCountValue = it.toInt()
        }
        binding.tvCartCount.text = cartCountText
        binding.imgCart.contentDescription = getCartItemContentDescription(cartCountValue)
    }

    /**
     * Set the click listener for the CLOSE, CART, and SEARCH buttons on the Walled Garden header view.
     * @param walledGardenClickListener to perform their respective actions on click.
     */
    fun setOnClickListener(walledGardenClickListener: WalledGardenClickListener) {
        // Each button reports its companion tag to the single listener. This overload takes a
        // WalledGardenClickListener, not a View.OnClickListener.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.imgClose) {
            walledGardenClickListener.onClick(
                CLOSE_BUTTON
            )
        }
        InstrumentationCallbacks.setOnClickListenerCalled(binding.imgCart) {
            walledGardenClickListener.onClick(
                CART_BUTTON
            )
        }
        InstrumentationCallbacks.setOnClickListenerCalled(binding.imgSearch) {
            walledGardenClickListener.onClick(
                SEARCH_BUTTON
            )
        }
    }

    /**
     * Set the Walled Garden title alignment
     * @param gravity The gravity to apply to the wg title as a whole.
     */
    fun setWgTitleAlignment(gravity: Int) {
        binding.tvWgTitle.gravity = gravity
    }

    /**
     * Set the text size of the WgTitle
     */
    fun setWgTitleSize(textSize: Int) {
        // textSize is a dimension resource id, not a size. It is resolved to pixels and applied in
        // PX units so it is not scaled a second time.
        binding.tvWgTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSize))
    }

    /**
     * Set the font style of the WgTitle
     */
    fun setWgTitleFontStyle(typeface: Typeface) {
        binding.tvWgTitle.typeface = typeface
    }

    /**
     * Set the padding of the WgSubtitle
     */
    fun setWgSubTitlePadding(
        @Px paddingTop: Int = 0, @Px paddingBottom: Int = 0,
    ) {
        // Left and right padding always reset to margin_15. Only top and bottom come from the
        // caller, in pixels, defaulting to 0.
        binding.tvWgSubtitle.setPadding(
            resources.getDimensionPixelSize(R.dimen.margin_15),
            paddingTop,
            resources.getDimensionPixelSize(R.dimen.margin_15),
            paddingBottom
        )
    }

    /**
     * Set the Walled Garden sub title alignment
     * @param gravity The gravity to apply to the wg sub title as a whole.
     */
    fun setWgSubTitleAlignment(gravity: Int) {
        binding.tvWgSubtitle.gravity = gravity
    }

    /**
     * Set the text size of the WgSubTitle
     */
    fun setWgSubTitleSize(textSize: Int) {
        binding.tvWgSubtitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                textSize
            )
        )
    }

    /**
     * It is used to set the visibility of the logo image
     * @param isVisible true for visible and false for invisible
     */
    fun setWgLogoImageVisibility(isVisible: Boolean) {
        binding.isShowLogoImg = isVisible
    }

    /**
     * It is used to set the visibility of the Wg desc
     * @param isVisible true for visible and false for invisible
     */
    fun setWgDescriptionVisibility(isVisible: Boolean) {
        binding.isShowWgDescription = isVisible
    }

    /**
     * This function is used to set the search icon color
     */
    fun setSearchIconColor(color: Int) {
        // SRC_IN replaces the icon's colors with the given color while keeping the icon's alpha
        // shape.
        binding.imgSearch.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * This function is used to set the cart icon color
     */
    fun setCartIconColor(color: Int) {
        binding.imgCart.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * This function is used to set the search and cart background color
     */
    fun setSearchAndCartBgColor(color: Int) {
        binding.bgViewSearchCart.backgroundTintList = ColorStateList.valueOf(color)
    }

    /**
     * This function is used to set the close icon background color
     */
    fun setCloseIconBgColor(color: Int) {
        binding.imgClose.backgroundTintList = ColorStateList.valueOf(color)
    }

    /**
     * This function is used to set the cart count background color
     */
    fun setCartIconBgColor(color: Int) {
        binding.tvCartCount.backgroundTintList = ColorStateList.valueOf(color)
    }

    /**
     * This function sets the visibility of the MTO shipping container.
     * Showing it hides the walled garden shipping container.
     *
     * @param isMtoShippingEnable This shows the isMtoShippingEnable is true or false.
     */
    fun showMtoShippingContainer(isMtoShippingEnable: Boolean) {
        // Passing false hides only the MTO container. The walled garden container stays hidden
        // until setWgShippingContainerVisibility(true) is called.
        binding.isShowMtoShippingContainer = isMtoShippingEnable
        if (isMtoShippingEnable) binding.isShowWgShippingContainer = false
    }

    /**
     * This function sets whether MTO shipping is open.
     *
     * @param isMtoShippingOpen This isMtoShippingOpen true or false.
     */
    fun setMtoShippingOpen(isMtoShippingOpen: Boolean) {
        binding.isMtoShippingOpen = isMtoShippingOpen
    }

    /**
     * This function sets whether department details are available.
     *
     * @param isDepartmentDetailsAvailable This isDepartmentDetailsAvailable true or false.
     */
    fun setDepartmentDetailsAvailable(isDepartmentDetailsAvailable: Boolean) {
        binding.isDepartmentDetailsAvailable = isDepartmentDetailsAvailable
    }

    /**
     * This function sets the order on app title.
     *
     * @param orderOnAppTitle This orderOnAppTitle text.
     */
    fun setOrderOnAppTitle(orderOnAppTitle: String?) {
        binding.orderOnAppTitles = orderOnAppTitle
    }

    /**
     * This function sets the pick up at deli title.
     *
     * @param pickUpAtDeliTitle This pickUpAtDeliTitle text.
     */
    fun setPickUpAtDeliTitle(pickUpAtDeliTitle: String?) {
        binding.pickUpAtDeliTitles = pickUpAtDeliTitle
    }

    /**
     * This function sets the pay in store title.
     *
     * @param payInStoreTitle This payInStoreTitle text.
     */
    fun setPayInStoreTitle(payInStoreTitle: String?) {
        binding.payInStoreTitles = payInStoreTitle
    }

    /**
     * This function sets the MTO shipping close title and message.
     *
     * @param mtoShippingCloseTitle This mtoShippingCloseTitle text.
     * @param mtoShippingCloseMsg   This mtoShippingCloseMsg text.
     */
    fun updateMtoShippingCloseDetail(mtoShippingCloseTitle: String, mtoShippingCloseMsg: String) {
        binding.mtoShippingCloseTitle = mtoShippingCloseTitle
        binding.mtoShippingCloseMsg = mtoShippingCloseMsg
    }

    /**
     * Creates a content description for the cart based on the given quantity. This can be passed to the TalkBack service to make UI elements accessible.
     * @param quantity The quantity of the cart item.
     * @return A content description for the cart item.
     */
    private fun getCartItemContentDescription(quantity: Int): String {
        // quantity both picks the plural form and fills the number in the text.
        return resources.getQuantityString(R.plurals.wg_contdesc_cart_count, quantity, quantity)
    }

    /**
     * It is used for set back navigation icon of the header.
     */
    fun showBackNavigationIcon(isShowBackNavigationIcon: Boolean) {
        binding.isShowBackNavigationIcon = isShowBackNavigationIcon
        // Passing false does not put back the close drawable on imgClose after the back arrow has
        // been set.
        if (isShowBackNavigationIcon) {
            binding.imgClose.setImageResource(R.drawable.ic_wg_back_arrow)
        }
    }

    /**
     * onClick receives CLOSE_BUTTON, CART_BUTTON or SEARCH_BUTTON.
     */
    interface WalledGardenClickListener {
        fun onClick(tag: String)
    }

    companion object {
        const val CLOSE_BUTTON = "CLOSE_BUTTON"
        const val CART_BUTTON = "CART_BUTTON"
        const val SEARCH_BUTTON = "SEARCH_BUTTON"
    }
}
