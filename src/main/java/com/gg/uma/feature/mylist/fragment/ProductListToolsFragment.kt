/*
 * Shows the My List product list tools as a bottom sheet whose rows come from the activity-scoped
 * MyListViewModel. onCreate applies the sheet style and gets the view model, onCreateView inflates
 * the binding, and onViewCreated calls observe, so both lateinit fields are set before observe
 * reads them. observe fills the RecyclerView and hands each email model from the view model to
 * Util.composeEmail. The list starts hidden from accessibility services and is exposed again once
 * the title gains focus.
 */
package com.gg.uma.feature.mylist.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.mylist.adapter.ProductListToolAdapter
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.gg.uma.util.Util
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.FragmentBottomSheetProductManageListBinding

/*
 * Bottom sheet listing the product list tools of My List.
 *
 * */
class ProductListToolsFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; any read before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBottomSheetProductManageListBinding
    /**
     * Set in onCreate, so it is ready before onViewCreated calls observe.
     */
    private lateinit var myListViewModel: MyListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
        // Activity-scoped, so the sheet shares the view model of the product list that opened it.
        myListViewModel =
            ViewModelProvider(
                requireActivity(),
                MyListViewModelFactory(requireContext())
            )[MyListViewModel::class.java]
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
        // Runs after onCreateView has set binding, which observe needs to reach rvList.
        observe()
        //Disable default voice over
        binding.rvList.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.tvTitle.requestFocus()
        // Only a focus gain that happens after this listener is set turns the list's accessibility
        // back on.
        binding.tvTitle.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.rvList.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
        binding.ivClose.setOnClickListener { dismiss() }
        // Constraining the title to both parent edges centres it horizontally between them.
        val headerTitleParams =
            binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams
        headerTitleParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        headerTitleParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        binding.tvTitle.layoutParams = headerTitleParams
    }

    private fun observe() {
        // Bound to viewLifecycleOwner, so it stops when the sheet's view is destroyed; LiveData
        // delivers any value it already holds as soon as the observer is added.
        myListViewModel.getEmailMyListLiveData().observe(viewLifecycleOwner) { model ->
            Util.composeEmail(requireActivity(), model)
        }
        // The adapter gets the tools list as it is now, plus the view model so its rows can call
        // into it.
        binding.rvList.adapter =
            ProductListToolAdapter(
                myListViewModel.getMyProductListToolsList(),
                myListViewModel
            )
        binding.rvList.isVisible = true
        binding.rvList.adapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * The class's simple name, as a tag string.
         */
        val TAG: String = ProductListToolsFragment::class.java.simpleName
        /**
         * Returns a new sheet with no arguments on each call.
         */
        fun getInstance(): ProductListToolsFragment {
            return ProductListToolsFragment()
        }
    }
}
