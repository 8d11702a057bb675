/*
 * Binds a title string and a list size onto the single featured text view. Each setter sets its
 * own dirty bit (0x1 title, 0x2 size) and invalidateAll sets 0x4. executeBindings uses masks to
 * pick what to recompute: the text depends only on the title, while the content description
 * combines title and size through a string resource.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class AislesCategoryTitleBindingImpl extends AislesCategoryTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views need id-only lookup; both binding slots come from tagged views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    public AislesCategoryTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root ConstraintLayout at 0 and featured at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AislesCategoryTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.featured.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 and the 0x7 masks, so a full invalidation rewrites both
                // the text and the description.
                mDirtyFlags = 0x4L;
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
        // 976 selects modelData and 903 selects listSize; any other id returns false.
        if (976 == variableId) {
            setModelData((java.lang.String) variable);
        }
        else if (903 == variableId) {
            setListSize((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelData(@Nullable java.lang.String ModelData) {
        this.mModelData = ModelData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(976);
        super.requestRebind();
    }
    @Override
    public void setListSize(@Nullable java.lang.Integer ListSize) {
        this.mListSize = ListSize;
        synchronized(this) {
            // The size gets its own bit, so a size-only change can skip rewriting the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(903);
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
            // Clearing under the lock keeps bits from setters that run during binding for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelData = mModelData;
        java.lang.Integer listSize = mListSize;
        java.lang.String javaLangStringResourcesGetStringContentDescList = null;

        // Formats R.string.content_desc_list_header with title and size as arguments. Example:
        // after setListSize alone the flags are 0x2, which passes 0x7 here but fails 0x5 below, so
        // only the description is rebuilt.
        if ((dirtyFlags & 0x7L) != 0) {
            // read @string/content_desc_list_header
            javaLangStringResourcesGetStringContentDescList = featured.getResources().getString(R.string.content_desc_list_header, modelData, listSize);
        }
        // 0x5 means the title bit or a full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.featured, modelData);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The description is applied only on build SDK 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.featured.setContentDescription(javaLangStringResourcesGetStringContentDescList);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
