package com.dornerel.mcommerce.android.ui.compose.member

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString

import com.gg.uma.feature.member.viewmodel.MemberViewModel
import com.dornerel.coreui.pantry.components.header.legacy.L1HeaderViewComponent
import com.dornerel.coreui.pantry.components.header.legacy.SectionHeader
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.compose.getCartCount
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Builds the member tab header: the member's name as the title, the profile icon on the left and
 * the search and cart icons on the right. The header takes the freshpass colours while the
 * freshpass tab is selected. Title and cart count are read on every recomposition.
 */
@Composable
fun MembersTabHeaderView(
    mViewModel: MemberViewModel,
    mMainViewModel: MainActivityViewModel,
    onSearchTap: () -> Unit = {},
    onCartTap: () -> Unit = {},
    onProfileTap: () -> Unit = {},
) {
    val context = LocalContext.current
    val cartCounter = getCartCount(mMainViewModel)
    val cartItemCountDescription = mMainViewModel.cartItemContentDescription()
    // Falls back to the tab's name until the member's first name is known.
    val title = mViewModel.memberTitlePartOne.value?.takeIf { it.isNotEmpty() }
        ?: context.resources.getString(R.string.member)
    L1HeaderViewComponent(
        title = buildAnnotatedString { append(title) },
        leftIcon = R.drawable.ic_profile_and_preferences,
        firstRightIcon = R.drawable.search_outlined_24,
        secondRightIcon = R.drawable.cart_outlined_24,
        leftIconOnClick = onProfileTap,
        firstRightIconOnClick = onSearchTap,
        secondRightIconOnClick = onCartTap,
        badgeText = cartCounter,
        leftIconContentDescription = context.resources.getString(R.string.profile_and_preferences),
        headingContentDescription = title,
        firstRightIconContentDescription = context.resources.getString(R.string.accessibility_content_description_search_icon),
        secondRightIconContentDescription = cartItemCountDescription,
        firstRightIconAction = context.resources.getString(R.string.accessibility_action_search_icon),
        secondRightIconAction = context.resources.getString(R.string.accessibility_action_cart_icon),
        isFP = mViewModel.isFPTab.value == true,
    )
}

/**
 * A section header of the account tab with a title only; the accessibility label is what screen
 * readers announce for it.
 */
@Composable
fun MyAccountTabSectionHeaderTitleOnlyView(
    title: String,
    accessibilityLabel: String? = null,
) {
    SectionHeader(
        title = buildAnnotatedString { append(title) },
        titleContentDescription = accessibilityLabel ?: title,
    )
}
