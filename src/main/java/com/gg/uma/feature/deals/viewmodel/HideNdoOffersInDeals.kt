/*
 * Replaces the list held by the Ref with a new ArrayList keeping only deals whose isClippable
 * equals true.
 */
package com.gg.uma.feature.deals.viewmodel

import com.gg.uma.feature.deals.uimodel.DealUiModel
import kotlin.jvm.internal.Ref

internal fun hideNdoOffersInDeals(mDataList: Ref.ObjectRef<List<DealUiModel>>, data: List<DealUiModel>) {
    mDataList.element = ArrayList(data.filter { it.isClippable == true })
}
