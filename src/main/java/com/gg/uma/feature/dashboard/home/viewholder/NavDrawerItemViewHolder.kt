/*
 * Binds one navigation drawer row. bindData stores the item and styles the row by its position,
 * and a tap anywhere on the row's parent layout passes the stored item's menu number to the
 * constructor callback. Position 0 is a special row: it has no icon, uses a different color and,
 * for a logged-in user, shows the sign-out title.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.NavDrawerItem
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class NavDrawerItemViewHolder(
    itemView: View,
    onCloseButtonClick: (navItemNum: Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val txtTitle: TextView = itemView.findViewById(R.id.side_bar_item_text)
    private val imgIcon: ImageView = itemView.findViewById(R.id.side_bar_item_image_view)
    private val viewLine: View = itemView.findViewById(R.id.side_bar_sectionLine)
    private val txtSectionTitle: TextView = itemView.findViewById(R.id.side_bar_sectionTitle)
    private val navItemParentLayout: RelativeLayout = itemView.findViewById(R.id.nav_item_parent_layout)

    /**
     * Null until the first bindData call, so a tap before binding reports nothing; each bind
     * replaces it, keeping taps tied to the row's current item.
     */
    private var itemData: NavDrawerItem? = null

    init {
        navItemParentLayout.setOnClickListener {
            itemData?.let { item -> onCloseButtonClick(item.menuItemNum) }
        }
    }

    fun bindData(position: Int, itemData: NavDrawerItem, isLoggedIn: Boolean?) {
        this.itemData = itemData
        // An empty title clears whatever text the recycled view already shows.
        if (itemData.title.isNotNullOrEmpty())
            txtTitle.text = itemData.title
        else
            txtTitle.text = ""

        if (position == 0) {
            txtTitle.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    com.obrelia.sdk.R.color.colorPrimary
                )
            )
            // Only true swaps in the sign-out title; false or null keeps the item's own title set
            // above.
            isLoggedIn?.let { logged ->
                if (logged) {
                    txtTitle.text = itemView.context.resources.getString(R.string.tab_sign_out_title)
                }
            }
        } else {
            txtTitle.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.ColorPrimary
                )
            )
        }
        // Set both ways because rows are recycled: a row that was once at position 0 must get its
        // icon back at any other position.
        imgIcon.visibility = if (position != 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (!TextUtils.isEmpty(itemData.sectionTitle)) {
            viewLine.visibility = View.VISIBLE
            txtSectionTitle.visibility = View.VISIBLE
            txtSectionTitle.text = itemData.sectionTitle
        } else {
            // Without a section title, the divider still shows when showLine is set, so a row can
            // have a line without a header.
            viewLine.visibility = if (itemData.showLine)
                View.VISIBLE
            else
                View.GONE
            txtSectionTitle.visibility = View.GONE
        }

        itemView.tag = position
        // Built from the text already set, so it includes any sign-out swap; the title is followed
        // by a space and the button announcement string.
        txtTitle.run {
            contentDescription = "$text ${itemView.context.resources.getString(R.string.ada_announce_button)}"
        }
        txtSectionTitle.run {
            contentDescription =
                "$text ${itemView.context.resources.getString(R.string.content_desc_header)}"
        }
    }
}
