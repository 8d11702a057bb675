/*
 * Binds one shortcut tile's model and click listener to its data-binding layout and builds what
 * the screen reader announces for it. The content description is the tile title followed by its
 * 1-based place in the shared shortcut list, so the third of five tiles reads "title, 3 of 5".
 */
package com.gg.uma.feature.dashboard.shortcut.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.shortcut.uimodel.ShortcutsUiModel
import com.gg.uma.util.AccessibilityUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderShortcutsBinding
import com.dornerel.mcommerce.android.util.Settings

class ShortcutsViewHolder(
    private val binding: ViewholderShortcutsBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val shortcutList: List<ShortcutsUiModel>,
) : BaseViewHolder<ShortcutsUiModel>(binding.root) {
    override fun onBindData(data: ShortcutsUiModel) {
        binding.model = data
        binding.listener = onClick
        // A title equal to the clipped-deals string is announced with a different localized
        // string, and a null title becomes empty. The place is bindingAdapterPosition plus one, so
        // a holder with no adapter position (-1) would read "0 of n".
        binding.root.contentDescription =
            (
                if (data.title ==
                    Settings.GetSingltone().appContext.getString(
                        R.string.shop_your_clipped_deals,
                    )
                ) {
                    Settings.GetSingltone().appContext.getString(R.string.for_u_shop_your_clipped_deals)
                } else {
                    data.title.orEmpty()
                }
            ) +
            ", " +
            (bindingAdapterPosition + 1) +
            " of " +
            shortcutList.size
        // Passes the localized button label so AccessibilityUtils removes that action description
        // from the root view.
        AccessibilityUtils.removeActionDescription(
            binding.root,
            Settings.GetSingltone()
                .appContext
                .getString(com.dornerel.andztp.R.string.button_label),
            true,
        )
        // Only these three shortcut types have the inner action button's description removed.
        // Every other type keeps whatever the layout set on the button.
        if (data.shortcutType == "SHOP_YOUR_LAST_SEARCH" ||
            data.shortcutType == "QUICK_ADD_TO_CART" ||
            data.shortcutType == "QUICK_ADD_TO_LIST"
        ) {
            AccessibilityUtils.removeActionDescription(
                binding.shortcutBtn,
                data.shortcutActionButtonDescription,
                true,
            )
        }
        // Applies the pending binding expressions now, so the row is current before RecyclerView
        // measures it.
        binding.executePendingBindings()
    }
}
