/*
 * Fills a LazyColumn for a custom cake product page from the view model and the state passed in.
 * When invoked on a LazyListScope, it adds rows in this order: an optional sticky header, a main
 * item, one row per pdpDataList entry, an optional image upload row and a bakers note row. The
 * header and the main item share the hideFirstItemAndShowStickyHeader and cakeImageURL states, so
 * one visibility flag and one image URL drive both.
 */
package com.gg.uma.feature.productdetail.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState

import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2
import com.gg.uma.ui.compose.productcard.uimodel.PriceUiModel

internal class MTOCustomCakeLazyColumnContent(
    private val productDetailsViewModel: ProductDetailsViewModelV2,
    private val onBackClick: () -> Unit,
    private val dirty: Int,
    private val hideFirstItemAndShowStickyHeader: MutableState<Boolean>,
    private val cakeImageURL: MutableState<String?>,
    private val priceUiModel: PriceUiModel,
    private val imageList: List<Any>,
    private val onUploadImageClick: () -> Unit
) : Function1<LazyListScope, Unit> {

    @OptIn(ExperimentalFoundationApi::class)
    override operator fun invoke(lazyColumn: LazyListScope) {
        val productModel = productDetailsViewModel.productModel
        // The header is added only when productModel is non-null and isDecopacDesign is true.
        if (productModel?.isDecopacDesign == true) {
            lazyColumn.stickyHeader {
                CustomCakeStickyHeaderItem(onBackClick,
                    hideFirstItemAndShowStickyHeader,
                    cakeImageURL)
            }
        }

        lazyColumn.item {
            CustomCakeItemContent(hideFirstItemAndShowStickyHeader,
                productDetailsViewModel,
                priceUiModel,
                cakeImageURL).run { invoke() }
        }

        val pdpDataList = productDetailsViewModel.pdpDataList

        // Each row gets the whole list and its own index, and picks its entry from them.
        lazyColumn.itemsIndexed(pdpDataList) { index, _ ->
            MtoItemContent(pdpDataList, productDetailsViewModel, cakeImageURL)(this, index)
        }

        // The upload row needs both flags to be true.
        if (productDetailsViewModel.isEditorRequired && productDetailsViewModel.isImageUploadEnabled) {
            lazyColumn.item {
                UploadImageItem(imageList,
                    onUploadImageClick)(this)
            }
        }

        lazyColumn.item { BakersNoteItem(productDetailsViewModel)(this) }
    }
}
