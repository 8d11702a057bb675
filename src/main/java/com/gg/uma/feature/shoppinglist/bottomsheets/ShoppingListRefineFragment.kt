/*
 * Shows a bottom sheet where the user picks how a shopping list is sorted: by category, by store
 * aisle or by most recent. When the view is created, the sheet reads the current order from the
 * shared shopping list view model and preselects the matching radio button. On apply, it writes
 * the choice back to the view model and to user preferences, asks the view model to reload, and
 * dismisses itself. When the view model flags my-deals mode, the sheet hides the aisle option,
 * saves under a separate preference and refreshes the clipped-deals tab instead.
 */
package com.gg.uma.feature.shoppinglist.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ProductsRefineBottomSheetFragmentBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class ShoppingListRefineFragment : BottomSheetDialogFragment() {

    private lateinit var binding: ProductsRefineBottomSheetFragmentBinding
    /**
     * Set by getInstance before the sheet is shown, or resolved in onViewCreated when still
     * uninitialized.
     */
    lateinit var mainActivityViewModel: MainActivityViewModel
    lateinit var shoppingListViewModel: ShoppingListViewModel

    /**
     * Captured only once the dialog is shown, and used only to force the sheet open.
     */
    private var mBehavior: BottomSheetBehavior<View>? = null
    /**
     * Starts at category but is overwritten in onViewCreated from the view model's current list
     * type.
     */
    private var lastRadioButton: Int = R.id.category_button
    /**
     * Built from the application context when the fragment is constructed; it stores the saved
     * sort codes for the regular list and for my deals separately.
     */
    private var userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(R.layout.products_refine_bottom_sheet_fragment)
        // The sheet container is looked up in the show listener, after the dialog has been shown.
        dialog.setOnShowListener {
            val dialog = it as? BottomSheetDialog
            dialog?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)?.let { bottomSheet ->
                mBehavior = BottomSheetBehavior.from(bottomSheet)
                // Opens fully at once; skipCollapsed makes a downward drag from expanded go
                // straight to hidden instead of stopping at the collapsed height.
                mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                mBehavior?.skipCollapsed = true
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment attaches the returned root itself.
        binding = ProductsRefineBottomSheetFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system recreated did not come from getInstance, so it takes the view models
        // of the screen that opened it.
        if (!::shoppingListViewModel.isInitialized) {
            // Scoped to the parent fragment so the sheet shares the list screen's view model;
            // requireParentFragment throws if the sheet was not opened from a fragment.
            shoppingListViewModel = ViewModelProvider(requireParentFragment(), ShoppingListViewModelFactory(requireContext()))[ShoppingListViewModel::class.java]
        }
        if (!::mainActivityViewModel.isInitialized) {
            mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        }

        val isRefineBottomSheetForMyDeals = shoppingListViewModel.isRefineBottomSheetForMyDeals
        // The aisle option and the separator before it are hidden in my-deals mode, so there only
        // category and most recent can be picked.
        if(isRefineBottomSheetForMyDeals) {
            binding.storeAisleButton.visibility = View.GONE
            binding.separator2.visibility = View.GONE
        }
        binding.applyButton.setOnClickListener {
            LogAdapter.verbose(TAG,getString(R.string.product_list_refine_sorting_changed), true)
            // Any id other than the three buttons, including no selection, falls back to CATEGORY.
            shoppingListViewModel.setSelectedMyListType(
                when (binding.filterByRadioGroup.checkedRadioButtonId) {
                    R.id.category_button -> ShoppingListViewModel.MyListTypes.CATEGORY
                    R.id.most_recent_button -> ShoppingListViewModel.MyListTypes.MOST_RECENT
                    R.id.store_aisle_button -> ShoppingListViewModel.MyListTypes.STORE_AISLES
                    else -> ShoppingListViewModel.MyListTypes.CATEGORY
                }
            )

            // Saved codes are 0 category, 1 aisle, 2 most recent, an order that differs from the
            // branches above; for example, most recent checked gives MOST_RECENT in the view model
            // and 2 in preferences.
            val sortType = when(binding.filterByRadioGroup.checkedRadioButtonId) {
                R.id.category_button -> 0
                R.id.store_aisle_button -> 1
                R.id.most_recent_button -> 2
                else -> 0
            }
            if(shoppingListViewModel.isRefineBottomSheetForMyDeals){
                userPreferences.setShoppingListMyDealsSelectedSortType(sortType)
                shoppingListViewModel.refreshClippedDealsTab()
            } else {
                // In the regular list the state is tracked before the new sort type is saved and
                // the list is reloaded.
                shoppingListViewModel.trackStateOnApplyingSort()
                userPreferences.setShoppingListSelectedSortType(sortType)
                // Reads selectedMyListType after setSelectedMyListType has run for this apply.
                mainActivityViewModel.isAislesSelected = shoppingListViewModel.selectedMyListType == ShoppingListViewModel.MyListTypes.STORE_AISLES

                // Lists opened from the all-lists view reload deals and products; other lists
                // reload only the list itself.
                if(shoppingListViewModel.isFromAllList) {
                    shoppingListViewModel.fetchDealsAndProductsFromDB()
                } else {
                    shoppingListViewModel.fetchListFromDB()
                }
            }

            dismiss()
        }

        // This when is exhaustive over the three list types, so adding a type to the enum needs a
        // branch here.
        lastRadioButton = when(shoppingListViewModel.selectedMyListType){
            ShoppingListViewModel.MyListTypes.CATEGORY -> R.id.category_button
            ShoppingListViewModel.MyListTypes.STORE_AISLES -> R.id.store_aisle_button
            ShoppingListViewModel.MyListTypes.MOST_RECENT -> R.id.most_recent_button
        }

        binding.storeAisleButton.isEnabled = true
        // The saved choice is checked before the listener below is attached, so preselection
        // neither announces nor tracks.
        binding.filterByRadioGroup.check(lastRadioButton)
        binding.filterByRadioGroup.setOnCheckedChangeListener { _, _ ->
            val selectedId: Int = binding.filterByRadioGroup.checkedRadioButtonId
            val radioButton: AppCompatRadioButton = binding.filterByRadioGroup.findViewById(selectedId)

            // Each change is announced to accessibility services with the description of the newly
            // checked option.
            when (radioButton.id) {
                R.id.category_button -> binding.categoryButton.announceForAccessibility(getString(R.string.cd_rb_category))
                R.id.store_aisle_button -> binding.storeAisleButton.announceForAccessibility(getString(R.string.cd_rb_store_aisle))
                R.id.most_recent_button -> binding.mostRecentButton.announceForAccessibility(getString(R.string.cd_rb_most_recent))
            }
            // Option clicks are sent to analytics only in my-deals mode.
            if(shoppingListViewModel.isRefineBottomSheetForMyDeals)
                trackActionOnClickingRefineOptions(radioButton.id)
        }

        //Close button click
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.sortText.text = getString(R.string.sort_by_heading)
        binding.sortText.contentDescription = getString(R.string.sort_by_heading)
        binding.ivClose.contentDescription = getString(R.string.close_sort_by)

        //update constraint params
        val params = binding.sortText.layoutParams as ConstraintLayout.LayoutParams
        // Constraining both sides to the parent centers the heading horizontally.
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        binding.sortText.layoutParams = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
    }

    private fun trackActionOnClickingRefineOptions(id: Int){
        // Track shopping list action
        val map =  HashMap<DataKeys, Any>()
        // Aisle maps to an empty name because it is hidden in my-deals mode; with an empty name no
        // modal link is added, but the event is still sent.
        val sectionName = when (id) {
            R.id.category_button -> "category"
            R.id.most_recent_button -> "most-recent"
            else -> ""
        }

        if(sectionName.isNotNullOrEmpty()){
            // For example, most recent produces "list-refine|most-recent".
            map[DataKeys.MODAL_LINK] = String.format("list-refine|%s",sectionName)
        }
        ShoppingListAnalyticsHelper.trackActionShoppingList("modalClick", map)
    }

    companion object {
        val TAG: String = ShoppingListRefineFragment::class.java.simpleName
        /**
         * The view models are assigned directly rather than passed as arguments, so a recreated
         * sheet loses them and onViewCreated fetches them again.
         */
        fun getInstance(shoppingListViewModel: ShoppingListViewModel, mainActivityViewModel: MainActivityViewModel): ShoppingListRefineFragment {
            val shoppingListRefineFragment = ShoppingListRefineFragment()
            shoppingListRefineFragment.apply {
                shoppingListRefineFragment.shoppingListViewModel = shoppingListViewModel
                shoppingListRefineFragment.mainActivityViewModel = mainActivityViewModel
            }
            return shoppingListRefineFragment
        }
    }
}
