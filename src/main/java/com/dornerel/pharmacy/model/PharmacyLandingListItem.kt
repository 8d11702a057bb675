/*
 * Binds one landing-page link to a tile layout for a Groupie list, passing the tile data and a
 * shared click listener to the binding and setting the icon, divider and accessibility text for
 * each position.
 */
package com.dornerel.pharmacy.model

import android.view.View
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.PharmacyLandingTileBinding
import com.xwray.groupie.viewbinding.BindableItem

class PharmacyLandingListItem(
    private val tile: PharmacyLandingPageLinks,
    private val listener: PharmacyLandingTileClickListener
) : BindableItem<PharmacyLandingTileBinding>() {

    override fun bind(viewBinding: PharmacyLandingTileBinding, position: Int) {
        viewBinding.apply {
            // The label selects the item's own tile property, because inside apply the bare name
            // refers to the binding's tile variable.
            this.tile = this@PharmacyLandingListItem.tile
            clickListener = listener
            // The divider is hidden only when the position equals the last index of
            // PharmacyLandingPageLinks; with four entries, position 3 gets no divider and
            // positions 0 to 2 do.
            showDivider = position != PharmacyLandingPageLinks.values().size - 1
            tileIcon.setImageResource(this@PharmacyLandingListItem.tile.imageDrawable)
            // The tile's string resource becomes the content description read by accessibility
            // services.
            tileLayout.contentDescription =
                viewBinding.root.context.getString(this@PharmacyLandingListItem.tile.tileRole)
        }
    }

    override fun getLayout(): Int = R.layout.pharmacy_landing_tile
    override fun initializeViewBinding(view: View): PharmacyLandingTileBinding =
        PharmacyLandingTileBinding.bind(view)
}
