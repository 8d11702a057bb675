/*
 * A bottom sheet that lets the user choose how the shopping list is sorted: by category, by store
 * aisle or by most recent. getInstance hands in the two view models, onCreateDialog opens the
 * sheet fully expanded, and onViewCreated pre-checks the radio button matching MyListViewModel's
 * current list type and wires the buttons. Nothing changes until Apply: it sets the chosen type on
 * MyListViewModel, stores a numeric sort code in user preferences, updates the aisles flag on
 * MainActivityViewModel and dismisses. The close button dismisses without changing anything.
 */
package com.gg.uma.feature.mylist.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ProductsRefineBottomSheetFragmentBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ProductsRefineBottomSheetFragment : BottomSheetDialogFragment() {
	private lateinit var binding: ProductsRefineBottomSheetFragmentBinding
	private var mBehavior: BottomSheetBehavior<View>? = null
	lateinit var myListViewModel: MyListViewModel
	lateinit var mainActivityViewModel: MainActivityViewModel
	/**
	 * Starts on the category button but is replaced in onViewCreated by the button for the view
	 * model's current type.
	 */
	private var lastRadioButton = R.id.category_button
	/**
	 * Built from the application context held by Settings, so it does not depend on the fragment's
	 * own context being attached.
	 */
	private val userPreferences: UserPreferences = UserPreferences(Settings.GetSingltone().getAppContext())

	companion object {
		val TAG = "ProductsRefineBottomSheetFragment"

		// The view models are assigned straight to the lateinit fields, not put into arguments, so
		// only this instance gets them.
		fun getInstance(
			myListViewModel: MyListViewModel,
			mainActivityViewModel: MainActivityViewModel

		): ProductsRefineBottomSheetFragment {
			val fragment = ProductsRefineBottomSheetFragment()
			fragment.myListViewModel = myListViewModel
			fragment.mainActivityViewModel = mainActivityViewModel
			return fragment
		}
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		val bottomSheetDialog = dialog as BottomSheetDialog
		bottomSheetDialog.setContentView(R.layout.products_refine_bottom_sheet_fragment)

		// The sheet's frame can only be looked up once the dialog is shown. Expanding it and
		// skipping the collapsed state means a downward drag hides the sheet instead of stopping
		// at a peek height.
		bottomSheetDialog.setOnShowListener { shownDialog ->
			val parentLayout = (shownDialog as? BottomSheetDialog)?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
			parentLayout?.let {
				mBehavior = BottomSheetBehavior.from(it)
				mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
				mBehavior?.setSkipCollapsed(true)
			}
		}
		return bottomSheetDialog
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = ProductsRefineBottomSheetFragmentBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// A sheet the system recreated did not come from getInstance, so it takes the same
		// activity-scoped view models that MyProductListFragment passes in.
		if (!::myListViewModel.isInitialized) {
			myListViewModel = ViewModelProvider(requireActivity(), MyListViewModelFactory(requireContext()))[MyListViewModel::class.java]
		}
		if (!::mainActivityViewModel.isInitialized) {
			mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
		}
		binding.applyButton.setOnClickListener {
			LogAdapter.verbose(TAG, getString(R.string.product_list_refine_sorting_changed), true)
			val checkedRadioButtonId = binding.filterByRadioGroup.checkedRadioButtonId
			// The codes stored here are 0 for category, 1 for store aisles and 2 for most recent.
			// If no button is checked, the id is -1 and no branch runs, so the type and the stored
			// code stay as they were.
			when (checkedRadioButtonId) {
				R.id.category_button -> {
					myListViewModel.setSelectedMyListType(MyListViewModel.MyListTypes.CATEGORY)
					userPreferences.setShoppingListSelectedSortType(0);
				}
				R.id.store_aisle_button -> {
					myListViewModel.setSelectedMyListType(MyListViewModel.MyListTypes.STORE_AISLES)
					userPreferences.setShoppingListSelectedSortType(1);
				}
				R.id.most_recent_button -> {
					myListViewModel.setSelectedMyListType(MyListViewModel.MyListTypes.MOST_RECENT)
					userPreferences.setShoppingListSelectedSortType(2);
				}
			}
			// Read back from the view model after the update. Choosing Store aisles sets the flag
			// to true, and either other choice sets it to false. When nothing was checked, the
			// flag follows the type that was already set.
			var isAiselsSelected = false
			if(myListViewModel.selectedMyListType == MyListViewModel.MyListTypes.STORE_AISLES){
			isAiselsSelected = true
		}
			mainActivityViewModel.isAislesSelected = isAiselsSelected
			this.dismiss()
		}

		// This must come after the view models are resolved above. Because the when covers every
		// list type, it always yields a button id.
		lastRadioButton = when(myListViewModel.selectedMyListType){
			MyListViewModel.MyListTypes.CATEGORY ->{
				R.id.category_button
			}
			MyListViewModel.MyListTypes.STORE_AISLES -> {
				R.id.store_aisle_button
			}
			MyListViewModel.MyListTypes.MOST_RECENT->{
				R.id.most_recent_button
			}
		}

		binding.storeAisleButton.isEnabled= true
		// The button is checked before the listener below is attached, so pre-selecting it makes
		// no accessibility announcement.
		binding.filterByRadioGroup.check(lastRadioButton)

		// This announces the description of the newly checked option, using the group's checked id
		// rather than the radioId parameter.
		binding.filterByRadioGroup.setOnCheckedChangeListener { group, radioId ->
			val checkedRadioButtonId = binding.filterByRadioGroup.checkedRadioButtonId
			val clicked = binding.filterByRadioGroup.findViewById<View>(checkedRadioButtonId) as AppCompatRadioButton
			when (clicked.id) {
				R.id.category_button -> binding.categoryButton.announceForAccessibility("" + getString(R.string.cd_rb_category))
				R.id.store_aisle_button -> binding.storeAisleButton.announceForAccessibility("" + getString(R.string.cd_rb_store_aisle))
				R.id.most_recent_button -> binding.mostRecentButton.announceForAccessibility("" + getString(R.string.cd_rb_most_recent))
			}
		}

		binding.ivClose.setOnClickListener { dismiss() }

		binding.sortText.text = getString(R.string.sort_by_heading)
		binding.sortText.contentDescription = getString(R.string.sort_by_heading)
		binding.ivClose.contentDescription = getString(R.string.close_sort_by)
		// Constraining both sides to the parent centres the heading horizontally.
		binding.sortText.updateLayoutParams<ConstraintLayout.LayoutParams> {
			startToStart = ConstraintLayout.LayoutParams.PARENT_ID
			endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
		}
	}

     override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The theme is set here because onCreate runs before onCreateDialog builds the dialog, so
		// the dialog picks up this style.
		setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
	}
}
