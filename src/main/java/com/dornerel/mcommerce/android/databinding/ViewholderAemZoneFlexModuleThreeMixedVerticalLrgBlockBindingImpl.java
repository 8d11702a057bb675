/*
 * Binds one AEMZoneUiModel and one OnClick listener onto a ConstraintLayout that holds a header
 * ComposeView and three included card bindings. Setters record what changed as bits in mDirtyFlags
 * and ask for a rebind. executeBindings later reads those bits, pulls each card's data model,
 * image type and visibility from the model by index 1 to 3, and pushes them and the listener down
 * into the cards before running the cards' own bindings. Invalidation, lifecycle owner and pending
 * checks are forwarded to all three cards, and changes a card reports set bits of their own.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;

/**
 * Fields cardOne, cardTwo, cardThree and sectionHeaderComposeView come from the superclass and are
 * filled by the private constructor from the mapped slots.
 */
public class ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBindingImpl extends ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are five view slots in all: slot 0 is the root layout and slot 1 the header
        // ComposeView. Slots 2, 3 and 4 each hold an include of the same card layout, all declared
        // under the root at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"viewholder_aem_zone_flex_module_card", "viewholder_aem_zone_flex_module_card", "viewholder_aem_zone_flex_module_card"},
                new int[]{2, 3, 4},
                new int[]{R.layout.viewholder_aem_zone_flex_module_card, R.layout.viewholder_aem_zone_flex_module_card,
                        R.layout.viewholder_aem_zone_flex_module_card});
        // Left null, so mapBindings receives no view-id table alongside the include data.
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into a five-slot array and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the count of watched local fields, one per card. Cards are picked by slot:
        // slot 2 is cardOne, slot 3 cardTwo and slot 4 cardThree, so slot order and card names
        // must stay in step with sIncludes.
        super(bindingComponent, root, 3, (ViewholderAemZoneFlexModuleCardBinding) bindings[2], (ViewholderAemZoneFlexModuleCardBinding) bindings[4],
                (ViewholderAemZoneFlexModuleCardBinding) bindings[3], (androidx.compose.ui.platform.ComposeView) bindings[1]);
        // Links each card to this binding as its containing binding.
        setContainedBinding(this.cardOne);
        setContainedBinding(this.cardThree);
        setContainedBinding(this.cardTwo);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags left on the root and header views once they have been mapped.
        this.mboundView0.setTag(null);
        this.sectionHeaderComposeView.setTag(null);
        // Stores this binding on the root view so the view can be bound back to it later.
        setRootTag(root);
        // Marks everything dirty so the first pass sets every card from whatever model and
        // listener are present, even while both are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, with the full-refresh bit 0x20. Both
            // masks in executeBindings test that bit, so the next pass rebinds card data and
            // listeners.
            mDirtyFlags = 0x20L;
        }
        // Each card is invalidated as well, so the next pass also refreshes every card's own
        // views.
        cardOne.invalidateAll();
        cardTwo.invalidateAll();
        cardThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true when this binding or any of the three cards still has work queued.
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 975 and 905 are the only variable ids accepted, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false with nothing stored, and a value of
        // the wrong type for a known id fails the cast.
        if (975 == variableId) {
            setModel((AEMZoneUiModel) variable);
        } else if (905 == variableId) {
            setListener((OnClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable AEMZoneUiModel Model) {
        // Sets bit 0x8 under the lock. Since 0x8 & 0x28 is nonzero and 0x8 & 0x30 is zero, the
        // next pass reloads card data, image types, visibility and the header but leaves the
        // listeners alone.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable OnClick Listener) {
        // Sets bit 0x10, which only the 0x30 mask catches, so the next pass just hands the
        // listener to the three cards.
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to every card so their observers follow the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        cardOne.setLifecycleOwner(lifecycleOwner);
        cardTwo.setLifecycleOwner(lifecycleOwner);
        cardThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map as 0 to cardThree, 1 to cardOne and 2 to cardTwo; any other id is
        // ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeCardThree((ViewholderAemZoneFlexModuleCardBinding) object, fieldId);
            case 1:
                return onChangeCardOne((ViewholderAemZoneFlexModuleCardBinding) object, fieldId);
            case 2:
                return onChangeCardTwo((ViewholderAemZoneFlexModuleCardBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCardThree(ViewholderAemZoneFlexModuleCardBinding CardThree, int fieldId) {
        // Only field id 0 counts and sets bit 0x1, which neither mask in executeBindings tests.
        // Returning true therefore leads to a rebind in which no card variable changes and
        // executeBindingsOn just reruns the cards.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardOne(ViewholderAemZoneFlexModuleCardBinding CardOne, int fieldId) {
        // Same rule as onChangeCardThree, with bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardTwo(ViewholderAemZoneFlexModuleCardBinding CardTwo, int fieldId) {
        // Same rule as onChangeCardThree, with bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter called during this pass
            // marks bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelFlexModuleImageType2 = null;
        java.lang.String modelFlexModuleImageType3 = null;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel modelFlexModuleCardModel1 = null;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel modelFlexModuleCardModel3 = null;
        boolean modelCheckContainerItemsVisibility3 = false;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel modelFlexModuleCardModel2 = null;
        boolean modelShowHeaderTitleForFlexModule = false;
        // Model and listener are read once into locals so the whole pass works from one consistent
        // pair.
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        java.lang.String modelFlexModuleImageType1 = null;
        boolean modelCheckContainerItemsVisibility1 = false;
        boolean modelCheckContainerItemsVisibility2 = false;
        com.gg.uma.base.listener.OnClick listener = mListener;

        if ((dirtyFlags & 0x28L) != 0) {


            // Cards one, two and three read indexes 1, 2 and 3. With a null model every local
            // keeps its default, so each card gets a null data model and image type and false
            // visibility, and the header is passed false.
            if (model != null) {
                // read model.getFlexModuleImageType(2)
                modelFlexModuleImageType2 = model.getFlexModuleImageType(2);
                // read model.checkContainerItemsVisibility(3)
                modelCheckContainerItemsVisibility3 = model.checkContainerItemsVisibility(3);
                // read model.checkContainerItemsVisibility(1)
                modelCheckContainerItemsVisibility1 = model.checkContainerItemsVisibility(1);
                // read model.showHeaderTitleForFlexModule()
                modelShowHeaderTitleForFlexModule = model.showHeaderTitleForFlexModule();
                // read model.getFlexModuleCardModel(1)
                modelFlexModuleCardModel1 = model.getFlexModuleCardModel(1);
                // read model.getFlexModuleCardModel(3)
                modelFlexModuleCardModel3 = model.getFlexModuleCardModel(3);
                // read model.getFlexModuleCardModel(2)
                modelFlexModuleCardModel2 = model.getFlexModuleCardModel(2);
                // read model.checkContainerItemsVisibility(2)
                modelCheckContainerItemsVisibility2 = model.checkContainerItemsVisibility(2);
                // read model.getFlexModuleImageType(3)
                modelFlexModuleImageType3 = model.getFlexModuleImageType(3);
                // read model.getFlexModuleImageType(1)
                modelFlexModuleImageType1 = model.getFlexModuleImageType(1);
            }


        }
        // Same 0x28 mask as above: it is set when the model changed (0x8) or after invalidateAll
        // (0x20).
        if ((dirtyFlags & 0x28L) != 0) {

            this.cardOne.setDataModel(modelFlexModuleCardModel1);
            this.cardOne.setImageType(modelFlexModuleImageType1);
            this.cardOne.setIsVisible(modelCheckContainerItemsVisibility1);
            this.cardThree.setDataModel(modelFlexModuleCardModel3);
            this.cardThree.setImageType(modelFlexModuleImageType3);
            this.cardThree.setIsVisible(modelCheckContainerItemsVisibility3);
            this.cardTwo.setDataModel(modelFlexModuleCardModel2);
            this.cardTwo.setImageType(modelFlexModuleImageType2);
            this.cardTwo.setIsVisible(modelCheckContainerItemsVisibility2);
            // Header visibility goes through the shared isVisible adapter with the model's header
            // flag.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.sectionHeaderComposeView, modelShowHeaderTitleForFlexModule);
        }
        // 0x30 covers a new listener (0x10) or a full refresh (0x20); all three cards share the
        // one listener.
        if ((dirtyFlags & 0x30L) != 0) {

            this.cardOne.setListener(listener);
            this.cardThree.setListener(listener);
            this.cardTwo.setListener(listener);
        }
        // Runs the cards' pending bindings last, after their variables have been set, so they draw
        // on the values just pushed.
        executeBindingsOn(cardOne);
        executeBindingsOn(cardTwo);
        executeBindingsOn(cardThree);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
