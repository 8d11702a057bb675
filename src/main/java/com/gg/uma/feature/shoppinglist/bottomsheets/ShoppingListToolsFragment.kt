/*
 * Shows a bottom sheet of shopping-list tool actions in a RecyclerView, driven by a
 * ShoppingListViewModel that is shared with the list screen. The view model comes from the
 * secondary constructor, or else from the primary navigation fragment's scope in onCreate.
 * onViewCreated then observes the view model's dismiss and email events, so the sheet closes
 * itself or opens an email composer. It also binds the tools adapter and keeps the list hidden
 * from accessibility services until the title gains focus.
 */
package com.gg.uma.feature.shoppinglist.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.mylist.adapter.ProductListToolAdapter
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModelFactory
import com.gg.uma.util.Util
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.FragmentBottomSheetProductManageListBinding

/*
 * Bottom sheet listing the shopping list tools.
 *
 * */
class ShoppingListToolsFragment() : BottomSheetDialogFragment() {

    /**
     * The sheet the system recreates after a rotation or a process restore, through the no-argument
     * constructor, takes in onCreate the view model of the list screen that showed it.
     */
    constructor(shoppingListViewModel: ShoppingListViewModel) : this() {
        // Setting the field here, before onCreate runs, makes the isInitialized check in onCreate
        // skip the ViewModelProvider lookup.
        this.shoppingListViewModel = shoppingListViewModel
    }

    /**
     * Set either by the secondary constructor or in onCreate; reading it earlier on an instance
     * built without arguments throws.
     */
    private lateinit var shoppingListViewModel: ShoppingListViewModel

    /**
     * Assigned only in onCreateView, so onViewCreated and observe depend on onCreateView having
     * run first.
     */
    private lateinit var binding: FragmentBottomSheetProductManageListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the style has to be set before the dialog is created.
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
        // The list screens show this sheet in their own fragment manager, where they are the
        // primary navigation fragment.
        if (!::shoppingListViewModel.isInitialized) shoppingListViewModel = ViewModelProvider(
            requireNotNull(parentFragmentManager.primaryNavigationFragment), ShoppingListViewModelFactory(requireContext())
        )[ShoppingListViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentBottomSheetProductManageListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the observers and also installs the adapter, so the list is filled before the
        // accessibility and focus setup below.
        observe()
        //Disable default voice over
        binding.rvList.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.tvTitle.requestFocus()
        // The list becomes reachable by accessibility services only once the title receives focus,
        // and nothing sets it back to NO when focus leaves.
        binding.tvTitle.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.rvList.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
        binding.ivClose.setOnClickListener { dismiss() }
        // The cast requires the title's parent to be a ConstraintLayout; otherwise it throws
        // ClassCastException.
        val headerTitleParams =
            binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams
        // Constraining both start and end to the parent centres the title horizontally.
        headerTitleParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        headerTitleParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        // Assigning the params back applies the edited constraints.
        binding.tvTitle.layoutParams = headerTitleParams
    }

    private fun observe() {
        // Both observers are bound to viewLifecycleOwner, so they are removed when the sheet's
        // view is destroyed.
        shoppingListViewModel.dismissListToolDialog.observe(viewLifecycleOwner) {
            dismiss()
        }
        // Each emission first logs a "list-share" analytics action with no attributes, then passes
        // the emitted model to the email composer.
        shoppingListViewModel.emailMyListLiveData.observe(viewLifecycleOwner) { model ->
            ShoppingListAnalyticsHelper.trackActionShoppingList(
                "list-share",
                hashMapOf(),
            )
            Util.composeEmail(requireActivity(), model)
        }
        // The tools list is fetched once, when the adapter is built, and the adapter also receives
        // the view model.
        binding.rvList.adapter =
            ProductListToolAdapter(
                shoppingListViewModel.getMyProductListToolsList(),
                shoppingListViewModel
            )
        binding.rvList.isVisible = true
        binding.rvList.adapter?.notifyDataSetChanged()
    }

    companion object {
        val TAG: String = ShoppingListToolsFragment::class.java.simpleName
        /**
         * Instances built here hold the caller's view model directly.
         */
        fun getInstance(shoppingListViewModel: ShoppingListViewModel): ShoppingListToolsFragment {
            return ShoppingListToolsFragment(shoppingListViewModel)
        }
    }
}
