/*
 * Implements the qty_button_layout binding. A static table maps fifteen view ids to slots 1 to 15
 * of a sixteen-entry array that mapBindings fills from the root, and the private constructor hands
 * those slots, cast to their widget types, to the parent. The layout has no variables or observed
 * fields, so the dirty-flag cycle only tracks whether a first pass is pending. invalidateAll sets
 * bit 0x1 and requests a rebind, and executeBindings clears the flags without touching any view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class QtyButtonLayoutBindingImpl extends QtyButtonLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor; for example R.id.btnAdd
        // maps to 13, and bindings[13] becomes btnAdd. Slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_quantity_layout, 1);
        sViewsWithIds.put(R.id.btnMinus, 2);
        sViewsWithIds.put(R.id.etQuantityNotEditable, 3);
        sViewsWithIds.put(R.id.quantityLinLayout, 4);
        sViewsWithIds.put(R.id.tvQuantity, 5);
        sViewsWithIds.put(R.id.btnPlus, 6);
        sViewsWithIds.put(R.id.btnParentBackView, 7);
        sViewsWithIds.put(R.id.btnMinusBackView, 8);
        sViewsWithIds.put(R.id.btnPlusBackView, 9);
        sViewsWithIds.put(R.id.btnParentView, 10);
        sViewsWithIds.put(R.id.btnMinusView, 11);
        sViewsWithIds.put(R.id.btnPlusView, 12);
        sViewsWithIds.put(R.id.btnAdd, 13);
        sViewsWithIds.put(R.id.image_circle_spinner, 14);
        sViewsWithIds.put(R.id.image_itemAdded, 15);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public QtyButtonLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root plus the fifteen ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private QtyButtonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, because nothing in this layout is registered for change
        // notifications.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.Button) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root view's tag once mapBindings has located it.
        this.addToCartCardView.setTag(null);
        // Ties this binding to the root view so that a later lookup on the same view can find it.
        setRootTag(root);
        // Marks the first pass as pending; the rebind request schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, since there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
}
