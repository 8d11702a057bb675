/*
 * Provides the RecyclerView holders for a store details list, each binding one
 * StoreAndAssociatedObj into one of three data-binding layouts: an associated-store header, the
 * main store info header, or one day's opening hours. The two header holders put the model, the
 * click listener and the adapter position into their bindings. They also build an accessibility
 * description from the open or closed status and the closing time. The hours holder picks its day
 * from data.hours by its adapter position minus one, so it expects exactly one row above the first
 * day in the same adapter.
 */
package com.gg.uma.feature.ism

import android.graphics.Paint
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.storedetails.model.StoreAndAssociatedObj
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderStoreAssociatedDetailsHeaderBinding
import com.dornerel.mcommerce.android.databinding.ViewholderStoreDetailsInfoHeaderBinding
import com.dornerel.mcommerce.android.databinding.ViewholderStoreDetailsOpeningHoursBinding
import com.dornerel.mcommerce.android.util.BannerUtils
import com.squareup.picasso.Picasso

sealed class StoreDetailsListViewHolder(viewBinding: ViewDataBinding) : BaseViewHolder<StoreAndAssociatedObj>(viewBinding.root){

    /**
     * Header row for an associated store; the layout gets onClick and the row position through the
     * binding variables set below.
     */
    class StoreAssociatedDetailsHeaderViewHolder(val binding: ViewholderStoreAssociatedDetailsHeaderBinding,private val onClick: OnClick<StoreAndAssociatedObj>)
        : StoreDetailsListViewHolder(binding){
        override fun onBindData(data: StoreAndAssociatedObj) {
            binding.storeAssociated = data
            binding.clickListener = onClick
            binding.position = absoluteAdapterPosition
            // isClosed is nullable, and only an explicit true gives the closed label, so a null
            // value reads as open.
            val status = if (data.isClosed == true) {
                binding.layoutStoreDetails.context.getString(R.string.txt_store_detail_closed)
            } else {
                binding.layoutStoreDetails.context.getString(com.dornerel.andztp.R.string.txt_store_detail_open)
            }
            // The format gets the store text from storeAssociated.toString(), then the status,
            // then closeTime, in that order.
            binding.layoutStoreDetails.contentDescription = (binding.layoutStoreDetails.context.getString(
                R.string.txt_store_timings_detail_cd, data.storeAssociated.toString(), status,data.closeTime))
        }

        /**
         * Exposes the expand image view so code that holds this holder can act on it directly.
         */
        fun getImgExpandStore() = binding.imgExpandStore
    }

    class StoreDetailsInfoHeaderViewHolder(val binding: ViewholderStoreDetailsInfoHeaderBinding,private val onClick: OnClick<StoreAndAssociatedObj>)
        : StoreDetailsListViewHolder(binding){
        override fun onBindData(data: StoreAndAssociatedObj) {
            // A non-blank bannerName loads storelogoURL with that banner's drawable as
            // placeholder, and a blank but non-null name uses logo_banner. A null name skips the
            // image load, so the view keeps whatever it showed before.
            if (!data.bannerName.isNullOrBlank()) {
                if (data.bannerName != null) {
                    Picasso.get().load(data.storelogoURL)
                        .placeholder(BannerUtils.getBannerImage(BannerUtils.getBannerInProperFormat(data.bannerName)))
                        .into(binding.imgStoreInfoBanner)
                }
            } else {
                if (data.bannerName != null) {
                    Picasso.get().load(data.storelogoURL).placeholder(R.drawable.logo_banner)
                        .into(binding.imgStoreInfoBanner)
                }
            }
            binding.storeAssociated = data
            binding.clickListener = onClick
            binding.position = absoluteAdapterPosition
            // ORing in the underline flag keeps any paint flags the view already has.
            binding.tvChangeStoreLink.paintFlags = binding.tvChangeStoreLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            val status = if (data.isClosed == true) {
                binding.layoutStoreDetails.context.getString(R.string.txt_store_detail_closed)
            } else {
                binding.layoutStoreDetails.context.getString(com.dornerel.andztp.R.string.txt_store_detail_open)
            }
            binding.layoutStoreDetails.contentDescription = (binding.layoutStoreDetails.context.getString(
                R.string.txt_store_timings_detail_cd, binding.layoutStoreDetails.context.getString(R.string.title_home),status,data.closeTime))
        }

        /**
         * Returns the banner image view, the same view Picasso loads into above.
         */
        fun getImgExpand() = binding.imgStoreInfoBanner
    }

    class StoreAssociatedOpeningHoursViewHolder(val binding: ViewholderStoreDetailsOpeningHoursBinding)
        : StoreDetailsListViewHolder(binding){
        override fun onBindData(data: StoreAndAssociatedObj) {
            // The position is shifted by one, so row 1 reads hours[0] and row 3 reads hours[2]. A
            // null hours list or a null day entry leaves the row unbound.
            data.hours?.get(bindingAdapterPosition - 1)?.let {
                binding.dayOpeningTime = it
                val timeVal = StringBuilder()
                // Each interval becomes "start - end", lowercased after DateConversionUtils
                // converts both times; a null start or end is passed on as an empty string.
                it.openIntervals?.forEachIndexed { index, openInterval ->
                    timeVal.append(
                        "${DateConversionUtils.convertTimeFormat(openInterval.start.orEmpty())} - ${
                            DateConversionUtils.convertTimeFormat(
                                openInterval.end.orEmpty()
                            )
                        }".lowercase()
                    )
                    // A newline is added only between intervals, so two intervals give two lines
                    // with no trailing break.
                    if (index < it.openIntervals.lastIndex) {
                        timeVal.append("\n")
                    }
                }
                binding.txtStoreOpenTime.text = timeVal.toString()
                // The selected day shows both the day name and its times in bold, and every other
                // day uses the regular face.
                val font = if (it.selectedDay) com.dornerel.andztp.R.font.nunito_sans_bold else com.dornerel.andztp.R.font.nunito_sans_regular
                binding.txtStoreOpenDay.typeface = ResourcesCompat.getFont(binding.root.context, font)
                binding.txtStoreOpenTime.typeface = ResourcesCompat.getFont(binding.root.context, font)
            }
        }
    }
}
