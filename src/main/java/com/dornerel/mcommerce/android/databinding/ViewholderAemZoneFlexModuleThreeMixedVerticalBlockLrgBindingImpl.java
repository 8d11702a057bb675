/*
 * Wires an AEMZoneUiModel and an OnClick listener into three card sub-bindings and the header's
 * visibility. Setters store the value, set a bit in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the object lock, reads per-card data,
 * image type and visibility for positions 1 to 3 from the model, and pushes them into the cards.
 * Invalidation, pending-binding checks and lifecycle owners are forwarded to all three cards, and
 * a change reported by a card sets that card's own bit.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;

public class ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBindingImpl extends ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding {

    /**
     * Records that the root at index 0 includes the card layout three times, landing in binding
     * slots 2, 3 and 4; the size 5 covers the root, the header view in slot 1 and the three cards.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"viewholder_aem_zone_flex_module_card", "viewholder_aem_zone_flex_module_card", "viewholder_aem_zone_flex_module_card"},
            new int[] {2, 3, 4},
            new int[] {R.layout.viewholder_aem_zone_flex_module_card,
                R.layout.viewholder_aem_zone_flex_module_card,
                R.layout.viewholder_aem_zone_flex_module_card});
        // Null, so no extra views are located by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the five-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 2 is cardOne, slot 4 cardThree and slot 3
        // cardTwo, following the include order above; the count 3 gives one observed field per
        // card.
        super(bindingComponent, root, 3
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[2]
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[4]
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            );
        setContainedBinding(this.cardOne);
        setContainedBinding(this.cardThree);
        setContainedBinding(this.cardTwo);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.sectionHeaderComposeView.setTag(null);
        setRootTag(root);
        // Marks every value stale so the first executeBindings pushes the initial model and
        // listener into the cards.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit; both masks in executeBindings include it, so every
                // card property is rewritten on the next pass.
                mDirtyFlags = 0x20L;
        }
        // Cards are invalidated as well, since their state lives in their own bindings.
        cardOne.invalidateAll();
        cardTwo.invalidateAll();
        cardThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or any card has unapplied changes; the checks return
            // at the first hit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardOne.hasPendingBindings()) {
            return true;
        }
        if (cardTwo.hasPendingBindings()) {
            return true;
        }
        if (cardThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 975 selects the model and 905 the listener; any other id returns false so the caller
        // knows the variable was not applied here.
        if (975 == variableId) {
            setModel((AEMZoneUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AEMZoneUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 triggers only the model-driven block of executeBindings, leaving the
            // listeners untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x10 falls within the 0x30 mask, so only the card listeners are reassigned.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each card receives the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.cardOne.setLifecycleOwner(lifecycleOwner);
        this.cardTwo.setLifecycleOwner(lifecycleOwner);
        this.cardThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the observation slots: 0 is cardThree, 1 cardOne, 2 cardTwo;
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCardThree((com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) object, fieldId);
            case 1 :
                return onChangeCardOne((com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) object, fieldId);
            case 2 :
                return onChangeCardTwo((com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardThree(com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding CardThree, int fieldId) {
        // Only fieldId 0 counts as a change; it sets bit 0x1, so hasPendingBindings reports work
        // and the next executeBindings reaches the cards through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardOne(com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding CardOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeCardThree, but with bit 0x4.
     */
    private boolean onChangeCardTwo(com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding CardTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a setter racing with this pass sets
        // its bit again for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AEMZoneUiModel model = mModel;
        OnClick listener = mListener;

        // When model is null these defaults are pushed: null data and image type, false visibility
        // for every card and false for the header.
        String modelGetFlexModuleImageTypeThree = null;
        String modelGetFlexModuleImageTypeTwo = null;
        boolean modelCheckContainerItemsVisibilityOne = false;
        String modelGetFlexModuleImageTypeOne = null;
        AEMZoneUiModel modelGetFlexModuleCardModelOne = null;
        AEMZoneUiModel modelGetFlexModuleCardModelThree = null;
        AEMZoneUiModel modelGetFlexModuleCardModelTwo = null;
        boolean modelCheckContainerItemsVisibilityTwo = false;
        boolean modelShowHeaderTitleForFlexModule = false;
        boolean modelCheckContainerItemsVisibilityThree = false;

        // Mask 0x28 is model (0x8) or invalidate-all (0x20); after setModel alone the flags are
        // 0x8, 0x8 & 0x28 = 0x8, so this block runs while the 0x30 block does not.
        if ((dirtyFlags & 0x28L) != 0) {



                // Positions 1, 2 and 3 feed cardOne, cardTwo and cardThree.
                if (model != null) {
                    // read model.getFlexModuleImageType(3)
                    modelGetFlexModuleImageTypeThree = model.getFlexModuleImageType(3);
                    // read model.checkContainerItemsVisibility(1)
                    modelCheckContainerItemsVisibilityOne = model.checkContainerItemsVisibility(1);
                    // read model.getFlexModuleImageType(1)
                    modelGetFlexModuleImageTypeOne = model.getFlexModuleImageType(1);
                    // read model.getFlexModuleCardModel(1)
                    modelGetFlexModuleCardModelOne = model.getFlexModuleCardModel(1);
                    // read model.getFlexModuleCardModel(3)
                    modelGetFlexModuleCardModelThree = model.getFlexModuleCardModel(3);
                    // read model.getFlexModuleImageType(2)
                    modelGetFlexModuleImageTypeTwo = model.getFlexModuleImageType(2);
                    // read model.getFlexModuleCardModel(2)
                    modelGetFlexModuleCardModelTwo = model.getFlexModuleCardModel(2);
                    // read model.checkContainerItemsVisibility(2)
                    modelCheckContainerItemsVisibilityTwo = model.checkContainerItemsVisibility(2);
                    // read model.showHeaderTitleForFlexModule()
                    modelShowHeaderTitleForFlexModule = model.showHeaderTitleForFlexModule();
                    // read model.checkContainerItemsVisibility(3)
                    modelCheckContainerItemsVisibilityThree = model.checkContainerItemsVisibility(3);
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.cardOne.setDataModel(modelGetFlexModuleCardModelOne);
            this.cardOne.setImageType(modelGetFlexModuleImageTypeOne);
            this.cardOne.setIsVisible(modelCheckContainerItemsVisibilityOne);
            this.cardThree.setDataModel(modelGetFlexModuleCardModelThree);
            this.cardThree.setImageType(modelGetFlexModuleImageTypeThree);
            this.cardThree.setIsVisible(modelCheckContainerItemsVisibilityThree);
            this.cardTwo.setDataModel(modelGetFlexModuleCardModelTwo);
            this.cardTwo.setImageType(modelGetFlexModuleImageTypeTwo);
            this.cardTwo.setIsVisible(modelCheckContainerItemsVisibilityTwo);
            // Header visibility comes from the model's header-title check, not from any card.
            DataBindingAdapter.isVisible(this.sectionHeaderComposeView, modelShowHeaderTitleForFlexModule);
        }
        // Mask 0x30 is listener (0x10) or invalidate-all (0x20); one listener instance is shared
        // by all three cards.
        if ((dirtyFlags & 0x30L) != 0) {

            this.cardOne.setListener(listener);
            this.cardThree.setListener(listener);
            this.cardTwo.setListener(listener);
        }
        // Runs whatever the flags, so changes recorded in bits 0x1 to 0x4 still reach the cards.
        executeBindingsOn(cardOne);
        executeBindingsOn(cardTwo);
        executeBindingsOn(cardThree);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardThree
        flag 1 (0x2L): cardOne
        flag 2 (0x4L): cardTwo
        flag 3 (0x8L): model
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
    flag mapping end*/
}
