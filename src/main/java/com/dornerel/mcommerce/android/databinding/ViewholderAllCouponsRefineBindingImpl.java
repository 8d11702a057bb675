/*
 * Binds the all-coupons refine header row: a root ConstraintLayout, an included sort/filter pills
 * binding, a filter icon, a refine label, a container and a deal-count text. The listener, data
 * and view model setters store their value, set a dirty bit and request a rebind. executeBindings
 * later takes and clears those bits under a lock and updates only the views whose inputs changed,
 * then runs the included binding. The view model is observed as local field 0, so its property
 * changes come back through onFieldChange and set more bits. Taps on the filter icon and refine
 * label go through two numbered OnClickListener stubs into _internalCallbackOnClick, which
 * forwards them to whatever listener and data are set at tap time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderAllCouponsRefineBindingImpl extends ViewholderAllCouponsRefineBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the six bound views; index 0 (the root) holds an include of
        // layout_deals_sort_filter_pills, and that include's binding is placed in slot 5 of the
        // bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_deals_sort_filter_pills"},
            new int[] {5},
            new int[] {R.layout.layout_deals_sort_filter_pills});
        // No view is bound only by id, so there is no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mFilterClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mRefineClickCallback;

    public ViewholderAllCouponsRefineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 6 entries, indices 0 to 5,
        // which the private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderAllCouponsRefineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves observer slot 0 for the view model and slot 1 for
        // the included pills binding, matching the cases in onFieldChange; slot indices map 5 to
        // the pills, 4 to the filter icon, 1 to the container, 2 to the count text and 3 to the
        // refine label.
        super(bindingComponent, root, 2
            , (com.dornerel.mcommerce.android.databinding.LayoutDealsSortFilterPillsBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Registers the pills binding as a child, so its rebinds and lifecycle follow this
        // binding.
        setContainedBinding(this.dealsSortFilterPills);
        // Clearing the tags drops the markers that mapBindings used to find these views.
        this.ivCategoryDetailsFilter.setTag(null);
        this.llAllDealsFragment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAllDealsTotalDealCount.setTag(null);
        this.tvCategoryRefine.setTag(null);
        setRootTag(root);
        // listeners
        mFilterClickCallback = new OnClickListener(this, 2);
        mRefineClickCallback = new OnClickListener(this, 1);
        // Runs last so that the first executeBindings pass does a full bind once every field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-bind bit, and every mask tested in executeBindings (0x90, 0xe1,
                // 0xa1, 0xc1, 0x81, 0x80) contains it, so all views and both click listeners get
                // set; assigning it also replaces the starting all-ones value.
                mDirtyFlags = 0x80L;
        }
        // The child is invalidated as well, so its own views refresh on the same pass.
        dealsSortFilterPills.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work in the included binding counts as pending too, even when this binding's own bits
        // are clear.
        if (dealsSortFilterPills.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1189 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (900 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (372 == variableId) {
            setData((com.gg.uma.feature.deals.uimodel.AllCouponsHeaderTextUiModel) variable);
        }
        else if (80 == variableId) {
            setAllDealsViewModel((com.gg.uma.feature.deals.viewmodel.DealsAllViewModel) variable);
        }
        else {
            // An unknown id returns false, which tells the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings tests 0x8, because the click stubs read mListener when a
            // tap happens rather than at bind time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(900);
        super.requestRebind();
    }
    public void setData(@Nullable com.gg.uma.feature.deals.uimodel.AllCouponsHeaderTextUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x10 is picked up by the 0x90 blocks, which refresh the count text and hand the data
            // to the pills binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(372);
        super.requestRebind();
    }
    public void setAllDealsViewModel(@Nullable com.gg.uma.feature.deals.viewmodel.DealsAllViewModel AllDealsViewModel) {
        // Moves observer slot 0 to the new view model, so later property changes on it call
        // onFieldChange with localFieldId 0.
        updateRegistration(0, AllDealsViewModel);
        this.mAllDealsViewModel = AllDealsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dealsSortFilterPills.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAllDealsViewModel((com.gg.uma.feature.deals.viewmodel.DealsAllViewModel) object, fieldId);
            case 1 :
                return onChangeDealsSortFilterPills((com.dornerel.mcommerce.android.databinding.LayoutDealsSortFilterPillsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAllDealsViewModel(com.gg.uma.feature.deals.viewmodel.DealsAllViewModel AllDealsViewModel, int fieldId) {
        // Field id 0 means the whole object changed and sets 0x1 like a new setter call; 1508 sets
        // 0x20, tested only by the 0xa1 blocks (0x80|0x20|0x1) that handle pills visibility; 1391
        // sets 0x40, tested only by the 0xc1 blocks (0x80|0x40|0x1) that handle the search query.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1508) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1391) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Other property ids are ignored, and returning false causes no rebind.
        return false;
    }
    private boolean onChangeDealsSortFilterPills(LayoutDealsSortFilterPillsBinding DealsSortFilterPills, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared together under the lock, so a setter that runs during this
        // pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.deals.uimodel.AllCouponsHeaderTextUiModel data = mData;
        com.gg.uma.feature.deals.viewmodel.DealsAllViewModel allDealsViewModel = mAllDealsViewModel;
        java.lang.String dataText = null;
        int allDealsViewModelShowDealsFilterPillsViewVISIBLEViewGONE = 0;
        int allDealsViewModelShowDealsFilterPillsBooleanTrueLlAllDealsFragmentAndroidVisibilityGoneLlAllDealsFragmentAndroidVisibilityVisible = 0;
        boolean allDealsViewModelSearchQueryLength1 = false;
        java.lang.String allDealsViewModelSearchQuery = null;
        boolean allDealsViewModelShowDealsFilterPills = false;
        int allDealsViewModelSearchQueryLength11 = 0;

        if ((dirtyFlags & 0x90L) != 0) {



                // A null data object leaves dataText null.
                if (data != null) {
                    dataText = data.getText();
                }
        }
        // 0xe1 is the union of the 0xa1 and 0xc1 masks, so the view-model reads below are skipped
        // when neither changed.
        if ((dirtyFlags & 0xe1L) != 0) {


                if ((dirtyFlags & 0xa1L) != 0) {
                        // read allDealsViewModel.showDealsFilterPills
                        allDealsViewModelShowDealsFilterPills = (allDealsViewModel != null) ? allDealsViewModel.getShowDealsFilterPills() : false;
                    if((dirtyFlags & 0xa1L) != 0) {
                        if(allDealsViewModelShowDealsFilterPills) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read allDealsViewModel.showDealsFilterPills ? View.VISIBLE : View.GONE
                        allDealsViewModelShowDealsFilterPillsViewVISIBLEViewGONE = ((allDealsViewModelShowDealsFilterPills) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read !allDealsViewModel.showDealsFilterPills ? View.VISIBLE : View.GONE
                        allDealsViewModelShowDealsFilterPillsBooleanTrueLlAllDealsFragmentAndroidVisibilityGoneLlAllDealsFragmentAndroidVisibilityVisible = ((!allDealsViewModelShowDealsFilterPills) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                if ((dirtyFlags & 0xc1L) != 0) {

                        if (allDealsViewModel != null) {
                            // read allDealsViewModel.searchQuery
                            allDealsViewModelSearchQuery = allDealsViewModel.getSearchQuery();
                        }


                        // A null query keeps the length at 0, so it counts as empty: 0 < 1 gives
                        // true, while a query such as "ab" gives 2 < 1, which is false.
                        if(allDealsViewModelSearchQuery != null) {
                                // read allDealsViewModel.searchQuery.length()
                                allDealsViewModelSearchQueryLength11 = allDealsViewModelSearchQuery.length();
                        }


                        // read allDealsViewModel.searchQuery.length() < 1
                        allDealsViewModelSearchQueryLength1 = allDealsViewModelSearchQueryLength11 < 1;
                }
        }

        // The two visibilities are opposites: exactly one of the pills and the container is
        // VISIBLE and the other is GONE.
        if ((dirtyFlags & 0xa1L) != 0) {

            this.dealsSortFilterPills.getRoot().setVisibility(allDealsViewModelShowDealsFilterPillsViewVISIBLEViewGONE);
            this.llAllDealsFragment.setVisibility(allDealsViewModelShowDealsFilterPillsBooleanTrueLlAllDealsFragmentAndroidVisibilityGoneLlAllDealsFragmentAndroidVisibilityVisible);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.dealsSortFilterPills.setAllCouponsHeaderData(data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllDealsTotalDealCount, dataText);
        }
        // Only a new view model or a full bind passes the view model down; property changes inside
        // it (0x20, 0x40) do not.
        if ((dirtyFlags & 0x81L) != 0) {

            this.dealsSortFilterPills.setAllDealsViewModel(allDealsViewModel);
        }
        // The callback objects are final, so the click listeners are only set on a full bind.
        if ((dirtyFlags & 0x80L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.ivCategoryDetailsFilter, mFilterClickCallback);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvCategoryRefine, mRefineClickCallback);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ivCategoryDetailsFilter, allDealsViewModelSearchQueryLength1);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvCategoryRefine, allDealsViewModelSearchQueryLength1);
        }
                // Runs the child's pending bindings right after the values above were pushed into
                // it, in the same pass.
                executeBindingsOn(this.dealsSortFilterPills);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Both sources make the same call with the data, 0, an empty string and the tapped
            // view; a null listener drops the tap.
            case 2: {
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // data
                com.gg.uma.feature.deals.uimodel.AllCouponsHeaderTextUiModel data = mData;
    
    
                if (listener != null) {
                    listener.onClick(data, 0, "", callbackArg_0);
                }
                break;
            }
            case 1: {
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // data
                com.gg.uma.feature.deals.uimodel.AllCouponsHeaderTextUiModel data = mData;
    
    
                if (listener != null) {
                    listener.onClick(data, 0, "", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
