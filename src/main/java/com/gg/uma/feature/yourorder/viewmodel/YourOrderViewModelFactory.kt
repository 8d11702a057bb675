/*
 * Builds the order view model by hand when the lifecycle framework calls create with the requested
 * class. Each use case gets its repository, mapper and preferences built from the supplied
 * context.
 */
package com.gg.uma.feature.yourorder.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.itemdetails.datamapper.ItemDetailsDataMapper
import com.gg.uma.feature.itemdetails.usecase.ItemDetailsUseCaseImpl
import com.gg.uma.feature.orderdetail.usecase.OrderDetailsUseCaseImpl
import com.gg.uma.feature.reviewsubstitutions.repository.ReviewSubstitutionRepositoryImpl
import com.gg.uma.feature.reviewsubstitutions.usecase.ReviewSubstitutionUseCaseImpl
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.twowaycomm.utils.TwoWayPreferences

class YourOrderViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Only the order view model or one of its supertypes, ViewModel included, passes; any other
    // class throws.
    if (!modelClass.isAssignableFrom(YourOrderViewModel::class.java)) {
      throw IllegalArgumentException("Not found the view model")
    }
    // The cast is unchecked but holds after the check above. The support preferences take the
    // app-wide context from Settings rather than the context passed in.
    return YourOrderViewModel(
      ItemDetailsUseCaseImpl(ItemDetailsDataMapper(context, BannerDisclaimerPreferences(context)), TwoWayPreferences(context)),
      ReviewSubstitutionUseCaseImpl(ReviewSubstitutionRepositoryImpl()),
      OrderDetailsUseCaseImpl(OrderRepository()),
      AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext),
    ) as T
  }
}
