/*
 * Binds an alert row made of an image and a text view. Each of its three values (icon, message,
 * content description) comes from its own setter when non-null, and otherwise from the matching
 * getter on the checkout view model. Setters and view model notices only OR bits into mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits, works out which outputs
 * they touch, and writes just those views. Every flag read and write is done under the instance
 * lock, so setters and the binding pass do not lose each other's bits.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutCheckoutPaymentV2AlertViewBindingImpl extends LayoutCheckoutPaymentV2AlertViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no views found only by id,
        // so mapBindings fills its three slots from bound views alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutCheckoutPaymentV2AlertViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns three views: index 0 is the container, 1 the
        // image and 2 the text, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutCheckoutPaymentV2AlertViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved; setViewModel uses it to register the view model.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The tags that mapBindings read are cleared once the views are found, and setRootTag
        // makes the root point back to this binding.
        this.alertImage.setTag(null);
        this.alertText.setTag(null);
        this.paymentContainer.setTag(null);
        setRootTag(root);
        // This replaces the all-ones start value with the single refresh bit 0x80, so the first
        // pass recomputes every output, because each output mask includes 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR: other pending bits can be dropped
                // because 0x80 alone already selects all three outputs (masks 0x93, 0xa9 and
                // 0xc5).
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including the refresh bit, counts as pending work until executeBindings
            // clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves variableSet false, so the caller learns the variable is not part of
        // this layout. A value of the wrong type fails its cast with ClassCastException.
        if (68 == variableId) {
            setAlertIcon((java.lang.Integer) variable);
        }
        else if (70 == variableId) {
            setAlertMessageContentDescription((java.lang.String) variable);
        }
        else if (69 == variableId) {
            setAlertMessage((java.lang.CharSequence) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlertIcon(@Nullable java.lang.Integer AlertIcon) {
        this.mAlertIcon = AlertIcon;
        synchronized(this) {
            // Bit 0x2 appears only in the icon mask 0x93, so changing the icon does not recompute
            // the message or content description.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setAlertMessageContentDescription(@Nullable java.lang.String AlertMessageContentDescription) {
        this.mAlertMessageContentDescription = AlertMessageContentDescription;
        synchronized(this) {
            // Bit 0x4 appears only in the content description mask 0xc5.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setAlertMessage(@Nullable java.lang.CharSequence AlertMessage) {
        this.mAlertMessage = AlertMessage;
        synchronized(this) {
            // Bit 0x8 appears only in the message mask 0xa9.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel ViewModel) {
        // This moves local field 0 to the new model and drops the listener on the old one; passing
        // null just removes the registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 sits in all three output masks, since any output may fall back to the model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, and it holds the view model. Any other slot returns
                // false, so no rebind is asked for.
                return onChangeViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole model changed and marks 0x1, which refreshes all outputs. Each
        // specific id marks one bit for one output: 1136 sets 0x10 for the icon, 1137 sets 0x20
        // for the message, and 1135 sets 0x40 for the content description.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1136) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1137) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1135) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // For any other field id, returning false tells the caller that nothing here needs
        // rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter running during this
            // pass therefore sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer alertIcon = mAlertIcon;
        java.lang.String alertMessageContentDescription = mAlertMessageContentDescription;
        java.lang.CharSequence alertMessage = mAlertMessage;
        java.lang.Integer viewModelPaymentV2AlertIcon = null;
        // These Booleans are true when the matching directly set value is non-null, which selects
        // the direct value over the model's.
        java.lang.Boolean alertIconNull = false;
        java.lang.String viewModelPaymentV2AlertContentDescription = null;
        java.lang.Boolean alertMessageContentDescriptionNull = false;
        com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelPaymentV2AlertMessage = null;
        java.lang.Boolean alertMessageNull = false;
        int alertIconResource = 0;

        // The output masks are built like this. Icon 0x93 = model 0x1 + direct icon 0x2 + model
        // field 0x10 + refresh 0x80. Message 0xa9 = 0x1 + 0x8 + 0x20 + 0x80. Content description
        // 0xc5 = 0x1 + 0x4 + 0x40 + 0x80.
        if ((dirtyFlags & 0x93L) != 0) {
            alertIconNull = (alertIcon) != (null);
            if ((dirtyFlags & 0x93L) != 0) {
                // Bits 0x2000 and 0x1000 record the icon's source for this pass only: 0x2000 for
                // the non-null direct value, 0x1000 for the model fallback. They live in the local
                // copy and are never stored back.
                if(alertIconNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0xc5L) != 0) {
            alertMessageContentDescriptionNull = (alertMessageContentDescription) != (null);
            if ((dirtyFlags & 0xc5L) != 0) {
                // Bit 0x800 means a direct content description is used; 0x400 means the model is
                // read.
                if(alertMessageContentDescriptionNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0xa9L) != 0) {
            alertMessageNull = (alertMessage) != (null);
            if ((dirtyFlags & 0xa9L) != 0) {
                // Bit 0x200 means a direct message is used; 0x100 means the model is read.
                if(alertMessageNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // values not set directly fall back to the view model's
        if ((dirtyFlags & 0x1500L) != 0) {
            // Only outputs whose direct value is null read the model, so a model getter is skipped
            // when its output has its own value. For example, setAlertMessage(null) leaves the
            // flags at 0x8. Since 0x8 & 0xa9 is non-zero and the message is null, 0x100 is set,
            // and only getPaymentV2AlertMessage() is called.
            if ((dirtyFlags & 0x1000L) != 0) {
                // With no view model, the fallback stays null.
                if (viewModel != null) {
                    viewModelPaymentV2AlertIcon = viewModel.getPaymentV2AlertIcon();
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if (viewModel != null) {
                    viewModelPaymentV2AlertContentDescription = viewModel.getPaymentV2AlertContentDescription();
                }
            }
            if ((dirtyFlags & 0x100L) != 0) {
                if (viewModel != null) {
                    viewModelPaymentV2AlertMessage = viewModel.getPaymentV2AlertMessage();
                }
            }
        }

        if ((dirtyFlags & 0x93L) != 0) {
            // read (alertIcon) ? alertIcon : viewModel.getPaymentV2AlertIcon()
            alertIcon = ((alertIconNull) ? (alertIcon) : (viewModelPaymentV2AlertIcon));
            // safeUnbox turns a null Integer into 0, so with neither a direct icon nor a model
            // icon the image is given resource 0.
            alertIconResource = androidx.databinding.ViewDataBinding.safeUnbox(alertIcon);
        }
        if ((dirtyFlags & 0xc5L) != 0) {
            // read (alertMessageContentDescription) ? alertMessageContentDescription : viewModel.getPaymentV2AlertContentDescription()
            alertMessageContentDescription = ((alertMessageContentDescriptionNull) ? (alertMessageContentDescription) : (viewModelPaymentV2AlertContentDescription));
        }
        if ((dirtyFlags & 0xa9L) != 0) {
            // read (alertMessage) ? alertMessage : viewModel.getPaymentV2AlertMessage()
            alertMessage = ((alertMessageNull) ? (alertMessage) : (viewModelPaymentV2AlertMessage));
        }
        if ((dirtyFlags & 0x93L) != 0) {
            this.alertImage.setImageResource(alertIconResource);
        }
        if ((dirtyFlags & 0xa9L) != 0) {
            // When neither source supplies text, the message view receives null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alertText, alertMessage);
        }
        if ((dirtyFlags & 0xc5L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                // The content description is set on the message text view, not on the image.
                this.alertText.setContentDescription(alertMessageContentDescription);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
