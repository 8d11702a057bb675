/*
 * Gives store-picker map screens a shared lifecycle, with subclasses supplying the binding, view
 * model and search callbacks. onCreate hides the MainActivity toolbar and fetches the binding and
 * view model, and onCreateView returns the binding's root. onViewCreated then runs setUpViews and
 * observeData, and SearchView query events are forwarded to the abstract search hooks.
 */
package com.gg.uma.feature.checkout.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.databinding.ViewDataBinding

import com.appsflyer.R
import com.gg.uma.base.ui.BaseFragment
import com.google.android.gms.maps.GoogleMap
import com.dornerel.coreui.util.hide
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel

abstract class StorePickerBaseFragment<Binding:ViewDataBinding, VM:BaseObservableViewModel>(layout: Int):
    BaseFragment(layout), SearchView.OnQueryTextListener {
    protected val searchId = R.id.search_src_text

    /**
     * Set in onCreate through initClasses, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding:Binding
    protected lateinit var viewModel:VM

    protected abstract fun getViewBinding(): Binding
    protected abstract fun getViewModelClass(): VM
    protected abstract fun onSearchViewQueryTextChange(newText: String?): Boolean
    protected abstract fun onSearchViewQueryTextSubmit(query: String?): Boolean

    /**
     * A subclass must assign this before clearMapMarkers runs, otherwise access throws.
     */
    lateinit var map: GoogleMap

    companion object {
        const val USA_LATITUDE = 36.3411666
        const val USA_LONGITUDE = -112.3374289
        const val MIN_ZOOM = 4.0f
        const val INITIAL_ZOOM = 100
        const val MY_LOCATION_ZOOM = 14.0f
        const val ZIP_ZOOM = 11.0f
        const val MAP_ANCHOR_VALUE = 0.5f
        const val STORECARD_OFFSET = 12

        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.toolbar?.hide()
        initClasses()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Depends on initClasses having already run in onCreate, which precedes onCreateView.
        return binding.root
    }

    open fun setUpViews(savedInstanceState: Bundle?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews(savedInstanceState)
        observeData()
    }

    open fun observeData() {}

    private fun initClasses() {
        binding = getViewBinding()
        viewModel = getViewModelClass()
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        onSearchViewQueryTextSubmit(query)
        // Returning true marks the submit as handled, so the SearchView skips its default action.
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        onSearchViewQueryTextChange(newText)
        // Returning false keeps the SearchView's default handling, and the hook's own result is
        // ignored.
        return false
    }

    protected fun clearMapMarkers() {
        map.clear()
    }
}
