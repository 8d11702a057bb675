/*
 * Shows the list tools screen and relays its actions through a MyListViewModel built in onCreate.
 * onViewCreated binds the layout, styles the toolbar and then registers observers. List data fills
 * a ListToolAdapter. Navigation codes either return a data model to the previous screen as a
 * fragment result or start the email flow, whose data then opens an email composer. Loading state
 * toggles the progress indicator, and item clicks go to analytics.
 */
package com.gg.uma.feature.mylist.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.mylist.adapter.ListToolAdapter
import com.gg.uma.feature.mylist.model.MyListEmailModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.gg.uma.util.Util
import com.dornerel.coreui.util.setDrawableTint
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentListToolsBinding
import com.dornerel.mcommerce.android.util.AdobeAnalytics

class ListToolsFragment : BaseFragment(R.layout.fragment_list_tools) {

    private var binding: FragmentListToolsBinding? = null
    /**
     * Set in onCreate, which runs before onViewCreated reads it; touching it earlier throws.
     */
    private lateinit var myListViewModel: MyListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentListToolsBinding.bind(view)
        binding?.run {
            categoryTitle = getString(R.string.list_tools_title)
            toolBar.findViewById<AppCompatTextView>(com.dornerel.andztp.R.id.tvCenterTitle)
                .setTextColor(resources.getColor(R.color.neutral_brown_text_color))
            toolbarListTools.navigationIcon?.let {
                setDrawableTint(
                    it,
                    resources.getColor(com.obdaria.menu.R.color.uma_primary_1)
                )
            }
            // Exposes the view model to the layout's data binding expressions.
            viewmodel = myListViewModel
        }
        observeListToolItemsUpdate()
        observe()
        initView()
        trackListToolsEvents()
    }

    private fun observeListToolItemsUpdate() {
        myListViewModel.myListLiveData.observe(viewLifecycleOwner){ list ->
            val adapter = binding?.rvList?.adapter as? ListToolAdapter
            adapter?.also {
               // Once an adapter exists, a non-null list replaces its items with the tools list
               // from the view model, while a null emission only redraws the current items.
               if (list != null) it.updateList(myListViewModel.getMyListToolsList()) else it.notifyDataSetChanged()
            } ?: run {
                // Before any adapter is attached, only a non-null list creates one; a null
                // emission leaves the RecyclerView without an adapter.
                list?.run {
                    binding?.rvList?.adapter =
                        ListToolAdapter(myListViewModel.getMyListToolsList(), myListViewModel)
                }
            }
        }
    }

    private fun initView() {
        binding?.toolbarListTools?.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun trackListToolsEvents() {
        trackState(PagePath("shop", "my-items", "list", "list-tools"))
    }

    private fun observe() {
        myListViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner){
            it ?: return@observe
            when(it.screenNavigationAction){
                3008 -> {
                    // Forwards only the data_model entry of the extra data under
                    // list_tool_request_key; with no extra data no result is set, but the screen
                    // still closes.
                    it.extraData?.let {
                            setFragmentResult(
                                "list_tool_request_key", bundleOf(
                                    "data_model" to it.get("data_model")
                                )
                            )
                    }
                    requireActivity().onBackPressed()
                 }
                3011 -> {
                    myListViewModel.emailMyList()
                }
            }
        }

        myListViewModel.isApiLoading.observe(viewLifecycleOwner) {
            if (it) showProgress() else hideProgress()
        }

        myListViewModel.listToolsItemCLickEvent.observe(viewLifecycleOwner) {
            // The emitted value is used as the action name, with an empty context map.
            AdobeAnalytics.trackAction(it, HashMap<String, String>())
        }

        myListViewModel.getEmailMyListLiveData().observe(viewLifecycleOwner) {
            startEmailMyListIntent(it)
        }
    }

    private fun startEmailMyListIntent(emailData: MyListEmailModel) {
        Util.composeEmail(requireActivity(), emailData)
    }

    /**
     * Using this fragment's own viewModelStore scopes the view model to this fragment rather than
     * to its activity.
     */
    private fun initViewModel() {
        myListViewModel =
            ViewModelProvider(
                viewModelStore,
                requireContext().let { MyListViewModelFactory(it) }
            )[MyListViewModel::class.java]
    }

}
