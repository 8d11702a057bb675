/*
 * Builds ItemDetailsViewModel with its full dependency chain from a Context, creating new use
 * cases, mapper, preferences and repositories on every create call.
 */
package com.gg.uma.feature.itemdetails.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.itemdetails.datamapper.ItemDetailsDataMapper
import com.gg.uma.feature.itemdetails.usecase.ItemDetailsUseCaseImpl
import com.gg.uma.feature.orderdetail.usecase.OrderDetailsUseCaseImpl
import com.gg.uma.feature.reviewsubstitutions.repository.ReviewSubstitutionRepositoryImpl
import com.gg.uma.feature.reviewsubstitutions.usecase.ReviewSubstitutionUseCaseImpl
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.twowaycomm.utils.TwoWayPreferences

class ItemDetailsViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True only when the requested class is ItemDetailsViewModel or one of its supertypes, so
        // a request for a subclass falls through to the exception.
        if (modelClass.isAssignableFrom(ItemDetailsViewModel::class.java)) {
            return ItemDetailsViewModel(
                ItemDetailsUseCaseImpl(ItemDetailsDataMapper(context, BannerDisclaimerPreferences(context)),
                    twoWayPreferences = TwoWayPreferences(context)),
                ReviewSubstitutionUseCaseImpl(ReviewSubstitutionRepositoryImpl()),
                OrderDetailsUseCaseImpl(OrderRepository())
            ) as T
        }
        throw IllegalArgumentException("Not found the view model")
    }
}
