/*
 * Concrete binding for product_list_filter_layout that records what changed in a bitmask of dirty
 * flags and applies only the affected updates in executeBindings. Setting the view model, or a
 * change reported by its showRefineTextLd LiveData, raises a flag and leads to a rebind. On
 * rebind, an empty value sets the refine icon's content description to the refine string;
 * otherwise it becomes the value followed by the filter_applied string. Flag 0x4, set only by
 * invalidateAll, makes all three views focusable and announced as buttons. Every read and write of
 * the flags is synchronized on the instance.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ProductListFilterLayoutBindingImpl extends ProductListFilterLayoutBinding {

    /**
     * Both are null: the layout has no included layouts and no views picked out by id alone, so
     * mapBindings fills the bindings array only from tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    /**
     * The root ConstraintLayout, taken from bindings[0].
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and returns 4 views, indexed as the private constructor reads them: 0
     * the root, 1 manageListTv, 2 ivShare, 3 ivRefine.
     */
    public ProductListFilterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductListFilterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields. Slot 0 follows showRefineTextLd and slot 1
        // follows the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags mapBindings matched on, so the views' tags are free again for other use.
        this.ivRefine.setTag(null);
        this.ivShare.setTag(null);
        this.manageListTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Forces the first full bind, including the one-time accessibility setup.
        invalidateAll();
    }

    /**
     * Assigns 0x4 outright instead of OR-ing it in. 0x4 alone passes every 0x7 check in
     * executeBindings and also runs the 0x4 block, so a full invalidation recomputes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any change until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 1892 is the id this class matches for the viewmodel variable, and it also passes that id to
     * notifyPropertyChanged. Any other id returns false, telling the caller this layout has no
     * such variable. A value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(1, ...) points slot 1 at the new model in place of what it observed
     * before, so the model's own change reports reach onChangeViewmodel. Flag 0x2 then marks the
     * description for recomputation.
     */
    public void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel) {
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that the viewmodel property changed, before the rebind
        // is requested.
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    /**
     * Dispatches by observed slot. A true result means a dirty flag was raised and a rebind is
     * needed, while false ignores the event.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowRefineTextLd((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change to the LiveData slot and raises 0x1. Any other id returns
     * false and schedules nothing.
     */
    private boolean onChangeViewmodelShowRefineTextLd(androidx.lifecycle.LiveData<java.lang.String> ViewmodelShowRefineTextLd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only fieldId 0 is treated as a change of the model and raises 0x2. Other property ids return
     * false, because nothing here reads a single model property through this path.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock before any work. A change that arrives
     * during the bind then sets fresh flags and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showRefineTextIsEmpty = false;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelShowRefineTextLd = null;
        java.lang.String viewmodelShowRefineTextLdValue = null;
        java.lang.String refineContentDescription = null;
        com.gg.uma.feature.mylist.viewmodel.MyListViewModel viewmodel = mViewmodel;
        java.lang.String filterAppliedDescription = null;

        // 0x7 covers a LiveData change, a new model and a full invalidation, and any of them
        // recomputes the description.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewmodel.showRefineTextLd
                    if (viewmodel != null) {
                        viewmodelShowRefineTextLd = viewmodel.getShowRefineTextLd();
                    }
                    // Re-registered on every pass so slot 0 always follows the model's current
                    // LiveData, or observes nothing when there is no model.
                    updateLiveDataRegistration(0, viewmodelShowRefineTextLd);

                    // read viewmodel.showRefineTextLd.getValue()
                    if (viewmodelShowRefineTextLd != null) {
                        viewmodelShowRefineTextLdValue = viewmodelShowRefineTextLd.getValue();
                    }

                    // read TextUtils.isEmpty(viewmodel.showRefineTextLd.getValue())
                    showRefineTextIsEmpty = android.text.TextUtils.isEmpty(viewmodelShowRefineTextLdValue);
                // TextUtils.isEmpty treats null as empty, so a missing model, missing LiveData,
                // null value or "" all set 0x10. Any other text sets 0x8. These bits exist only in
                // the local copy and select the branches below.
                if((dirtyFlags & 0x7L) != 0) {
                    if(showRefineTextIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }

        // Built only when the value is non-empty, as plain concatenation with no separator. For
        // example, a value "2" yields "2" directly followed by the filter_applied text.
        if ((dirtyFlags & 0x8L) != 0) {
                // read viewmodel.showRefineTextLd.getValue() + (@string/filter_applied)
                filterAppliedDescription = viewmodelShowRefineTextLdValue + (ivRefine.getResources().getString(R.string.filter_applied));
        }

        // An empty value picks the refine string. Otherwise it picks the text built above.
        if ((dirtyFlags & 0x7L) != 0) {
                // read TextUtils.isEmpty(viewmodel.showRefineTextLd.getValue()) ? @string/refine : viewmodel.showRefineTextLd.getValue() + (@string/filter_applied)
                refineContentDescription = (showRefineTextIsEmpty) ? (ivRefine.getResources().getString(R.string.refine)) : (filterAppliedDescription);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The description is applied only when getBuildSdkInt() reports 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.ivRefine.setContentDescription(refineContentDescription);
            }
        }
        // Runs only on a full invalidation, at construction or after invalidateAll, because these
        // settings do not depend on the model or its LiveData.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivRefine.setFocusable(true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivRefine, true);
            this.ivShare.setFocusable(true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivShare, true);
            this.manageListTv.setFocusable(true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.manageListTv, true);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4
     * straight away. Bits 0x8 and 0x10 are never stored here; executeBindings uses them only in
     * its local copy.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.showRefineTextLd
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null (invalidate all)
        flag 3 (0x8L): TextUtils.isEmpty(viewmodel.showRefineTextLd.getValue()) is false
        flag 4 (0x10L): TextUtils.isEmpty(viewmodel.showRefineTextLd.getValue()) is true
    flag mapping end*/
}
