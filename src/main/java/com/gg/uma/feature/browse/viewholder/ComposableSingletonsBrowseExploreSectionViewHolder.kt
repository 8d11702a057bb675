package com.gg.uma.feature.browse.viewholder

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.gg.uma.ui.compose.shop.MoreWaysToShopSectionHeaders

// Header content of the explore section
internal val `lambda-1`: @Composable () -> Unit = {
    MoreWaysToShopSectionHeaders()
}

// Header content wrapped in the default Material theme
internal val `lambda-2`: @Composable () -> Unit = {
    MaterialTheme(content = `lambda-1`)
}
