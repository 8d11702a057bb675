/*
 * Binds one offer row's views to an OfferAdapterViewModel: the image, the title, a label with its
 * icon and colour, a state button and a details view. Changes arrive through setViewModel or
 * onFieldChange, and each one sets bits in mDirtyFlags. executeBindings then takes a snapshot of
 * those bits, clears them, reads only the model values whose bits changed and refreshes only the
 * views whose masks match. Both click listeners go through _internalCallbackOnClick by source id
 * and call clipOffer or openOfferDetails on whichever model is current when the click happens.
 * mDirtyFlags is read and written only under the instance lock.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class OfferItemBindingImpl extends OfferItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so null is passed to mapBindings for the includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the view with id R.id.view at slot 6 of the bindings array, and the constructor
        // passes that slot on as the plain View argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback525;
    @Nullable
    private final android.view.View.OnClickListener mCallback524;

    /**
     * Resolves the root's views into a 7-slot array before delegating to the private constructor.
     */
    public OfferItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OfferItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to track one observable local field, id 0, which setViewModel
        // registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the view tags once the views have been looked up, so they don't stay on the
        // inflated views.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.offerIv.setTag(null);
        this.offerPrice.setTag(null);
        this.shopDeal.setTag(null);
        this.txtStateOfferBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback525 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback524 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty with 0x40, so the first executeBindings pass sets every view,
        // including the click listeners that are attached only on that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x40 is part of every mask tested
                // in executeBindings, so it forces every view to refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1888 is accepted. Any other id returns false, so the caller knows this
        // layout has no such variable.
        boolean variableSet = true;
        // 1888: viewModel
        if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.OfferAdapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OfferAdapterViewModel ViewModel) {
        // Moves the observer at local field 0 to the new model, so that model's property changes
        // are delivered to onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every model-driven mask, so a new model refreshes all those views.
            // Unlike 0x40, it does not re-attach the click listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed. Returning true means a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.OfferAdapterViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised property id sets its own bit, and executeBindings maps that bit to the views
     * that depend on it. 1247 sets 0x2 (image URL, mask 0x43), 1055 sets 0x4 (title, 0x45), 1040
     * sets 0x8 (clipped state, 0x59), 1039 sets 0x10 (applied state, 0x51 and 0x59) and 225 sets
     * 0x20 (button text, 0x61). Unknown ids return false and cause no rebind.
     */
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.OfferAdapterViewModel ViewModel, int fieldId) {
        // fieldId 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1247) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1055) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1040) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1039) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 225) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. Changes that arrive during this pass
        // therefore set fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null, 0 or false, and the views receive those defaults when
        // mViewModel is null.
        java.lang.String viewModelUpdateLabelDescTrue = null;
        java.lang.String viewModelUpdateLabelDescFalse = null;
        int viewModelOfferAppliedColorCheckoutSavingColorColorTextColorBlack = 0;
        android.graphics.drawable.Drawable viewModelOfferAppliedDrawableIcGreenDrawableMultiDealsUnselected = null;
        java.lang.String viewModelProductOfferImageUrl = null;
        com.dornerel.mcommerce.android.viewmodel.OfferAdapterViewModel viewModel = mViewModel;
        boolean viewModelOfferApplied = false;
        int viewModelIsChallengeStringBonusPathActivateButtonStringClipDealText = 0;
        boolean viewModelOfferClipped = false;
        java.lang.String viewModelOfferTitle = null;
        boolean viewModelIsChallenge = false;
        boolean viewModelOfferClippedNot = false;
        boolean viewModelOfferAppliedNot = false;
        java.lang.String txtStateOfferBtnResourcesGetStringViewModelIsChallenge = null;
        boolean viewModelOfferClippedNotViewModelOfferAppliedNotBooleanFalse = false;
        boolean viewModelOfferClippedBooleanTrueViewModelOfferApplied = false;

        // 0x7f covers all seven input bits. The blocks below read only the model values whose
        // input bits changed, and they set higher bits (0x80 upward) to record which branch each
        // boolean took.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Challenge mode picks the button text: bonus_path_activate_button when true,
            // clip_deal_text otherwise, resolved through txtStateOfferBtn's resources.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isChallenge()
                        viewModelIsChallenge = viewModel.isChallenge();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsChallenge) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.isChallenge() ? R.string.bonus_path_activate_button : R.string.clip_deal_text
                    viewModelIsChallengeStringBonusPathActivateButtonStringClipDealText = ((viewModelIsChallenge) ? (R.string.bonus_path_activate_button) : (R.string.clip_deal_text));
                    // read txtStateOfferBtn.getResources().getString(...)
                    txtStateOfferBtnResourcesGetStringViewModelIsChallenge = txtStateOfferBtn.getResources().getString(viewModelIsChallengeStringBonusPathActivateButtonStringClipDealText);
            }
            if ((dirtyFlags & 0x43L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getProductOfferImageUrl()
                        viewModelProductOfferImageUrl = viewModel.getProductOfferImageUrl();
                    }
            }
            // The label's text and content description come from the same model method with
            // different arguments: false for the visible text, true for the description.
            if ((dirtyFlags & 0x41L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.updateLabelDesc(true)
                        viewModelUpdateLabelDescTrue = viewModel.updateLabelDesc(true);
                        // read viewModel.updateLabelDesc(false)
                        viewModelUpdateLabelDescFalse = viewModel.updateLabelDesc(false);
                    }
            }
            // An applied offer gives the label checkout_saving_color with the ic_green top icon.
            // Otherwise the label gets text_color_black with multi_deals_unselected.
            if ((dirtyFlags & 0x51L) != 0) {





                    if (viewModel != null) {
                        // read viewModel.getOfferApplied()
                        viewModelOfferApplied = viewModel.getOfferApplied();
                    }


                if((dirtyFlags & 0x51L) != 0) {
                    if(viewModelOfferApplied) {
                            dirtyFlags |= 0x4400L;
                    }
                    else {
                            dirtyFlags |= 0x2200L;
                    }
                }


                    // read viewModel.getOfferApplied() ? @color/checkout_saving_color : @color/text_color_black
                    viewModelOfferAppliedColorCheckoutSavingColorColorTextColorBlack = ((viewModelOfferApplied) ? (getColorFromResource(mboundView4, R.color.checkout_saving_color)) : (getColorFromResource(mboundView4, R.color.text_color_black)));
                    // read viewModel.getOfferApplied() ? @drawable/ic_green : @drawable/multi_deals_unselected
                    viewModelOfferAppliedDrawableIcGreenDrawableMultiDealsUnselected = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), ((viewModelOfferApplied) ? (R.drawable.ic_green) : (R.drawable.multi_deals_unselected)));
            }
            // The clipped state sets 0x100 (clipped) or 0x80 (not clipped), and its negation sets
            // 0x10000 or 0x8000. The not-clipped bits 0x80 and 0x10000 trigger the applied-state
            // read below.
            if ((dirtyFlags & 0x59L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getOfferClipped()
                        viewModelOfferClipped = viewModel.getOfferClipped();
                    }


                if((dirtyFlags & 0x59L) != 0) {
                    if(viewModelOfferClipped) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read !viewModel.getOfferClipped()
                    viewModelOfferClippedNot = !viewModelOfferClipped;
                if((dirtyFlags & 0x59L) != 0) {
                    if(viewModelOfferClippedNot) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getOfferTitle()
                        viewModelOfferTitle = viewModel.getOfferTitle();
                    }
            }
        }
        // only needed while the offer is not clipped
        if ((dirtyFlags & 0x10080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getOfferApplied()
                    viewModelOfferApplied = viewModel.getOfferApplied();
                }
            if((dirtyFlags & 0x51L) != 0) {
                if(viewModelOfferApplied) {
                        dirtyFlags |= 0x4400L;
                }
                else {
                        dirtyFlags |= 0x2200L;
                }
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                    // read !viewModel.getOfferApplied()
                    viewModelOfferAppliedNot = !viewModelOfferApplied;
            }
        }

        // Worked cases: not clipped and not applied gives the label false and the button true. Not
        // clipped but applied gives the label true and the button false. Clipped gives the label
        // true and the button false, whatever the applied state.
        if ((dirtyFlags & 0x59L) != 0) {

                // read !viewModel.getOfferClipped() ? !viewModel.getOfferApplied() : false
                viewModelOfferClippedNotViewModelOfferAppliedNotBooleanFalse = ((viewModelOfferClippedNot) ? (viewModelOfferAppliedNot) : (false));
                // read viewModel.getOfferClipped() ? true : viewModel.getOfferApplied()
                viewModelOfferClippedBooleanTrueViewModelOfferApplied = ((viewModelOfferClipped) ? (true) : (viewModelOfferApplied));
        }


        if ((dirtyFlags & 0x51L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setDrawableTop(this.mboundView4, viewModelOfferAppliedDrawableIcGreenDrawableMultiDealsUnselected);
            this.mboundView4.setTextColor(viewModelOfferAppliedColorCheckoutSavingColorColorTextColorBlack);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelUpdateLabelDescFalse);
            if (getBuildSdkInt() >= 4) {
                this.mboundView4.setContentDescription(viewModelUpdateLabelDescTrue);
            }
        }
        if ((dirtyFlags & 0x59L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView4, viewModelOfferClippedBooleanTrueViewModelOfferApplied);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.txtStateOfferBtn, viewModelOfferClippedNotViewModelOfferAppliedNotBooleanFalse);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            com.dornerel.mcommerce.android.model.ProductModelKt.setProductImageUrl(this.offerIv, viewModelProductOfferImageUrl);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerPrice, viewModelOfferTitle);
        }
        // Listeners are attached only on full invalidation, meaning the constructor or a later
        // invalidateAll. shopDeal also gets addButtonAnnouncement, and its listener is set through
        // InstrumentationCallbacks rather than directly.
        if ((dirtyFlags & 0x40L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.shopDeal, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.shopDeal, this.mCallback525);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.txtStateOfferBtn, this.mCallback524);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStateOfferBtn, txtStateOfferBtnResourcesGetStringViewModelIsChallenge);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read once into a local at click time. A click after setViewModel(null) then
        // does nothing, and a concurrent swap can't null the model between the check and the call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.mcommerce.android.viewmodel.OfferAdapterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clipOffer();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.mcommerce.android.viewmodel.OfferAdapterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openOfferDetails();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
