/*
 * Defines a sealed family of Throwable types, one per team label, each carrying only a message,
 * plus a factory that chooses the type from a team name string. Callers pass a team name and a
 * message to create, which matches the name exactly and falls back to UnknownTeamThrowable for
 * anything unlisted. Because the hierarchy is sealed, a when over AppDCustomThrowable can list
 * every subclass and need no else branch.
 */
package com.obdaria.core.analytics.customthrowables

/**
 * Overrides message as a non-null String and also hands it to Throwable, so getMessage on these
 * types never returns null.
 */
sealed class AppDCustomThrowable(override val message: String) : Throwable(message) {

    class CatalogThrowable(message: String) : AppDCustomThrowable(message)
    class ProductThrowable(message: String) : AppDCustomThrowable(message)
    class SnsThrowable(message: String) : AppDCustomThrowable(message)
    class HomeAndNavThrowable(message: String) : AppDCustomThrowable(message)
    class SearchAndBrowseThrowable(message: String) : AppDCustomThrowable(message)
    class AccountAndIdentityThrowable(message: String) : AppDCustomThrowable(message)
    class CartThrowable(message: String) : AppDCustomThrowable(message)
    class CheckoutThrowable(message: String) : AppDCustomThrowable(message)
    class ListThrowable(message: String) : AppDCustomThrowable(message)
    class DesignThrowable(message: String) : AppDCustomThrowable(message)
    class LoyaltyThrowable(message: String) : AppDCustomThrowable(message)
    class OrdersThrowable(message: String) : AppDCustomThrowable(message)
    class CollectiveThrowable(message: String) : AppDCustomThrowable(message)
    class FulfillmentThrowable(message: String) : AppDCustomThrowable(message)
    class OmniThrowable(message: String) : AppDCustomThrowable(message)
    class PharmacyThrowable(message: String) : AppDCustomThrowable(message)
    class UnknownTeamThrowable(message: String) : AppDCustomThrowable(message)

    companion object {
        /**
         * Matching is exact and case-sensitive: "Catalog" gives CatalogThrowable, but "catalog",
         * "Catalogs" or an empty name all reach UnknownTeamThrowable. Some short keys map to wider
         * class names, e.g. "Browse" to SearchAndBrowseThrowable and "Account" to
         * AccountAndIdentityThrowable. The throwable is only built and returned, never thrown
         * here.
         */
        fun create(teamName: String, customMessage: String): AppDCustomThrowable {
            return when (teamName) {
                "Catalog" -> CatalogThrowable(customMessage)
                "Product" -> ProductThrowable(customMessage)
                "Sns" -> SnsThrowable(customMessage)
                "Home" -> HomeAndNavThrowable(customMessage)
                "Browse" -> SearchAndBrowseThrowable(customMessage)
                "Account" -> AccountAndIdentityThrowable(customMessage)
                "Cart" -> CartThrowable(customMessage)
                "Checkout" -> CheckoutThrowable(customMessage)
                "List" -> ListThrowable(customMessage)
                "Design" -> DesignThrowable(customMessage)
                "Loyalty" -> LoyaltyThrowable(customMessage)
                "Orders" -> OrdersThrowable(customMessage)
                "Collective" -> CollectiveThrowable(customMessage)
                "Fulfillment" -> FulfillmentThrowable(customMessage)
                "Omni" -> OmniThrowable(customMessage)
                "Pharmacy" -> PharmacyThrowable(customMessage)
                else -> UnknownTeamThrowable(customMessage)
            }
        }
    }
}
