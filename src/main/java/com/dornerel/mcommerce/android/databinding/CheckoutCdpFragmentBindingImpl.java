/*
 * Connects the checkout delivery-preferences screen to an AddressCDPViewModel: it reads the view
 * model's properties into the chips, the instructions field, the disclaimer and the overlay view,
 * and sends clicks and edited text back to it. Property changes and setViewModel each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then takes those bits and reruns only the view
 * updates whose masks match. An included age-restriction binding is invalidated, given the
 * lifecycle owner, and executed along with this one. Each of the three clickable views calls the
 * view model's onClick through _internalCallbackOnClick.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;
import com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

/**
 * Implementing the generated Listener lets each OnClickListener wrapper built below carry a
 * numeric id and route its click back into _internalCallbackOnClick.
 */
public class CheckoutCdpFragmentBindingImpl extends CheckoutCdpFragmentBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The table has 17 slots, one for each bindings index used by the constructor, indices 0
        // through 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The included age-restriction layout sits inside the view at index 1, and its child
        // binding is stored at index 10.
        sIncludes.setIncludes(1, new String[]{"checkout_age_restricted_item"}, new int[]{10}, new int[]{R.layout.checkout_age_restricted_item});

        // These views have ids but no binding expressions; their indices 11 to 16 only let the
        // constructor hand them to the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_head, 11);
        sViewsWithIds.put(R.id.scrollLayout, 12);
        sViewsWithIds.put(R.id.cdpToolbar, 13);
        sViewsWithIds.put(R.id.cdpView, 14);
        sViewsWithIds.put(R.id.tv_do_not_ring_bell, 15);
        sViewsWithIds.put(R.id.uma_progress_dialog, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.view.View mboundView8;
    /**
     * Click wrappers, tied to views in executeBindings: mCallback550 (id 3) for addressCdpBtn,
     * mCallback548 (id 1) for unAttendedDelivery, mCallback549 (id 2) for attendedDelivery.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback550;
    @Nullable
    private final android.view.View.OnClickListener mCallback548;
    @Nullable
    private final android.view.View.OnClickListener mCallback549;
    // Writes the edited instructions text back to the view model
    private InverseBindingListener edtInstructionsvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text through the custom edit-text adapter, the inverse of
            // setEditTextValue used in executeBindings.
            java.lang.String viewModelGetDeliveryInstructions = CustomUmaEditTextBindingAdaptersKt.getValue(edtInstructions);
            // viewModel
            com.gg.uma.feature.checkout.viewmodel.AddressCDPViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel != null);
            // With no view model set, the edited text is not stored anywhere.
            if (viewModelJavaLangObjectNull) {
                viewModel.setDeliveryInstructions(((String) (viewModelGetDeliveryInstructions)));
            }
        }
    };

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x100 before
     * the first bind.
     */
    private long mDirtyFlags = -1L;

    public CheckoutCdpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 17-element array using the include and
        // id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private CheckoutCdpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the included layout and slot 1
        // for the view model, matching onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatButton) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (CheckoutAgeRestrictedItemBinding) bindings[10]
                , (com.dornerel.coreui.customviews.UMAChip) bindings[5]
                , (android.view.View) bindings[11]
                , (com.google.android.material.chip.ChipGroup) bindings[3]
                , (android.widget.Toolbar) bindings[13]
                , (android.view.View) bindings[14]
                , (com.dornerel.coreui.customviews.UMAExtEditText) bindings[6]
                , (androidx.core.widget.NestedScrollView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[16]
                , (com.dornerel.coreui.customviews.UMAChip) bindings[4]
        );
        // Bound views have their tags cleared once they are located, so the layout's own tags do
        // not remain on them.
        this.addressCdpBtn.setTag(null);
        this.addressToolbarTitle.setTag(null);
        // Registers the included binding as a child so it follows this binding's rebinds.
        setContainedBinding(this.ageRestrictedMsgLayout);
        this.attendedDelivery.setTag(null);
        this.cdpChipGroup.setTag(null);
        this.edtInstructions.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.tvHandItToMeNotes.setTag(null);
        this.unAttendedDelivery.setTag(null);
        setRootTag(root);
        // listeners
        mCallback550 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback548 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback549 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind; nothing reaches the views before this.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask tested in executeBindings, so one full pass runs the
            // one-time setup and every view update.
            mDirtyFlags = 0x100L;
        }
        // The included binding is invalidated too, so it also rebinds fully.
        ageRestrictedMsgLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are zero.
        if (ageRestrictedMsgLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1888: viewModel
        if (1888 == variableId) {
            // A value that is not an AddressCDPViewModel makes this cast throw ClassCastException.
            setViewModel((com.gg.uma.feature.checkout.viewmodel.AddressCDPViewModel) variable);
        } else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.checkout.viewmodel.AddressCDPViewModel ViewModel) {
        // Slot 1 stops observing the previous view model and starts observing the new one, so its
        // property changes arrive in onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 appears in every view-model mask, so a new view model rereads all of its
            // properties on the next bind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe lifecycle-aware data.
        ageRestrictedMsgLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateRegistration; slot 0 is the included layout
        // and slot 1 the view model.
        switch (localFieldId) {
            case 0:
                return onChangeAgeRestrictedMsgLayout((CheckoutAgeRestrictedItemBinding) object, fieldId);
            case 1:
                return onChangeViewModel((com.gg.uma.feature.checkout.viewmodel.AddressCDPViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAgeRestrictedMsgLayout(CheckoutAgeRestrictedItemBinding AgeRestrictedMsgLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.gg.uma.feature.checkout.viewmodel.AddressCDPViewModel ViewModel, int fieldId) {
        // fieldId 0 sets 0x2, just as setViewModel does, so every view-model block reruns; each
        // named property below sets only its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 723) {
            // hasRestrictedItems
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 1413) {
            // selectedDeliveryType
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 395) {
            // deliveryInstructionsError
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 394) {
            // deliveryInstructions
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 1555) {
            // showHandeItToMeDisclaimer
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 434) {
            // disableUI
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unknown property ids return false, so they set no flag.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasRestrictedItems = false;
        float viewModelHasRestrictedItemsFloat0Dot0fFloat0Dot0f = 0f;
        boolean viewModelDisableUI = false;
        boolean viewModelShowHandeItToMeDisclaimer = false;
        boolean viewModelDeliveryInstructionsError = false;
        java.lang.String viewModelDeliveryInstructions = null;
        com.gg.uma.feature.checkout.viewmodel.AddressCDPViewModel viewModel = mViewModel;
        com.gg.uma.feature.checkout.viewmodel.AddressCDPViewModel.DeliveryType viewModelSelectedDeliveryType = null;
        boolean viewModelSelectedDeliveryTypeUNATTENDEDDeliveryTypeUNATTENDEDViewModelCheckedAttendedDeliveryViewModel1024 = false;
        boolean viewModelSelectedDeliveryTypeATTENDEDDeliveryTypeATTENDED = false;
        boolean viewModelHasRestrictedItemsViewGONEViewVISIBLE = false;

        // 0x1fe covers bits 0x2 through 0x100; when only 0x1 is set, no view-model property is
        // read.
        if ((dirtyFlags & 0x1feL) != 0) {


            // For example, if only hasRestrictedItems changes, the flags are 0x4, and 0x4 & 0x106
            // is nonzero, so this block reads the property.
            if ((dirtyFlags & 0x106L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasRestrictedItems()
                        viewModelHasRestrictedItems = viewModel.getHasRestrictedItems();
                    }
                if((dirtyFlags & 0x106L) != 0) {
                    if(viewModelHasRestrictedItems) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read viewModel.getHasRestrictedItems() ? @dimen/margin_22 : @dimen/margin_16
                viewModelHasRestrictedItemsFloat0Dot0fFloat0Dot0f = ((viewModelHasRestrictedItems) ? (cdpChipGroup.getResources().getDimension(R.dimen.margin_22)) : (cdpChipGroup.getResources().getDimension(R.dimen.margin_16)));
                // read !viewModel.getHasRestrictedItems()
                viewModelHasRestrictedItemsViewGONEViewVISIBLE = !viewModelHasRestrictedItems;
            }

            // Each property below is read only when its own bit, 0x2 or 0x100 is set; with a null
            // view model it stays false or null.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDisableUI()
                        viewModelDisableUI = viewModel.getDisableUI();
                    }
            }

            if ((dirtyFlags & 0x142L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowHandeItToMeDisclaimer()
                        viewModelShowHandeItToMeDisclaimer = viewModel.getShowHandeItToMeDisclaimer();
                    }
            }
            if ((dirtyFlags & 0x112L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDeliveryInstructionsError()
                        viewModelDeliveryInstructionsError = viewModel.getDeliveryInstructionsError();
                    }
            }
            if ((dirtyFlags & 0x122L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDeliveryInstructions()
                        viewModelDeliveryInstructions = viewModel.getDeliveryInstructions();
                    }
            }
            // A null delivery type makes both comparisons false, so neither chip is checked.
            if ((dirtyFlags & 0x10aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSelectedDeliveryType()
                        viewModelSelectedDeliveryType = viewModel.getSelectedDeliveryType();
                    }

                // read viewModel.getSelectedDeliveryType() == com.gg.uma.feature.checkout.viewmodel.AddressCDPViewModel.DeliveryType.ATTENDED
                viewModelSelectedDeliveryTypeATTENDEDDeliveryTypeATTENDED = (viewModelSelectedDeliveryType) == (com.gg.uma.feature.checkout.viewmodel.AddressCDPViewModel.DeliveryType.ATTENDED);
                // read viewModel.getSelectedDeliveryType() == com.gg.uma.feature.checkout.viewmodel.AddressCDPViewModel.DeliveryType.UNATTENDED
                viewModelSelectedDeliveryTypeUNATTENDEDDeliveryTypeUNATTENDEDViewModelCheckedAttendedDeliveryViewModel1024 = (viewModelSelectedDeliveryType) == (com.gg.uma.feature.checkout.viewmodel.AddressCDPViewModel.DeliveryType.UNATTENDED);
            }
        }
        // One-time setup, reached only through invalidateAll: it attaches listeners and fixed
        // settings that do not depend on the view model.
        if ((dirtyFlags & 0x100L) != 0) {

            CustomBindingAdaptersKt.setClickWithDebouncer(this.addressCdpBtn, this.mCallback550);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(addressToolbarTitle, true);
            this.ageRestrictedMsgLayout.setIsNewAlcoholWarningMessageEnabled(false);
            CustomBindingAdaptersKt.setClickWithDebouncer(this.attendedDelivery, this.mCallback549);
            // Hooks the inverse listener, so typing in the field writes back through
            // setDeliveryInstructions.
            CustomUmaEditTextBindingAdaptersKt.setValueChanged(this.edtInstructions, edtInstructionsvalueAttrChanged);
            CustomBindingAdaptersKt.setClickWithDebouncer(this.unAttendedDelivery, this.mCallback548);
        }
        // With restricted items, the warning layout shows, the chip group takes the margin_22 top
        // margin and the unattended chip is disabled; without them it uses margin_16 and stays
        // enabled.
        if ((dirtyFlags & 0x106L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ageRestrictedMsgLayout.getRoot(), viewModelHasRestrictedItems);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.cdpChipGroup, viewModelHasRestrictedItemsFloat0Dot0fFloat0Dot0f);
            this.unAttendedDelivery.setEnabled(viewModelHasRestrictedItemsViewGONEViewVISIBLE);
        }
        // Each chip is checked only when the selected type equals its enum value, so at most one
        // is checked.
        if ((dirtyFlags & 0x10aL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.attendedDelivery, viewModelSelectedDeliveryTypeATTENDEDDeliveryTypeATTENDED);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.unAttendedDelivery, viewModelSelectedDeliveryTypeUNATTENDEDDeliveryTypeUNATTENDEDViewModelCheckedAttendedDeliveryViewModel1024);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaShowError(this.edtInstructions, viewModelDeliveryInstructionsError);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setEditTextValue(this.edtInstructions, viewModelDeliveryInstructions);
        }
        // The view at index 8 is visible only while disableUI is true.
        if ((dirtyFlags & 0x182L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView8, viewModelDisableUI);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvHandItToMeNotes, viewModelShowHandeItToMeDisclaimer);
        }
        // Runs the included binding's pending updates after this binding's own.
        executeBindingsOn(ageRestrictedMsgLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three ids make the same call; the view model receives the clicked view as its first
        // argument.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gg.uma.feature.checkout.viewmodel.AddressCDPViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0, null);
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gg.uma.feature.checkout.viewmodel.AddressCDPViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0, null);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gg.uma.feature.checkout.viewmodel.AddressCDPViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0, null);
                }
                break;
            }
        }
    }
}
