/*
 * Requests nutrition insights for an order's products at one store as a GraphQL query, and fills
 * in the base handler's hooks for the endpoint, service name, query object, response type and
 * logging. The query is built from the constructor values plus the auth token and app banner host
 * name read when it is built. A parsed response counts as valid only when its primary basket
 * servings carry both a primary food group and serving sizes.
 */
package com.dornerel.mcommerce.android.nwhandler.graphql.nutrition

import com.apollographql.apollo3.api.Query
import com.gg.uma.extension.isNotNullOrEmpty
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.graphql.HandleGraphQlBase
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.nutrition.GetNutritionDataQuery
import com.dornerel.nutrition.GetNutritionDataQuery.Data
import com.dornerel.nutrition.type.ProductData

class HandleGetNutritionData(
    val orderId: String,
    val storeNumber: Int,
    val products: List<ProductData>,
    delegate: NWHandlerBaseNetworkModule.Delegate<Data>? = null
) : HandleGraphQlBase<Data>(delegate) {

    override fun getLoggingTag(): String
        = "HandleGetNutritionData"

    override fun getUrl(): String
        = Settings.getServerEnv().healthEnv.healthInsightsUrl

    override fun getGqlService(): String
        = "nigqlservice"

    /**
     * Arguments follow the generated query constructor's order: token, order id, banner host name,
     * store number, products, then a fixed "checkout" value.
     */
    override fun getGqlQueryData(): Query<*>
        = GetNutritionDataQuery(
            getAuthToken(),
            orderId,
            Settings.GetSingltone().getAppBanner().hostName,
            storeNumber,
            products,
            "checkout")

    override fun getResponseType(): Class<Data>
        = Data::class.java


    override fun isValidResponse(response: Data?): Boolean {
        return response?.nutritionInsightsSummary?.basketsSummary?.primaryBasketServings?.primaryFoodGroup.isNotNullOrEmpty()
            && !response?.nutritionInsightsSummary?.basketsSummary?.primaryBasketServings?.primaryFoodGroupServingSizes.isNull()
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig("OrderConfirmation", "SILENT", "nutritionInsights", teamName = "Checkout")
    }
}
