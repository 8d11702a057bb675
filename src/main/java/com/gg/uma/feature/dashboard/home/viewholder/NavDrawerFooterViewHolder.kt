package com.gg.uma.feature.dashboard.home.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.R

/**
 * Last row of the navigation drawer: the banner, version and year line, and the chat entry that
 * shows only where the chat bot is offered.
 */
class NavDrawerFooterViewHolder(
    itemView: View,
    onChatBotClick: () -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val footerText: TextView = itemView.findViewById(R.id.txt_footer)
    private val chatBot: View = itemView.findViewById(R.id.chat_bot_layout)

    /**
     * The listener is attached once, at construction, so rebinding a recycled holder never stacks
     * callbacks.
     */
    init {
        chatBot.setOnClickListener { onChatBotClick() }
    }

    fun bindData(footer: String, showChatBot: Boolean) {
        footerText.text = footer
        chatBot.visibility = if (showChatBot) View.VISIBLE else View.GONE
    }
}
