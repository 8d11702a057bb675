/*
 * Turns a flow of shopping-list resources into a flow of clipped-deal card resources. Each
 * upstream value is mapped and emitted once, in order, to the collector. Any status other than
 * success becomes an error with code 1000.
 */
package com.gg.uma.feature.mylist.usecase

import com.obdaria.listservices.database.ShoppingListEntity
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.ShoppingList
import com.gg.uma.ui.compose.uimodel.NewClippedDealCardUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClippedDealsNewUiFlow(private val flow: Flow<Resource<List<ShoppingList>>>, private val useCase: ShoppingListUseCase) : Flow<Resource<List<NewClippedDealCardUiModel>>> {

    override suspend fun collect(collector: FlowCollector<Resource<List<NewClippedDealCardUiModel>>>) {
        flow.collect {
            collector.emit(
                when (it.status) {
                    // A null result from the mapper becomes an empty list.
                    Status.SUCCESS -> Resource.success(useCase.shoppingListDataMapper.mapToNewClippedDealsUiData(it.data).orEmpty())
                    else -> Resource.error("No data", 1000, null, Throwable("No data"))
                }
            )
        }
    }
}
