/*
 * Binds one zone model and one click listener onto a header ComposeView and four included card
 * layouts that sit in two rows. A setter records a dirty bit and asks for a rebind.
 * executeBindings then takes those bits, reads per-card values from the model by index 1 to 4, and
 * pushes them into the cards. It ends by running each card's own bindings. hasPendingBindings and
 * setLifecycleOwner cover the cards as well as this binding, and the cards report their changes
 * back through onFieldChange.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderAemZoneFlexModuleFourEqualBindingImpl extends ViewholderAemZoneFlexModuleFourEqualBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The binding holds eight slots: 0 is the root, 1 the header, 2 and 3 the two row
        // LinearLayouts, and 4 to 7 the included cards. The row in slot 2 includes slots 4 and 5,
        // and the row in slot 3 includes slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"viewholder_aem_zone_flex_module_card", "viewholder_aem_zone_flex_module_card"},
            new int[] {4, 5},
            new int[] {R.layout.viewholder_aem_zone_flex_module_card,
                R.layout.viewholder_aem_zone_flex_module_card});
        sIncludes.setIncludes(3, 
            new String[] {"viewholder_aem_zone_flex_module_card", "viewholder_aem_zone_flex_module_card"},
            new int[] {6, 7},
            new int[] {R.layout.viewholder_aem_zone_flex_module_card,
                R.layout.viewholder_aem_zone_flex_module_card});
        // No extra id-based lookups are registered, so every bound view comes from the slot array
        // filled by mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public ViewholderAemZoneFlexModuleFourEqualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-entry array from the inflated tree, and the private
        // constructor casts each entry to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneFlexModuleFourEqualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as follows: 4 to cardOne, 5 to cardTwo, 6 to cardThree, 7 to
        // cardFour and 1 to the header. The 4 passed first is the number of observed local fields
        // that onFieldChange handles.
        super(bindingComponent, root, 4
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[7]
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[4]
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[6]
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            );
        // Registers each card binding as a child of this one.
        setContainedBinding(this.cardFour);
        setContainedBinding(this.cardOne);
        setContainedBinding(this.cardThree);
        setContainedBinding(this.cardTwo);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.sectionHeaderComposeView.setTag(null);
        // Links this binding to the root view; invalidateAll then marks everything dirty so the
        // first pass binds all values.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x40 instead of OR-ing it in. That bit lies in both masks used by executeBindings
     * (0x50 and 0x60), so the next pass reapplies both the model values and the listener. Each
     * card is also invalidated so its own views refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        cardOne.invalidateAll();
        cardTwo.invalidateAll();
        cardThree.invalidateAll();
        cardFour.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's flags are non-zero or if any card still has pending work. The
     * cards are checked in order from one to four, and the first hit returns.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        if (cardFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes id 975 to setModel and id 905 to setListener. Any other id returns false, telling the
     * caller that this layout has no such variable. A wrong object type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x10, notifies property 975 and requests a rebind. The views
     * change only later, when executeBindings runs.
     */
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    /**
     * Follows the same pattern with bit 0x20. That bit matches only the 0x60 mask, so changing the
     * listener alone never re-reads the model.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    /**
     * Gives all four cards the same owner, so their observable data follows this binding's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardOne.setLifecycleOwner(lifecycleOwner);
        cardTwo.setLifecycleOwner(lifecycleOwner);
        cardThree.setLifecycleOwner(lifecycleOwner);
        cardFour.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0 to 3 map to cardThree, cardFour, cardTwo and cardOne in that order; any
     * other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardThree((com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) object, fieldId);
            case 1 :
                return onChangeCardFour((com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) object, fieldId);
            case 2 :
                return onChangeCardTwo((com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) object, fieldId);
            case 3 :
                return onChangeCardOne((com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the card dirty and returns true. The bits are 0x1 here, and 0x2, 0x4
     * and 0x8 for the other cards. None of these bits lie in the 0x50 or 0x60 masks, so a pass
     * they cause reaches only the executeBindingsOn calls at the end.
     */
    private boolean onChangeCardThree(com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding ViewholderAemZoneFlexModuleCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardFour(com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding ViewholderAemZoneFlexModuleCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardTwo(com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding ViewholderAemZoneFlexModuleCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardOne(com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding ViewholderAemZoneFlexModuleCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs during this pass
        // therefore sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelFlexModuleImageTypeTwo = null;
        boolean modelCheckContainerItemsVisibilityOne = false;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel modelFlexModuleCardModelThree = null;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel modelFlexModuleCardModelTwo = null;
        boolean modelCheckContainerItemsVisibilityFour = false;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel modelFlexModuleCardModelFour = null;
        java.lang.String modelFlexModuleImageTypeOne = null;
        java.lang.String modelFlexModuleImageTypeFour = null;
        boolean modelCheckContainerItemsVisibilityThree = false;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel modelFlexModuleCardModelOne = null;
        boolean modelCheckContainerItemsVisibilityTwo = false;
        java.lang.String modelFlexModuleImageTypeThree = null;
        // Reads both fields once, so the whole pass works with one consistent model and listener.
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        boolean modelShowHeaderTitleForFlexModule = false;

        // Mask 0x50 combines the model bit (0x10) with the full-invalidate bit (0x40). With a null
        // model the locals keep their null and false defaults, so every card gets a null data
        // model, a null image type and visibility false, and the header adapter receives false.
        if ((dirtyFlags & 0x50L) != 0) {
                // Card number n reads index n. For example, cardThree gets
                // getFlexModuleCardModel(3), getFlexModuleImageType(3) and
                // checkContainerItemsVisibility(3).
                if (model != null) {
                    // read model.getFlexModuleImageType(2)
                    modelFlexModuleImageTypeTwo = model.getFlexModuleImageType(2);
                    // read model.checkContainerItemsVisibility(1)
                    modelCheckContainerItemsVisibilityOne = model.checkContainerItemsVisibility(1);
                    // read model.getFlexModuleCardModel(3)
                    modelFlexModuleCardModelThree = model.getFlexModuleCardModel(3);
                    // read model.getFlexModuleCardModel(2)
                    modelFlexModuleCardModelTwo = model.getFlexModuleCardModel(2);
                    // read model.checkContainerItemsVisibility(4)
                    modelCheckContainerItemsVisibilityFour = model.checkContainerItemsVisibility(4);
                    // read model.getFlexModuleImageType(1)
                    modelFlexModuleImageTypeOne = model.getFlexModuleImageType(1);
                    // read model.getFlexModuleImageType(4)
                    modelFlexModuleImageTypeFour = model.getFlexModuleImageType(4);
                    // read model.checkContainerItemsVisibility(3)
                    modelCheckContainerItemsVisibilityThree = model.checkContainerItemsVisibility(3);
                    // read model.showHeaderTitleForFlexModule()
                    modelShowHeaderTitleForFlexModule = model.showHeaderTitleForFlexModule();
                    // read model.getFlexModuleCardModel(1)
                    modelFlexModuleCardModelOne = model.getFlexModuleCardModel(1);
                    // read model.checkContainerItemsVisibility(2)
                    modelCheckContainerItemsVisibilityTwo = model.checkContainerItemsVisibility(2);
                    // read model.getFlexModuleImageType(3)
                    modelFlexModuleImageTypeThree = model.getFlexModuleImageType(3);
                    // read model.getFlexModuleCardModel(4)
                    modelFlexModuleCardModelFour = model.getFlexModuleCardModel(4);
                }
        }

        if ((dirtyFlags & 0x50L) != 0) {
            this.cardFour.setDataModel(modelFlexModuleCardModelFour);
            this.cardFour.setImageType(modelFlexModuleImageTypeFour);
            this.cardFour.setIsVisible(modelCheckContainerItemsVisibilityFour);
            this.cardOne.setDataModel(modelFlexModuleCardModelOne);
            this.cardOne.setImageType(modelFlexModuleImageTypeOne);
            this.cardOne.setIsVisible(modelCheckContainerItemsVisibilityOne);
            this.cardThree.setDataModel(modelFlexModuleCardModelThree);
            this.cardThree.setImageType(modelFlexModuleImageTypeThree);
            this.cardThree.setIsVisible(modelCheckContainerItemsVisibilityThree);
            this.cardTwo.setDataModel(modelFlexModuleCardModelTwo);
            this.cardTwo.setImageType(modelFlexModuleImageTypeTwo);
            this.cardTwo.setIsVisible(modelCheckContainerItemsVisibilityTwo);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.sectionHeaderComposeView, modelShowHeaderTitleForFlexModule);
        }
        // Mask 0x60 combines the listener bit (0x20) with 0x40. For example, after only
        // setListener the flags are 0x20, so this block runs and both 0x50 blocks are skipped. All
        // four cards share the same listener.
        if ((dirtyFlags & 0x60L) != 0) {
            this.cardFour.setListener(listener);
            this.cardOne.setListener(listener);
            this.cardThree.setListener(listener);
            this.cardTwo.setListener(listener);
        }
        // Runs each card's pending bindings in this same pass, so the values just pushed into the
        // cards reach their views along with this layout's own views.
        executeBindingsOn(cardOne);
        executeBindingsOn(cardTwo);
        executeBindingsOn(cardThree);
        executeBindingsOn(cardFour);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardThree
        flag 1 (0x2L): cardFour
        flag 2 (0x4L): cardTwo
        flag 3 (0x8L): cardOne
        flag 4 (0x10L): model
        flag 5 (0x20L): listener
        flag 6 (0x40L): null
    flag mapping end*/
}
