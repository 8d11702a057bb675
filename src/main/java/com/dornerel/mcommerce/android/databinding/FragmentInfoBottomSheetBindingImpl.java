/*
 * Implements the info bottom sheet binding with a five-bit dirty mask. Each of the four setters
 * stores its value, sets one bit and requests a rebind. executeBindings then takes and clears the
 * mask under a lock and updates only the views tied to the set bits. Bit 0x10, set by
 * invalidateAll, joins every mask and also triggers the header announcement on the title. No
 * observable object is registered, so onFieldChange never reports a change and values reach the
 * views only through the setters.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentInfoBottomSheetBindingImpl extends FragmentInfoBottomSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the handle view has an id without a binding expression. It takes slot 5, after the
        // root in slot 0 and the four bound views in slots 1 to 4.
        sViewsWithIds.put(R.id.viewBsHandle, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentInfoBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 6 covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentInfoBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Tags are cleared on the root and the four bound views once they are in the array.
        this.alertIcon.setTag(null);
        this.ctaClose.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings apply every value, including nulls, and run the header
        // announcement.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone forces a full pass because every mask in executeBindings includes it.
                mDirtyFlags = 0x10L;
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
        // Each known variable id is routed to one setter, and any other id returns false. The
        // casts throw ClassCastException if a value of the wrong type arrives for an id.
        if (129 == variableId) {
            setBottomSheetAlertIcon((java.lang.Integer) variable);
        }
        else if (132 == variableId) {
            setBottomSheetTitle((java.lang.String) variable);
        }
        else if (133 == variableId) {
            setBottomSheetTitleColor((java.lang.Integer) variable);
        }
        else if (130 == variableId) {
            setBottomSheetDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomSheetAlertIcon(@Nullable Integer BottomSheetAlertIcon) {
        this.mBottomSheetAlertIcon = BottomSheetAlertIcon;
        synchronized(this) {
            // Each setter owns one bit: icon 0x1, title 0x2, colour 0x4 and description 0x8.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setBottomSheetTitle(@Nullable String BottomSheetTitle) {
        this.mBottomSheetTitle = BottomSheetTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setBottomSheetTitleColor(@Nullable Integer BottomSheetTitleColor) {
        this.mBottomSheetTitleColor = BottomSheetTitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setBottomSheetDescription(@Nullable String BottomSheetDescription) {
        this.mBottomSheetDescription = BottomSheetDescription;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no fields are observed, so every id returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during the update sets bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer bottomSheetAlertIcon = mBottomSheetAlertIcon;
        java.lang.String bottomSheetTitle = mBottomSheetTitle;
        java.lang.Integer bottomSheetTitleColor = mBottomSheetTitleColor;
        java.lang.String bottomSheetDescription = mBottomSheetDescription;
        int androidxDatabindingViewDataBindingSafeUnboxBottomSheetAlertIcon = 0;
        boolean bottomSheetAlertIconNotZero = false;
        android.text.Spanned tvDescriptionAndroidTextHtmlFromHtmlBottomSheetDescription = null;
        java.lang.String ctaCloseandroidStringInfoBottomsheetCloseBottomSheetTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxBottomSheetTitleColor = 0;

        // safeUnbox turns a null icon into 0. The visibility flag is true only for a non-zero id,
        // so both null and 0 hide the icon.
        if ((dirtyFlags & 0x11L) != 0) {

                    // read BottomSheetAlertIcon
                    androidxDatabindingViewDataBindingSafeUnboxBottomSheetAlertIcon = androidx.databinding.ViewDataBinding.safeUnbox(bottomSheetAlertIcon);
                    // the icon is shown only for a non-zero resource id
                    bottomSheetAlertIconNotZero = androidxDatabindingViewDataBindingSafeUnboxBottomSheetAlertIcon != 0;
        }
        // The close button's content description embeds the title through a format string
        // resource. It is rebuilt whenever the title bit (mask 0x12) is set, and a null title is
        // passed to String.format unchanged.
        if ((dirtyFlags & 0x12L) != 0) {

                    // read String.format(ctaClose.getResources().getString(R.string.info_bottomsheet_close), BottomSheetTitle)
                    ctaCloseandroidStringInfoBottomsheetCloseBottomSheetTitle = java.lang.String.format(ctaClose.getResources().getString(R.string.info_bottomsheet_close), bottomSheetTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {


                // read BottomSheetTitleColor
                androidxDatabindingViewDataBindingSafeUnboxBottomSheetTitleColor = androidx.databinding.ViewDataBinding.safeUnbox(bottomSheetTitleColor);
        }
        // The description is parsed as HTML, so markup in it becomes styled text rather than
        // literal characters.
        if ((dirtyFlags & 0x18L) != 0) {

                    // read android.text.Html.fromHtml(BottomSheetDescription)
                    tvDescriptionAndroidTextHtmlFromHtmlBottomSheetDescription = android.text.Html.fromHtml(bottomSheetDescription);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.alertIcon, bottomSheetAlertIconNotZero);
            // The resource id is applied even when it is 0, after the visibility call.
            this.alertIcon.setImageResource(androidxDatabindingViewDataBindingSafeUnboxBottomSheetAlertIcon);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Title text and the close button description share bit 0x2, so they always change
            // together.
            if (getBuildSdkInt() >= 4) { 
                this.ctaClose.setContentDescription(ctaCloseandroidStringInfoBottomsheetCloseBottomSheetTitle);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, bottomSheetTitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, tvDescriptionAndroidTextHtmlFromHtmlBottomSheetDescription);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // A null colour unboxes to 0, which as an ARGB value is fully transparent text.
            this.tvTitle.setTextColor(androidxDatabindingViewDataBindingSafeUnboxBottomSheetTitleColor);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on full rebinds because no setter sets bit 0x10.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomSheetAlertIcon
        flag 1 (0x2L): bottomSheetTitle
        flag 2 (0x4L): bottomSheetTitleColor
        flag 3 (0x8L): bottomSheetDescription
        flag 4 (0x10L): null
    flag mapping end*/
}
