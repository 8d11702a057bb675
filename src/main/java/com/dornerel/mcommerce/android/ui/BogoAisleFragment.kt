/*
 * Aisle list for the BOGO specials section, titled from the specials_bogo string. Tapping an aisle
 * opens a product list fragment for that aisle, while featured-item taps do nothing. Its view
 * model is built by a factory around a new AisleRepository.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.DataViewHolder
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.AppConfigItem
import com.dornerel.mcommerce.android.repository.AisleRepository
import com.dornerel.mcommerce.android.viewmodel.BogoAisleViewModel

class BogoAisleFragment : BaseCatalogAislesFragment<BogoAisleViewModel>() {

    override fun setTitle(): String= context!!.getString(R.string.specials_bogo)

    override fun onAisleItemClickListener(view: View, aisleObject: AisleObject, dataHolder: DataViewHolder) {
        // Passes the aisle's catalog URL name and display name as selectionarg and selectionarg1,
        // then adds the list fragment under tag "bogodetails".
        val arguments = Bundle()
        arguments.putString("selectionarg", aisleObject.catalogUrlName)
        arguments.putString("selectionarg1", aisleObject.name)
        val bogoCategoryItemsFragment = BogoProductListFragment()
        bogoCategoryItemsFragment.arguments = arguments
        bogoCategoryItemsFragment.setCurrentFragmentTAG("bogodetails")
        addFragment(bogoCategoryItemsFragment, "bogodetails", "savings")
    }

    override fun onFeaturedItemClick(
        view: View,
        featuredObj: AppConfigItem,
        dataHolder: DataViewHolder
    ) {
    }

    override fun setViewModel(): BogoAisleViewModel =
        ViewModelProviders.of(
            this,
            BogoAisleViewModel.Factory(AisleRepository())
        )[BogoAisleViewModel::class.java]
}
