package com.gg.uma.feature.marketplace.viewholder

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.recyclerview.widget.LinearLayoutManager
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.marketplace.uimodel.AisleProductsCarouselUiModel
import com.gg.uma.feature.personalization.buyitagain.adapter.ProductItemAdapter
import com.dornerel.coreui.pantry.components.header.legacy.SectionHeader
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderCategoryProductItemCarouselBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * A Jetpack Compose composable function that displays a section header for an aisle product item carousel.
 * It includes the aisle name as a title and a "SEE ALL" button with an accessibility description.
 *
 * @param data The [AisleProductsCarouselUiModel] containing the aisle name to be displayed.
 * @param onClick The [OnClick] listener for handling clicks on the "SEE ALL" button.
 */
@Composable
fun AisleProductItemSectionHeader(
    data: AisleProductsCarouselUiModel,
    onClick: OnClick<BaseUiModel>
) {

    val resources = LocalContext.current.resources
    val aisleTitle = buildAnnotatedString {
        // A null aisleName becomes the literal text "null".
        append(data.aisleName.toString())
    }
    val ComposelocalSeeAll: String = stringResource(id = R.string.see_all_desc);
    val seeAllButton = resources.getString(R.string.see_all)
    // Reports the tap with the whole model, position 0 and the see-all description string.
    val onSeeAllClick: () -> Unit = { onClick.onClick(data, 0, ComposelocalSeeAll, null) }
    // Spoken label built from the see-all text, the aisle title and the button role word, joined
    // by single spaces.
    val seeAllBtnDescription = "${resources.getString(R.string.see_all)} ${aisleTitle.text} ${resources.getString(R.string.accessibility_role_button)}"
    // Positional arguments must stay in SectionHeader's parameter order.
    SectionHeader(
        title = aisleTitle,
        null,
        ctaText = seeAllButton,
        onCtaClick = onSeeAllClick,
        aisleTitle.toString(),
        null,
        ctaContentDescription = seeAllBtnDescription,
        delegateContentDescription = resources.getString(R.string.accessibility_section_header_action_text_action)
    )
}

/**
 * One aisle's product carousel on the seller landing (viewholder_category_product_item_carousel):
 * the aisle header with its see-all action, then the aisle's product cards through
 * ProductItemAdapter.
 */
class AisleProductItemCarouselViewHolder(
    private val binding: ViewholderCategoryProductItemCarouselBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: MainActivityViewModel
) : BaseViewHolder<BaseUiModel>(binding.root) {

    private val adapter = ProductItemAdapter(onClick, viewModel)

    init {
        binding.mpPopularItemRv.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.mpPopularItemRv.adapter = adapter
    }

    override fun onBindData(data: BaseUiModel) {
        val carouselModel = data as? AisleProductsCarouselUiModel ?: return
        binding.uicarouselmodel = carouselModel
        binding.listener = onClick
        binding.carouselCardComposeView.setContent {
            AisleProductItemSectionHeader(carouselModel, onClick)
        }
        adapter.submitList(carouselModel.list.filterNotNull())
        binding.executePendingBindings()
    }

    /**
     * Rebinds only the cards whose product id is in the list.
     */
    fun refreshCarousalData(productIdList: List<String>) {
        if (productIdList.isEmpty()) return
        adapter.itemList.forEachIndexed { index, productModel ->
            if (productIdList.contains(productModel.id)) adapter.notifyItemChanged(index)
        }
    }
}
