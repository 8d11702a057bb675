/*
 * Wraps one SubstitutionStatus as an observable, data-bound model for the review-substitutions
 * screen. Each bindable property calls notifyPropertyChanged with its BR id when set, so bound
 * views redraw when the quantity text, approval status or button and group visibility change. The
 * quantity text is built once at construction, and a feature flag plus display type "3" decide
 * whether it shows a weight or a count. Replaced items become ReplacementItemUiModel rows with
 * their own quantity text, and image URLs come from ProductImageDimension.CART, falling back to ""
 * without an id.
 */
package com.gg.uma.feature.reviewsubstitutions.model

import android.view.View
import androidx.databinding.Bindable
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel
import com.gg.uma.feature.orderdetail.model.Items
import com.gg.uma.feature.orderdetail.model.SubstitutionStatus
import com.dornerel.andztp.BR
import com.dornerel.andztp.R
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.mcommerce.android.model.ProductImageDimension
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.text.NumberFormat
import java.util.Locale

class SubstitutionData(val substitutionStatus: SubstitutionStatus) : BaseObservableViewModel() {

    /**
     * Computed once from the constructor's substitutionStatus, so it is ready before binding;
     * later changes must go through the setter so BR.displayQuantity is notified.
     */
    var displayQuantity: String? = getDisplayQuantityForSubstituted(substitutionStatus)
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.displayQuantity)
        }
    /**
     * Uses the same choice as displayQuantity, but the count branch gives the bare number, e.g.
     * "2", without the missing_item_quantity string; it has no change notification.
     */
    var displayQuantityContentDescription = getDisplayQuantityForSubstitutedContentDescription(substitutionStatus)
    /**
     * Starts as the status's subApprovalStatus and may be replaced later.
     */
    var updatedSubstitutionStatus:String? = substitutionStatus.subApprovalStatus
        @Bindable
        get
        set(value) {
            field = value
            notifyPropertyChanged(BR.updatedSubstitutionStatus)
        }

    /**
     * Holds a View visibility constant; both buttons start VISIBLE while the preferred-substitute
     * group starts GONE.
     */
    var buttonApproveVisibility : Int = View.VISIBLE
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.buttonApproveVisibility)
        }

    var buttonRefundVisibility : Int = View.VISIBLE
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.buttonRefundVisibility)
        }

    var preferredSubsGroupVisibility : Int = View.GONE
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.preferredSubsGroupVisibility)
        }

    /**
     * Fixed to Locale.US, so the currency symbol and separators do not follow the device locale.
     */
    private val format = NumberFormat.getCurrencyInstance(Locale.US)
    fun getFormattedPrice(price: String?): String {
        val formattedValue = price?.toDouble() ?: 0.0
        return format.format(formattedValue)
    }

    fun getOriginalImageURL(): String {
        val orderedItemIdImage = substitutionStatus.orderedItemId?.let {
            ProductImageDimension.CART.getImageUrl(it)
        } ?: ""

        return orderedItemIdImage
    }

    fun getPreferredSubsImageURL(): String {
        val preferredItemIdImage = substitutionStatus.preferredSubstituteItemId?.let {
            ProductImageDimension.CART.getImageUrl(it)
        } ?: ""
        return preferredItemIdImage
    }

    /** True if the feature flag is turned on and preferredSubstitutes are available. **/
    fun isPreferredSubsAvailable(): Boolean {
        // Both the customer-approved preferred-substitute flag and the status's own availability
        // check must be true.
        val enabledPrefSubs = UtilFeatureFlagRetriever.isCustomerApprovedPreferredSubEnabled()
        return enabledPrefSubs && (substitutionStatus.isPreferredSubsAvailable())
    }

    fun getReplacementsUiModels(): List<BaseUiModel> {
        // A null replacedItems gives an empty list; missing fields default to "", 0 or 0.0, and
        // itemTotal is the Double's toString, so 3.0 becomes "3.0", not currency text.
        val models = substitutionStatus.replacedItems?.map {
            ReplacementItemUiModel(
                imageUrl = getImageUrl(it.itemId ?: ""),
                itemTitle = it.itemDescription ?: "",
                itemQuantity = it.quantity ?: 0,
                itemTotal = (it.itemPrice ?: 0.0).toString(),
                isFirstItem = false,
                isLastItem = false,
                model = it,
                displayQuantity = getDisplayQuantity(it)
            )
        } ?: emptyList()

        // Set after mapping because list position is known only then; with one item both flags
        // land on the same model, and an empty list sets neither.
        models.firstOrNull()?.isFirstItem = true
        models.lastOrNull()?.isLastItem = true

        return models
    }

    /**
     * Branches are tested in order. Because the second and third conditions match
     * isDisplayingWeightedIncrement, they are reached only with the flag off, and then the weight
     * uses missing_item_quantity instead of quantity_display_weight. In every weight case
     * fulfilledWeight wins over orderedWeight, and a null quantity gives "".
     */
    private fun getDisplayQuantity(model: Items): String {
        return if (isDisplayingWeightedIncrement(model)) {
            val weight = model.fulfilledWeight ?: model.orderedWeight ?: ""
            Settings.GetSingltone().appContext.getString(
                R.string.quantity_display_weight,
                weight
            )
        } else if (model.quantityType == "WEIGHTED" && (model.displayType == "3") && (!model.fulfilledWeight.isNullOrEmpty() || !model.orderedWeight.isNullOrEmpty())) {
            Settings.GetSingltone().appContext.getString(
                com.dornerel.mcommerce.android.R.string.missing_item_quantity,
                model.fulfilledWeight ?: model.orderedWeight ?: ""
            )
        } else if (model.displayType == "3" && model.quantityType.isNullOrEmpty() && (!model.fulfilledWeight.isNullOrEmpty() || !model.orderedWeight.isNullOrEmpty())) {
            Settings.GetSingltone().appContext.getString(
                com.dornerel.mcommerce.android.R.string.missing_item_quantity,
                model.fulfilledWeight ?: model.orderedWeight ?: ""
            )
        } else {
            Settings.GetSingltone().appContext.getString(
                com.dornerel.mcommerce.android.R.string.missing_item_quantity,
                model.quantity?.toString() ?: ""
            )
        }
    }

    private fun getImageUrl(bpnNum: String?): String =
        if (bpnNum.isNullOrEmpty()) "" else ProductImageDimension.CART
            .getImageUrl(bpnNum)


    /**
     * Returns false whenever the flag is off. Otherwise it needs display type "3", a non-empty
     * fulfilled or ordered weight, and a quantityType that is "WEIGHTED" or null or empty.
     */
    private fun isDisplayingWeightedIncrement(model: Items?): Boolean {
        val isDisplayWeightedIncrement =
            UtilFeatureFlagRetriever.isDisplayWeightedIncrement()
        return if (isDisplayWeightedIncrement) {
            (model?.quantityType == "WEIGHTED" &&
                    (model.displayType == "3") &&
                    (!model.fulfilledWeight.isNullOrEmpty() ||
                            !model.orderedWeight.isNullOrEmpty())) ||
                    (model?.displayType == "3" && model.quantityType.isNullOrEmpty() &&
                            (!model.fulfilledWeight.isNullOrEmpty() ||
                                    !model.orderedWeight.isNullOrEmpty()))
        } else {
            false
        }
    }

    /**
     * Only orderedWeight is checked here, not fulfilledWeight; a null orderedQuantity fills the
     * count string with "".
     */
    fun getDisplayQuantityForSubstituted(status: SubstitutionStatus): String {
        return if (UtilFeatureFlagRetriever.isDisplayWeightedIncrement() && (status.displayType == "3") && (!status.orderedWeight.isNullOrEmpty())) {
            Settings.GetSingltone().appContext.getString(
                R.string.quantity_display_weight,
                status.orderedWeight
            )
        } else {
            Settings.GetSingltone().appContext.getString(
                com.dornerel.mcommerce.android.R.string.missing_item_quantity,
                status.orderedQuantity?.toString() ?: ""
            )
        }
    }

    fun getDisplayQuantityForSubstitutedContentDescription(status: SubstitutionStatus): String {
        return if (UtilFeatureFlagRetriever.isDisplayWeightedIncrement() && (status.displayType == "3") && (!status.orderedWeight.isNullOrEmpty())) {
            Settings.GetSingltone().appContext.getString(
                R.string.quantity_display_weight,
                status.orderedWeight
            )
        } else {
            status.orderedQuantity?.toString() ?: ""
        }
    }

}
