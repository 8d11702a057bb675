/*
 * Function object that runs the fragment's postListLoad each time it is invoked.
 */
package com.dornerel.mcommerce.android.ui

internal class PostListLoadCallback(private val fragment: BaseProductListFragment<*>) : () -> Unit {
        override fun invoke() {
            fragment.postListLoad()
        }
    }
