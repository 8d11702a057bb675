/*
 * Binds an order-details view model to three receipt call-to-action text views inside a
 * ConstraintLayout and sends their clicks back to that view model. setViewModel and
 * property-change events set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits and updates only the button groups whose bits are set. A button is shown
 * only when its CTA read from the view model is non-null, and its icon is bound from that CTA.
 * Three listener objects carry ids 1 to 3, and the id picks which view-model action a click runs.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click Listener interface so the three listener objects built in the constructor
 * can call back into _internalCallbackOnClick with their own id.
 */
public class LayoutViewReceiptButtonsBindingImpl extends LayoutViewReceiptButtonsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings is given no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so no view is looked up by id alone and every bound view comes from an index in the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener for textViewCtaOne, built with id 1; mCallback625 and mCallback626 carry ids 2 and
     * 3 and are wired to textViewCtaTwo and textViewCtaThree in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback624;
    @Nullable
    private final android.view.View.OnClickListener mCallback625;
    @Nullable
    private final android.view.View.OnClickListener mCallback626;

    public LayoutViewReceiptButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views into the array: index 0 is the root ConstraintLayout and
        // indexes 1 to 3 are the three CTA text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutViewReceiptButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, because only the view model is observed; setViewModel
        // registers it as local field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewCtaOne.setTag(null);
        this.textViewCtaThree.setTag(null);
        this.textViewCtaTwo.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback624 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback625 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback626 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings pass sets listeners, visibility and
        // icons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed. 0x10 alone dirties every group, because each mask
                // used in executeBindings (0x13, 0x15, 0x19, 0x10) contains it.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it here.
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
        // Only variable id 1888 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller knows the variable was not set.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel ViewModel) {
        // Registers the new view model as observed local field 0, replacing any earlier
        // registration, so its property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 dirties all three button groups, since the masks 0x13, 0x15 and 0x19 each
            // contain it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel ViewModel, int fieldId) {
        // Field id 0 means all properties changed, so the whole-view-model bit 0x1 is set. Ids
        // 1306 to 1308 each set one button bit: for example, 1307 sets 0x4, which only the
        // second-button mask 0x15 picks up.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1306) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1307) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1308) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Returning false for unknown property ids means no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock. A change that arrives while the views are
        // being updated then sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean receiptEnabledFirstButtonJavaLangObjectNull = false;
        boolean receiptEnabledSecondButtonJavaLangObjectNull = false;
        boolean receiptEnabledThirdButtonJavaLangObjectNull = false;
        com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel = mViewModel;
        com.gg.uma.feature.orderdetail.model.OrderDetailsCTA viewModelReceiptEnabledFirstButton = null;
        com.gg.uma.feature.orderdetail.model.OrderDetailsCTA viewModelReceiptEnabledSecondButton = null;
        com.gg.uma.feature.orderdetail.model.OrderDetailsCTA viewModelReceiptEnabledThirdButton = null;

        // Mask 0x13 is the view model (0x1), the first button (0x2) and all bindings (0x10). With
        // no view model the CTA stays null, the flag stays false, and the button is hidden.
        if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.receiptEnabledFirstButton
                    viewModelReceiptEnabledFirstButton = viewModel.getReceiptEnabledFirstButton();
                }


                // read viewModel.receiptEnabledFirstButton != null
                receiptEnabledFirstButtonJavaLangObjectNull = (viewModelReceiptEnabledFirstButton) != (null);
        }
        // Mask 0x15 covers the view model, the second button (0x4) and all bindings.
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.receiptEnabledSecondButton
                    viewModelReceiptEnabledSecondButton = viewModel.getReceiptEnabledSecondButton();
                }


                // read viewModel.receiptEnabledSecondButton != null
                receiptEnabledSecondButtonJavaLangObjectNull = (viewModelReceiptEnabledSecondButton) != (null);
        }
        // Mask 0x19 covers the view model, the third button (0x8) and all bindings.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.receiptEnabledThirdButton
                    viewModelReceiptEnabledThirdButton = viewModel.getReceiptEnabledThirdButton();
                }


                // read viewModel.receiptEnabledThirdButton != null
                receiptEnabledThirdButtonJavaLangObjectNull = (viewModelReceiptEnabledThirdButton) != (null);
        }
        // Listeners and announcements do not read the view model, so they are applied only on a
        // full invalidation and not on property changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.textViewCtaOne, true);
            // textViewCtaOne gets listener id 1, textViewCtaThree id 3 and textViewCtaTwo id 2.
            // These map to the first, third and second view-model actions.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.textViewCtaOne, mCallback624);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.textViewCtaThree, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.textViewCtaThree, mCallback626);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.textViewCtaTwo, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.textViewCtaTwo, mCallback625);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Visibility follows whether the first CTA is non-null. The icon adapter receives the
            // CTA, which may be null, and true; the other two buttons pass false.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textViewCtaOne, receiptEnabledFirstButtonJavaLangObjectNull);
            com.gg.uma.databinding.DataBindingAdapter.bindDrawableTopCompatForViewReceiptCTA(this.textViewCtaOne, viewModelReceiptEnabledFirstButton, true);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textViewCtaThree, receiptEnabledThirdButtonJavaLangObjectNull);
            com.gg.uma.databinding.DataBindingAdapter.bindDrawableTopCompatForViewReceiptCTA(this.textViewCtaThree, viewModelReceiptEnabledThirdButton, false);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textViewCtaTwo, receiptEnabledSecondButtonJavaLangObjectNull);
            com.gg.uma.databinding.DataBindingAdapter.bindDrawableTopCompatForViewReceiptCTA(this.textViewCtaTwo, viewModelReceiptEnabledSecondButton, false);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with: 1 runs the first-button action, 2 the
        // second, 3 the third.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The check and the call use the same copied reference, even if setViewModel runs
                // in between. With no view model the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.receiptEnabledFirstButtonAction();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.receiptEnabledSecondButtonAction();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.receiptEnabledThirdButtonAction();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.receiptEnabledFirstButton
        flag 2 (0x4L): viewModel.receiptEnabledSecondButton
        flag 3 (0x8L): viewModel.receiptEnabledThirdButton
        flag 4 (0x10L): all bindings
    flag mapping end*/
}
