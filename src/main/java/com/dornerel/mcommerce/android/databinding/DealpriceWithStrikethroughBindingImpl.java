/*
 * Fills the deal price layout from a DealUiModel: the deal price text and its color, a content
 * description on the container, a maximum width for the deal price, and the struck-through regular
 * price. setModel, or setVariable with id 975, stores the model and sets flag 0x1, while
 * invalidateAll sets flag 0x2. Either path requests a rebind. executeBindings then clears the
 * flags, reads the model's fields once and passes them to the binding adapters.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DealpriceWithStrikethroughBindingImpl extends DealpriceWithStrikethroughBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public DealpriceWithStrikethroughBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DealpriceWithStrikethroughBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.dealPriceLayout.setTag(null);
        this.tvDealPrice.setTag(null);
        this.tvDealPriceStrike.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2 instead of OR-ing, but a pass runs on either flag, so a pending
                // model change is still applied.
                mDirtyFlags = 0x2L;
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
        // 975 is the id this binding also reports in notifyPropertyChanged; any other id returns
        // false, so a caller can tell that the variable is not part of this layout.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.deals.uimodel.DealUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.deals.uimodel.DealUiModel Model) {
        // The field is written outside the lock; only the flag update is synchronized with
        // executeBindings.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the model property changed, before the rebind is
        // requested.
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay null and 0 when the model or its styles are null, and the adapters
        // below are still called with them.
        com.gg.uma.feature.deals.uimodel.DealUiModel model = mModel;
        java.lang.String modelRegularPrice = null;
        com.gg.uma.feature.deals.uimodel.DealUiModel.DealsStyles modelDealsStylesByFlag = null;
        int modelDealsStylesByFlagTextColorDealsPrice = 0;
        java.lang.String modelPriceUnit = null;

        // 0x3 covers both flags, so either a new model or a full invalidation leads to these
        // reads. Example: setModel(m) leaves dirtyFlags at 0x1, 0x1 & 0x3 is nonzero, and the
        // price unit, regular price and style color are read from m.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.regularPrice
                    modelRegularPrice = model.getRegularPrice();
                    // read model.dealsStylesByFlag
                    modelDealsStylesByFlag = model.getDealsStylesByFlag();
                    // read model.priceUnit
                    modelPriceUnit = model.getPriceUnit();
                }


                if (modelDealsStylesByFlag != null) {
                    // read model.dealsStylesByFlag.textColorDealsPrice
                    modelDealsStylesByFlagTextColorDealsPrice = modelDealsStylesByFlag.getTextColorDealsPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The content description adapter receives the whole model, while the regular price is
            // used both to limit the deal price width and as the struck-through text.
            com.gg.uma.databinding.DataBindingAdapter.dealPriceStrikeThroughContentDesc(this.dealPriceLayout, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDealPrice, modelPriceUnit);
            com.gg.uma.databinding.DataBindingAdapter.bindDealsItemTextViewStyle(this.tvDealPrice, modelDealsStylesByFlagTextColorDealsPrice);
            com.gg.uma.databinding.DataBindingAdapter.setDealPriceMaxWidth(this.tvDealPrice, modelRegularPrice);
            com.gg.uma.databinding.DataBindingAdapter.setRegularPriceStrikeThrough(this.tvDealPriceStrike, true, modelRegularPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
