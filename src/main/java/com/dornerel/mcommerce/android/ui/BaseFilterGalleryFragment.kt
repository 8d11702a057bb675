/*
 * Provides a base gallery fragment that builds filter choices from the products a subclass reads
 * from the database and opens a filter and sort dialog with them. showFilterContainer fills
 * mFilterList with department or aisle names on its first use. It then passes the dialog copies of
 * those filters, along with the current selection and sort state. applyFilter narrows a product
 * list to the aisle names held in mFilterListNames and adds a header row to the result.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.widget.LinearLayout

import com.dornerel.mcommerce.android.db.BaseDBManager
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.ProductObject

abstract class BaseFilterGalleryFragment : BaseGalleryFragment(), FilterSortListener {

    protected abstract fun queryEligibleItemFromDatabase(): List<ProductObject>?

    var mFilterContainer: LinearLayout? = null
    @JvmField
    var mSelectedFilterObject: FilterObject? = null

    fun getFilterAisleType(): Int {
        return FILTER_DEPT
    }

    fun getFilterCounter(): Int {
        return filterCounter
    }

    fun showFilterContainer(aisleFilterType: Int) {
        val bundle = Bundle()

        // The list is built only while it is empty, so later calls reuse it. Any aisleFilterType
        // other than FILTER_DEPT, such as FILTER_AISLE, builds it from aisle names.
        if (mFilterList.isEmpty()) {
            if (aisleFilterType == FILTER_DEPT) {
                val deptNameList: List<String?> = getDeptNames(queryEligibleItemFromDatabase())
                mFilterList = getFilterList(deptNameList, null)
            } else {
                val aisleNameList = getAisleNames(queryEligibleItemFromDatabase())
                mFilterList = getFilterList(aisleNameList, null)
            }
        }
        // The dialog gets new FilterObject instances from copyFilterList instead of the cached
        // ones.
        bundle.putSerializable("ARG_FILTER", copyFilterList(mFilterList))
        bundle.putSerializable("ARG_SELECTED_FILTER", mSelectedFilterObject)
        bundle.putSerializable("ARG_SORT", options)
        bundle.putSerializable("ARG_SELECTED_SORT", optionInDialog)

        val filterDialog = FilterSortDialogFragment()
        filterDialog.setFilterSortListener(this)
        filterDialog.arguments = bundle
        val ffTransaction = requireActivity().supportFragmentManager.beginTransaction()
        // With the transaction on the back stack, pressing back pops the dialog.
        ffTransaction.addToBackStack(null)
        filterDialog.show(ffTransaction, "searchflownarrow")
    }

    private fun copyFilterList(initList: ArrayList<FilterObject>): ArrayList<FilterObject> {
        val copyList: ArrayList<FilterObject> = ArrayList<FilterObject>()
        for (filterObject1 in initList) {
            val filterObject: FilterObject = filterObject1
            // Each element is duplicated with its own copy() call, and the order stays the same.
            val temp: FilterObject = filterObject.copy()
            copyList.add(temp)
        }
        return copyList
    }

    /**
     * Example: if mFilterListNames is {"Dairy"} and the products' aisle names are Dairy, Bakery
     * and Dairy, the two Dairy items are kept. An empty set returns the input list unfiltered. In
     * both cases addHeaderRow runs on the list that is returned.
     */
    open fun applyFilter(productObjects: List<ProductObject>): List<ProductObject> {
        var productObjList = productObjects
        if (mFilterListNames.size > 0) {
            val newProdList = ArrayList<ProductObject>()
            for (i in productObjects.indices) {
                // Products are matched only on aisleName, using exact string membership in the
                // set.
                if (mFilterListNames.contains(productObjects[i].aisleName)) newProdList.add(
                    productObjects[i]
                )
            }
            productObjList = newProdList
            addHeaderRow(productObjList)
            return productObjList
        }
        addHeaderRow(productObjList)
        return productObjects
    }

    var mFilterList: ArrayList<FilterObject> = ArrayList<FilterObject>()
    var mFilterListNames: HashSet<String> = HashSet()
    @JvmField
    var mBaseDBManager = BaseDBManager()

    /**
     * FILTER_DEPT and FILTER_AISLE pick which names showFilterContainer uses to build the filter
     * list.
     */
    companion object {
        const val FILTER_DEPT = 1
        const val FILTER_AISLE = 2
        const val filterCounter = 0
    }


    override fun onFilterSortSaved(filterObjectArrayList: ArrayList<FilterObject>, selectedSort: Int, changedMethod: FilterSortDialogFragment.CHANGED_METHOD) {
        TODO("Not yet implemented")
    }
}
