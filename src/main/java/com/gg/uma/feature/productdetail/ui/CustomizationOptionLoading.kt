package com.gg.uma.feature.productdetail.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2
import com.dornerel.coreui.pantry.components.pdscustom.PDSShimmerContainer
import compose.PDSGlobal

/**
 * Placeholder rows shown under the cake size list while the customization options are fetched
 * again for a newly picked base option; nothing is drawn otherwise.
 */
@Composable
fun CustomizationOptionLoading(productDetailsViewModel: ProductDetailsViewModelV2) {
    val isLoading by productDetailsViewModel.showShimmerState.collectAsState()
    if (!isLoading) return
    Column(modifier = Modifier.fillMaxWidth().padding(all = PDSGlobal.space300)) {
        repeat(2) {
            PDSShimmerContainer(
                modifier = Modifier.fillMaxWidth().height(PDSGlobal.space1000),
                showShimmer = true,
            ) { }
            Spacer(modifier = Modifier.height(PDSGlobal.space200))
        }
    }
}
