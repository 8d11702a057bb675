/*
 * Binds one zone model and one click listener onto a constraint-layout row that includes three
 * copies of the card layout and a Compose header view. Setters store a value, set a dirty bit and
 * ask for a rebind. executeBindings later takes the bits under the object's lock and derives
 * per-card data by passing positions 1, 2 and 3 to the model. It then pushes that data into the
 * matching card binding. Each card sets its own dirty bits, and the row runs the cards' bindings
 * at the end of its own pass, so one rebind of the row refreshes all three cards.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import com.dornerel.mcommerce.android.R;

public class ViewholderAemZoneFlexModuleBindingImpl
        extends ViewholderAemZoneFlexModuleBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Describes the three card layouts included under the root view at index 0, which take
        // binding slots 2, 3 and 4. Slot 1 is the Compose header, and no view needs an id lookup,
        // so sViewsWithIds stays null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"viewholder_aem_zone_flex_module_card", "viewholder_aem_zone_flex_module_card", "viewholder_aem_zone_flex_module_card"},
                new int[]{2, 3, 4},
                new int[]{R.layout.viewholder_aem_zone_flex_module_card, R.layout.viewholder_aem_zone_flex_module_card, R.layout.viewholder_aem_zone_flex_module_card});
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderAemZoneFlexModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the root's views into a five-slot array (root, header and three included cards) and
        // hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneFlexModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, one per included card; onFieldChange
        // receives them as ids 0 to 2.
        super(bindingComponent, root, 3
                , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[2]
                , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[4]
                , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding) bindings[3]
                , (androidx.compose.ui.platform.ComposeView) bindings[1]
        );
        // Registers each card as a child of this binding so that its changes are reported back
        // through onFieldChange.
        setContainedBinding(this.cardOne);
        setContainedBinding(this.cardThree);
        setContainedBinding(this.cardTwo);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers used while mapping the views, so they are not left
        // on the live views.
        this.mboundView0.setTag(null);
        this.sectionHeaderComposeView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass binds all values, including ones that are
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x20 alone stands for everything, and every
                // mask tested in executeBindings includes that bit.
                mDirtyFlags = 0x20L;
        }
        // The cards are reset as well, so a full refresh also reaches the values held inside each
        // card.
        cardOne.invalidateAll();
        cardTwo.invalidateAll();
        cardThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks the row's own bits under the lock first, then asks each card in turn; any
            // single pending card makes the whole row pending.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave the binding untouched and return false. 975 and 905 are the same ids
        // that the setters report through notifyPropertyChanged.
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

    public void setModel(com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel Model) {
        // The field is written outside the lock and only the dirty bit is guarded; executeBindings
        // reads mModel only after it has taken the bits.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setListener(com.gg.uma.base.listener.OnClick Listener) {
        // Setting the listener marks only bit 0x10, so the next pass replaces the card listeners
        // without recomputing any card data.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets each included card observe with the same lifecycle as the
        // row.
        this.cardOne.setLifecycleOwner(lifecycleOwner);
        this.cardTwo.setLifecycleOwner(lifecycleOwner);
        this.cardThree.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow registration slots: 0 is cardThree, 1 is cardOne and 2 is
        // cardTwo, and each maps to its own dirty bit. Ids outside 0 to 2 report no change.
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
        // Only field id 0 counts as a change of the whole card. Any other id returns false and
        // sets nothing; the two handlers below follow the same rule.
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
        synchronized(this) {
            // Copying and clearing the bits together means that a setter called during this pass
            // leaves a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel flexModuleModelgetFlexModuleCardModelThree = null;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel flexModuleModelgetFlexModuleCardModelOne = null;
        boolean flexModuleModelcheckContainerItemsVisibility3 = false;
        java.lang.String flexModuleModelimageType2 = null;
        boolean flexModuleModelshowHeaderTitleForFlexModule = false;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel flexModuleModelgetFlexModuleCardModelTwo = null;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel flexModuleModel = mModel;
        boolean flexModuleModelcheckContainerItemsVisibility2 = false;
        com.gg.uma.base.listener.OnClick listener = mListener;
        boolean flexModuleModelcheckContainerItemsVisibility1 = false;
        java.lang.String flexModuleModelgetFlexModuleImageType1 = null;
        java.lang.String flexModuleModelgetFlexModuleImageType3 = null;

        // 0x28 is the model bit or the full-refresh bit. With a null model every value keeps its
        // default: the cards get null data and image type and false visibility, and the header is
        // hidden.
        if ((dirtyFlags & 0x28L) != 0) {
                if (flexModuleModel != null) {
                    // read flexModuleModel.getFlexModuleImageType(2)
                    flexModuleModelimageType2 = flexModuleModel.getFlexModuleImageType(2);
                    // read flexModuleModel.checkContainerItemsVisibility(3)
                    flexModuleModelcheckContainerItemsVisibility3 = flexModuleModel.checkContainerItemsVisibility(3);
                    // read flexModuleModel.checkContainerItemsVisibility(1)
                    flexModuleModelcheckContainerItemsVisibility1 = flexModuleModel.checkContainerItemsVisibility(1);
                    // read flexModuleModel.showHeaderTitleForFlexModule()
                    flexModuleModelshowHeaderTitleForFlexModule = flexModuleModel.showHeaderTitleForFlexModule();
                    // read flexModuleModel.getFlexModuleCardModel(1)
                    flexModuleModelgetFlexModuleCardModelOne = flexModuleModel.getFlexModuleCardModel(1);
                    // read flexModuleModel.getFlexModuleCardModel(3)
                    flexModuleModelgetFlexModuleCardModelThree = flexModuleModel.getFlexModuleCardModel(3);
                    // read flexModuleModel.getFlexModuleCardModel(2)
                    flexModuleModelgetFlexModuleCardModelTwo = flexModuleModel.getFlexModuleCardModel(2);
                    // read flexModuleModel.checkContainerItemsVisibility(2)
                    flexModuleModelcheckContainerItemsVisibility2 = flexModuleModel.checkContainerItemsVisibility(2);
                    // read flexModuleModel.getFlexModuleImageType(3)
                    flexModuleModelgetFlexModuleImageType3 = flexModuleModel.getFlexModuleImageType(3);
                    // read flexModuleModel.getFlexModuleImageType(1)
                    flexModuleModelgetFlexModuleImageType1 = flexModuleModel.getFlexModuleImageType(1);
                }
        }
        // Card one receives position 1, card two position 2 and card three position 3. Each card
        // setter marks that card dirty for its own pass.
        if ((dirtyFlags & 0x28L) != 0) {
            this.cardOne.setDataModel(flexModuleModelgetFlexModuleCardModelOne);
            this.cardOne.setImageType(flexModuleModelgetFlexModuleImageType1);
            this.cardOne.setIsVisible(flexModuleModelcheckContainerItemsVisibility1);
            this.cardThree.setDataModel(flexModuleModelgetFlexModuleCardModelThree);
            this.cardThree.setImageType(flexModuleModelgetFlexModuleImageType3);
            this.cardThree.setIsVisible(flexModuleModelcheckContainerItemsVisibility3);
            this.cardTwo.setDataModel(flexModuleModelgetFlexModuleCardModelTwo);
            this.cardTwo.setImageType(flexModuleModelimageType2);
            this.cardTwo.setIsVisible(flexModuleModelcheckContainerItemsVisibility2);
            // The header's visibility follows showHeaderTitleForFlexModule, and a null model hides
            // it.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.sectionHeaderComposeView, flexModuleModelshowHeaderTitleForFlexModule);
        }
        // 0x30 is the listener bit or the full-refresh bit. After setListener alone (flags 0x10),
        // the model block above is skipped and only the three listeners are replaced.
        if ((dirtyFlags & 0x30L) != 0) {
            this.cardOne.setListener(listener);
            this.cardThree.setListener(listener);
            this.cardTwo.setListener(listener);
        }
        // Runs each card's pending pass now, so the values pushed above are applied within this
        // pass instead of waiting for each card's own rebind.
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
