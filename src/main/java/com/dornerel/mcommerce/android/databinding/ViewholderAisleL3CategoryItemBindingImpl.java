/*
 * Binds one L3 category tile. The setters store the category data, the placeholder flag, the
 * position or the listener, and the rebinding ones set a dirty bit and request a rebind.
 * executeBindings then updates the name text, the browse image, the placeholder image and the
 * container's focus, click and accessibility state for the changed bits. An enabled placeholder
 * shows the placeholder image and hides the name text and the browse image. A single debounced
 * click callback passes the data, the unboxed position, an empty string and the view to the
 * listener, all read at click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderAisleL3CategoryItemBindingImpl extends ViewholderAisleL3CategoryItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * This is the only click source, so _internalCallbackOnClick does not inspect sourceId.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback303;

    public ViewholderAisleL3CategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are not in field order: [0] is the root container, [1] the placeholder
        // image, [2] the browse image and [3] the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderAisleL3CategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.aisleCarouselContainer.setTag(null);
        this.ivBrowseCategory.setTag(null);
        this.l3ItemPlaceholder.setTag(null);
        this.textCategoryName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback303 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and it is part of every mask checked (0x20, 0x22,
                // 0x30 and 0x32), so the first bind touches every view.
                mDirtyFlags = 0x20L;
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
        // Each known variable id goes to its setter. An unknown id returns false.
        if (1511 == variableId) {
            setShowCount((java.lang.Boolean) variable);
        }
        else if (1191 == variableId) {
            setPlaceholderEnabled((java.lang.Boolean) variable);
        }
        else if (1200 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (851 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (67 == variableId) {
            setAisleUiData((com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowCount(@Nullable java.lang.Boolean showCount) {
        this.mShowCount = showCount;
    }
    @Override
    public void setPlaceholderEnabled(@Nullable java.lang.Boolean placeholderEnabled) {
        this.mPlaceholderEnabled = placeholderEnabled;
        synchronized(this) {
            // Bit 0x2 is in masks 0x22 and 0x32, so a placeholder change updates the placeholder,
            // the text visibility and the browse image, but not the name text or the description.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1191);
        super.requestRebind();
    }
    @Override
    public void setPos(@Nullable java.lang.Integer pos) {
        this.mPos = pos;
        synchronized(this) {
            // Bit 0x4 is in no mask, because the position is read only when the tile is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1200);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick itemClickListener) {
        this.mItemClickListener = itemClickListener;
        synchronized(this) {
            // Bit 0x8 is also in no mask, because the listener is looked up at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(851);
        super.requestRebind();
    }
    @Override
    public void setAisleUiData(@Nullable com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData aisleUiData) {
        this.mAisleUiData = aisleUiData;
        synchronized(this) {
            // Bit 0x10 is in masks 0x30 and 0x32, so new data updates the text, the accessibility
            // state and the browse image.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(67);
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
            mDirtyFlags = 0;
        }
        java.lang.Boolean placeholderEnabled = mPlaceholderEnabled;
        java.lang.Integer pos = mPos;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData aisleUiData = mAisleUiData;
        boolean notPlaceholderEnabled = false;
        java.lang.String aisleName = null;
        java.lang.String accessibilityText = null;
        boolean hasAisleName = false;
        int importantForAccessibility = 0;

        if ((dirtyFlags & 0x22L) != 0) {
            // safeUnbox maps null to false, so an unset placeholder flag counts as disabled and
            // the name text is shown.
            notPlaceholderEnabled = !androidx.databinding.ViewDataBinding.safeUnbox(placeholderEnabled);
        }
        // Worked case: if only the placeholder changed (dirtyFlags 0x2), this block still
        // recomputes hasAisleName for the browse image. The inner 0x30 checks skip the description
        // and importance, and the 0x30 view block below is skipped too.
        if ((dirtyFlags & 0x32L) != 0) {
            if ((dirtyFlags & 0x30L) != 0 && aisleUiData != null) {
                accessibilityText = aisleUiData.announceTitle();
            }
            if (aisleUiData != null) {
                aisleName = aisleUiData.getAisleName();
            }
            boolean aisleNameEmpty = android.text.TextUtils.isEmpty(aisleName);
            if ((dirtyFlags & 0x30L) != 0) {
                dirtyFlags |= aisleNameEmpty ? 0x200L : 0x100L;
            }
            hasAisleName = !aisleNameEmpty;
            if ((dirtyFlags & 0x32L) != 0) {
                dirtyFlags |= hasAisleName ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x30L) != 0) {
                importantForAccessibility = aisleNameEmpty ? android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO : android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES;
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // With data-only dirty bits (0x10), the 0x22 block above is skipped, so this is where
            // notPlaceholderEnabled is computed for a named category. For an unnamed category it
            // stays false, which the browse-image rule allows.
            notPlaceholderEnabled = !androidx.databinding.ViewDataBinding.safeUnbox(placeholderEnabled);
        }
        // the browse image shows only for a named category while no placeholder is shown
        boolean showBrowseCategory = (dirtyFlags & 0x32L) != 0 && hasAisleName && notPlaceholderEnabled;
        if ((dirtyFlags & 0x30L) != 0) {
            this.aisleCarouselContainer.setClickable(hasAisleName);
            this.aisleCarouselContainer.setFocusable(hasAisleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCategoryName, aisleName);
            // api target 16
            if (getBuildSdkInt() >= 16) {
                this.aisleCarouselContainer.setImportantForAccessibility(importantForAccessibility);
            }
            // api target 4
            if (getBuildSdkInt() >= 4) {
                this.aisleCarouselContainer.setContentDescription(accessibilityText);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The click listener and the full-width layout are applied only on a full refresh,
            // which is the constructor's invalidateAll unless another full refresh is requested.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.aisleCarouselContainer, mCallback303);
            com.gg.uma.databinding.DataBindingAdapter.setLayoutWidth(this.aisleCarouselContainer, com.gg.uma.util.DisplayUtil.INSTANCE.getDeviceWidth(), true);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ivBrowseCategory, showBrowseCategory);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The placeholder image takes the flag as given, including null, and the name text
            // takes its unboxed inverse.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.l3ItemPlaceholder, placeholderEnabled);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.textCategoryName, notPlaceholderEnabled);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        java.lang.Integer pos = mPos;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData aisleUiData = mAisleUiData;

        if (itemClickListener != null) {
            // A null position is passed as 0 through safeUnbox. With no listener set, the click is
            // ignored.
            itemClickListener.onClick(aisleUiData, androidx.databinding.ViewDataBinding.safeUnbox(pos), "", callbackArg_0);
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones value with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
