/*
 * Binds a scan screen whose root CoordinatorLayout holds two included child bindings (a
 * camera-settings dialog and a bottom sheet), a camera preview and an overlay. Setting either view
 * model, or a change event from one of the four local fields, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes a snapshot of those bits and clears them, passes
 * only the changed view models to the bottom-sheet binding, and runs both child bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to both children, so
 * the parent and its children act together.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dornerel.mcommerce.android.R;

public class FragmentGlobalScanBindingImpl extends FragmentGlobalScanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots: 0 is the root, 1 the overlay, 2 and 3 the included
        // layouts, and 4 the preview. The constructor casts each slot by these positions, so
        // changing either table means changing the casts as well.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include table for the root (slot 0) places the bottom-sheet layout into slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_scan_bottomsheet"},
            new int[] {3},
            new int[] {R.layout.layout_scan_bottomsheet});
        // The overlay (slot 1) holds the camera-settings dialog, which is mapped to slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_global_scan_camera_settings"},
            new int[] {2},
            new int[] {R.layout.dialog_global_scan_camera_settings});
        sViewsWithIds = new SparseIntArray();
        // The preview has an id but no binding expression, so it is found by id and put into slot
        // 4.
        sViewsWithIds.put(R.id.scan_preview, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentGlobalScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills the five-slot array that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGlobalScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count, which matches the onFieldChange cases 0 to 3.
        super(bindingComponent, root, 4
            , (com.dornerel.mcommerce.android.databinding.DialogGlobalScanCameraSettingsBinding) bindings[2]
            , (com.dornerel.mcommerce.android.databinding.LayoutScanBottomsheetBinding) bindings[3]
            , (com.dornerel.mcommerce.android.scan.CameraSourcePreview) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Marks the included dialog as a child binding of this one; the bottom sheet is marked the
        // same way below.
        setContainedBinding(this.cameraDeniedDialg);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.scanBottomSheet);
        this.scanRootOverlayTemp.setTag(null);
        setRootTag(root);
        // The first pass starts with the full-invalidate bit set, so both view models are pushed
        // into the bottom sheet even while they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit, and it is part of both masks tested in
                // executeBindings (0x14 and 0x12), so a full invalidation pushes both view models.
                // This assignment replaces the starting all-ones value; it does not OR into it.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated in the same step, so the parent and children rebind
        // together.
        cameraDeniedDialg.invalidateAll();
        scanBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The parent's own bits are checked first. If a child has pending work, this still
            // returns true even when no parent bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cameraDeniedDialg.hasPendingBindings()) {
            return true;
        }
        if (scanBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids are matched by value. An id not listed here leaves the binding unchanged
        // and returns false, which tells the caller the variable is not part of this layout.
        if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.scan.viewmodel.GlobalScanViewModel) variable);
        }
        else if (24 == variableId) {
            setActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.scan.viewmodel.GlobalScanViewModel Viewmodel) {
        // Registering under local field 1 moves the change listener to the new model, so its later
        // change events reach onFieldChange as case 1.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }
    @Override
    public void setActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ActivityViewModel) {
        // Follows the same steps as setViewmodel, using local field 2 and bit 0x4.
        updateRegistration(2, ActivityViewModel);
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cameraDeniedDialg.setLifecycleOwner(lifecycleOwner);
        scanBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the source that changed: 0 is the dialog, 1 the viewmodel, 2 the
        // activity view model and 3 the bottom sheet. Returning false means nothing was marked
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeCameraDeniedDialg((com.dornerel.mcommerce.android.databinding.DialogGlobalScanCameraSettingsBinding) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.gg.uma.feature.scan.viewmodel.GlobalScanViewModel) object, fieldId);
            case 2 :
                return onChangeActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 3 :
                return onChangeScanBottomSheet((com.dornerel.mcommerce.android.databinding.LayoutScanBottomsheetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCameraDeniedDialg(com.dornerel.mcommerce.android.databinding.DialogGlobalScanCameraSettingsBinding CameraDeniedDialg, int fieldId) {
        // Only field id 0 sets a bit, here and in the three handlers below. Any other field id is
        // ignored and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.scan.viewmodel.GlobalScanViewModel Viewmodel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActivityViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ActivityViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeScanBottomSheet(com.dornerel.mcommerce.android.databinding.LayoutScanBottomsheetBinding ScanBottomSheet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.scan.viewmodel.GlobalScanViewModel viewmodel = mViewmodel;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel activityViewModel = mActivityViewModel;

        // 0x14 is the activity view model bit 0x4 plus the catch-all 0x10. For example, after only
        // setActivityViewModel, dirtyFlags is 0x4, so this branch runs and the 0x12 branch is
        // skipped.
        if ((dirtyFlags & 0x14L) != 0) {

            this.scanBottomSheet.setActivityViewModel(activityViewModel);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.scanBottomSheet.setViewmodel(viewmodel);
        }
        // The children run their pending bindings after they receive the new view models, so they
        // see the values set just above.
        executeBindingsOn(cameraDeniedDialg);
        executeBindingsOn(scanBottomSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cameraDeniedDialg
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): activityViewModel
        flag 3 (0x8L): scanBottomSheet
        flag 4 (0x10L): null
    flag mapping end*/
}
