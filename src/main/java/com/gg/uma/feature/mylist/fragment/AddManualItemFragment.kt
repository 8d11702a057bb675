package com.gg.uma.feature.mylist.fragment

import com.gg.uma.base.ui.BaseFragment
import com.dornerel.mcommerce.android.R

/**
 * The my-list screen that adds an item typed by hand (fragment_add_manual_item). The dashboard
 * shows its offline snackbar while this screen is in front.
 */
class AddManualItemFragment : BaseFragment(R.layout.fragment_add_manual_item)
