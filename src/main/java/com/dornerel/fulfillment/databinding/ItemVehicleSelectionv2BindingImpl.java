/*
 * Shows a VehicleSelectionProperty on a single image view: its selected state, an image picked for
 * that state, and a content description string resource taken from its property type. Two sources
 * mark work in the dirty mask: replacing the properties object sets 0x2, and a change to its
 * isSelected ObservableBoolean, watched in local slot 0, sets 0x1; 0x4 marks full invalidation.
 * executeBindings takes and clears the mask under the lock, re-registers the current isSelected
 * observable, and updates only the view attributes whose bits are set.
 */
package com.dornerel.fulfillment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.dugarrivalV2.model.VehicleSelectionProperty;

public class ItemVehicleSelectionv2BindingImpl extends ItemVehicleSelectionv2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemVehicleSelectionv2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is mapped: the root image view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemVehicleSelectionv2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            );
        this.imageViewVehicle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both the 0x7 and 0x6 masks, so the first pass sets every attribute.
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
        if (BR.properties == variableId) {
            setProperties((VehicleSelectionProperty) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProperties(@Nullable VehicleSelectionProperty Properties) {
        // No registration happens here; bit 0x2 forces the 0x7 block in executeBindings, which
        // registers the new object's isSelected.
        this.mProperties = Properties;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.properties);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePropertiesIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Every change of the observed boolean arrives as BR._all and sets 0x1, which only the 0x7
     * blocks test, so selection and image refresh while the content description is not read again.
     */
    private boolean onChangePropertiesIsSelected(androidx.databinding.ObservableBoolean PropertiesIsSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propertiesPropertyGetContentDescription = null;
        com.dornerel.fulfillment.dugarrivalV2.model.VehicleSelectionType propertiesProperty = null;
        android.graphics.drawable.Drawable propertiesImage = null;
        com.dornerel.fulfillment.dugarrivalV2.model.VehicleSelectionProperty properties = mProperties;
        boolean propertiesIsSelectedGet = false;
        androidx.databinding.ObservableBoolean propertiesIsSelected = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (properties != null) {
                    // read properties.isSelected
                    propertiesIsSelected = properties.isSelected();
                }

                // Runs on every pass through the 0x7 block, so a new properties object swaps the
                // observed boolean; a null here drops the previous observation.
                updateRegistration(0, propertiesIsSelected);


                // A missing isSelected counts as not selected; the image is requested with that
                // flag, and null properties yield a null drawable.
                if (propertiesIsSelected != null) {
                    // read properties.isSelected.get()
                    propertiesIsSelectedGet = propertiesIsSelected.get();
                }

                // read (properties != null) ? (properties.getImage(getRoot().getContext(), properties.isSelected.get())) : (null)
                propertiesImage = ((properties != null) ? (properties.getImage(getRoot().getContext(), propertiesIsSelectedGet)) : (null));
        }

        if ((dirtyFlags & 0x6L) != 0) {


                if (properties != null) {
                    // read properties.property
                    propertiesProperty = properties.getProperty();
                }

                // 0 stands for no resource: getString is skipped and the description stays null.
                // Example: getContentDescription returns 0, so setContentDescription receives
                // null.
                int propertiesPropertyContentDescription = 0;
                if (propertiesProperty != null) {
                    // read properties.property.getContentDescription()
                    propertiesPropertyContentDescription = propertiesProperty.getContentDescription();
                }
                // read getRoot().getContext().getString(properties.property.getContentDescription())
                if (propertiesPropertyContentDescription != 0) {
                    propertiesPropertyGetContentDescription = getRoot().getContext().getString(propertiesPropertyContentDescription);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Accessibility announcement is added once, on full invalidation only.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.imageViewVehicle, true);
        }
        // Tested against 0x6, so toggling selection alone leaves the content description
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                if (getBuildSdkInt() >= 4) {
                    this.imageViewVehicle.setContentDescription(propertiesPropertyGetContentDescription);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Selected state and image are both tied to 0x7, so they always change together.
            this.imageViewVehicle.setSelected(propertiesIsSelectedGet);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageViewVehicle, propertiesImage);
        }
    }
}
