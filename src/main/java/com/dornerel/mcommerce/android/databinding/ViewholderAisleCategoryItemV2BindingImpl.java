/*
 * Binds a row of up to two aisle cards inside a constraint layout. The setters store the first
 * aisle's data, the second aisle's data, the zig-zag flag or the click listener, set a dirty bit,
 * and request a rebind. executeBindings later takes and clears those bits under the instance lock,
 * then updates only the view groups whose inputs changed. Each card shows its name, its arrow
 * image and its accessibility state when the name is non-empty, and shows its three placeholder
 * views when the name is empty. Clicks go through two numbered callbacks into
 * _internalCallbackOnClick, which passes the listener the data of the card that was clicked.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Acts as the callback Listener, so clicks on both cards arrive in one method and are told apart
 * by source id.
 */
public class ViewholderAisleCategoryItemV2BindingImpl extends ViewholderAisleCategoryItemV2Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only view table are given to mapBindings, so it finds only
        // the thirteen tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback512;
    @Nullable
    private final android.view.View.OnClickListener mCallback511;

    public ViewholderAisleCategoryItemV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots, indices 0 to 12, and the private constructor casts each slot to
        // the view at that position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewholderAisleCategoryItemV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is also why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            );
        this.aisleCarouselContainer.setTag(null);
        this.aisleCarouselContainer2.setTag(null);
        this.ivBrowseAisle.setTag(null);
        this.ivBrowseAisle2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textAisleName.setTag(null);
        this.textAisleName2.setTag(null);
        this.viewCate1.setTag(null);
        this.viewCate1Title.setTag(null);
        this.viewCate1TitleLine2.setTag(null);
        this.viewCate2.setTag(null);
        this.viewCate2Title.setTag(null);
        this.viewCate2TitleLine2.setTag(null);
        // Links the root view to this binding, so later lookups from the view find this instance.
        setRootTag(root);
        // listeners
        mCallback512 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback511 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Must run after both callbacks exist, because the first full bind attaches them to the
        // containers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and it is part of every mask executeBindings
                // checks (0x11, 0x12 and 0x14), so all three view groups are rebound.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the listener's 0x8, which updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id goes to its setter. An unknown id returns false, so the caller
        // learns this layout has no such variable.
        if (62 == variableId) {
            setAisleData((com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData) variable);
        }
        else if (848 == variableId) {
            setIsZigZagList((java.lang.Boolean) variable);
        }
        else if (63 == variableId) {
            setAisleData2((com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData) variable);
        }
        else if (851 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAisleData(@Nullable com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData aisleData) {
        this.mAisleData = aisleData;
        synchronized(this) {
            // Bit 0x1 selects only the first card's group (mask 0x11).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setIsZigZagList(@Nullable java.lang.Boolean isZigZagList) {
        this.mIsZigZagList = isZigZagList;
        synchronized(this) {
            // Bit 0x2 selects only the width and height group (mask 0x12). A change to the aisle
            // data does not resize anything.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(848);
        super.requestRebind();
    }
    @Override
    public void setAisleData2(@Nullable com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData aisleData2) {
        this.mAisleData2 = aisleData2;
        synchronized(this) {
            // Bit 0x4 selects only the second card's group (mask 0x14).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick itemClickListener) {
        this.mItemClickListener = itemClickListener;
        synchronized(this) {
            // Bit 0x8 is in no mask, because the listener is read at click time and no view
            // depends on it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(851);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a setter that runs during this
        // pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData aislesData = mAisleData;
        java.lang.Boolean isZigZagList = mIsZigZagList;
        com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData aislesData2 = mAisleData2;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        java.lang.String aisleName = null;
        java.lang.String accessibilityText = null;
        boolean aisleNameEmpty = false;
        boolean hasAisleName = false;
        int importantForAccessibility = 0;
        boolean zigZagList = false;
        java.lang.String aisleName2 = null;
        java.lang.String accessibilityText2 = null;
        boolean aisleName2Empty = false;
        boolean hasAisleName2 = false;
        int importantForAccessibility2 = 0;
        int container2Visibility = 0;

        // Worked case: if aislesData is null, aisleName stays null, isEmpty returns true,
        // importance becomes NO, and hasAisleName is false, so the placeholders replace the text.
        if ((dirtyFlags & 0x11L) != 0) {
            if (aislesData != null) {
                accessibilityText = aislesData.announceTitle();
                aisleName = aislesData.getAisleName();
            }
            aisleNameEmpty = android.text.TextUtils.isEmpty(aisleName);
            dirtyFlags |= aisleNameEmpty ? 0x40L : 0x20L;
            importantForAccessibility = aisleNameEmpty ? android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO : android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES;
            hasAisleName = !aisleNameEmpty;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag behaves as a non-zig-zag
            // list.
            zigZagList = androidx.databinding.ViewDataBinding.safeUnbox(isZigZagList);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if (aislesData2 != null) {
                accessibilityText2 = aislesData2.announceTitle();
                aisleName2 = aislesData2.getAisleName();
            }
            // Visibility depends on whether the data object is non-null, not on its name, so a
            // second aisle with an empty name stays visible and shows its placeholders.
            boolean hasAislesData2 = aislesData2 != null;
            dirtyFlags |= hasAislesData2 ? 0x100L : 0x80L;
            aisleName2Empty = android.text.TextUtils.isEmpty(aisleName2);
            // the second card is hidden when there is no second aisle
            container2Visibility = hasAislesData2 ? android.view.View.VISIBLE : android.view.View.GONE;
            dirtyFlags |= aisleName2Empty ? 0x400L : 0x200L;
            hasAisleName2 = !aisleName2Empty;
            importantForAccessibility2 = aisleName2Empty ? android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO : android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 4
            if (getBuildSdkInt() >= 4) {
                this.aisleCarouselContainer.setContentDescription(accessibilityText);
            }
            // Focus follows the name. setOnClick on the next line also sets clickable to
            // hasAisleName, so an unnamed card ignores taps even though its callback is attached.
            this.aisleCarouselContainer.setFocusable(hasAisleName);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.aisleCarouselContainer, mCallback511, hasAisleName);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ivBrowseAisle, hasAisleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAisleName, aisleName);
            // The three placeholder views get aisleNameEmpty, the inverse of the flag given to the
            // arrow image.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewCate1, aisleNameEmpty);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewCate1Title, aisleNameEmpty);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewCate1TitleLine2, aisleNameEmpty);
            // api target 16
            if (getBuildSdkInt() >= 16) {
                // A card with no name is kept out of the accessibility tree on API 16 and above,
                // so its null description is never announced.
                this.aisleCarouselContainer.setImportantForAccessibility(importantForAccessibility);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Both containers receive the device width and the zig-zag flag. They are resized only
            // when the flag changes or on a full refresh.
            com.gg.uma.databinding.DataBindingAdapter.setLayoutWidth(this.aisleCarouselContainer, com.gg.uma.util.DisplayUtil.INSTANCE.getDeviceWidth(), zigZagList);
            com.gg.uma.databinding.DataBindingAdapter.setLayoutWidth(this.aisleCarouselContainer2, com.gg.uma.util.DisplayUtil.INSTANCE.getDeviceWidth(), zigZagList);
            // getDimension returns the 72dp resource converted to pixels for this screen, and it
            // is passed with the same flag to both images.
            com.gg.uma.databinding.DataBindingAdapter.setLayoutCategoryHeight(this.ivBrowseAisle, this.ivBrowseAisle.getResources().getDimension(R.dimen.dimen_72_dp), zigZagList);
            com.gg.uma.databinding.DataBindingAdapter.setLayoutCategoryHeight(this.ivBrowseAisle2, this.ivBrowseAisle2.getResources().getDimension(R.dimen.dimen_72_dp), zigZagList);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Applies the GONE or VISIBLE value chosen from whether the second aisle's data is
            // present.
            this.aisleCarouselContainer2.setVisibility(container2Visibility);
            this.aisleCarouselContainer2.setFocusable(hasAisleName2);
            // Same rule as the first card: clickability and focus follow hasAisleName2.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.aisleCarouselContainer2, mCallback512, hasAisleName2);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ivBrowseAisle2, hasAisleName2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAisleName2, aisleName2);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewCate2, aisleName2Empty);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewCate2Title, aisleName2Empty);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewCate2TitleLine2, aisleName2Empty);
            // api target 4
            if (getBuildSdkInt() >= 4) {
                this.aisleCarouselContainer2.setContentDescription(accessibilityText2);
            }
            // api target 16
            if (getBuildSdkInt() >= 16) {
                this.aisleCarouselContainer2.setImportantForAccessibility(importantForAccessibility2);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData aislesData = mAisleData;
        // The listener and both data fields are read once, so the null check and the call below
        // use the same listener reference.
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData aislesData2 = mAisleData2;

        // Source 1 sends the first card's data and source 2 sends the second card's. The data may
        // be null, and a click with no listener set does nothing.
        switch(sourceId) {
            case 1: {
                if (itemClickListener != null) {
                    itemClickListener.onClick(callbackArg_0, aislesData);
                }
                break;
            }
            case 2: {
                if (itemClickListener != null) {
                    itemClickListener.onClick(callbackArg_0, aislesData2);
                }
                break;
            }
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones value with the single bit 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
