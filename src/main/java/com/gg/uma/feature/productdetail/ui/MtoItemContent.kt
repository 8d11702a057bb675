/*
 * Renders one made-to-order customization entry of a lazy list by choosing a view from the control
 * type of the item at the given index. Image radio cards become a cake size list whose checked
 * shape rewrites the shared cake image URL state passed in by the caller. Radio lists, color
 * chips, and message or piped color chips each get their own view and selection logic. Every
 * branch writes selections back through the view model. An MTOModifiersUiModel with any other
 * control type, or with null options, renders nothing.
 */
package com.gg.uma.feature.productdetail.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel
import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2

internal class MtoItemContent(
    private val items: List<Any>,
    private val productDetailsViewModel: ProductDetailsViewModelV2,
    private val cakeImageUrlState: MutableState<String?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val model = items[index]
        // The unchecked cast throws ClassCastException if the item is not a BaseUiModel.
        val modelUi = model as BaseUiModel
        if (modelUi is MTOModifiersUiModel && modelUi.controlType == "image-radio-card") {
            modelUi.options?.let { options ->
                val eachData = options.filterIsInstance<MTOOptionsUiModel>()
                // Only the first checked option counts, and its shape is uppercased: a checked
                // option with shape "round" gives "ROUND". If no option is checked or its shape is
                // null, the URL is left as it is.
                eachData.firstOrNull { it.isChecked }?.shape?.uppercase()?.let { shape ->
                    cakeImageUrlState.value = cakeImageUrlState.value?.let {
                        productDetailsViewModel.updateCakeImageUrl(it, shape)
                    }
                }

                CakeSizeListView(
                    options,
                    modelUi.name,
                    modelUi.subHeading,
                    modelUi.description.orEmpty(),
                    modelUi.minSelect,
                    modelUi.maxSelect,
                    // Kept across compositions, so the handler keeps the last image URL it saw.
                    remember(options) { OptionSelectedHandler(options, cakeImageUrlState, productDetailsViewModel) },
                )
                // Rendered below the size list, only when options are non-null.
                CustomizationOptionLoading(productDetailsViewModel)
            }
        }
        // List item case
        else if (modelUi is MTOModifiersUiModel && modelUi.controlType == "image-radio-list") {
            // Unlike the card case, the selection handler here is created anew on each composition
            // instead of being remembered.
            modelUi.options?.let { options ->
                CakeCustomizationsListView(
                    options,
                    modelUi.name,
                    modelUi.subHeading,
                    modelUi.description.orEmpty(),
                    modelUi.minSelect,
                    modelUi.maxSelect,
                    CustomizationSelectedHandler(options, productDetailsViewModel),
                )
            }
        }
        // color chip status case
        else if (modelUi is MTOModifiersUiModel && (
                modelUi.controlType == "border-color-chip" || modelUi.controlType == "frosting-color-chip"
                )
        ) {
            // Here the view also receives the view model, and selections go to a handler built to
            // work on each option's nested choices.
            modelUi.options?.let { options ->
                CakeCustomizationsColorChips(
                    modelUi.options,
                    modelUi.name,
                    modelUi.subHeading,
                    modelUi.description.orEmpty(),
                    modelUi.minSelect,
                    modelUi.maxSelect,
                    productDetailsViewModel,
                    NestedCustomizationSelectedHandler(options, productDetailsViewModel),
                )
            }
        }
        // message color chip case
        else if (modelUi is MTOModifiersUiModel && (
                modelUi.controlType == "message-color-chip" || modelUi.controlType == "piped-color-chip"
                )
        ) {
            // The selection callback is written inline. It receives the new nested option list,
            // the selected position and two values, which it passes to updateAdditionalCharges in
            // swapped order (second, then first).
            modelUi.options?.let { options ->
                CakeCustomizationsMessageColorChips(
                    modelUi.options,
                    modelUi.name,
                    modelUi.subHeading,
                    modelUi.description.orEmpty(),
                    modelUi.minSelect,
                    modelUi.maxSelect,
                    productDetailsViewModel,
                    { mtoOptionsList, itemPosition, firstOption, secondOption ->
                        run {
                            // The safe cast means a position whose option is not an
                            // MTOOptionsUiModel yields null and the callback does nothing. A
                            // position outside options still throws.
                            val selectedOption = options[itemPosition] as? MTOOptionsUiModel
                            selectedOption?.customizationOptions?.let { nestedOptions ->
                                nestedOptions.clear()
                                nestedOptions.addAll(mtoOptionsList)
                                // Charges are updated only when the selected option has a non-null
                                // customizationOptions list.
                                productDetailsViewModel.updateAdditionalCharges(secondOption, firstOption)
                            }
                        }
                    },
                )
            }
        }
    }
}
