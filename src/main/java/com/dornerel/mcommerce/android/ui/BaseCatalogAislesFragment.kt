/*
 * Provides the base screen for a catalog aisle list: it inflates the department layout, binds it
 * to a view model chosen by the subclass and shows that model's items through an AisleAdapter.
 * Setup runs in lifecycle order. onCreateView builds the binding, title, view model and adapter,
 * and onActivityCreated attaches the adapter and click listener. Each onResume shows a progress
 * dialog and calls fetchData, which observes the view model's data. On success it stores the list
 * in the model's dataList, and on failure it shows an error dialog whose retry runs fetchData
 * again. Item clicks are passed on to the subclass's abstract handler.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.AisleAdapter
import com.dornerel.mcommerce.android.adapters.DataViewHolder
import com.dornerel.mcommerce.android.databinding.FragmentCatalogDepartmentBinding
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.viewmodel.BaseAisleViewModel

/**
 * Subclasses supply the title, the view model and the click handling, and V must accept a
 * BaseAisleViewModel<Any>.
 */
abstract class BaseCatalogAislesFragment<V : BaseAisleViewModel<Any>> : BaseAisleFragment(), AisleAdapter.AisleItemClickListener {
    private lateinit var mBinding: FragmentCatalogDepartmentBinding
    private lateinit var mTitle: String
    private var mOfferType: String? = null
    protected lateinit var mViewModel: V
    private var currentFragTAG: String = ""
    /**
     * Holds the LiveData that fetchData observed most recently, so the next call can detach it.
     */
    private var aisleData: LiveData<DataWrapper<ArrayList<Any>>>? = null

    protected abstract fun setTitle(): String
    protected abstract fun setViewModel(): V
    protected abstract fun onAisleItemClickListener(view: View, aisleObj: AisleObject, dataHolder: DataViewHolder)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = (DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_catalog_department, container, false) as FragmentCatalogDepartmentBinding)
        mTitle = setTitle()
        mViewModel = setViewModel()
        mBinding.viewModel = mViewModel
        // The adapter is created here because onActivityCreated runs later and attaches it to the
        // recycler view.
        aisleAdapter = AisleAdapter()
        initViews(mBinding.root)
        // The host must be a MainActivity, or this cast throws.
        this.activity = getActivity() as MainActivity
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        recyclerView?.apply {
            adapter = aisleAdapter
        }
        aisleAdapter.setItemClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // The observer in fetchData closes this dialog on the first emission, whatever its status.
        startProgressDialog(getString(R.string.please_wait), getActivity())
        fetchData()
    }


    override fun scrollToPosition(position: Int) {
        (recyclerView?.layoutManager as LinearLayoutManager?)!!.scrollToPositionWithOffset(position, 30)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_cart)?.isVisible = true
        menu.findItem(R.id.menu_search)?.isVisible = true
        menu.findItem(R.id.menu_scan)?.isVisible = false
        showOrHideBadge()
        // The menu can be prepared before onCreateView has set mTitle, so the title is fetched
        // here if it is still missing.
        if (!::mTitle.isInitialized) {
            mTitle = setTitle()
        }
        showCustomActionBar(true, this, null, ActionBarProperties((0), (8), (8), mTitle))
    }

    override fun onAisleItemClick(view: View, aisleObj: AisleObject, dataHolder: DataViewHolder) {
        onAisleItemClickListener(view, aisleObj, dataHolder)
    }


    private fun fetchData() {
        // data builds a new LiveData on each read, so the one observed last is kept to be removed
        // here before the next is observed.
        aisleData?.removeObservers(viewLifecycleOwner)
        aisleData = mViewModel.data
        aisleData?.observe(
            viewLifecycleOwner,
            Observer { aisleObject ->
                endProgressDialog()
                // Any status other than SUCCESS goes to the error dialog.
                when (aisleObject.status) {
                    DataWrapper.STATUS.SUCCESS -> {
                        var data = aisleObject.data
                        mViewModel.dataList = data as ArrayList<Any>
                    }
                    else -> {
                        displayError(
                            aisleObject.errorCode,
                            getString(R.string.unable_to_connect_to_server),
                            { _, _ ->
                                startProgressDialog(
                                    getString(R.string.please_wait),
                                    getActivity()
                                )
                                // Retrying goes through fetchData again, so the previous
                                // LiveData's observers are removed before the new one is observed.
                                fetchData()
                            },
                            { dialog, _ ->
                                dialog.dismiss()
                            }, Gravity.CENTER
                        )
                    }
                }
            })
    }

    override fun getCurrentFragmentTAG(): String {
        // The tag lives only in memory and is empty until setCurrentFragmentTAG is called.
        return currentFragTAG
    }

    override fun setCurrentFragmentTAG(sValue: String) {
        this.currentFragTAG = sValue
    }

}
