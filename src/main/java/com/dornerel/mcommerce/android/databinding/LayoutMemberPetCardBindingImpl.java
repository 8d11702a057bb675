/*
 * Binds a PetCardMemberUiModel and an OnClick listener to the views of a pet card layout whose
 * root is a CardView. Setters store the value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and pushes only the
 * affected values into the views. The model's added flag picks which of two panels shows:
 * cardAddedView when true, AEMView when false. Taps on AEMView and tapForDetails reach
 * _internalCallbackOnClick through two numbered listeners, which read mModel and mOnClick at tap
 * time and pass both to the OnClick listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutMemberPetCardBindingImpl extends LayoutMemberPetCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only pet_card_image is found by its resource id, and it lands in slot 9 of the bindings
        // array; that highest slot is why mapBindings is asked for 10 slots.
        sViewsWithIds.put(R.id.pet_card_image, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback621;
    @Nullable
    private final android.view.View.OnClickListener mCallback622;

    public LayoutMemberPetCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root CardView and is kept here. Slots 1 to 9 go to the base constructor in its
     * parameter order, not in slot order. The 0 is the count of observed fields, which fits
     * onFieldChange ignoring every change.
     */
    private LayoutMemberPetCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Each view that gets a bound value or listener has its tag reset to null. pet_card_image,
        // found by id and never bound, is left alone.
        this.AEMTitle.setTag(null);
        this.AEMTitleAdded.setTag(null);
        this.AEMView.setTag(null);
        this.cardAddedView.setTag(null);
        this.disclaimerAdded.setTag(null);
        this.discount.setTag(null);
        this.discountAdded.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tapForDetails.setTag(null);
        setRootTag(root);
        // listeners
        mCallback621 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback622 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with the full-rebind bit, so the
        // first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because 0x4 alone passes both the
                // 0x5 and the 0x4 checks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views may still show old values, including a bit a setter
            // raised after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type fails the cast.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.wallet.model.PetCardMemberUiModel) variable);
        }
        else if (1061 == variableId) {
            setOnClick((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.wallet.model.PetCardMemberUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Only bit 0x1 is set, so a new model updates texts and visibility but does not attach
            // the click listeners again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.gg.uma.base.listener.OnClick OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // No branch of executeBindings tests 0x2. A new listener still takes effect because
            // the click handler reads mOnClick at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1061);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step keeps a change from being lost: a setter that
        // runs during this pass sets its bit again and gets a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelAdded = false;
        com.gg.uma.feature.wallet.model.PetCardMemberUiModel model = mModel;
        java.lang.String modelAEMDiscountCopyAdded = null;
        java.lang.String modelAEMDisclaimerCopy = null;
        java.lang.String modelTapDetailsString = null;
        java.lang.String modelAEMDiscountCopy = null;
        java.lang.String modelAEMTitle = null;
        boolean cardAddedViewViewGONEModelAddedBooleanFalseViewVISIBLE = false;
        com.gg.uma.base.listener.OnClick onClick = mOnClick;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model every string stays null and modelAdded stays false, so the
                // texts are cleared and AEMView is shown.
                if (model != null) {
                    // read model.added
                    modelAdded = model.getAdded();
                    // read model.AEMDiscountCopyAdded
                    modelAEMDiscountCopyAdded = model.getAEMDiscountCopyAdded();
                    // read model.AEMDisclaimerCopy
                    modelAEMDisclaimerCopy = model.getAEMDisclaimerCopy();
                    // read model.tapDetailsString
                    modelTapDetailsString = model.getTapDetailsString();
                    // read model.AEMDiscountCopy
                    modelAEMDiscountCopy = model.getAEMDiscountCopy();
                    // read model.AEMTitle
                    modelAEMTitle = model.getAEMTitle();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    // read !model.added
                    cardAddedViewViewGONEModelAddedBooleanFalseViewVISIBLE = !(modelAdded);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // AEMTitle and AEMTitleAdded show the same title, one in each panel.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.AEMTitle, modelAEMTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.AEMTitleAdded, modelAEMTitle);
            // The two panels always take opposite values. For example, added true shows
            // cardAddedView and hides AEMView, and added false does the reverse.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.AEMView, cardAddedViewViewGONEModelAddedBooleanFalseViewVISIBLE);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.cardAddedView, modelAdded);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disclaimerAdded, modelAEMDisclaimerCopy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discount, modelAEMDiscountCopy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountAdded, modelAEMDiscountCopyAdded);
            com.gg.uma.databinding.DataBindingAdapter.setUnderlineText(this.tapForDetails, modelTapDetailsString);
        }
        // Listeners are attached only when the full-rebind bit is set, which invalidateAll
        // provides during construction.
        if ((dirtyFlags & 0x4L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.AEMView, (View.OnClickListener)mCallback621);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.tapForDetails, (View.OnClickListener)mCallback622);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources send the same action string and position 0, so a tap on either view is
        // handled the same way by the OnClick listener.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.wallet.model.PetCardMemberUiModel model = mModel;
                // onClick
                com.gg.uma.base.listener.OnClick onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;

                // If no listener is set the tap does nothing. The model is passed on even when it
                // is null.
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {

                        onClick.onClick(model, 0, "NAV_TO_PETCARD_DETAILS", callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.wallet.model.PetCardMemberUiModel model = mModel;
                // onClick
                com.gg.uma.base.listener.OnClick onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;

                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {

                        onClick.onClick(model, 0, "NAV_TO_PETCARD_DETAILS", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1L model, 0x2L onClick, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
