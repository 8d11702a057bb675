package com.dornerel.mcommerce.android.viewmodel

import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import com.gg.uma.util.LeadingMarginSpan
import com.google.gson.Gson
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductModelForAnalytics
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.SnsSubscription
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.model.catalog.Warnings
import com.dornerel.mcommerce.android.model.catalog.containsValidDepartments
import com.dornerel.mcommerce.android.model.catalog.isValidCoordinates
import com.dornerel.mcommerce.android.model.recommendations
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.ProductUIUtil
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty

open class ProductDetailsViewModel(private val cartRepository: CartRepository) : BaseObservableViewModel() {

    lateinit var product : ProductObject
    /**
     * Starts at 0, so the first add click always passes handleAddBtnClick.
     */
    private var addBtnClickTs: Long = 0
    var analyticsSearchTerm: String? = null
    var dftaFlowActive: Boolean = false
    var analyticsCarouselType: String? = null
    var analyticsProductRowSlotPosition: String? = null
    private var isFromMarketplace: Boolean = false
    private var wineWalledGardenProgram: Boolean = false
    private val productOffersLiveData = MutableLiveData<DataWrapper<List<OfferObject>>>()
    private var cookwareWarningList : List<Warnings>? = null

    fun getFeatureBenefitBullets(featureBenefitBullets: List<String>?): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder("")
        featureBenefitBullets?.also {
            if (it.isNotEmpty()) {
                // Each bullet's span covers the item and its newline, so every item gets its own
                // margin and bullet. The trailing blank line is added only for a non-empty list.
                for (item in it) {
                    val count = spannableStringBuilder.length
                    spannableStringBuilder.append( "$item\n")

                    spannableStringBuilder.setSpan(LeadingMarginSpan(15, 40, "\t\t\u2022"), count, spannableStringBuilder.length, 0)
                }
                spannableStringBuilder.append("\n")
            }
        }
        return spannableStringBuilder
    }

    /**
     * At most two PROP65 warnings are kept, one per line, and the source is matched
     * case-insensitively. With no warning list this returns "", unlike the chemical warning text,
     * which returns null.
     */
    fun getProp65Text(): String? {
        return getCookwareWarningList()?.filter {
            it.warningSourceNm.equals("PROP65", true)
        }?.take(2)
            ?.joinToString("\n") { eachWarning ->
                Settings.GetSingltone().appContext.let {
                    String.format(it.getString(R.string.pdp_prop65_warning), eachWarning.warningMsgText)
                }
            }?: ""
    }

    fun getCookwareChemicalWarnMsgText() : String?{
        return getCookwareWarningList()?.filter {
            it.warningSourceNm.equals("AB1200", true)
        }?.take(2)
            ?.joinToString("\n") { eachWarning ->
                Settings.GetSingltone().appContext.let {
                    String.format(it.getString(R.string.pdp_chemical_warning), eachWarning.warningMsgText)
                }
            }
    }

    fun getOffers(): List<OfferObject> {
        // Offer lists longer than 30 are cut to the first 30 plus one extra OfferObject with
        // itemType 1, so 45 offers give 31 items. Missing data gives an empty list.
        return if (productOffersLiveData.value?.data?.size ?: 0 > 30) {
            productOffersLiveData.value?.data?.take(30)?.toMutableList()?.also {
                it.add(OfferObject().also { it.itemType = 1 })
            } ?: arrayListOf()
        } else productOffersLiveData.value?.data
            ?: arrayListOf()
    }

    fun getGsonOffers(): String {
        return Gson().toJson(
            productOffersLiveData.value?.data
                ?: arrayListOf()
        )
    }

    fun getQuantityFromCart(): Double {
        product.productId?.also {
            // Marketplace is checked before wine, so a marketplace product never reads the wine
            // cart quantity. A missing product id gives 0.0.
            return if (isFromMarketplace) Settings.getCartQtyForMKPByProductId(it, getSellerId())
            else if (wineWalledGardenProgram) Settings.getCartQtyForWineByProductId(it)
            else{
                Settings.getCartQtyByProductId(it)
            }
        }
        return 0.0
    }

    fun getSnsSubForProductFromCart():SnsSubscription?{
        product.productId?.also{
            return Settings.getSnsSubEntriesForProduct(it)
        }
        return null
    }

    fun checkItemisAlreadyInCart(): Boolean {
        product.productId?.also {
            return Settings.isProductInCart(it)
        }
        return false
    }

    fun getTitle(): String {
        // Wine products always show the fixed wine title. Otherwise shelf, aisle and department
        // names are tried in order, with "" as the last fallback.
        return if (wineWalledGardenProgram) getString(R.string.pdp_wine_title) else product.shelfName ?: product.aisleName ?: product.departmentName ?: ""
    }

    fun getSubTitle(): String {
        product.aisleInfo?.let {
            // Only the first aisle entry is used, and an empty list gives "".
            return it.firstOrNull()?.aisleLocation ?: ""
        }
        return ""

    }

    fun hasValidAisleCoordinates(): Boolean {
        val aisleInfo = product.aisleInfo?.firstOrNull()
        return aisleInfo != null && aisleInfo.isValidCoordinates()
    }

    fun hasValidAisleDepartments(): Boolean {
        // Without an app context there is no department list to check, so this returns false.
        val validDepartments = Settings.GetSingltone().appContext?.resources?.getStringArray(R.array.valid_store_departments_for_aisle_maplink) ?: return false
        val aisleInfo = product.aisleInfo?.firstOrNull()
        return aisleInfo != null && aisleInfo.containsValidDepartments(validDepartments)
    }

    fun getAisleInfo(): AisleInfo? {
        return product.aisleInfo?.firstOrNull()
    }
    fun isValidDeptForFreshnessGuarantee(isEnableMboxFreshnessGuaranteeShaws: Boolean,): Boolean {
        // The PDP flag alone is enough, but the Shaws flag also needs the mbox flag. In both cases
        // the department must be in the configured list, and a missing list gives false.
        if ((isFreshnessGuaranteePdpEnabled()
                || (isFreshnessGuaranteeShawsEnabled() && isEnableMboxFreshnessGuaranteeShaws)) && getAemSupportPreferences().freshnessGuarantee?.departmentIdForFreshness?.contains(product.departmentId) == true) {
            return true
        }
        return false
    }
    fun adobeNotificationForFreshnessGuaranteeShaws(isNotificationEnabledForFreshnessGuaranteeShaws: Boolean,): Boolean {
        if (isFreshnessGuaranteeShawsEnabled() && isNotificationEnabledForFreshnessGuaranteeShaws && getAemSupportPreferences().freshnessGuarantee?.departmentIdForFreshness?.contains(product.departmentId) == true) {
            return true
        }
        return false
    }
    /**
     * Gives null when no freshness config exists, and an empty string when the config has no tag
     * description.
     */
    fun getFreshnessGuaranteedLabel() =  getAemSupportPreferences().freshnessGuarantee?.let { it.pdpTagDescription ?: "" }

    fun updateAddBtnTs(){
        addBtnClickTs = System.currentTimeMillis()
    }

    /**
     * Returns null when there is no offer data. The status text is set only when at least one
     * offer is clippable, with the clippable total passed twice around the clipped count.
     */
    fun updateClippedOffersCount(): Unit? {
        return productOffersLiveData.value?.data?.filter {
            it.isClippable
        }?.let {
            if(it.isNotEmpty()) {
                setOfferStatus(String.format(
                    Settings.GetSingltone().appContext.getString(R.string.prod_detail_no_of_coupons_clipped),
                    it.size.toString(),
                    ProductUIUtil.getClippedOffersCount(it).toString(),
                    it.size.toString()
                ))
            }
        }
    }

    fun sortAndLimitOfferList(): List<OfferObject> {
        // sortedBy on a Boolean puts non-clippable offers (false) before clippable ones and keeps
        // the incoming order within each group. Only the first three are kept.
        return productOffersLiveData.value?.data?.sortedBy { it.isClippable }?.take(3) ?: arrayListOf()
    }

    // Ignores add clicks that come within 400 ms of the last one
    fun handleAddBtnClick(): Boolean {
        return System.currentTimeMillis() - addBtnClickTs > 400L
    }

    fun canAddToCart(): Boolean {
        return cartRepository.canAddToCart()
    }

    fun updateLocalQuantity(quantityString: String?){
        // Blank, non-numeric or null input sets the local quantity to 0.
        product.localChangeQty = quantityString?.trim { it <= ' ' }?.toFloatOrNull() ?: 0f
    }

    fun getMaxItemInCart(): Int {
        // Uses the same marketplace-then-wine branch order as getQuantityFromCart.
        return if (isFromMarketplace) Settings.getMaxQtyForMKPByProductId(product.productId, getSellerId())
        else if (wineWalledGardenProgram) Settings.getMaxQtyForWineByProductId(product.productId)
        else Settings.getMaxQtyByProductId(product.productId)
    }

    fun getFloatValue(): Boolean {
        // The product counts as sold by weight only when displayType is 2 and sellByWeight is "W"
        // in any case.
        return product.displayType == 2 && product.sellByWeight.equals("W",ignoreCase = true)
    }

    fun updateProductSubstitution(){
        if(cartRepository.globalSubsEnabled()){
            product.substitutionValue = getString(R.string.no_substitution)
        }
    }

    fun updateProductWeight(weight: Double){
        product.weightStepper = weight
        product.selectedWeight = weight.toFloat()
    }

    fun updateProductStepper(model: ProductModel){
        // Stepper values are copied only when the model refers to this product.
        if(product?.bpnId == model.id){
            product?.isWeightAdded = model.isWeightAdded
            product?.weightStepper = model.weightStepper
            product?.selectedWeight = model.selectedWeight
            product?.maxWeightStepper = model.maxWeightStepper
            product?.weightIncrement = model.weightIncrement
        }
    }

    fun getCarouselPlaceholder(id: String): Carousel {
        return Carousel(id = id, status = Carousel.Status.LOADING, loadingSettings = Carousel.LoadingSettings(placeholderAnimator = R.animator.core_ui_placeholder_animation, placeholderLayout = R.layout.carousel_item_placeholder_layout), marginStart = R.dimen.padding_8)
    }

    fun getCarousel(id: String, title: String, list: List<*>, viewAllVisible: Boolean, viewPDPAllVisible: Boolean, adapterSettings: Carousel.AdapterSettings, viewAllAction: (() -> Unit)?): Carousel {
        return Carousel(id = id, title = title, isViewAllVisible = viewAllVisible, isViewPDPAllVisible = viewPDPAllVisible, viewAllAction = viewAllAction, isVisible = true, items = list,adapterSettings = adapterSettings, status = Carousel.Status.DONE, topMargin = R.dimen.padding_16, bottomMargin = R.dimen.padding_16, marginStart = R.dimen.padding_16, marginEnd = R.dimen.padding_8,navButtonsMarginEnd = R.dimen.padding_8,  navButtonStartColor = R.color.white, navButtonStartSize = 20f)
    }

    fun getMealsCarousel(id: String, title: String, list: List<*>, adapterSettings: Carousel.AdapterSettings): Carousel {
        return Carousel(id = id, title = title, isViewAllVisible = false, isViewPDPAllVisible = false, viewAllAction = null, isVisible = true, items = list,adapterSettings = adapterSettings, status = Carousel.Status.DONE, topMargin = R.dimen.padding_16, bottomMargin = R.dimen.padding_16, marginStart = R.dimen.padding_16, marginEnd = R.dimen.padding_12,navButtonsMarginEnd = R.dimen.padding_8,  navButtonStartColor = R.color.uma_neutral_d2_7)
    }
    override fun notifyVariables(){
        super.notifyVariables()
        // Each id is sent to notifyPropertyChanged one at a time, after the base class has sent
        // its own.
        notifyProperties(560, 1246, 1241, 1250, 1251, 1233, 1249, 1231, 439, 369, 451, 1248, 1215, 988, 1430, 1433, 1913, 1912, 1911, 1374, 425, 179, 1890, 1235, 1816, 1146, 1145, 992, 452, 430, 1677)
    }

    private fun notifyProperties(vararg properties: Int) {
        properties?.forEach {
            notifyPropertyChanged(it)
        }
    }

    fun updateProductEvar14(){
        // Only the featured, carousel section and past-purchase fields are copied, since the
        // recommendations segment is read from this temporary model.
        val productModel = ProductModel().apply {
            isFeatured = product.isFeatured
            analytics = ProductModelForAnalytics().apply {
                carouselSection = product.carouselSection
            }
            isPastPurchased = product.isPastPurchased
        }
        val slotPosition = if (analyticsProductRowSlotPosition.isNotNullOrEmpty()) analyticsProductRowSlotPosition else "#r01#s01"

        product.shouldAnalyticsNavigatePreviousTrackState = shouldAllowPreviousBackState()

        // The slot position is appended with no separator, so it must bring its own leading "#".
        // With no carousel type, search term "Whole Milk", dftaFlowActive true and no slot, this
        // gives "#pdp-landing#whole milk#recs#r01#s01" before the space replacement.
        product.evar14 = "${ analyticsCarouselType ?: "#pdp-landing"}#${analyticsSearchTerm ?: "non-search"}#${if(dftaFlowActive) "recs" else productModel.recommendations}$slotPosition".lowercase()
        // Spaces become hyphens only after lowercasing, so "whole milk" ends up as "whole-milk".
        product.evar14 = product.evar14?.replace(" ","-")
    }
}
