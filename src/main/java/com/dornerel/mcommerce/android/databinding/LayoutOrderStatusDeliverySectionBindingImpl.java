/*
 * Implements the delivery section binding with six plain, non-observable variables. Each setter
 * stores its value, sets one dirty bit, notifies observers and requests a rebind. executeBindings
 * then takes and clears the bits and writes only the views whose inputs changed: the icon, the
 * title, the address text and its content description, and the vehicle text and its visibility. No
 * observables are registered, so changes reach the views only through the setters or setVariable.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutOrderStatusDeliverySectionBindingImpl extends LayoutOrderStatusDeliverySectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the divider has an id without a bound value, and it takes slot 5.
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.dividerAddress, 5);
    }

    public LayoutOrderStatusDeliverySectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5, which is the highest index the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutOrderStatusDeliverySectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no variable here is observable.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.ivOrderDeliveryIcon.setTag(null);
        this.layoutOrderStatusDelivery.setTag(null);
        this.tvOrderStatusDeliveryAddressTitle.setTag(null);
        this.tvOrderStatusDeliveryAddressValue.setTag(null);
        this.vehicleInformationTextView.setTag(null);
        setRootTag(root);
        // Sets the all-flag, so the first executeBindings writes every view even before any setter
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 alone is enough, because every mask in executeBindings includes
                // it.
                mDirtyFlags = 0x40L;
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
        // Routes a variable id to its typed setter. An unknown id returns false, and a value of
        // the wrong type fails at the cast.
        boolean variableSet = true;
        if (1883 == variableId) {
            setVehicleInfo((java.lang.String) variable);
        }
        else if (748 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (1792 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (1895 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (418 == variableId) {
            setDescriptionContent((java.lang.String) variable);
        }
        else if (417 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVehicleInfo(@Nullable java.lang.String VehicleInfo) {
        this.mVehicleInfo = VehicleInfo;
        // Example: setVehicleInfo("x") sets 0x1, and the next pass matches only mask 0x41, so only
        // the vehicle text is rewritten.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1883);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(748);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1792);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1895);
        super.requestRebind();
    }
    @Override
    public void setDescriptionContent(@Nullable java.lang.String DescriptionContent) {
        this.mDescriptionContent = DescriptionContent;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(418);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(417);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing was registered for field change callbacks.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared under the lock, so a setter called during binding
        // schedules a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vehicleInfo = mVehicleInfo;
        android.graphics.drawable.Drawable icon = mIcon;
        java.lang.String title = mTitle;
        java.lang.Boolean visibleBox = mVisible;
        java.lang.String descriptionContent = mDescriptionContent;
        java.lang.String description = mDescription;
        int descriptionBoolVisibleViewGONEViewVISIBLE = 0;
        boolean visibleBoxBooleanFalse = false;

        // Mask 0x48 = all | visible. safeUnbox turns null into false, so setVisible(null) hides
        // the view just as false does.
        if ((dirtyFlags & 0x48L) != 0) {
            // read visible.box
            visibleBoxBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(visibleBox);
            if((dirtyFlags & 0x48L) != 0) {
                if(visibleBoxBooleanFalse) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // The result sets the visibility of vehicleInformationTextView, not of the description
            // view. true gives VISIBLE, and false or null gives GONE.
            descriptionBoolVisibleViewGONEViewVISIBLE = visibleBoxBooleanFalse ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x42L) != 0) {

            // Applied after a new icon or a full invalidation. A null Drawable is passed straight
            // to the adapter.
            com.dornerel.fulfillment.dugarrival.utils.BindingAdaptersExtKt.setDrawableImage(this.ivOrderDeliveryIcon, icon);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatusDeliveryAddressTitle, title);
        }
        // Mask 0x60 = all | description, so only the visible address text follows description.
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatusDeliveryAddressValue, description);
        }
        // The content description comes from descriptionContent, a separate variable. Setting
        // description alone leaves the spoken text unchanged, and the two may differ.
        if ((dirtyFlags & 0x50L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.tvOrderStatusDeliveryAddressValue.setContentDescription(descriptionContent);
            }
        }
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleInformationTextView, vehicleInfo);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Visibility is applied separately from the text, so the vehicle text is still updated
            // while the view is GONE.
            this.vehicleInformationTextView.setVisibility(descriptionBoolVisibleViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vehicleInfo
        flag 1 (0x2L): icon
        flag 2 (0x4L): title
        flag 3 (0x8L): visible
        flag 4 (0x10L): descriptionContent
        flag 5 (0x20L): description
        flag 6 (0x40L): all (invalidateAll)
    flag mapping end*/
}
