package com.gg.uma.databinding

import android.view.View
import androidx.databinding.BindingAdapter
import com.gg.uma.extension.fPBgColor
import com.gg.uma.extension.fPTextColor
import com.gg.uma.extension.fPTextColorSelected
import com.google.android.material.tabs.TabLayout

/**
 * Fresh Pass colours of the member tab header: the background follows [fPBgColor].
 */
@BindingAdapter("fPBgColorIsFPTab", "fPBgColorIsMemberTab")
fun fPBgColor(view: View, isFPTab: Boolean, isMemberTab: Boolean) {
    view.setBackgroundColor(view.context.fPBgColor(isFPTab, isMemberTab))
}

/**
 * Fresh Pass colours of the member tab layout: its background as the header's, its tab texts and
 * indicator from [fPTextColor] and [fPTextColorSelected].
 */
@BindingAdapter("fPTabLayoutIsFPTab", "fPTabLayoutIsMemberTab")
fun fPTabLayout(tabLayout: TabLayout, isFPTab: Boolean, isMemberTab: Boolean) {
    val context = tabLayout.context
    tabLayout.setBackgroundColor(context.fPBgColor(isFPTab, isMemberTab))
    tabLayout.setTabTextColors(context.fPTextColor(isFPTab), context.fPTextColorSelected(isFPTab))
    tabLayout.setSelectedTabIndicatorColor(context.fPTextColorSelected(isFPTab))
}
