/*
 * Shows the preference note box in Compose, seeded from the view holder's saved preference, and
 * writes every edit back to the product details view model.
 */
package com.gg.uma.feature.productdetail.adapter

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.integerResource
import com.gg.uma.feature.productdetail.ui.PreferencesBoxView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

@Composable
fun PreferenceContent(
    holder: ProductDetailsAdapter.ProductDetailsPreferenceViewHolder,
    adapter: ProductDetailsAdapter
) {
    MaterialTheme {
        // The state is remembered with no key, so a later change to holder.itemPreference does not
        // reset the text while this stays composed.
        val prefs = remember {
            mutableStateOf(
                holder.itemPreference
            )
        }
        // The feature flag chooses which of the two integer resources caps the note length.
        val charLimit = if (UtilFeatureFlagRetriever.isMtoPreferenceSectionEnabled()) {
            integerResource(id = R.integer.mto_pref_note_char_length_one_twenty)
        } else {
            integerResource(id = R.integer.mto_pref_note_char_length)
        }
        // The changed flag compares against the holder's original text, so editing "no onions" and
        // then typing it back sets it to false again.
        PreferencesBoxView(prefs, charLimit, onValueChange = { text ->
            adapter.productDetailsViewModelV2.preferences = text
            adapter.productDetailsViewModelV2.setCheckPreferenceChanged(holder.itemPreference != text)
        })
    }
}
