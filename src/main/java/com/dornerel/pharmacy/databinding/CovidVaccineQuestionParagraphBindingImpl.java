/*
 * Binds one string, the paragraph text, into a TextView inside a LinearLayout; the divider view is
 * only located, never given a value. setParagraphText stores the text, sets a dirty bit and
 * requests a rebind. executeBindings then copies the text into the TextView when that bit or the
 * full-invalidate bit is set. No observable objects are watched, so updates come only through the
 * setter.
 */
package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

public class CovidVaccineQuestionParagraphBindingImpl extends CovidVaccineQuestionParagraphBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the divider's id to index 2 so mapBindings puts it in bindings[2], after the root
        // at 0 and the text view at 1, even though it has no binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_line, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Bit 0x1 means new paragraph text and 0x2 means a full invalidate. The constructor's
     * invalidateAll call replaces this starting value.
     */
    private long mDirtyFlags = -1L;

    public CovidVaccineQuestionParagraphBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CovidVaccineQuestionParagraphBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots, which is consistent with onFieldChange below never reporting a
        // change.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id returns false and leaves the variable unset.
        if (BR.paragraphText == variableId) {
            setParagraphText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParagraphText(@Nullable String ParagraphText) {
        this.mParagraphText = ParagraphText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding before scheduling the view update.
        notifyPropertyChanged(BR.paragraphText);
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
            // Snapshot and clear under the lock, so a setter call made during binding marks a
            // fresh pass.
            mDirtyFlags = 0;
        }
        String paragraphText = mParagraphText;

        // Mask 0x3 covers both bits, so the text is written after a new value and after
        // invalidateAll. A null text is passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, paragraphText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): paragraphText
        flag 1 (0x2L): null
    flag mapping end*/
}
