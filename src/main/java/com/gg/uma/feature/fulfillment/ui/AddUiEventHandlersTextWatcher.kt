/*
 * Restyles the end icon of a text field after every edit: text of exactly five characters gets a
 * primary-coloured search icon with a label and a tap action that calls back into the fragment,
 * and any other length gets the same icon in a disabled colour.
 */
package com.gg.uma.feature.fulfillment.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.dornerel.coreui.customviews.UMAExtEditText
import com.dornerel.mcommerce.android.R

internal class AddUiEventHandlersTextWatcher(
    private val context: Context,
    private val textField: UMAExtEditText,
    private val fragment: SelectServiceTypeFragV3,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // The icon is looked up again on every edit; only its tint, label and action differ
        // between the branches.
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_search_stores)

        // A complete five-digit zip code enables the search action
        if (s?.length == 5) {
            textField.setCustomEndDrawable(
                drawable,
                ContextCompat.getColor(context, com.obrelia.sdk.R.color.colorPrimary),
                fragment.getString(R.string.search_for_zipcode),
            ) { fragment.handleZipCodeChange() }
        } else {
            // Lengths such as 4 or 6 land here, as does a null Editable, because a null length
            // never equals 5; this call passes no label and no action.
            textField.setCustomEndDrawable(
                drawable,
                ContextCompat.getColor(
                    context,
                    com.dornerel.pharmacy.R.color.disabled_button_color,
                ),
            )
        }
    }
}
