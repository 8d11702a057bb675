/*
 * Shows the category choices for a list item and reports the chosen item back to the previous
 * screen. The data model comes in through the "data_model" argument and is handed to a
 * fragment-scoped view model, which then fills the screen. When the view model signals
 * navigateBackToMyList, the current model is published as a fragment result under "request_key"
 * before going back. Selections are announced to accessibility services, and error dialog actions
 * either ask the view model to update the item or leave the screen.
 */
package com.gg.uma.feature.mylist

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.mylist.model.CategoryUiModel
import com.gg.uma.feature.mylist.viewmodel.EditItemDetailsViewModel
import com.gg.uma.feature.mylist.viewmodel.EditItemDetailsViewModelFactory
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentCategoryListingBinding
import coil.compose.base.R as UiR

/**
 * Fragment listing the categories for a MyList item.
 */
class CategoryListingFragment : MyListBaseFragment(R.layout.fragment_category_listing) {

    /**
     * Holds the data binding only after onViewCreated has run.
     */
    private var binder: FragmentCategoryListingBinding? = null
    private lateinit var editItemDetailsViewModel: EditItemDetailsViewModel

    companion object {
        private const val TAG = "CategoryListingFragment"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created in onCreate so that it exists before onViewCreated binds it
        // and attaches observers.
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder = FragmentCategoryListingBinding.bind(view).also { binding ->
            binding.lifecycleOwner = viewLifecycleOwner
            binding.viewModel = editItemDetailsViewModel
            binding.toolbarItemDetail.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }


        // The result is set before going back so the previous screen can read the updated model
        // when it resumes.
        editItemDetailsViewModel.navigateBackToMyList.observe(viewLifecycleOwner) {
            setFragmentResult(
                "request_key",
                bundleOf("data_model" to editItemDetailsViewModel.getDataModel())
            )
            requireActivity().onBackPressed()
        }

        configureObserverForErrorAndPorgress()
        // The announcement is sent only when accessibility is enabled and the emitted value is a
        // CategoryUiModel.
        editItemDetailsViewModel.adaLiveData.observe(viewLifecycleOwner) {
            val accessibilityManager =
                requireActivity().applicationContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            if (accessibilityManager.isEnabled && it is CategoryUiModel) {
                val event: AccessibilityEvent =
                    AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                // With header "Produce" the text is "Produce", a newline, then the selected
                // string. With a null header it is only the selected string.
                event.text.add(it.header?.plus("\n").orEmpty() + getString(UiR.string.selected))
                accessibilityManager.sendAccessibilityEvent(event)
            }

        }

        // grab the data model passed from family fragments
        editItemDetailsViewModel.setDataModel(arguments?.getParcelable("data_model"))

        // This runs after setDataModel, so the model from the arguments is already set when the
        // screen is filled.
        editItemDetailsViewModel.populateCategoryListingScreen()

    }


    private fun initViewModel() {
        // The view model uses this fragment's own viewModelStore, so it is not shared with other
        // fragments of the activity. It is assigned only when a context is present.
        context?.let {
            editItemDetailsViewModel =
                ViewModelProvider(
                    viewModelStore,
                    EditItemDetailsViewModelFactory(requireContext()),
                ).get(EditItemDetailsViewModel::class.java)
        }
    }


    private fun configureObserverForErrorAndPorgress() {
        editItemDetailsViewModel.apiProgressLiveData.observe(viewLifecycleOwner) { apiCallStatus ->
            configureApiErrorAndProgressObserver(apiCallStatus.status, apiCallStatus.message)
        }
    }

    override fun handleErrorAction(action: String?) {
        // Only these two action strings trigger an item status update; any other action is
        // ignored.
        if (action == "No data" || action == "mylistUpdateError")
            editItemDetailsViewModel.updateCurrentItemStatus()
    }

    /**
     * Any negative button press leaves this screen.
     */
    override fun handleNegativeButtonAction(action: String?) {
        requireActivity().onBackPressed()

    }

}
