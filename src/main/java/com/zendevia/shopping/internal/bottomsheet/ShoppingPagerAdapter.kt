/*
 * Supplies one page of the sheet's pager for each ShoppingScreen value, indexed by the enum's
 * ordinal. The pager shows whichever position the sheet selects. Fragments are recreated by
 * FragmentStateAdapter when needed, and each one is handed the parent DI scope id through its
 * arguments.
 */
package com.zendevia.shopping.internal.bottomsheet

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zendevia.di.android.DI_PARENT_SCOPE_ID_ARG
import com.zendevia.shopping.DefaultEmbeddedCartFactory
import com.zendevia.shopping.EmbeddedCartFactory
import com.zendevia.shopping.internal.productdetails.ProductDetailsFragment
import com.zendevia.shopping.internal.productoptions.ProductOptionsFragment
import com.zendevia.shopping.internal.products.ProductsFragment
import com.zendevia.shopping.internal.shared.ShoppingScreen

/**
 * The pages of the shopping sheet, one per [ShoppingScreen]; each screen's scope hangs under the
 * scope [parentScopeId].
 */
internal class ShoppingPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val parentScopeId: String?,
    private val embeddedCartFactory: EmbeddedCartFactory?,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The page count is the number of enum values, so adding a screen adds a page.
     */
    override fun getItemCount(): Int = ShoppingScreen.values().size

    override fun createFragment(position: Int): Fragment {
        // A position is an enum ordinal, so declaration order in ShoppingScreen is the page order.
        val fragment = when (ShoppingScreen.values()[position]) {
            ShoppingScreen.PRODUCTS -> ProductsFragment()
            ShoppingScreen.PRODUCT_DETAILS -> ProductDetailsFragment()
            ShoppingScreen.PRODUCT_OPTIONS -> ProductOptionsFragment()
            // The checkout page comes from the host app's factory when one is given, otherwise
            // from the default factory.
            ShoppingScreen.CUSTOM_CHECKOUT -> (embeddedCartFactory ?: DefaultEmbeddedCartFactory()).getInstance()
        }
        // Arguments already set by a factory are kept, and the scope id is only added to them.
        if (parentScopeId != null) {
            // With no parent scope id, arguments are left untouched.
            fragment.arguments = (fragment.arguments ?: bundleOf()).apply {
                putString(DI_PARENT_SCOPE_ID_ARG, parentScopeId)
            }
        }
        return fragment
    }
}
