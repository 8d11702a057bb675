/*
 * Supplies a placeholder Fragment as the embedded cart; the placeholder throws an
 * IllegalStateException once resumed, so a missing custom checkout fails only on display.
 */
package com.zendevia.shopping

import androidx.fragment.app.Fragment

internal class DefaultEmbeddedCartFactory : EmbeddedCartFactory {
    override fun getInstance(): Fragment {
        return DummyFragment()
    }

    class DummyFragment : Fragment() {

        override fun onResume() {
            super.onResume()

            error("Custom checkout not set, but requested. Use FireworkSdk.shopping.setCustomCheckout(factory) to set custom checkout fragment")
        }
    }
}
