/*
 * Bottom sheet container whose children are required; styles and allowBackdropToClose are null
 * when absent.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class BottomSheetModel<Children, Predicates>(
    val styles: LayoutStyle<ContainerElements>? = null,
    val allowBackdropToClose: Boolean? = null,
    val children: List<Children>,
)
