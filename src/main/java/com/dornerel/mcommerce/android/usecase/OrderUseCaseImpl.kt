/*
 * Fetches a personalization carousel through OrderRepository and turns it into a
 * QuickStartLastPurchaseUiModel. The repository result goes to handleQuickStartSuccessResponse,
 * which filters and maps the products and fills the title, subtitle and button text from string
 * resources. The offer line depends on the saved delivery type, and the promo entry is matched
 * against the current banner's name. Every lookup reads its context from the Settings singleton,
 * so it must hold an app context before any call.
 */
package com.dornerel.mcommerce.android.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.personalization.commons.entities.PersonalizationResponse
import com.gg.uma.feature.reusableui.uimodel.QuickStartLastPurchaseUiModel
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.AEMWebAppMessagesPreference
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.Settings

class OrderUseCaseImpl (private val orderRepository: OrderRepository) :
    OrderUseCase {

    override suspend fun fetchPersonalizationCarousel(
        orderId: String?,
        placement: String?,
        excludeOrderItems: Boolean,
        excludeCartItems: Boolean,
        storeId: String?,
        uiPageSize: Int?,
        banner: String?,
        excludeOOS: Boolean
    ): QuickStartLastPurchaseUiModel? {
        val personalizationResponse =
            orderRepository.fetchPersonalizationCarousel(
                orderId,
                placement,
                excludeOrderItems,
                excludeCartItems,
                storeId,
                uiPageSize,
                banner,
                excludeOOS
            )
        // A null result, or one without productsinfo, yields null rather than an empty model.
        return handleQuickStartSuccessResponse(personalizationResponse)

    }

    private fun handleQuickStartSuccessResponse(quickAddResponse: Resource<PersonalizationResponse>?): QuickStartLastPurchaseUiModel? {
        // Only the presence of productsinfo is checked, not the Resource status, so any result
        // that carries product data builds a model.
        if (quickAddResponse?.data?.productsinfo != null) {
            // Drops items that are out of stock or whose status equals "inactive". The comparison
            // is case-sensitive, so "Inactive" is kept.
            val filtered = quickAddResponse.data?.productsinfo?.filter { !it.isItemOutOfStock() && !it.status.equals("inactive") }
            // Each remaining product is parsed into a ProductModel. The empty-list fallback keeps
            // the list non-null.
            val filteredList = filtered?.map { ProductModel.parseProduct(it) } ?: listOf()
            // The second argument is true only if some product survived filtering. For example,
            // three products that are all out of stock give an empty list and false.
            return QuickStartLastPurchaseUiModel(
                filteredList,
                filteredList.isNotEmpty(),
                Settings.GetSingltone().appContext.getString(R.string.quick_start_last_purchase_title),
                getQuickStartSubTitleText(),
                Settings.GetSingltone().appContext.getString(R.string.select_and_add),
                getQuickStartOfferText(),
                true,
                R.layout.viewholder_quick_start_last_purchase
            )
        }
        return null
    }

    /**
     * When the chosen list has no entry for the current banner, the offer text is an empty string.
     */
    private fun getQuickStartOfferText(): String {
        // Check the deliveryMode set to find whether the user is DUG/DELIVERY
        return if (DeliveryTypePreferences(Settings.GetSingltone().appContext).isAttendedDeliverySelected) {
            getOmniFirstTimeCustomerDeliveryMessagePerBanner()
        } else {
            getOmniFirstTimeCustomerDUGMessagePerBanner()
        }
    }

    /**
     * This method will filter the omniFirstTimeCustomerPromoMessageDeliveryList to show the message
     */
    private fun getOmniFirstTimeCustomerDeliveryMessagePerBanner(): String {
        val omniFirstTimeCustomerPromoMessageDelivery =
            AEMWebAppMessagesPreference(Settings.GetSingltone().appContext).omniFirstTimeCustomerPromoMessageDeliveryList?.firstOrNull {
                // An entry matches when its banners contain the current banner's resolved name.
                // Entries with null banners never match, and the first match wins.
                it.banners?.contains(Settings.GetSingltone().appContext.getString(Banners.currentBanner.bannerName)) == true
            }
        return omniFirstTimeCustomerPromoMessageDelivery?.message.orEmpty()
    }

    /**
     * This method will filter the omniFirstTimeCustomerPromoMessageDugList to show the message
     */
    private fun getOmniFirstTimeCustomerDUGMessagePerBanner(): String {
        val omniFirstTimeCustomerPromoMessageDUG =
            AEMWebAppMessagesPreference(Settings.GetSingltone().appContext).omniFirstTimeCustomerPromoMessageDugList?.firstOrNull {
                // Uses the same matching rule as the delivery list, applied to the DUG promo
                // entries.
                it.banners?.contains(Settings.GetSingltone().appContext.getString(Banners.currentBanner.bannerName)) == true
            }
        return omniFirstTimeCustomerPromoMessageDUG?.message.orEmpty()
    }

    private fun getQuickStartSubTitleText(): String {
        return Settings.GetSingltone().appContext.getString(R.string.quick_start_last_purchase_sub_title)
    }
}
