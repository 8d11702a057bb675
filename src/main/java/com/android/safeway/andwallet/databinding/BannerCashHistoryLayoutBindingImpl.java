/*
 * Concrete binding for banner_cash_history_layout. The static tables list the view ids and the one
 * include, the public constructor maps the tree into a 14-slot array, and the private constructor
 * casts the slots into the fields. Two container LinearLayouts are kept as private fields instead.
 * Two local fields are observed: 0 is the nested summary binding and 1 is the view model, and
 * their whole-object changes set flags 0x1 and 0x2. executeBindings clears the flags and runs the
 * nested binding, and all lifecycle calls are forwarded to it.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;

public class BannerCashHistoryLayoutBindingImpl extends BannerCashHistoryLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 slots in total. Slot 0 is historyRoot, slots 1 and 2 are the private LinearLayouts,
        // and slot 4 is the included summary binding hosted by slot 1. Slots 3 and 5 to 13 come
        // from the id map below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"banner_cash_summary_layout"},
            new int[] {4},
            new int[] {R.layout.banner_cash_summary_layout});
        // The slot numbers must match the casts in the private constructor; for example,
        // R.id.btn_cross maps to 7, which becomes btnCross.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner_cash_balance_layout, 3);
        sViewsWithIds.put(R.id.header_layout, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.btn_cross, 7);
        sViewsWithIds.put(R.id.nestedScrollView, 8);
        sViewsWithIds.put(R.id.accountCreditTextMessage, 9);
        sViewsWithIds.put(R.id.view_balance_history_description, 10);
        sViewsWithIds.put(R.id.balanceSummaryText, 11);
        sViewsWithIds.put(R.id.activity_for_the_last_12_months, 12);
        sViewsWithIds.put(R.id.banner_cash_history_list, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * mboundView1 (slot 1, the include host) and this view (slot 2) are not in the id map, so they
     * are found by tag and kept private instead of exposed.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public BannerCashHistoryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the tree once with the tables above before delegating, so every final field is set
        // from one array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BannerCashHistoryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: 0 for the summary binding and 1 for the view model.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.android.safeway.andwallet.databinding.BannerCashSummaryLayoutBinding) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // Registers the summary binding as local field 0, so its changes reach onFieldChange.
        setContainedBinding(this.bannerCashSummaryLayout);
        // Clears the locating tags on the root, here and on both private containers below.
        this.historyRoot.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root, so a later bind or lookup on that view finds it.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2 (0x4L), the catch-all flag, replacing the all-ones start value;
                // the summary binding is invalidated on its own right after.
                mDirtyFlags = 0x4L;
        }
        bannerCashSummaryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first, then the nested binding, so pending work in
            // either one counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bannerCashSummaryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Its value must be a BannerCashHistoryViewModel or null,
        // or the cast throws ClassCastException; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.android.safeway.andwallet.viewmodel.BannerCashHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.android.safeway.andwallet.viewmodel.BannerCashHistoryViewModel ViewModel) {
        // Stores the reference that getViewModel returns.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bannerCashSummaryLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id as registered: 0 is the summary binding and 1 is the
        // view model. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBannerCashSummaryLayout((com.android.safeway.andwallet.databinding.BannerCashSummaryLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.android.safeway.andwallet.viewmodel.BannerCashHistoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerCashSummaryLayout(com.android.safeway.andwallet.databinding.BannerCashSummaryLayoutBinding BannerCashSummaryLayout, int fieldId) {
        // A whole-object change of the summary binding sets flag 0x1; property-level notifications
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.android.safeway.andwallet.viewmodel.BannerCashHistoryViewModel ViewModel, int fieldId) {
        // A whole-object change of the view model sets flag 0x2; property-level notifications
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so changes raised during its pass are not
            // lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bannerCashSummaryLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bannerCashSummaryLayout
        flag 1 (0x2L): viewModel
        flag mapping end*/
}
