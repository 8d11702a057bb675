/*
 * Modifier transform that adds the fixed PDSGlobal.sizeHeight300 height to whatever modifier it
 * receives and returns the result.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import compose.PDSGlobal

class ShowCodeHeight300Modifier : (Modifier) -> Modifier {

    override fun invoke(modifier: Modifier): Modifier {
        return modifier.height(PDSGlobal.sizeHeight300)
    }
}
