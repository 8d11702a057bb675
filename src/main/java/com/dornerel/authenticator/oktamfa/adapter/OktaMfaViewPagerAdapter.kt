/*
 * Supplies the sign-up carousel pages from a list of carousel data, binding one page per entry,
 * and can switch the accessibility importance of all pages at once.
 */
package com.dornerel.authenticator.oktamfa.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.OktaSignupCarouselItemBinding
import com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpCarouselData

/**
 * Adapter for the pages of the sign-up carousel
 *
 * @param carouselDataList
 */
class OktaMfaViewPagerAdapter(var carouselDataList: List<OktaMfaSignUpCarouselData>) :
    RecyclerView.Adapter<OktaSignUpCarouselViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OktaSignUpCarouselViewHolder {
        val binding = DataBindingUtil.inflate<OktaSignupCarouselItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.okta_signup_carousel_item,
            parent,
            false
        )
        // A null binding is turned into an IllegalAccessError naming the view type instead of a
        // holder.
        binding?.run {
            return OktaSignUpCarouselViewHolder(this)
        } ?: run {
            throw (IllegalAccessError("DataBinding Error for $viewType"))
        }
    }

    override fun getItemCount(): Int = carouselDataList.size

    override fun onBindViewHolder(holder: OktaSignUpCarouselViewHolder, position: Int) {
        holder.onBindData(carouselDataList[position])
    }

    /**
     * Writes the flag into every data item and then redraws all pages, so each page rebinds with
     * the new value; the items themselves are changed, so anyone sharing the list sees the change.
     */
    fun handleViewAccessibility(enabled: Boolean) {
        carouselDataList.forEach {
            it.isImportantForAccessibility = enabled
        }
        notifyDataSetChanged()
    }

}
