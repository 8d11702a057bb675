package com.dornerel.mcommerce.android.viewmodel

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.constants.Constants
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.mylist.repository.RecentlyViewProductRepository
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.subscriptionsall.model.Frequency
import com.gg.uma.feature.subscriptionsall.model.ItemsSubscribed
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.util.PartnerWebviewHelper
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.getCoordinatesFrom
import com.dornerel.mcommerce.android.model.getRecommendations
import com.dornerel.mcommerce.android.model.getSearch
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.SnsAdobeAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivityViewModel constructor(
    private val userPreferences: UserPreferences,
    private val recentlyViewProductRepository: RecentlyViewProductRepository
    ) :
    BaseObservableViewModel(), SSOViewModel, MultiClipRepository,
    AemWebMobileRepository, DftaUiDataManager, DftaAnalytics {


    fun insertRecentlyViewProduct(bpnId: String?, title: String?) {
    	if (bpnId != null && title != null) {
    		// The insert runs on the IO dispatcher in viewModelScope, so it is cancelled when the
    		// ViewModel is cleared. A null id or title means nothing is inserted.
    		viewModelScope.launch(Dispatchers.IO) {
	    		recentlyViewProductRepository.insertRecentlyViewProduct(bpnId, title)
    		}
    	}
    }


    fun isNewSnSUser(): Boolean {
        return userPreferences.getSnSAllSubscriptionList()?.isNewSnSUser == true
    }

    fun isNewSNSUserFieldSet(): Boolean {
        // This tells "flag missing" apart from "flag false", which isNewSnSUser treats the same.
        return !GeoExt.isNull(userPreferences.getSnSAllSubscriptionList()?.isNewSnSUser)
    }

    fun scheduleAndSaveTextVisibility(
        productModel: ProductModel,
        snsVisibilityCheck: Boolean,
        isArProductInProductList: Boolean
    ):Int{
        return when {
            // Branches are checked in order and the first match wins. This one needs the new-SnS
            // flag to be present at all, and the product must be in stock.
            isNewSNSUserFieldSet() && saveAndScheduleInfoVisibility(productModel) && isArProduct(productModel) && !isProductOutOfStock(productModel) -> {
                if (snsVisibilityCheck) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            }

            // An out-of-stock AR product still shows the text when the user has an active
            // subscription for its id. A null id skips this branch.
            saveAndScheduleInfoVisibility(productModel) && isArProduct(productModel) && isProductOutOfStock(productModel)
                    && productModel.id?.let { getIsSnsSubscriptionActive(it) } == true -> {
                if (snsVisibilityCheck) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }


            // INVISIBLE keeps the text's space in the layout, so this row lines up with the AR
            // products in the same list that show it.
            saveAndScheduleInfoVisibility(productModel) && isArProductInProductList && !isArProduct(productModel) && snsVisibilityCheck -> {
                View.INVISIBLE
            }

            saveAndScheduleInfoVisibility(productModel) && isProductOutOfStock(productModel) && snsVisibilityCheck -> {
                View.INVISIBLE
            }

            else -> {
                View.GONE
            }
        }
    }

	fun navigationOnSnsUserOrNot(
		productModel: ProductModel, bundle: Bundle,
		position: Int, isSaveAndScheduleBtnLabel: Boolean = false,
        isFromMyListBiaFragment: Boolean = false
	) {
		// An active subscription with a null or empty next fulfillment date goes to the partner
		// webview before any label or new-user check.
		if (isSubscriptionActive(productModel) && getFullFillmentDate(productModel).isNullOrEmpty()
        ) {
			PartnerWebviewHelper.createPartnerWebview(
			        partner = Constants.Partner.SCHEDULE_SAVE,
				isRefeshNw = true)
		} else if (isSnsBiaFlowNewUserSnsLabel(isSaveAndScheduleBtnLabel)) {
			saveScheduleCta(bundle, isSaveAndScheduleBtnLabel)
		} else if (isNewSnSUser())
			openProductDetails(
				productModel = productModel,
				position = position,
				isFromBuyItAgain = true)
		else {
			// The webview is opened and the action is tracked only when none of the earlier
			// branches matched.
			PartnerWebviewHelper.createPartnerWebview(
				partner = Constants.Partner.SCHEDULE_SAVE,
				isRefeshNw = true)
			SnsAdobeAnalytics.trackSnsActionToMSI(
				isNewSnSUser(),
				productModel,
				SnsAdobeAnalytics.getMSITrackAction(getFulfillmentTypeText()),
                (if(isFromMyListBiaFragment) PagePath("my-items",
                    "buy-it-again",
                    "view-all") else
                        PagePath("home")).toString())
		}
	}

	/**
	 * True only when the caller passed the label flag and the user is not flagged as a new SnS
	 * user. A null flag counts as not new.
	 */
	fun isSnsBiaFlowNewUserSnsLabel(isSaveAndScheduleBtnLabel: Boolean): Boolean =
		isSaveAndScheduleBtnLabel && !isNewSnSUser()

	fun getSnsOutOfStockMessageForSubscribedProduct(): String {
		val snsAutoshipMsg = Settings.GetSingltone().appContext
			.getString(R.string.out_of_text_next_delivery_txt)
		// The fulfillment text fills the placeholder in the resource string. An unknown type
		// inserts an empty string.
		return String.format(snsAutoshipMsg, getFulfillmentTypeText())
	}

	fun getFulfillmentTypeText(): String {
		val snSAllSubscriptionList = userPreferences.getSnSAllSubscriptionList()
		val fulfillmentType = snSAllSubscriptionList?.fulfillment?.fulfillmentType
		return when {
			// A null fulfillment type never equals the non-null resource string, so it falls
			// through to the empty result.
			fulfillmentType.equals(
				Settings.GetSingltone().appContext.resources.getString(R.string.fulfillment_type_dug),
				ignoreCase = true
			) -> {
				Settings.GetSingltone().appContext.resources.getString(R.string.service_type_dug)
			}

			fulfillmentType.equals(
				Settings.GetSingltone().appContext.resources.getString(R.string.service_type_delivery),
				ignoreCase = true
			) -> {
				Settings.GetSingltone().appContext.resources
					.getString(R.string.service_type_delivery)
			}

			else -> {
				""
			}
		}
	}

	fun isFulfillmentTypeIsPickupOrDelivery(): Boolean {
		val snSAllSubscriptionList = userPreferences.getSnSAllSubscriptionList()
		val fulfillmentType = snSAllSubscriptionList?.fulfillment?.fulfillmentType
		return fulfillmentType.equals(
			Settings.GetSingltone().appContext.resources.getString(R.string.fulfillment_type_dug),
			ignoreCase = true
		) ||
				fulfillmentType.equals(
					Settings.GetSingltone().appContext.resources
						.getString(R.string.service_type_delivery),
					ignoreCase = true
				)
	}

	fun getIsSnsSubscriptionActive(productId: String): Boolean {
		return userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.let {
			if (it.isNotEmpty()) {
				// The match on productBpn is case-sensitive and only the first match is used. An
				// empty list, no match or a null flag all give false.
				it.find { item -> item.productBpn.equals(productId, false) }?.isActiveSubscription
					?: false
			} else false
		} ?: false
	}

	private fun getSubscribedFrequencyValue(product: ProductModel?): SnsFrequency? {
		val subscribedProductFrequency =
			userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.find { item ->
				item.productBpn == product?.id
			}?.frequency
		return subscribedProductFrequency?.run {
			// A count of 1 leaves the number out. Count 3 with unit "WEEKS" gives "3 weeks", and
			// count 1 with unit "WEEK" gives " week".
			val countText = if (count != 1) count.toString() else ""
			SnsFrequency(
				count,
				value = "$countText ${unit?.lowercase()}",
				unit = this.unit
			)
		}
	}

	fun isSubscriptionActive(product: ProductModel): Boolean {
		val result = userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.let {
			it.find { item: ItemsSubscribed -> item.productBpn == product.id }?.isActiveSubscription
		}
		return result ?: false
	}

    fun getFullFillmentDate(product: ProductModel): String? {
        val result = userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.let {
            it.find { item: ItemsSubscribed -> item.productBpn == product.id }?.nextFulfillmentDate
        }
        return result
    }

	fun getFullFilamentDateByProductID(productID: String): String? {
		val result = userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.let {
			it.find { item: ItemsSubscribed -> item.productBpn == productID }?.nextFulfillmentDate
		}
		return result.toString()
	}

    fun getSubscribedProductFrequency(productID: String): Frequency? {
        val result = userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.let {
            it.find { item: ItemsSubscribed -> item.productBpn == productID }?.frequency
        }
        return result
    }


    fun getSubscribedFrequencyAnalyticValue(productID: String): String? {
        val subscribedProductFrequency = userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.let {
            it.find { item: ItemsSubscribed -> item.productBpn == productID }?.frequency
        }

        return subscribedProductFrequency?.run {
            // The unit is ignored and the text is always weeks. Count 1 gives
            // "<every>-<week_txt>", and count 2 gives "<every>-2-<weeks_txt>". There is no result
            // when no subscription matches.
            return when {
                count == 1 -> {
                    "${getString(R.string.every).lowercase()}-${getString(R.string.week_txt)}"
                }
                else -> "${getString(R.string.every).lowercase()}-$count-${getString(R.string.weeks_txt)}"
            }
        }
    }

    fun isFullfillmentTypePickup(): Boolean {

        val snSAllSubscriptionList = userPreferences.getSnSAllSubscriptionList()
        val fulfillmentType = snSAllSubscriptionList?.fulfillment?.fulfillmentType
        // Without a stored fulfillment type, the result is false.
        fulfillmentType?.let {
            return fulfillmentType.equals(
                Settings.GetSingltone().appContext.resources.getString(R.string.fulfillment_type_dug),
                ignoreCase = true
            )
        } ?: return false
    }

    fun isFullfillmentTypeDelivery(): Boolean {
        val snSAllSubscriptionList = userPreferences.getSnSAllSubscriptionList()
        val fulfillmentType = snSAllSubscriptionList?.fulfillment?.fulfillmentType

        fulfillmentType?.let {
            return fulfillmentType.equals(
                Settings.GetSingltone().appContext.resources.getString(R.string.service_type_delivery),
                ignoreCase = true
            )
        } ?: return false
    }

    fun getFrequencyTitleContentDesc() =
        getSnsFrequencyTitle()

    fun getFrequencyLearnMoreDetailDescription() =
        getSnsFrequencyLearnMoreDetailDescription()

	private fun setEVar12And14ForAnalytics(
		productModel: ProductModel, products: List<ProductModel>
	) {
		// eVar12 marks the product as coming from a cart edit.
		productModel.productModelForAnalytics.evar12 = "cart-edit"

		// eVar14: cart-edit source, search and recommendation info, then the product's coordinates in the list
		productModel.productModelForAnalytics.evar14 = "#cart-edit#" +
				productModel.getSearch() +
				"#" + productModel.getRecommendations() +
				productModel.getCoordinatesFrom(products, null)
	}
}
