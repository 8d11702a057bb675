/*
 * Binds the standard intro zone layout by finding the image, title and subtitle views by id and
 * handing them, with the container, to the parent binding. It holds no variables and observes
 * nothing. Construction maps the views, tags the root and schedules a first pass through
 * invalidateAll. That pass, and every later one, only clears the dirty flag and changes no view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

@SuppressWarnings("unchecked")
public class LayoutAemZoneStandardIntroBindingImpl extends LayoutAemZoneStandardIntroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 3 of the array filled by mapBindings come from these id lookups. Index 0 is
        // passed on as the container, which is why the count given to mapBindings is 4.
        sViewsWithIds.put(R.id.imageStandardIntro, 1);
        sViewsWithIds.put(R.id.titleStandardIntro, 2);
        sViewsWithIds.put(R.id.subTitleStandardIntro, 3);
    }

    public LayoutAemZoneStandardIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutAemZoneStandardIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class sets. While it is set, hasPendingBindings
                // reports true, until executeBindings clears it.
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
        // Reports true for any id while storing nothing, since this binding has no variable to
        // hold.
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
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, and every
     * other access goes through synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
