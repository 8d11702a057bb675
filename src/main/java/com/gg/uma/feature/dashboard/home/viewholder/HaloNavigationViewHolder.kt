package com.gg.uma.feature.dashboard.home.viewholder

import android.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderHaloNavigationBinding
import compose.PDSTheme

/**
 * Binds the halo navigation row. The model's features become the data list, and a More item built
 * from a localized label and linked back to the whole model is bound with them. That item is ISM
 * when the first feature is, and not ISM for an empty list.
 */
class HaloNavigationViewHolder(
    private val binding: ViewholderHaloNavigationBinding,
    private val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<HaloNavUiModel>(binding.root) {

    override fun onBindData(data: HaloNavUiModel) {
        binding.itemClickListener = onClick
        // This is null unless the click listener is itself the HomeFragment.
        binding.fragment = onClick as? HomeFragment
        
        // The list is cast, not copied, so the layout works on the model's own list.
        binding.dataList = data.listOfFeatures as MutableList<HaloItemUiModel>
        
        // "More" item that opens the remaining features in a sheet
        binding.seeMoreModel = HaloItemUiModel(
            binding.root.resources.getString(R.string.more),
            null,
            8,
            "sheet",
            data.listOfFeatures.firstOrNull()?.isISM ?: false
        ).also { it.parentDataModel = data }
        
        // Set background to white
        binding.root.setBackgroundResource(
            com.dornerel.andztp.R.color.uma_white
        )
        
        // The bindings are flushed before the colour loop because each item view's model is read
        // from its binding, which must already hold the new values.
        binding.executePendingBindings()

        // An ISM item's label and More icon are white: the item stands on the ISM header's colour
        listOf(binding.haloStandardOne, binding.haloStandardTwo, binding.haloStandardThree, binding.haloStandardFour, binding.haloStandardMore).forEach {
            // Every view gets a colour, transparent included, which clears a colour a recycled row
            // kept from an earlier ISM bind.
            it.root.setBackgroundColor(if (it.model?.isISM == true) PDSTheme.colorBackgroundPrimaryHigh.toArgb() else Color.TRANSPARENT)
        }
    }
}
