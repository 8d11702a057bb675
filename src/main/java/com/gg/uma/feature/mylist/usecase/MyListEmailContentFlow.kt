/*
 * Turns a flow of shopping-list entity resources into a flow of email-content resources, one
 * result per upstream value. A successful non-empty list is sorted by the data mapper and rendered
 * to an HTML body with the selected store's info. That body is flattened to text and paired with
 * the user's stored email and an app-name subject. Null, empty or unsuccessful input yields a
 * generic error.
 */
package com.gg.uma.feature.mylist.usecase

import android.text.Html
import com.obdaria.listservices.database.ShoppingListEntity
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.MyListEmailModel
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.util.BannerUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyListEmailContentFlow(private val flow: Flow<Resource<List<ShoppingListEntity>>>, private val useCase: ShoppingListUseCase) : Flow<Resource<MyListEmailModel>> {

    override suspend fun collect(collector: FlowCollector<Resource<MyListEmailModel>>) {
        flow.collect {
            collector.emit(
                when (it.status) {
                    Status.SUCCESS -> {
                        // takeUnless turns an empty list into null, so the run block is skipped
                        // and the generic-error fallback below applies.
                        val resultOrNull = it.data?.takeUnless { it.isEmpty() }?.run {
                            // Sorting comes before rendering, so the body follows the mapper's
                            // order.
                            val sortShoppingListEntity = useCase.shoppingListDataMapper.sortShoppingListEntity(this)
                            // Map the sorted list to the email body, including the selected store info
                            val emailBody = useCase.shoppingListDataMapper.mapMyListDataToEmailBody(sortShoppingListEntity, useCase.dataSource.fetchSelectedStoreInfo())
                            val emailId = useCase.dataSource.fetchUserPreferences().email
                            Resource.success(
                                MyListEmailModel(emailId,
                                BannerUtils.getString(R.string.app_name) + " Shopping List",
                                Html.fromHtml(emailBody, Html.FROM_HTML_MODE_LEGACY).toString(),
                                "text/html"))
                        }
                        resultOrNull ?: Resource.genericError()
                    }
                    else -> Resource.genericError()
                }
            )
        }
    }
}
