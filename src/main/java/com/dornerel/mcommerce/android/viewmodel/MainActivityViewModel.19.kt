package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import androidx.fragment.app.Fragment
import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.constants.PrefConstants
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.model.getUnavailabilityMessage
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.OfferDetailsFrag
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Job

class MainActivityViewModel(
    internal val storeRepository: StoreRepository
) : BaseObservableViewModel(), SSOViewModel, MultiClipRepository,
    AemWebMobileRepository, DftaUiDataManager, DftaAnalytics {

    /**
     * Checks if the Aisle information should be displayed for the given [product].
     *
     * Returns true if all of the following conditions are met:
     * - the product is not an MTO product.
     * - the ISM condition is met.
     * - [ProductModel.aisleLocation] is not null and not empty.
     * - [ProductModel.aisleLocation] is not "ask associate" (ignoring case).
     *
     * Otherwise, returns false.
     */
    fun isToShowAisleInformation(product: ProductModel): Boolean {
        // Requires a non-MTO product, the ISM condition, and a non-blank aisle that differs,
        // ignoring case, from the localized "ask associate" text. A null aisle makes `?.not() ==
        // true` false, so the row is hidden.
        return !isMtoProduct(product) &&
                checkISMConditionOnISMBasis() && ( product.aisleLocation.isNotNullOrEmpty() &&
                (product.aisleLocation?.equals(getString(R.string.ask_associate),true)?.not() == true))
    }

    /**
     * Applies only to the aisle row and needs both the ISM feature flag and the `isInISM` state.
     */
    fun checkISMConditionOnISMBasis(): Boolean {
        return UtilFeatureFlagRetriever.ismWrapper() && isInISM
    }

    /**
     * if aisle location is missing or blank, ask associate will be displayed.
     * if aisle location is longer than 14 characters, its first 15 characters followed by "..." are displayed.
     */
    fun getAisleInformation(product: ProductModel): String {
        // Trimming first means a whitespace-only location is treated as empty and shows the "ask
        // associate" text.
        return product.aisleLocation?.trim()?.let { location ->
            when {
                location.isEmpty() -> getString(R.string.ask_associate)
                // Any trimmed location of 15 or more characters is cut to 15 and gets "...". For
                // example, "Aisle 12 Left Side Top" (22 chars) becomes "Aisle 12 Left S...".
                location.length > 14 -> "${location.take(15)}..."
                else -> location
            }
        } ?: getString(R.string.ask_associate)
    }

    /**
     * Checks if the price text should be displayed for a product.
     *
     * @param product The product model.
     * @return true if the price text should be displayed, false otherwise.
     */
    fun isToShowPriceText(product: ProductModel): Boolean {
        // A zero or negative price hides the price, as does an out-of-stock item.
        return product.price > 0.0 && !product.isItemOutOfStock
    }

    /**
     * Checks if the price per unit should be displayed for a product.
     *
     * @param product The product model.
     * @return true if the price per unit should be displayed, false otherwise.
     */
    fun isToShowPricePerUnit(product: ProductModel): Boolean {
        // Returns false only for display type 3 weighed items. These are "P" items when the bulk
        // select-weight flag is on, and "W" items otherwise. With the flag off, a "P" item always
        // returns true.
        return if (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == "P") {
            product.sellByWeight != "P" || product.displayType != 3
        } else {
            product.sellByWeight != "W" || product.displayType != 3
                    || product.sellByWeight != "W" || product.displayType != 3
        }
    }

    /**
     * Checks if the product comes from the buy it again carousel.
     *
     * @param product The product model.
     * @return true if the product comes from the buy it again carousel, false otherwise.
     */
    fun isFromBuyItAgainCarousel(product: ProductModel): Boolean {
        return product.isFromBuyItAgain
    }

    fun isArProduct(product: ProductModel): Boolean {
        // Case-insensitive, so "TRUE" counts. A null value counts as false.
        return product.isArProduct?.equals("true", true) ?: false
    }

    /**
     * Gets the price per unit or the price for each product.
     *
     * @param product The selected product model.
     * @return The price per unit or the price for each product.
     */
    fun getPricePerUnitOrEach(product: ProductModel?): Double? {
        // Weighed display type 3 items ("W", or "P" with the bulk flag on) use the per-unit price.
        // All others use `price`. A null product yields null.
        return if ((product?.sellByWeight == "W" || (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product?.sellByWeight == "P")) && product.displayType == 3) {
            product.pricePer
        } else {
            product?.price
        }
    }

    /**
     * Checks if the price per weight should be displayed for a product.
     *
     * @param product The product model.
     * @return true if the price per weight should be displayed, false otherwise.
     */
    fun isToShowPricePerWeight(product: ProductModel): Boolean {
        return product.weightString != null && isToShowPriceText(product) && isToShowPricePerUnit(product)
    }

    /**
     * Checks if the product price is the same as the price per unit.
     *
     * @param product The product model.
     * @return true if the product price is the same as the price per unit, false otherwise.
     */
    fun isProductPriceSameWithPricePerUnit(product: ProductModel): Boolean {
        // Exact Double equality. It is true whenever the first branch of getPricePerUnitOrEach
        // picked `pricePer`.
        return getPricePerUnitOrEach(product) == product.pricePer
    }

    /**
     * Checks if the approximate price should be displayed for a product.
     *
     * @param product The product model.
     * @return true if the approximate price should be displayed, false otherwise.
     */
    fun isToShowPriceApprox(product: ProductModel): Boolean {
        // Follows the same weighed/type-3 split as isToShowPricePerUnit. It also needs estimate
        // text and no "start at" label, so the two labels never show together.
        return if (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == "P") {
            (product.sellByWeight != "P" || product.displayType != 3) &&
                    !product.displayEstimateText.isNullOrEmpty() && !isToShowStartAtLabel(product)
        } else {
            (product.sellByWeight != "W" || product.displayType != 3) &&
                    !product.displayEstimateText.isNullOrEmpty() && !isToShowStartAtLabel(product)
        }
    }

    fun isToShowStartAtLabel(product: ProductModel): Boolean {
        return product.isMtoCustomizeProduct && product.isWrapperProduct
    }

    /**
     * Checks if the sponsored text should be displayed for a product.
     *
     * @param product The product model.
     * @return true if the sponsored text should be displayed, false otherwise.
     */
    fun isToShowSponsoredText(product: ProductModel): Boolean {
        return product.showSponsored && !product.isItemOutOfStock
    }

    fun isTextViewSimilarClickable(product: ProductModel): Boolean {
        // An out-of-stock item is always clickable. Otherwise, only restricted items during
        // unattended-delivery edit mode are blocked.
        return !(isInEditModeWithUnattendedDelivery && product.restricted) || product.isItemOutOfStock
    }

    /**
     * Checks if the offer text should be displayed for a product.
     *
     * @param product The product model.
     * @return true if the offer text should be displayed, false otherwise.
     */
    fun isToShowOfferText(product: ProductModel): Boolean {
        // Offers are hidden on the offer details screen itself. With the new BIA experience flag,
        // availability depends on the stock flag and a case-sensitive "inactive" status. Without
        // it, availability depends on the unavailability message being empty.
        return !isOfferDetailsFragment()
                && product.offers.isNotEmpty()
                && product.price > 0.0
                && !(isInEditModeWithUnattendedDelivery && product.restricted)
                && if (UtilFeatureFlagRetriever.oosInBIANewExperience()) !(product.isItemOutOfStock || product.status.orEmpty().equals("inactive", false))
        else getUnavailabilityMessage(product).isEmpty()
    }

    fun isOfferDetailsFragment(): Boolean {
        val uiContext = Settings.GetSingltone().uiContext
        // The type check comes before the cast, so a non-MainActivity context returns false
        // instead of throwing.
        return (uiContext is MainActivity) && Utils.getCurrentFragment(uiContext as BaseActivity) is OfferDetailsFrag
    }

    /**
     * Null when the current UI context is not a MainActivity.
     */
    fun getCurrentFragment(): Fragment? =
        (Settings.GetSingltone().uiContext as? MainActivity)?.let { Utils.getCurrentFragment(it) }

    /**
     * Checks if the buy it again text should be displayed for a product.
     *
     * @param product The product model.
     * @return true if the buy it again text should be displayed, false otherwise.
     */
    fun isToShowBuyItAgainText(product: ProductModel): Boolean {
        // Compared against the localized resource string, so the match depends on
        // `carouselSection` holding that exact text.
        val isNotBuyItAgain = product.productModelForAnalytics.carouselSection?.let {
            it != Settings.GetSingltone().appContext.getString(R.string.buy_it_again)
        } ?: true // If carouselSection is null, treat as if it's not Buy It Again (show the text)
        return product.showBuyItAgain && !product.isItemOutOfStock && isNotBuyItAgain
    }

    /**
     * Checks if the stepper view should be displayed for a product.
     *
     * @param product The product model.
     * @return true if the stepper view should be displayed, false otherwise.
     */
    fun isToShowStepperView(product: ProductModel): Boolean {
        // The stepper also needs no unavailability message and must not be a restricted item
        // during unattended-delivery edit mode.
        return product.price != 0.0 && !(isInEditModeWithUnattendedDelivery && product.restricted) && getUnavailabilityMessage(
            product
        ).isEmpty()
    }

    /**
     * Checks if the Select Weight view should be displayed for a product.
     *
     * @param product The product model.
     * @return true if the SW view should be displayed, false otherwise.
     */
    fun isToShowSelectWeightView(product: ProductModel): Boolean {
        // Same conditions as isToShowStepperView, limited to weighed display type 3 items. These
        // are "P" with the bulk flag on, and "W" otherwise.
        return if (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == "P") {
            product.price != 0.0 && !(isInEditModeWithUnattendedDelivery && product.restricted) &&
                    getUnavailabilityMessage(product).isEmpty() &&
                    product.sellByWeight == "P" && product.displayType == 3
        } else {
            product.price != 0.0 && !(isInEditModeWithUnattendedDelivery && product.restricted) &&
                    getUnavailabilityMessage(product).isEmpty() &&
                    product.sellByWeight == "W" && product.displayType == 3
        }
    }

    /**
     * Checks if the add button should be hidden in favour of the select weight view for a product.
     *
     * @param product The product model.
     * @return true if the add button should be hidden and the select weight view shown, false otherwise.
     */
    fun hideAddButtonShowSelectWeight(product: ProductModel): Boolean {
        return if (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == "P") {
            product.sellByWeight == "P" && product.displayType == 3
        } else {
            product.sellByWeight == "W" && product.displayType == 3
        }
    }

    /**
     * Checks if the increment or stepper view should be displayed for a product.
     *
     * @param product The product model.
     * @return true if the increment or stepper view should be displayed, false otherwise.
     */
    fun isToDisplayIncrementOrStepper(product: ProductModel): Boolean {
        // Kept as a separate name but currently identical to isToShowAddButton.
        return isToShowAddButton(product)
    }

    /**
     * Checks if the add button should be displayed for a product.
     *
     * @param product The product model.
     * @return true if the add button should be displayed, false otherwise.
     */
    fun isToShowAddButton(product: ProductModel): Boolean {
        // The add button is the complement of the select-weight case: it shows for every item
        // except weighed display type 3, and then only if the stepper conditions hold.
        return if (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == "P") {
            ((product.sellByWeight == "P" && product.displayType == 3) && !product.sellByWeight.isNullOrEmpty()).not() && isToShowStepperView(
                product
            )
        } else {
            ((product.sellByWeight == "W" && product.displayType == 3) && !product.sellByWeight.isNullOrEmpty()).not() && isToShowStepperView(
                product
            )
        }
    }

    /**
     * this method is to perform the post zip validation operation.
     */
    fun handleZipCodeDataWrapper(
        dataWrapper: DataWrapper<ZipValidationResponse>?,
        validateOnly: Boolean
    ) {
        // A null wrapper, a non-success status or an invalid zip leaves stored location state
        // untouched.
        dataWrapper?.run {
            if (dataWrapper.status == DataWrapper.STATUS.SUCCESS && dataWrapper.data?.isValid == true)
                // `isValid == true` guarantees `data` is non-null here. `validateOnly` is passed
                // as `closeLocationBottomSheet`, so validation-only calls store nothing.
                postZipValidation(
                    storeRepository,
                    validateOnly,
                    false,
                    dataWrapper.data
                )
        }
    }

    /**
     * this method is responsible to perform the post zip validation needed to be apply.
     */
    private fun postZipValidation(
        storeRepository: StoreRepository,
        closeLocationBottomSheet: Boolean,
        isDeltaReg: Boolean,
        defaultStoreResponse: ZipValidationResponse
    ) {
        // When true, neither the zip, the store id nor the DUG-only status is written.
        if (!closeLocationBottomSheet) {
            if (!isDeltaReg) {
                storeRepository.run {
                    // A null zip or store id is stored as an empty string.
                    setTemporaryZip(defaultStoreResponse.zip.orEmpty())
                    setStoreId(defaultStoreResponse.storeId.orEmpty())
                }
            }
            // A missing `dugOnly` is stored as false.
            storeRepository.setDUGOnlyStatus(defaultStoreResponse.dugOnly ?: false)
        }
    }

    /**
     * This function clears and deletes the legacy sharedPreferences and the legacy dataBase.
     */
    private fun clearLegacySharedPreferencesAndDb() {
        for (prefName in PrefConstants.preferenceList) {
            val sharedPreferences =
                Settings.GetSingltone().appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            // Clearing first also empties the in-memory instance Android caches per name, which
            // deleting the file alone does not.
            sharedPreferences.edit().clear().apply()
            Settings.GetSingltone().appContext.deleteSharedPreferences(prefName)
        }
        // Deleting a database that does not exist just returns false.
        Settings.GetSingltone().appContext.deleteDatabase("JustForUDataBase.db")
    }

    // Criteo ad tracking

    fun trackCriteoAdAction(adId: String?) {
        // A null ad id tracks nothing. The click is reported on the IO dispatcher.
        adId?.let { doInIo { criteoAdRepo.onAdClicked(it) } }
    }

    /**
     * Returns the Job so callers can cancel or await the impression report. A null beacon id is
     * passed through unchanged.
     */
    fun trackSponsoredProductAdViewImpressions(
        beaconId: String?,
        screenName: AdScreen
    ): Job = doInIo {
        criteoAdUseCase.onAdViewed(beaconId, screenName)
    }

    fun trackSponsoredProductAdClick(
        beaconId: String?,
        screenName: AdScreen
    ): Job = doInIo {
        criteoAdUseCase.onAdClicked(beaconId, screenName)
    }
}
