/*
 * Shows a player option menu as a list whose rows all use one of two layouts. setData swaps the
 * items and the screen type together, then refreshes the list. getItemViewType turns the screen
 * type into a layout id, and onCreateViewHolder turns that id into a holder. Each holder draws a
 * row by the item's type, applies the optional text colour and sends clicks to the listener.
 * Language rows get their names from the locale passed in.
 */
package com.zendevia.player.pager.optionmenu

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.common.player.ActionButtonOption
import com.zendevia.di.functions.lazyInject
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import com.zendevia.player.pager.R
import com.zendevia.player.pager.databinding.FwPlayerPagerMenuSelectionItemBinding
import com.zendevia.player.pager.databinding.FwPlayerPagerSubtitleSelectionItemBinding
import com.zendevia.player.pager.optionmenu.internal.MoreOptionsType
import com.zendevia.player.pager.optionmenu.internal.OptionMenuScreenType
import com.zendevia.player.pager.optionmenu.internal.OptionMenuSelectionItem
import com.zendevia.utility.setOnSingleClick
import java.util.Locale

/**
 * locale sets the language used for subtitle names, and a null actionButtonOption or text colour
 * leaves the layout's own colours in place.
 */
internal class OptionMenuAdapter(
    private val locale: Locale,
    val onMoreOptionItemClickListener: OnMoreOptionItemClickListener,
    private val actionButtonOption: ActionButtonOption?
) : RecyclerView.Adapter<OptionMenuAdapter.ViewHolder>() {
    /**
     * Owned by the adapter and changed only by setData, so its size is always the row count.
     */
    private val items: MutableList<OptionMenuSelectionItem> = mutableListOf()
    /**
     * Resolved lazily, and it is read only by the live caption row.
     */
    private val subtitleHelper: SubtitleHelper by lazyInject()
    /**
     * Stays MENUS until the first setData call.
     */
    private var screenType: OptionMenuScreenType = OptionMenuScreenType.MENUS

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Depends only on the current screen type and not on position, so every row in a refresh
     * shares one layout. The layout id itself serves as the view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (screenType) {
            OptionMenuScreenType.MENUS -> {
                R.layout.fw_player_pager__menu_selection_item
            }
            OptionMenuScreenType.SUBTITLE_DETAILS -> {
                R.layout.fw_player_pager__subtitle_selection_item
            }
        }
    }

    /**
     * idRes is the layout id from getItemViewType, so any other value means an unknown view type
     * and throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, idRes: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (idRes) {
            R.layout.fw_player_pager__menu_selection_item -> {
                MenuSelectionViewHolder(
                    FwPlayerPagerMenuSelectionItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            R.layout.fw_player_pager__subtitle_selection_item -> {
                SubtitleSelectionViewHolder(
                    FwPlayerPagerSubtitleSelectionItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    /**
     * The position always comes from the current items list, so binding follows the last setData.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position, items.size)
    }

    /**
     * screenType is set before notifyDataSetChanged so that rebound rows ask for the new layout.
     * data is copied into items, so later changes to the caller's list do not show.
     */
    fun setData(data: List<OptionMenuSelectionItem>, optionMenuScreenType: OptionMenuScreenType) {
        items.clear()
        items.addAll(data)
        screenType = optionMenuScreenType
        notifyDataSetChanged()
    }

    /**
     * Keeps only the part before the first hyphen. For example, "en-US" becomes "en", which shows
     * as "English" under an English locale. A null language gives an empty name.
     */
    private fun languageToDisplayName(locale: Locale, language: String?): String {
        return language?.let {
            val langLocale = Locale(
                language.split("-").getOrNull(0).orEmpty()
            ).toString()
            Locale(langLocale).getDisplayLanguage(locale)
        } ?: ""
    }

    /**
     * Binds the main menu rows, where only SHARE sets any views and other types leave the row as
     * it is.
     */
    internal inner class MenuSelectionViewHolder(private val binding: FwPlayerPagerMenuSelectionItemBinding) :
        ViewHolder(binding.root) {
        override fun bind(item: OptionMenuSelectionItem, position: Int, size: Int) {
            val resources = binding.root.context.resources
            when (item.type) {
                MoreOptionsType.SHARE -> {
                    return binding.run {
                        tvOptionMenuSelectionTitle.setText(
                            resources.getString(R.string.fw_player_pager__btn_share)
                        )
                        ivArrowRight.visibility = View.GONE
                        tvOptionMenuSelectionResult.visibility = View.GONE
                        setButtonStyle(tvOptionMenuSelectionTitle)
                        // With more than one row the share label lines up with the others; when
                        // share is the only row it is centred.
                        if (this@OptionMenuAdapter.itemCount > 1) {
                            tvOptionMenuSelectionTitle.setTextAlignment(
                                View.TEXT_ALIGNMENT_TEXT_START
                            )
                        } else {
                            tvOptionMenuSelectionTitle.setTextAlignment(
                                View.TEXT_ALIGNMENT_CENTER
                            )
                        }
                        // The whole row is clickable, not just the label.
                        root.setOnSingleClick {
                            onMoreOptionItemClickListener.onShareItemClick()
                        }
                    }
                }
                else -> {
                    /* no-op */
                }
            }
        }
    }

    /**
     * Binds the subtitle rows: off, one row per language, and the live caption switch.
     */
    internal inner class SubtitleSelectionViewHolder(private val binding: FwPlayerPagerSubtitleSelectionItemBinding) :
        ViewHolder(
            binding.root
        ) {
        override fun bind(item: OptionMenuSelectionItem, position: Int, size: Int) {
            val resources = binding.root.context.resources

            when (item.type) {
                MoreOptionsType.OFF -> {
                    binding.run {
                        tvSubtitleSelectionTitle.setText(
                            resources.getString(R.string.fw_player_pager__btn_off)
                        )
                        // Only the title view takes clicks, unlike the share row, which listens on
                        // its root.
                        tvSubtitleSelectionTitle.setOnClickListener {
                            onMoreOptionItemClickListener.onSubtitleOff()
                        }
                        tvSubtitleSelectionTitle.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
                        setButtonStyle(tvSubtitleSelectionTitle)
                        // The tick shows only on the selected item.
                        setButtonBackground(subtitleSelectionTick, item.isSelected)
                    }
                }
                MoreOptionsType.LANGUAGE -> {
                    val language = languageToDisplayName(locale, item.language)
                    binding.run {
                        tvSubtitleSelectionTitle.text = language
                        tvSubtitleSelectionTitle.setOnClickListener {
                            // Passes the raw language code from the item, not the display name
                            // shown.
                            onMoreOptionItemClickListener.onSubtitleChangeLanguage(item.language)
                        }
                        tvSubtitleSelectionTitle.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
                        setButtonStyle(tvSubtitleSelectionTitle)
                        setButtonBackground(subtitleSelectionTick, item.isSelected)
                    }
                }
                // The label shows the action, not the state: when live caption is on the row reads
                // "Off", and when off it reads "On".
                MoreOptionsType.LIVE_CAPTION_OPTION -> {
                    binding.run {
                        tvSubtitleSelectionTitle.setText(
                            if (subtitleHelper.getLiveCaptionState())
                                resources.getString(R.string.fw_player_pager__btn_off)
                            else resources.getString(R.string.fw_player_pager__btn_on)
                        )
                        // The state is read again on click, so the listener gets the opposite of
                        // the state at click time, even if it changed after binding.
                        tvSubtitleSelectionTitle.setOnClickListener() {
                            onMoreOptionItemClickListener.onLiveCaptionOptionChanged(
                                !subtitleHelper.getLiveCaptionState()
                            )
                        }
                        tvSubtitleSelectionTitle.setGravity(Gravity.CENTER)
                        setButtonStyle(tvSubtitleSelectionTitle)
                        // The live caption row never shows a tick.
                        setButtonBackground(subtitleSelectionTick, false)
                    }
                }
                else -> {
                    /* no-op */
                }
            }
        }
    }

    /**
     * The tick is shown only when isEnable is true, and it is tinted only when a text colour is
     * set.
     */
    private fun setButtonBackground(tickIcon: AppCompatImageView, isEnable: Boolean) {
        tickIcon.visibility = if (isEnable) View.VISIBLE else View.GONE
        actionButtonOption?.textColor?.also { color ->
            tickIcon.setColorFilter(color)
        }
    }

    /**
     * Does nothing without a text colour. The result and arrow views are tinted only if passed,
     * and every caller here passes only the title.
     */
    private fun setButtonStyle(
        tvTitle: TextView,
        tvResult: AppCompatTextView? = null,
        ivArrowRight: AppCompatImageView? = null
    ) {
        actionButtonOption?.textColor?.also { color ->
            tvTitle.setTextColor(color)
            tvResult?.setTextColor(color)
            ivArrowRight?.setColorFilter(color)
        }
    }

    /**
     * Shared base class, so onBindViewHolder can call bind without knowing which holder it has.
     */
    internal abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: OptionMenuSelectionItem, position: Int, size: Int)
    }

    /**
     * Gets the user's choices, and the adapter never changes subtitle state itself.
     */
    interface OnMoreOptionItemClickListener {
        fun onShareItemClick()
        fun onSubtitleOff()
        fun onSubtitleChangeLanguage(language: String?)
        /**
         * isVisible is the requested new live caption state, the inverse of the current one.
         */
        fun onLiveCaptionOptionChanged(isVisible: Boolean)
    }
}
