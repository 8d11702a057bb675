package com.gg.uma.feature.ism.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gg.uma.feature.ism.viewmodel.IsmViewModel

// Composables that render the main and bottom content of the ISM screen; nothing is drawn
// until the view model has published its dimensions.
@Composable
fun MainContent(
    clickListener: (IsmClickAction) -> Unit = {},
    ismViewModel: IsmViewModel = viewModel()
) {
    // observeAsState yields null until the LiveData emits, so the first composition returns empty;
    // the column is drawn on recomposition once dimensions arrive.
    val dimensions = ismViewModel.uiDimensions.observeAsState().value ?: return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LoadContextualCards(
            ismViewModel,
            dimensions,
            clickListener
        )
    }
}

/**
 * With the default, viewModel() resolves the same IsmViewModel as MainContent when both sit under
 * one ViewModelStoreOwner, so both read the same dimensions.
 */
@Composable
fun BottomContent(
    clickListener: (IsmClickAction) -> Unit = {},
    ismViewModel: IsmViewModel = viewModel()
) {
    val dimensions = ismViewModel.uiDimensions.observeAsState().value ?: return
    // The top padding comes from dimensions, so this column is also held back until they are
    // published.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensions.contextualCardStoreNavToolsSpacing)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BottomSolidSemiCircle(
            ismViewModel,
            dimensions,
            clickListener
        )
    }
}
