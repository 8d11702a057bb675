package com.zendevia.shopping

import androidx.fragment.app.Fragment

/**
 * Builds the host app's embedded cart, shown in the shopping sheet in place of the SDK's cart.
 * Set it with [Shopping.setEmbeddedCartFactory].
 */
interface EmbeddedCartFactory {
    fun getInstance(): Fragment
}
