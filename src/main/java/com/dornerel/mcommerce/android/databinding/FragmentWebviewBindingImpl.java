/*
 * Binds the web view screen layout, which has no bindable variables and no observed objects. It
 * finds six views once, and its single binding pass styles the title text with values from
 * FPUtils. Only bit 0x1 is used; it is set at construction and by invalidateAll, so the styling is
 * applied once per full invalidation.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentWebviewBindingImpl extends FragmentWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.chat_bot_layout, 2);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.toolbar_webview, 3);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.uma_webview, 4);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.uma_progress_dialog, 5);
    }
    // variables
    private long mDirtyFlags = -1L;

    public FragmentWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[5]
            , (android.webkit.WebView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find the root and the title.
        this.webviewRootLayout.setTag(null);
        this.webviewTvTitle.setTag(null);
        setRootTag(root);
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
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The typeface, colour and size come from FPUtils calls made at this moment, so a later
        // change in those values shows only after another invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setCustomTypeFace(this.webviewTvTitle, com.gg.uma.util.FPUtils.fPHeaderTextStyle());
            this.webviewTvTitle.setTextColor(com.gg.uma.util.FPUtils.webViewTitleTextColor());
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.webviewTvTitle, com.gg.uma.util.FPUtils.webViewTitleTextSize());
        }
    }
}
