/*
 * Cleans the search field as the user types: it strips leading spaces and hides the free shipping
 * view on every text change.
 */
package com.gg.uma.feature.marketplace.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.dornerel.mcommerce.android.databinding.FragmentSellerSearchBinding

class SellerSearchTextWatcher(private val binding: FragmentSellerSearchBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //Not in use
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // trim drops every character at or below ' ' from both ends, so "  tea " becomes "tea".
        // setText fires this watcher again, but the new text no longer starts with a space, so it
        // stops.
        if (binding?.etSearch?.text.toString().startsWith(" ")) {
            binding?.etSearch?.setText(
                binding?.etSearch?.let { it.text.toString().trim { it <= ' ' } },
            )
        }
        binding?.viewFreeShipping?.visibility = View.GONE
    }

    override fun afterTextChanged(s: Editable?) {
        //Not in use
    }
}
