/*
 * Shows aisle feedback choices for one list item and reports back when one is picked.
 * onViewCreated reads the item from the data_model argument into the view model, registers
 * observers and then asks the view model to populate the feedback list. When navigation action
 * 3008 arrives, it posts a fragment result under REQUEST_KEY and closes the screen. API progress
 * and errors go to the base fragment's handler.
 */
package com.gg.uma.feature.mylist.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.mylist.MyListBaseFragment
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentAisleFeedbackBinding

class MyListAisleFeedbackFragment : MyListBaseFragment(R.layout.fragment_aisle_feedback) {

    private var binding: FragmentAisleFeedbackBinding? = null
    private lateinit var myListViewModel: MyListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAisleFeedbackBinding.bind(view)
        binding?.run {
            viewmodel = myListViewModel
            toolbarListTools.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }
        // A missing argument or data_model entry leaves selectedItemUiModel null.
        myListViewModel.selectedItemUiModel = arguments?.getParcelable<MyListItemUiModel>("data_model")
        observe()
        myListViewModel.populateAisleFeedbackList()
    }

    private fun observe() {
        myListViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            it ?: return@observe
            if (it.screenNavigationAction == 3008) {
                // The result carries only the fixed string item_selected under BUNDLE_KEY, not the
                // chosen item.
                setFragmentResult(REQUEST_KEY, bundleOf(BUNDLE_KEY to "item_selected"))
                requireActivity().onBackPressed()
            }
        }
        myListViewModel.apiProgressLiveData.observe(viewLifecycleOwner) {
            configureApiErrorAndProgressObserver(it.status, it.message)
        }
    }

    private fun initViewModel() {
        myListViewModel =
            ViewModelProvider(
                viewModelStore,
                requireContext().let { MyListViewModelFactory(it) }
            )[MyListViewModel::class.java]
    }

    companion object {
        /**
         * A caller must listen with REQUEST_KEY and read BUNDLE_KEY to learn that an item was
         * selected.
         */
        val REQUEST_KEY = "RC_ITEM_SELECTED"
        val BUNDLE_KEY = "ITEM_SELECTED"
    }
}
