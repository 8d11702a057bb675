/*
 * Shows a list of OfferObject items in a data-binding list. Each assignment to offersList runs
 * autoNotify on the old and new lists, comparing items with ==. Each bind sets the offer as the
 * row's model, attaches a new OfferAdapterViewModel that shares the MainActivityViewModel, and
 * sets the offer button's accessibility description.
 */
package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.gg.uma.util.AccessibilityUtils
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.OfferItemBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.viewmodel.OfferAdapterViewModel

import kotlin.properties.Delegates

class OffersAdapter(val mainActivityViewModel: MainActivityViewModel) : BaseMVVMAdapter(), BindableAdapter<List<OfferObject>> {

    /**
     * The observer runs on every assignment, including setData, so the list is never replaced
     * without a change notification.
     */
    var offersList : List<OfferObject> by Delegates.observable(emptyList()) { _, oldList, newList ->
        autoNotify(oldList, newList) { o, n -> o == n }
    }

    override fun setData(data: List<OfferObject>) {
        // A new ArrayList is built from the data, so later changes to the caller's list are not
        // seen by this adapter.
        offersList = ArrayList<OfferObject>(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val binding: OfferItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.offer_item, parent, false
        )
        val view: View = binding.root
        return DataViewHolder(view)
    }

    override fun getItemCount(): Int {
        return offersList.size
    }

    /**
     * A new view model is created on every bind; the content-description step is skipped when the
     * binding is not an OfferItemBinding.
     */
    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.setItemModelData(offersList[position]);
        holder.setViewModel(OfferAdapterViewModel(offersList[position], mainActivityViewModel));
        (holder.binding as? OfferItemBinding)?.txtStateOfferBtn?.contentDescription = AccessibilityUtils.handlerChallengeAccessibilityPDP(offersList[position])
    }
}
