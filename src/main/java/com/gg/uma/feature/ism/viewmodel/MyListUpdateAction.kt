/*
 * Publishes the my-list card, ends the API-call timing, then logs whether the my-list component
 * loaded.
 */
package com.gg.uma.feature.ism.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.ism.model.MyListContextualCard
import com.dornerel.mcommerce.android.util.isNull

import kotlin.jvm.internal.Ref

class MyListUpdateAction(private val viewModel: IsmViewModel,  private val myListContextualCard: MyListContextualCard,  private val myListItems: List<BaseUiModel>, private val error: Ref.ObjectRef<String?>) {
    fun update() {
        viewModel.myListData.value = myListContextualCard
        viewModel.ismAppDynamicsAnalyticsHelper.apiCallComplete()
        // The component counts as hidden only when the list is empty and an error is set. An empty
        // list with a null error still logs as loaded.
        val shouldHideComponent: Boolean =
            myListItems.isEmpty() && !isNull(error.element)

        viewModel.ismComponentsAnalyticsTracker.logMyListComponentLoadingComplete(
            !shouldHideComponent,
            error.element)
    }
}
