/*
 * Concrete binding for a bottom sheet layout: a root LinearLayout holding two ConstraintLayouts,
 * four image views, three plain views and three text views, all found by id. Construction maps the
 * twelve id'd views into slots 1 to 12, passes them to the superclass in that order, tags the root
 * and marks the binding dirty. With no variables or observed fields, executeBindings only clears
 * the dirty flags.
 */
package com.dornerel.mcommerce.android.databinding;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class BottomSheetMyListScanOcrEntryBindingImpl extends BottomSheetMyListScanOcrEntryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot of the bindings array, and the slot numbers must match the casts
        // in the private constructor; for example, clImportFromLibrary at 1 is cast to
        // ConstraintLayout and passed as the first view argument.
        sViewsWithIds.put(R.id.clImportFromLibrary, 1);
        sViewsWithIds.put(R.id.clImportPhoto, 2);
        sViewsWithIds.put(R.id.handle_line, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
        sViewsWithIds.put(R.id.ivGallery, 5);
        sViewsWithIds.put(R.id.ivTakePhoto, 6);
        sViewsWithIds.put(R.id.separator_1, 7);
        sViewsWithIds.put(R.id.separator_2, 8);
        sViewsWithIds.put(R.id.separator_3, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.tvGallery, 11);
        sViewsWithIds.put(R.id.tvTakePhoto, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public BottomSheetMyListScanOcrEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0 plus the twelve id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BottomSheetMyListScanOcrEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in slot order 1 to 12. Changing this order without changing
        // the map above would hand a view to the wrong field or fail its cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Clears the root's lookup tag, and setRootTag then tags the root with this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit; requestRebind schedules executeBindings for it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock makes hasPendingBindings report false
            // once this batch starts; nothing is bound afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
