/*
 * Binds a no-results panel: title and body strings go to two text views, and an int visibility is
 * applied to the root scroll view. setTitle, setBody and setVisibility each store a value, OR
 * their own bit (0x1, 0x2, 0x4) into mDirtyFlags, notify the property and request a rebind;
 * invalidateAll sets 0x8. executeBindings copies and clears the flags under the lock, then writes
 * only the views whose masks meet the copy. setVariable routes three variable ids to these
 * setters.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NoResultsDealsLayoutBindingImpl extends NoResultsDealsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id table, all three views come from mapBindings slots 0 to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public NoResultsDealsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root scroll view, 1 the title, 2 the paragraph.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NoResultsDealsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The scroll view has no superclass field, so it is kept here for the visibility write.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.noDealsResultParagraph.setTag(null);
        this.noDealsResultTitle.setTag(null);
        setRootTag(root);
        // mVisibility starts at 0, which is View.VISIBLE, so the first pass shows the panel unless
        // setVisibility ran earlier.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask in executeBindings, so a full invalidation
                // rewrites all three views.
                mDirtyFlags = 0x8L;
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
        if (1792 == variableId) {
            setTitle((String) variable);
        }
        else if (124 == variableId) {
            setBody((String) variable);
        }
        else if (1893 == variableId) {
            // A null Integer here throws NullPointerException on unboxing.
            setVisibility((Integer) variable);
        }
        else {
            // Unknown ids leave all state untouched and report false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Each setter raises only its own bit, so the next pass rewrites just that view plus
            // any already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1792);
        super.requestRebind();
    }
    public void setBody(@Nullable String Body) {
        this.mBody = Body;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    public void setVisibility(int Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1893);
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
            // Values set while this pass runs raise fresh bits and get their own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String body = mBody;
        int visibility = mVisibility;
        // 0xc is 0x4 | 0x8; after only setBody, dirtyFlags 0x2 meets only 0xa, so just the
        // paragraph is rewritten.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView0.setVisibility(visibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noDealsResultParagraph, body);
        }
        // 0x9 is the title bit 0x1 combined with the full-invalidation bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noDealsResultTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Title
        flag 1 (0x2L): Body
        flag 2 (0x4L): Visibility
        flag 3 (0x8L): null
    flag mapping end*/
}
