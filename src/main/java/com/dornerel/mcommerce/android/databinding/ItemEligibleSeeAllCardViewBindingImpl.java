/*
 * Concrete binding for the see-all card. It locates the card, inner layout, arrow and button, and
 * stores the five variables handed to it without pushing any into a view. setVariable dispatches
 * by variable id to the typed setters, and those setters only assign fields: they set no dirty bit
 * and request no rebind. One observable slot is kept for the list view model, and a change
 * reported with field id 0 sets bit 0x1.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ItemEligibleSeeAllCardViewBindingImpl extends ItemEligibleSeeAllCardViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The inner layout, arrow and button are found by id in slots 1 to 3; slot 0 is the card
        // root.
        sViewsWithIds.put(R.id.itemParentLayout, 1);
        sViewsWithIds.put(R.id.ic_arrow, 2);
        sViewsWithIds.put(R.id.see_all_eligible_items_cta, 3);
    }

    public ItemEligibleSeeAllCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEligibleSeeAllCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable slot, which onFieldChange maps to the list view model as slot 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        // Only the root's tag is cleared, since the other three views were found by id rather than
        // by tag.
        this.dealsCardview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x20, the full-invalidation bit, and the rebind that follows just
                // clears it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports a pending pass while any bit is set, including the bit set by
            // onChangeMyListViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 258: clickListener, 1201: position, 1056: offerType, 1826: uiModel, 997: myListViewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave variableSet false so the caller can tell that the layout does not
        // declare that variable.
        boolean variableSet = true;
        if (258 == variableId) {
            setClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1056 == variableId) {
            setOfferType((com.obdaria.listservices.Constants.OfferType) variable);
        }
        else if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.mylist.MyListDealsUiModel) variable);
        }
        else if (997 == variableId) {
            setMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.gg.uma.base.listener.OnClick ClickListener) {
        // The value is only stored; no bit is set and no rebind is requested, so views do not
        // react to it.
        this.mClickListener = ClickListener;
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    @Override
    public void setOfferType(@Nullable com.obdaria.listservices.Constants.OfferType OfferType) {
        this.mOfferType = OfferType;
    }
    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.mylist.MyListDealsUiModel UiModel) {
        this.mUiModel = UiModel;
    }
    @Override
    public void setMyListViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel) {
        this.mMyListViewModel = MyListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyListViewModel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel, int fieldId) {
        // Only field id 0 counts and sets bit 0x1 under the lock; any other property id returns
        // false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // no variable is bound to a view here, so only the dirty flags are cleared
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
