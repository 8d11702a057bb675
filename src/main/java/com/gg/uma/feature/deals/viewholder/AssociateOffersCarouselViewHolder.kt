/*
 * Binds an associate-offers carousel model to its layout and acts as the click listener for
 * everything inside it, passing each click on to the listener it was given. Each bind sets the
 * layout variables, then reuses or creates the nested deals adapter. It then sets the Compose
 * header when the flag is on and flushes pending bindings.
 */
package com.gg.uma.feature.deals.viewholder

import android.view.View
import androidx.compose.material.MaterialTheme
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.adapter.HomeDataAdapter
import com.gg.uma.feature.deals.uimodel.AssociateOffersCarouselUiModel
import com.gg.uma.ui.compose.deals.AssociateOffersSectionHeaders
import com.dornerel.mcommerce.android.databinding.ViewholderAssociateOffersCarouselBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * ViewHolder for the Associate Offers Carousel.
 *
 * Binds the deals list to a horizontal RecyclerView via [HomeDataAdapter].
 * Optionally renders the [AssociateOffersSectionHeaders] Compose component
 * gated behind [UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled].
 *
 */
class AssociateOffersCarouselViewHolder(
    private val binding: ViewholderAssociateOffersCarouselBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val mainViewModel: MainActivityViewModel
) : BaseViewHolder<AssociateOffersCarouselUiModel>(binding.root), OnClick<BaseUiModel> {

    override fun onBindData(data: AssociateOffersCarouselUiModel) {

        binding.model = data
        binding.listener = this
        // The position is read once at bind time, so the layout keeps that value until the next
        // bind.
        binding.position = absoluteAdapterPosition

        // Bind the nested horizontal deals RecyclerView
        val adapter = binding.rvAssociateOffers.adapter
        (adapter as? HomeDataAdapter)?.refreshDeals(data.couponsList) ?: run {
            // Reached when the current adapter is not a HomeDataAdapter, such as on first bind.
            // Passing this holder as the listener sends nested deal clicks through the overrides
            // below.
            binding.rvAssociateOffers.adapter=HomeDataAdapter(this,mainViewModel).apply {
                submitList(data.couponsList)
            }
        }

        // Render DS section headers compose view when the DS section headers part 2 flag is on
        if (UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled()) {
            // Content is set again on every bind while the flag is on, so the header shows the
            // current model.
            binding.forUTabSectionHeaderComposeView.setContent {
                MaterialTheme {
                    AssociateOffersSectionHeaders(
                        data,
                        this@AssociateOffersCarouselViewHolder
                    )
                }
            }
        }

        // Applies the new layout variables right away, so the recycled row shows the new data
        // before it is measured and drawn.
        binding.executePendingBindings()
    }

    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
        onClick.onClick(dataModel, pos, tag, view)
    }

    override fun onClick(view: View, dataModel: BaseUiModel?) {
        // The interface's default behaviour runs first, then the click goes to the outer listener.
        super<OnClick>.onClick(view, dataModel)
        onClick.onClick(view, dataModel)
    }

    override fun onClick(dataModel: BaseUiModel) {
        super<OnClick>.onClick(dataModel)
        onClick.onClick(dataModel)
    }

    companion object {
        fun create(binding: ViewholderAssociateOffersCarouselBinding, onClick: OnClick<BaseUiModel>, mainViewModel: MainActivityViewModel) =
            AssociateOffersCarouselViewHolder(binding, onClick, mainViewModel)
        private val TAG = AssociateOffersCarouselViewHolder::class.java
    }
}
