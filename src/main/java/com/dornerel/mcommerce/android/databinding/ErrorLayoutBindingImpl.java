/*
 * Binds an error screen: a scroll-view root whose visibility follows a nullable Boolean, and a
 * try-again text view that receives a click listener. Each public setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits
 * and updates only the views whose bits are set. Construction maps the four views into a slot
 * array, clears their tags and calls invalidateAll, so the first pass binds everything.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ErrorLayoutBindingImpl extends ErrorLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_alert_large, 2);
        sViewsWithIds.put(R.id.tv_center_apologies, 3);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ErrorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 is the root, 1 is the try-again button, and 2 and 3 come
        // from sViewsWithIds; the casts in the private constructor depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ErrorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (TextView) bindings[3]
            , (com.dornerel.coreui.customviews.ButtonAnnouncingTextView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTryAgainButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 alone is enough for a full pass because both masks in executeBindings
                // contain it: 0x4 & 0x6 and 0x4 & 0x5 are both nonzero.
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
        if (1061 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (843 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else {
            // An unknown id returns false, which tells the caller that the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1061);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(843);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the local field count is zero, so no observed object exists
        // and every field change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen under the lock, so a setter that runs during this pass
            // sets bits for the next pass and none is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.Boolean isVisible = mIsVisible;
        boolean isVisibleJavaLangObjectNull = false;
        boolean isVisibleJavaLangBooleanFalseIsVisible = false;

        // Mask 0x6 covers isVisible (0x2) and the full-invalidate bit (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                    // read isVisible == null
                    isVisibleJavaLangObjectNull = (isVisible) == (null);
                if((dirtyFlags & 0x6L) != 0) {
                    if(isVisibleJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read isVisible == null ? false : isVisible
                    isVisibleJavaLangBooleanFalseIsVisible = ((isVisibleJavaLangObjectNull) ? (false) : (isVisible));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView0, isVisibleJavaLangBooleanFalseIsVisible);
        }
        // Mask 0x5 covers onClick (0x1) and full invalidate; after setOnClick alone, dirtyFlags is
        // 0x1, so only this block runs and visibility is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.tvTryAgainButton, onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): isVisible
        flag 2 (0x4L): null
        flag 3 (0x8L): isVisible == null ? false : isVisible
        flag 4 (0x10L): isVisible == null ? false : isVisible
    flag mapping end*/
}
