/*
 * Renders the refund status screen: it collects the view model's detail, loading and
 * shipping-label states, draws a header with a back action, and chooses content from the detail
 * state. ROSStatusDetail then picks a detail layout by refund status. A spinner is overlaid
 * whenever the loading flag is set.
 */
package com.gg.uma.feature.refundorderstatus.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import com.gg.uma.feature.refundorderstatus.states.RefundStatusUiState
import com.gg.uma.feature.refundorderstatus.uimodel.RefundDataStatus
import com.gg.uma.feature.refundorderstatus.uimodel.RefundStatusUiModel
import com.gg.uma.feature.refundorderstatus.viewmodel.RefundOrderStatusViewModel
import com.dornerel.coreui.pantry.components.header.PDSL2Header
import com.dornerel.coreui.pantry.components.spinnerIndicator.PDSSpinnerIndicator
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import java.io.File

@Composable
fun RefundOrderConfirmationPage(
    rosViewModel: RefundOrderStatusViewModel,
    backOnClick: () -> Unit,
    onPrintLabelClick: (List<File>?) -> Unit
) {
    val rosDetailDataState by rosViewModel.rosDetailDataState.collectAsState()
    val isLoading by rosViewModel.isLoading.collectAsState()
    // Kept as an unread State object rather than delegated, so its value is read inside the child
    // that uses it instead of in this page.
    val rosShippingLabelsDataState = rosViewModel.rosShippingLabelsDataState.collectAsState()
    // This is a plain call, not a collected flow, so it is evaluated again on each recomposition
    // of this page.
    val isHSAFSAEnabled = rosViewModel.isHSAFSAEnabled()

    Scaffold(
        topBar = {
            PDSL2Header(
                buildAnnotatedString {
                    append(stringResource(R.string.refund_status))
                },
                onBackAction = backOnClick,
                modifier = Modifier.padding(vertical = PDSGlobal.space300)
            )

        }
    ) { innerPadding ->

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) {
            // The delegated property cannot be smart-cast, which is why each branch casts
            // explicitly; any other state renders nothing.
            when (rosDetailDataState) {
                is RefundStatusUiState.Success -> ROSStatusDetail((rosDetailDataState as RefundStatusUiState.Success).data, rosShippingLabelsDataState, isHSAFSAEnabled, onPrintLabelClick)
                is RefundStatusUiState.Error -> ROSErrorScreen((rosDetailDataState as RefundStatusUiState.Error).errorMessage)
                is RefundStatusUiState.Loading -> ROSLoadingScreen()
                else -> {}
            }

            // The overlay is declared after the content inside the Box, so it draws on top,
            // whatever the detail state is.
            if (isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    PDSSpinnerIndicator(backgroundColor = PDSGlobal.colorGeneralYellow30, contentDescription = stringResource(R.string.loading))
                }
            }
        }
    }
}

/**
 * Dispatches on refund status. The two approved statuses share one layout with
 * AWAITING_SHIPPING_LABEL, and UNKNOWN falls back to the error screen.
 */
@Composable
fun ROSStatusDetail(
    data: RefundStatusUiModel,
    shippingLabelsDataState: State<RefundStatusUiState>,
    isHSAFSAEnabled: Boolean,
    onPrintLabelClick: (List<File>?) -> Unit
) {
    when (data.refundStatus) {
        RefundDataStatus.AWAITING_SHIPPING_LABEL -> {
            // Only this status sets isRefundRequested; the approved statuses keep the default.
            ROSRefundRequestedOrIssuedDetail(data, isRefundRequested = true, isHSAFSAEnabled = isHSAFSAEnabled)
        }
        RefundDataStatus.AWAITING_SHIPPING_RETURN -> {
            // Only this status receives the shipping-label state and the print callback, since the
            // return label can be printed here.
            ROSReturnLabelCreatedDetail(data, shippingLabelsDataState, isHSAFSAEnabled, onPrintLabelClick)
        }
        RefundDataStatus.REFUND_APPROVED -> {
            ROSRefundRequestedOrIssuedDetail(data, isHSAFSAEnabled = isHSAFSAEnabled)
        }
        RefundDataStatus.REFUND_PARTIALLY_APPROVED -> {
            ROSRefundRequestedOrIssuedDetail(data, isHSAFSAEnabled = isHSAFSAEnabled)
        }
        RefundDataStatus.REFUND_REJECTED -> {
            ROSRefundRejectedDetail(data)
        }
        RefundDataStatus.UNKNOWN -> {
            // This message is a literal string, not a string resource, unlike the header text.
            ROSErrorScreen("Unknown status")
        }
    }

}
