/*
 * Binds three flex-module cards, placed directly in one ConstraintLayout root, and a Compose
 * section header to an AEMZoneUiModel and an OnClick listener. Setters mark bits in mDirtyFlags
 * and request a rebind. executeBindings then reads each card's data, image type and visibility
 * from the model by position and passes them, with the listener, into the included card bindings.
 * Invalidation, lifecycle owner and pending-work checks cascade to all three cards.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.mcommerce.android.R;

public class ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBindingImpl extends ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five bound slots: the root at 0, the header ComposeView at 1, and three card includes at
        // 2, 3 and 4, all directly under the root. The constructor maps slot 2 to cardOne, 3 to
        // cardTwo and 4 to cardThree.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"viewholder_aem_zone_flex_module_card", "viewholder_aem_zone_flex_module_card", "viewholder_aem_zone_flex_module_card"},
            new int[] {2, 3, 4},
            new int[] {R.layout.viewholder_aem_zone_flex_module_card,
                R.layout.viewholder_aem_zone_flex_module_card,
                R.layout.viewholder_aem_zone_flex_module_card});
        // No extra views are looked up by id; all bound views come from the slots above.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-entry array indexed by those slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 counts the observed local fields, the three cards, which onFieldChange numbers 0
        // to 2.
        super(bindingComponent, root, 3
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[2]
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[4]
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            );
        // Each include becomes a contained binding, so its rebinds follow this parent.
        setContainedBinding(this.cardOne);
        setContainedBinding(this.cardThree);
        setContainedBinding(this.cardTwo);
        // The root ConstraintLayout is kept in its own field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sectionHeaderComposeView.setTag(null);
        setRootTag(root);
        // Starts a full first bind; the all-ones initial value of mDirtyFlags gives way to 0x20
        // here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        cardOne.invalidateAll();
        cardTwo.invalidateAll();
        cardThree.invalidateAll();
        requestRebind();
    }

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
        return false;
    }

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
     * Accepts null. All model-derived values then keep their defaults: null card data and image
     * type, false visibility, and false for the header.
     */
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    /**
     * Flag 4 (0x10) reaches only the listener block: 0x10 & 0x28 is zero and 0x10 & 0x30 is not,
     * so the model is not read again.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardOne.setLifecycleOwner(lifecycleOwner);
        cardTwo.setLifecycleOwner(lifecycleOwner);
        cardThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Only fieldId 0 marks a bit (0x1). No mask in executeBindings tests that bit, so the
        // resulting pass only reaches the final executeBindingsOn calls.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardOne(com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding CardOne, int fieldId) {
        // Same rule, bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardTwo(com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding CardTwo, int fieldId) {
        // Same rule, bit 0x4.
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
        // The bits are read and reset in one locked step; changes that arrive during binding set
        // new bits for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardTwoFlexModuleImageTypeModelGetFlexModuleImageType2 = null;
        boolean cardThreeVisible = false;
        boolean cardOneVisible = false;
        boolean showHeaderTitleForFlexModule = false;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel cardOneFlexModuleCardModel = null;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel cardThreeFlexModuleCardModel = null;
        java.lang.String cardThreeFlexModuleImageTypeModelGetFlexModuleImageType3 = null;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel cardTwoFlexModuleCardModel = null;
        boolean cardTwoVisible = false;
        java.lang.String cardOneFlexModuleImageTypeModelGetFlexModuleImageType1 = null;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel Model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;

        // Runs when the model changed (0x8) or after a full refresh (0x20); a null model leaves
        // all locals at their defaults.
        if ((dirtyFlags & 0x28L) != 0) {



                // Positions 1, 2 and 3 map to cardOne, cardTwo and cardThree for every value read.
                if (Model != null) {
                    // read Model.getFlexModuleImageType(2)
                    cardTwoFlexModuleImageTypeModelGetFlexModuleImageType2 = Model.getFlexModuleImageType(2);
                    // read Model.checkContainerItemsVisibility(3)
                    cardThreeVisible = Model.checkContainerItemsVisibility(3);
                    // read Model.checkContainerItemsVisibility(1)
                    cardOneVisible = Model.checkContainerItemsVisibility(1);
                    // read Model.showHeaderTitleForFlexModule()
                    showHeaderTitleForFlexModule = Model.showHeaderTitleForFlexModule();
                    // read Model.getFlexModuleCardModel(1)
                    cardOneFlexModuleCardModel = Model.getFlexModuleCardModel(1);
                    // read Model.getFlexModuleCardModel(3)
                    cardThreeFlexModuleCardModel = Model.getFlexModuleCardModel(3);
                    // read Model.getFlexModuleCardModel(2)
                    cardTwoFlexModuleCardModel = Model.getFlexModuleCardModel(2);
                    // read Model.checkContainerItemsVisibility(2)
                    cardTwoVisible = Model.checkContainerItemsVisibility(2);
                    // read Model.getFlexModuleImageType(3)
                    cardThreeFlexModuleImageTypeModelGetFlexModuleImageType3 = Model.getFlexModuleImageType(3);
                    // read Model.getFlexModuleImageType(1)
                    cardOneFlexModuleImageTypeModelGetFlexModuleImageType1 = Model.getFlexModuleImageType(1);
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.cardOne.setDataModel(cardOneFlexModuleCardModel);
            this.cardOne.setImageType(cardOneFlexModuleImageTypeModelGetFlexModuleImageType1);
            this.cardOne.setIsVisible(cardOneVisible);
            this.cardThree.setDataModel(cardThreeFlexModuleCardModel);
            this.cardThree.setImageType(cardThreeFlexModuleImageTypeModelGetFlexModuleImageType3);
            this.cardThree.setIsVisible(cardThreeVisible);
            this.cardTwo.setDataModel(cardTwoFlexModuleCardModel);
            this.cardTwo.setImageType(cardTwoFlexModuleImageTypeModelGetFlexModuleImageType2);
            this.cardTwo.setIsVisible(cardTwoVisible);
            // The header is shown or hidden from a model-wide flag, independent of the cards.
            DataBindingAdapter.isVisible(this.sectionHeaderComposeView, showHeaderTitleForFlexModule);
        }
        // Listener bit (0x10) or full refresh. For example, after only setModel the bits are 0x8,
        // and 0x8 & 0x30 is zero, so the cards keep their current listener.
        if ((dirtyFlags & 0x30L) != 0) {

            this.cardOne.setListener(listener);
            this.cardThree.setListener(listener);
            this.cardTwo.setListener(listener);
        }
        // Runs each card's pending bindings now, in this same pass, so all three update together.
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
        flag 3 (0x8L): Model
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
    flag mapping end*/
}
