/*
 * Concrete binding for the cart bottom sheet more-items layout. It maps ten views, stores the
 * product with a dirty bit, and on each rebind sets the add-note title text from
 * ProductModelKt.editNoteText. The accessibility adapters on the two action titles and on the
 * sheet title run only on a full rebind, which the constructor requests; they do not run when only
 * the product changes.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductModelKt;

public class LayoutCartBottomSheetMoreItemsBindingImpl extends LayoutCartBottomSheetMoreItemsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Six views have ids but no expressions and are stored at indices 4 to 9; indices 0 to 3
        // are the root and the three tagged text views.
        sViewsWithIds.put(R.id.bottom_sheet_head, 4);
        sViewsWithIds.put(R.id.btnClose, 5);
        sViewsWithIds.put(R.id.AddNoteTitleDivider, 6);
        sViewsWithIds.put(R.id.RemoveItemTitleDivider, 7);
        sViewsWithIds.put(R.id.lyt_approve_wrapper, 8);
        sViewsWithIds.put(R.id.close_button, 9);
    }
    /**
     * Bits are 0x1 for the product and 0x2 for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public LayoutCartBottomSheetMoreItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutCartBottomSheetMoreItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so product changes show only after
        // setProduct or invalidateAll.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (View) bindings[6]
                , (TextView) bindings[3]
                , (View) bindings[7]
                , (View) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (AppCompatButton) bindings[9]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.AddNoteTitle.setTag(null);
        this.RemoveItemTitle.setTag(null);
        this.manageItemsRoot.setTag(null);
        this.tvBottomSheetTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, leaving the variable unset.
        if (1228 == variableId) {
            setProduct((ProductModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1228);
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
            // Reading and clearing in one locked step keeps bits set by a setter during the pass
            // for the next rebind.
            mDirtyFlags = 0;
        }
        ProductModel product = mProduct;
        String addNoteTitleProductEditNoteText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // editNoteText is called with the product even when it is null, on any dirty bit.
                addNoteTitleProductEditNoteText = ProductModelKt.editNoteText(product);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.AddNoteTitle, addNoteTitleProductEditNoteText);
        }
        // Only the full-rebind bit reaches this block, so these adapters run on the first pass and
        // after each invalidateAll, always with the constant argument true.
        if ((dirtyFlags & 0x2L) != 0) {
            CustomBindingAdaptersKt.addButtonAnnouncement(this.AddNoteTitle, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.RemoveItemTitle, true);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.tvBottomSheetTitle, true);
        }
    }
}
