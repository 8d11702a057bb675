/*
 * Concrete binding that finds the layout's views once, in the constructor, and holds no bound
 * variables. sViewsWithIds gives each child view id a slot from 1 to 7. mapBindings fills an array
 * of 8 slots, with slot 0 holding the root, and the private constructor casts each slot to its
 * field type. mDirtyFlags records whether a rebind is pending, and executeBindings only clears it
 * because there are no expressions to evaluate.
 */
package com.obrelia.cpsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrelia.cpsdk.R;
import com.obrelia.sdk.ui.AppButton;
import com.obrelia.sdk.ui.AppImageView;
import com.obrelia.sdk.ui.AppTextView;

public class AppStatusDialogBindingImpl extends AppStatusDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay within 1 to 7, because the array built in the public constructor
        // has 8 entries.
        sViewsWithIds.put(R.id.alert_tool_bar, 1);
        sViewsWithIds.put(R.id.alert_tool_bar_title, 2);
        sViewsWithIds.put(R.id.dialogImage, 3);
        sViewsWithIds.put(R.id.dialogContentContainer, 4);
        sViewsWithIds.put(R.id.msgTxtView, 5);
        sViewsWithIds.put(R.id.msgDetailTxtView, 6);
        sViewsWithIds.put(R.id.nextButton, 7);
    }

    public AppStatusDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AppStatusDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (Toolbar) bindings[1]
            , (AppTextView) bindings[2]
            , (ScrollView) bindings[4]
            , (AppImageView) bindings[3]
            , (AppTextView) bindings[6]
            , (AppTextView) bindings[5]
            , (AppButton) bindings[7]
            );
        // The layout tag has already been checked by the mapper, so it is cleared before
        // setRootTag links this binding to the root.
        this.alertDialog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the binding has just one flag to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and value without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work done is clearing the flags under the same lock that invalidateAll
            // uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
