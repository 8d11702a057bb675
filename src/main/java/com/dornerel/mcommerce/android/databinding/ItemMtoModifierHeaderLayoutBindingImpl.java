/*
 * Binds a card-rooted item whose option RecyclerView is filled from an option list, two observable
 * view models and a required-option listener. Each of these four setters stores its value, ORs in
 * that value's dirty bit, announces the change and asks for a rebind. Property changes from the
 * two view models arrive through onFieldChange and set the same bits. executeBindings takes and
 * clears the dirty mask under the instance lock. When any tracked bit is set, it hands all four
 * values together to one binding adapter for the RecyclerView. The compose view is only looked up
 * by id and is never bound here.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ItemMtoModifierHeaderLayoutBindingImpl extends ItemMtoModifierHeaderLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The compose view is found by its id and placed in slot 2 of the bindings array. The root
        // card sits in slot 0 and the RecyclerView in slot 1.
        sViewsWithIds.put(R.id.mto_modifier_header_compose_view, 2);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemMtoModifierHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots because the highest index used is 2: root card 0, option
        // RecyclerView 1, compose view 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMtoModifierHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields: slot 0 is the main activity view model
        // and slot 1 the product details view model, matching updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The tags used to find these views are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.optionRv.setTag(null);
        setRootTag(root);
        // Setting the full-rebind bit here means the first binding pass runs the adapter even
        // before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which is enough: 0x20 alone lies inside the 0x3b
                // mask, so a full pass always reaches the adapter call.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each numeric id picks exactly one setter. Any other id changes nothing and returns
        // false, telling the caller the variable does not belong to this layout.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel) variable);
        }
        else if (824 == variableId) {
            setIsRequiredOptionListener((com.gg.uma.feature.productdetail.adapter.ProductDetailsAdapter.RequiredOptionSelectedListener) variable);
        }
        else if (925 == variableId) {
            setMainActivityVm((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1237 == variableId) {
            setProductDetailsViewmodel((com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2) variable);
        }
        else if (1066 == variableId) {
            setOptionList((java.util.List<com.gg.uma.base.BaseUiModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel Model) {
        this.mModel = Model;
    }
    @Override
    public void setIsRequiredOptionListener(@Nullable com.gg.uma.feature.productdetail.adapter.ProductDetailsAdapter.RequiredOptionSelectedListener IsRequiredOptionListener) {
        this.mIsRequiredOptionListener = IsRequiredOptionListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(824);
        super.requestRebind();
    }
    @Override
    public void setMainActivityVm(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityVm) {
        // Registering at local slot 0 routes this view model's property changes to onFieldChange
        // with localFieldId 0, which sets bit 0x1.
        updateRegistration(0, MainActivityVm);
        this.mMainActivityVm = MainActivityVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(925);
        super.requestRebind();
    }
    @Override
    public void setProductDetailsViewmodel(@Nullable com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2 ProductDetailsViewmodel) {
        updateRegistration(1, ProductDetailsViewmodel);
        this.mProductDetailsViewmodel = ProductDetailsViewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1237);
        super.requestRebind();
    }
    @Override
    public void setOptionList(@Nullable java.util.List<com.gg.uma.base.BaseUiModel> OptionList) {
        this.mOptionList = OptionList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1066);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityVm((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeProductDetailsViewmodel((com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityVm(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityVm, int fieldId) {
        // Only a change reported with fieldId 0 marks the binding dirty; changes reported under
        // any other id are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductDetailsViewmodel(com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2 ProductDetailsViewmodel, int fieldId) {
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
        synchronized(this) {
            // Reading and clearing the mask in one locked step means a setter running at the same
            // time either lands in this pass or leaves a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so the adapter call uses one set of values read at this
        // point.
        com.gg.uma.feature.productdetail.adapter.ProductDetailsAdapter.RequiredOptionSelectedListener isRequiredOptionListener = mIsRequiredOptionListener;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityVm = mMainActivityVm;
        com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2 productDetailsViewmodel = mProductDetailsViewmodel;
        java.util.List<com.gg.uma.base.BaseUiModel> optionList = mOptionList;

        // 0x3b is 0x1|0x2|0x8|0x10|0x20, covering both view models, the listener, the option list
        // and full rebind. For example, a lone setOptionList leaves dirty at 0x10, and 0x10 & 0x3b
        // = 0x10, so the adapter runs with all four current values.
        if ((dirtyFlags & 0x3bL) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.setMtoOptionListRecyclerView(this.optionRv, optionList, mainActivityVm, productDetailsViewmodel, isRequiredOptionListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: mainActivityVm
        0x2L: productDetailsViewmodel
        0x8L: isRequiredOptionListener
        0x10L: optionList
        0x20L: full rebind
    flag mapping end*/
}
