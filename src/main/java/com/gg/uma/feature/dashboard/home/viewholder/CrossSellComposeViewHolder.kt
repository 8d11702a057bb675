/*
 * Binds one home-dashboard list item to Compose content: a section header, a product carousel and
 * a divider. onBindData casts the bound model to AEMZoneUiModel, refills a snapshot list with its
 * products, builds a CarouselUiModel and then sets the item's ComposeView content. The header is
 * drawn only when that list is non-empty, while the carousel and divider are drawn on every bind.
 * SeeAllAction shows a link only when showViewAllOption is true, and the model built here sets it
 * to false. The carousel reads viewModel and productListener from MainActivity, so the item view's
 * context must be a MainActivity.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardType
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.coreui.pantry.components.header.PDSSectionHeader
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.util.asHTML
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemCrossSellComposeBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdScreen
import compose.PDSGlobal

/**
 * Each bind replaces the Compose content of crossSellComposeView, so a recycled holder shows only
 * the data from its latest bind.
 */
class CrossSellComposeViewHolder(
    private val binding: ItemCrossSellComposeBinding,
    val productListResultsListener: ProductListResultsListener?
) : BaseViewHolder<BaseUiModel>(binding.root) {
    /**
     * Kept for the life of the holder across rebinds; Compose recomposes any content that reads it
     * whenever it changes.
     */
    val dealsFeatureProductsSnapshotList: SnapshotStateList<ProductModel> = mutableStateListOf()
    override fun onBindData(data: BaseUiModel) {

        // Cleared before refilling so a recycled holder never keeps the previous item's products;
        // for example, 5 old products and 3 new ones leave exactly 3.
        dealsFeatureProductsSnapshotList.clear()

        // Throws ClassCastException for any other BaseUiModel, so this holder must only be bound
        // to AEMZoneUiModel items.
        dealsFeatureProductsSnapshotList.addAll((data as AEMZoneUiModel).productList)

        binding.run {

                val context = root.context

                // Strings are resolved once per bind from the root context; rowCount 2 and
                // showViewAllOption false are fixed here, so the see-all link never appears for
                // this model.
                val carouselStructureInfo = CarouselUiModel(
                    dealsFeatureProductsSnapshotList,
                    carouselTitleStr = context.getString(R.string.featured_savings),
                    carouselSubTitleStr = context.getString(com.dornerel.andztp.R.string.view_all),
                    rowCount = 2,
                    showViewAllOption = false,
                    uiType = ProductCardType.MULTIPLE_CAROUSEL_LIST,
                )

                // setContent discards the composition from any earlier bind of this holder.
                crossSellComposeView.setContent {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // Skips the header for an empty product list. The header's detail text
                        // joins the featured_savings string passed through asHTML with
                        // featured_past_purchases, and its action passes the model's
                        // showViewAllOption to SeeAllAction.
                        if (dealsFeatureProductsSnapshotList.isNotEmpty()) {
                            //Header
                            PDSSectionHeader(
                                title = with(Utils) { carouselStructureInfo.carouselTitleStr.buildAnnotatedString() },
                                preHeaderContent = null,
                                detailText = "${stringResource(R.string.featured_savings).asHTML()}${
                                    stringResource(R.string.featured_past_purchases)
                                }",
                                topActionContent = {
                                    SeeAllAction(
                                        showViewAllOption = carouselStructureInfo.showViewAllOption,
                                        onClick = {
                                            sectionHeaderContent(
                                                this@CrossSellComposeViewHolder,
                                                carouselStructureInfo
                                            )
                                        })
                                }
                            )
                        }


                        //Carousel
                        LoadProductListResultsToUi(
                            productListResultsConfig = ProductCardItemWrapper.updateLoadProductListResultsConfig(
                                listData = (data as AEMZoneUiModel).productList.toMutableStateList(),
                                productCardType = ProductCardItemWrapper.getProductCardType(
                                    showLocationLabel = true
                                ),
                                isForYouCarousel = true,
                                aemZoneUiModel = data,
                                adScreen = AdScreen.DEALS,
                                isCrossSellProductsCarousel = true
                            ),
                            viewModel = (itemView.context as MainActivity).viewModel,
                            productListener = (itemView.context as MainActivity).productListener
                        )
                        // The carousel above builds its own state list from data.productList
                        // rather than reusing dealsFeatureProductsSnapshotList. This divider
                        // follows it on every bind, even with no products.
                        HorizontalDivider(
                            thickness = PDSGlobal.borderWidth100,
                            color = PDSGlobal.colorGeneralGrey30
                        )

                    }

                }

        }
    }


    /**
     * Composable so it can call stringResource; it emits nothing when showViewAllOption is false.
     */
    @Composable
    fun SeeAllAction(
        showViewAllOption: Boolean,
        onClick: () -> Unit
    ) {
        if (showViewAllOption) {
            // The resolved view_all string becomes the receiver, so this is the link text.
            with(stringResource(com.dornerel.andztp.R.string.view_all)) {
                // The wrapping lambda forwards each click to the caller's onClick.
                PDSLink(
                    linkText = this,
                    onClick = { onClick() }
                )
            }
        }
    }
}
