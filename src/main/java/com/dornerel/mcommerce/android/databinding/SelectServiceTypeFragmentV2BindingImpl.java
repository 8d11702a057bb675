/*
 * Binds a layout of 21 views to an observable view model and a fragment: the three service-type
 * cards, a zip-code form field, a store list and a start-shopping button. Setters and view-model
 * property events set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, calls only the getters whose bits are set, and updates only the matching
 * views. Five click listeners feed _internalCallbackOnClick, which calls the fragment. An inverse
 * listener writes typed zip codes back into the view model, while the fragment itself is never
 * observed and is only read when a click arrives.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel;

import java.util.List;

public class SelectServiceTypeFragmentV2BindingImpl extends SelectServiceTypeFragmentV2Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so null is passed on to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views carry an id but no binding expression; mapBindings puts each one at the
        // given index of the bindings array so the base constructor can expose it as a field.
        sViewsWithIds.put(R.id.scroller, 15);
        sViewsWithIds.put(R.id.banner_logo, 16);
        sViewsWithIds.put(R.id.pickup_title, 17);
        sViewsWithIds.put(R.id.tv_dug_not_available, 18);
        sViewsWithIds.put(R.id.instore_title, 19);
        sViewsWithIds.put(R.id.layout_save, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback243;
    /**
     * One listener per source id, 1 to 5; each forwards its id to _internalCallbackOnClick, so
     * which view a case handles is fixed by the constructor that creates them.
     */
    private final View.OnClickListener mCallback244;
    private final View.OnClickListener mCallback241;
    private final View.OnClickListener mCallback242;
    private final View.OnClickListener mCallback240;
    // InverseBinding Event Handlers

    @NonNull
    private androidx.databinding.InverseBindingListener zipCodeEditTextvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way path for the zip field: when the field reports a new value, it is read back from
        // the view and handed to setPickUpZipCode. With no view model set, the typed value is
        // dropped. It is attached once, in the full-refresh block of executeBindings.
        @Override
        public void onChange() {
            // Inverse of zipCodeEditText's value is viewModel.setPickUpZipCode(value)
            String zipCodeNumberValue = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(zipCodeEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2 viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPickUpZipCode(((java.lang.String) (zipCodeNumberValue)));
            }
        }
    };

    /**
     * Pending work as a bit set: 0x1 is the view model as a whole, 0x2 the fragment, 0x4 to
     * 0x20000 single view-model properties, and 0x40000 a full refresh. executeBindings adds bits
     * 19 to 62 to its local copy to record which side of each condition was taken. Starting at -1
     * keeps hasPendingBindings true until the constructor's invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;

    public SelectServiceTypeFragmentV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 21-slot array: the tagged bound views at
        // their layout index, plus the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SelectServiceTypeFragmentV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the view model, is ever
        // registered through updateRegistration. The argument order follows the base-class
        // constructor, which is why the array indices here are not sequential.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[11]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, so the tag is
        // left unset once binding is set up.
        this.deliveryStoreListHeader.setTag(null);
        this.deliveryZipcode.setTag(null);
        this.howDoWantText.setTag(null);
        this.ivDeliverySelected.setTag(null);
        this.ivInstoreSelected.setTag(null);
        this.ivPickupSelected.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pickupFreeMessage.setTag(null);
        this.rvDugStores.setTag(null);
        this.startShopping.setTag(null);
        this.tvDeliveryNotAvailable.setTag(null);
        this.typeDeliveryCard.setTag(null);
        this.typeInstoreCard.setTag(null);
        this.typePickupCard.setTag(null);
        this.zipCodeEditText.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback243 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback244 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        mCallback241 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback242 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback240 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // This has to come after the listeners are built, because the first executeBindings pass
        // attaches them inside its full-refresh block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set, not every bit. Every mask tested in
                // executeBindings includes 0x40000, so this bit alone recomputes every bound view
                // and also runs the one-time listener setup.
                mDirtyFlags = 0x40000L;
        }
        // Leaves the timing to the base class, which schedules executeBindings instead of running
        // it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed some change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 677 selects the fragment and 1888 the view model; any other id leaves both untouched
        // and returns false.
        if (677 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.SelectServiceTypeFragmentV2) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.SelectServiceTypeFragmentV2 Fragment) {
        // The fragment is stored without updateRegistration, so changes inside it never mark this
        // binding dirty.
        this.mFragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2, so the rebind this requests updates no
            // view. A new fragment only matters at the next click, where mFragment is read fresh.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2 ViewModel) {
        // Registers the view model in observed slot 0 and unregisters whatever was there before,
        // so its property changes reach onFieldChange. Passing null just unregisters the slot.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so swapping the view model
            // recomputes every bound view. A null view model turns each value into false, 0 or
            // null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local field id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2 ViewModel, int fieldId) {
        // Field id 0 means the whole object changed and maps to 0x1, the same as a new view model.
        // Each other recognised property id maps to one bit, tested only by the bindings that call
        // that property's getter. Returning true asks the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 392) {
            // Example: id 392 sets 0x4, which only mask 0x40005 tests besides the outer check. So
            // only the delivery title colour, the not-available label and the delivery card's
            // click state refresh.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 396) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 408) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1172) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1175) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 756) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1919) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 911) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1174) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1918) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 1491) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 1646) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 388) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 1173) {
            synchronized(this) {
                    // Ids 1173, 397 and 755 all feed mask 0x78001, the store-selection chain that
                    // sets the start-shopping button's background and enabled state.
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 397) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 755) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // Unknown property ids are ignored, and no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step. A change that arrives while the
            // views are being updated therefore sets a fresh bit and triggers another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies both variables to locals so a concurrent setter cannot swap them during this
        // pass.
        com.dornerel.mcommerce.android.ui.SelectServiceTypeFragmentV2 fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2 viewModel = mViewModel;
        String viewModelZipCodeErrorMessage = null;
        List viewModelDeliveryAndPickupStoreListWithUnavailableItems = null;
        // Starts at 0 because it is only assigned when mask 0x400a9 is dirty, the same mask that
        // guards setTextColor.
        int startShoppingTextColor = 0;
        boolean pickUpStoreNotSelected;
        boolean zipCodeComplete;
        int inStoreImportantForAccessibility;
        float inStoreCardElevation;
        float deliveryCardElevation;
        int deliveryImportantForAccessibility;
        int deliveryZipcodeTextColor;
        boolean pickUpNotSelected;
        Drawable nextButtonIcon;
        String viewModelGetPickUpZipCode;
        boolean viewModelDeliveryEnabled;
        boolean viewModelGetShowButton;
        boolean viewModelGetShowZipCodeStatus;
        boolean viewModelLoadingZipCodes;
        float pickupCardElevation;
        boolean viewModelPickUpStoreSelected;
        boolean nextButtonEnabled;
        int pickupImportantForAccessibility;
        String viewModelDeliveryTitle;
        boolean viewModelPickupFreeMessageABTestFlagEnabled;
        boolean deliveryNotAvailable;
        boolean viewModelPickUpSelected;
        boolean viewModelDeliverySelected;
        boolean viewModelInStoreSelected;
        boolean viewModelZipCodeError;

        // 0x7fffd covers every low bit except 0x2, so a change to the fragment alone skips all
        // view-model reads. Inside, each group calls its getter only when one of its bits is
        // dirty. Otherwise it leaves its locals at false, 0 or null.
        if ((dirtyFlags & 0x7fffdL) != 0) {
            // Mask 0x78001 is bits 0x8000, 0x10000 and 0x20000 plus the view model and full
            // refresh.
            long pickUpStoreFlags = dirtyFlags & 0x78001L;
            if (pickUpStoreFlags != 0) {
                if (viewModel != null) {
                    // read viewModel.isPickUpStoreSelected()
                    viewModelPickUpStoreSelected = viewModel.isPickUpStoreSelected();
                } else {
                    viewModelPickUpStoreSelected = false;
                }
                if (pickUpStoreFlags != 0) {
                    // Each long literal is a single high bit (here 2^56 or 2^55, next 2^34 or
                    // 2^33) recording which branch a condition took. Later steps test these bits
                    // so that a sub-expression, such as reading the delivery store, is evaluated
                    // only when its result can change the outcome.
                    dirtyFlags |= viewModelPickUpStoreSelected ? 72057594037927936L : 36028797018963968L;
                }
                pickUpStoreNotSelected = !viewModelPickUpStoreSelected;
                if ((dirtyFlags & 0x78001L) != 0) {
                    dirtyFlags |= pickUpStoreNotSelected ? 17179869184L : 8589934592L;
                }
            } else {
                pickUpStoreNotSelected = false;
                viewModelPickUpStoreSelected = false;
            }

            // Mask 0x40c01 adds 0x400 and 0x800, the zip-code and zip-error properties, because
            // both feed the search button's colour.
            if ((dirtyFlags & 0x40c01L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPickUpZipCode()
                    viewModelGetPickUpZipCode = viewModel.getPickUpZipCode();
                } else {
                    viewModelGetPickUpZipCode = null;
                }
                int zipCodeLength;
                // A null zip code counts as length 0, so it is both too short and not complete.
                if (viewModelGetPickUpZipCode != null) {
                    zipCodeLength = viewModelGetPickUpZipCode.length();
                } else {
                    zipCodeLength = 0;
                }
                long nextButtonEnabledFlags = dirtyFlags & 0x40401L;
                if (nextButtonEnabledFlags != 0) {
                    // Example: "123" has length 3, so the button is disabled and bit 48 is set.
                    // Any length of five or more enables it and sets bit 47.
                    boolean zipCodeTooShort = zipCodeLength < 5;
                    if (nextButtonEnabledFlags != 0) {
                        dirtyFlags |= zipCodeTooShort ? 281474976710656L : 140737488355328L;
                    }
                    nextButtonEnabled = !zipCodeTooShort;
                } else {
                    nextButtonEnabled = false;
                }
                // Only a length of exactly 5 counts as complete, so with length 6
                // nextButtonEnabled is true but the button colour stays transparent. Completion
                // sets bit 44, which makes the second phase read the zip error to choose the
                // colour.
                zipCodeComplete = zipCodeLength == 5;
                if ((dirtyFlags & 0x40c01L) != 0) {
                    if (zipCodeComplete) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
            } else {
                viewModelGetPickUpZipCode = null;
                zipCodeComplete = false;
                nextButtonEnabled = false;
            }

            long inStoreFlags = dirtyFlags & 0x40081L;
            if (inStoreFlags != 0) {
                if (viewModel != null) {
                    // read viewModel.isInStoreSelected()
                    viewModelInStoreSelected = viewModel.isInStoreSelected();
                } else {
                    viewModelInStoreSelected = false;
                }
                if (inStoreFlags != 0) {
                    dirtyFlags |= viewModelInStoreSelected ? 4611686022722355200L : 2305843011361177600L;
                }
                // 1 and 2 are View.IMPORTANT_FOR_ACCESSIBILITY_YES and _NO, so the check icon is
                // announced only when in-store is selected. The selected card gets the dimen_4_dp
                // elevation and an unselected one gets dimen_0_dp.
                inStoreImportantForAccessibility = viewModelInStoreSelected ? 1 : 2;
                Resources resources = typeInstoreCard.getResources();
                inStoreCardElevation = viewModelInStoreSelected ? resources.getDimension(R.dimen.dimen_4_dp)
                        : resources.getDimension(R.dimen.dimen_0_dp);
            } else {
                inStoreImportantForAccessibility = 0;
                viewModelInStoreSelected = false;
                inStoreCardElevation = 0.0F;
            }

            long zipCodeErrorFlags = dirtyFlags & 0x40801L;
            if (zipCodeErrorFlags != 0) {
                if (viewModel != null) {
                    // read viewModel.getZipCodeError()
                    viewModelZipCodeError = viewModel.getZipCodeError();
                } else {
                    viewModelZipCodeError = false;
                }
                if (zipCodeErrorFlags != 0) {
                    dirtyFlags |= viewModelZipCodeError ? 67108864L : 33554432L;
                }
                // Only reached when bit 44, zip complete, is already in the flags, which the
                // zip-code block above sets for exactly five characters.
                if ((dirtyFlags & 0x100000000000L) != 0) {
                    dirtyFlags |= viewModelZipCodeError ? 274877906944L : 137438953472L;
                }
                // The error state swaps the field's button icon. The same getZipCodeError value
                // decides in _internalCallbackOnClick whether a tap clears the error or starts
                // validation.
                if (viewModelZipCodeError) {
                    nextButtonIcon = AppCompatResources.getDrawable(zipCodeEditText.getContext(), R.drawable.ic_clearsearch_error);
                } else {
                    nextButtonIcon = AppCompatResources.getDrawable(zipCodeEditText.getContext(), R.drawable.ic_search_white);
                }
            } else {
                nextButtonIcon = null;
                viewModelZipCodeError = false;
            }

            // read viewModel.isPickupFreeMessageABTestFlagEnabled()
            viewModelPickupFreeMessageABTestFlagEnabled = (dirtyFlags & 0x40041L) != 0 && viewModel != null
                    ? viewModel.isPickupFreeMessageABTestFlagEnabled() : false;

            // Mask 0x44009 includes 0x4000, the store-list property, because the list header's
            // visibility depends on both the delivery selection and the list.
            if ((dirtyFlags & 0x44009L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isDeliverySelected()
                    viewModelDeliverySelected = viewModel.isDeliverySelected();
                } else {
                    viewModelDeliverySelected = false;
                }
                if ((dirtyFlags & 0x40009L) != 0) {
                    dirtyFlags |= viewModelDeliverySelected ? 18014398513676288L : 9007199256838144L;
                }
                // Bit 36, pick-up not selected, is set only further down in the pick-up block, so
                // the read it gates here is repeated in the second phase.
                if ((dirtyFlags & 0x1000000000L) != 0) {
                    dirtyFlags |= viewModelDeliverySelected ? 70368744177664L : 35184372088832L;
                }
                // Bit 58 marks delivery as selected; only then does the second phase fetch the
                // store list to check whether it is empty.
                if ((dirtyFlags & 0x44009L) != 0) {
                    if (viewModelDeliverySelected) {
                        dirtyFlags |= 0x400000000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000000L;
                    }
                }
                if ((dirtyFlags & 0x40009L) != 0) {
                    Resources resources = typeDeliveryCard.getResources();
                    deliveryCardElevation = viewModelDeliverySelected ? resources.getDimension(R.dimen.dimen_4_dp)
                            : resources.getDimension(R.dimen.dimen_0_dp);
                    deliveryImportantForAccessibility = viewModelDeliverySelected ? 1 : 2;
                } else {
                    deliveryImportantForAccessibility = 0;
                    deliveryCardElevation = 0.0F;
                }
            } else {
                deliveryImportantForAccessibility = 0;
                viewModelDeliverySelected = false;
                deliveryCardElevation = 0.0F;
            }

            long deliveryEnabledFlags = dirtyFlags & 0x40005L;
            if (deliveryEnabledFlags != 0) {
                if (viewModel != null) {
                    // read viewModel.isDeliveryEnabled()
                    viewModelDeliveryEnabled = viewModel.isDeliveryEnabled();
                } else {
                    viewModelDeliveryEnabled = false;
                }
                if (deliveryEnabledFlags != 0) {
                    dirtyFlags |= viewModelDeliveryEnabled ? 4398046511104L : 2199023255552L;
                }
                deliveryNotAvailable = !viewModelDeliveryEnabled;
                // When delivery is disabled, the title is coloured colorSecondaryVariant, the
                // not-available label is shown, and the card becomes unclickable through the flag
                // passed to setOnClick.
                deliveryZipcodeTextColor = viewModelDeliveryEnabled ? getColorFromResource(deliveryZipcode, R.color.uma_primary_2)
                        : getColorFromResource(deliveryZipcode, R.color.colorSecondaryVariant);
            } else {
                deliveryZipcodeTextColor = 0;
                deliveryNotAvailable = false;
                viewModelDeliveryEnabled = false;
            }

            // Mask 0x400a9 joins pick-up (0x20), delivery (0x8) and in-store (0x80) selection,
            // because the start-shopping text colour depends on all three.
            if ((dirtyFlags & 0x400a9L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isPickUpSelected()
                    viewModelPickUpSelected = viewModel.isPickUpSelected();
                } else {
                    viewModelPickUpSelected = false;
                }
                if ((dirtyFlags & 0x40021L) != 0) {
                    dirtyFlags |= viewModelPickUpSelected ? 1152921505680588800L : 576460752840294400L;
                }
                pickUpNotSelected = !viewModelPickUpSelected;
                if ((dirtyFlags & 0x400a9L) != 0) {
                    if (pickUpNotSelected) {
                        // Bit 36 means pick-up is not chosen; only then can the delivery and
                        // in-store checks change the text colour.
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                if ((dirtyFlags & 0x40021L) != 0) {
                    pickupImportantForAccessibility = viewModelPickUpSelected ? 1 : 2;
                    pickupCardElevation = typePickupCard.getResources()
                            .getDimension(viewModelPickUpSelected ? R.dimen.dimen_4_dp : R.dimen.dimen_0_dp);
                } else {
                    pickupImportantForAccessibility = 0;
                    pickupCardElevation = 0.0F;
                }
            } else {
                viewModelPickUpSelected = false;
                pickupImportantForAccessibility = 0;
                pickUpNotSelected = false;
                pickupCardElevation = 0.0F;
            }

            // read viewModel.getDeliveryAndPickupStoreListWithUnavailableItems()
            viewModelDeliveryAndPickupStoreListWithUnavailableItems = (dirtyFlags & 0x44001L) != 0 && viewModel != null
                    ? viewModel.getDeliveryAndPickupStoreListWithUnavailableItems() : null;
            // read viewModel.getDeliveryTitle()
            viewModelDeliveryTitle = (dirtyFlags & 0x40011L) != 0 && viewModel != null ? viewModel.getDeliveryTitle() : null;
            // Each remaining getter is called only when its own property bit, the view model or a
            // full refresh is dirty. Otherwise its value stays false or null, and the matching
            // view update is skipped as well.
            if ((dirtyFlags & 0x41001L) != 0 && viewModel != null) {
                // read viewModel.getShowButton()
                viewModelGetShowButton = viewModel.getShowButton();
            } else {
                viewModelGetShowButton = false;
            }
            if ((dirtyFlags & 0x42001L) != 0 && viewModel != null) {
                // read viewModel.getShowZipCodeStatus()
                viewModelGetShowZipCodeStatus = viewModel.getShowZipCodeStatus();
            } else {
                viewModelGetShowZipCodeStatus = false;
            }
            if ((dirtyFlags & 0x40101L) != 0 && viewModel != null) {
                // read viewModel.getZipCodeErrorMessage()
                viewModelZipCodeErrorMessage = viewModel.getZipCodeErrorMessage();
            }
            if ((dirtyFlags & 0x40201L) != 0 && viewModel != null) {
                // read viewModel.getLoadingZipCodes()
                viewModelLoadingZipCodes = viewModel.getLoadingZipCodes();
            } else {
                viewModelLoadingZipCodes = false;
            }
        } else {
            // Nothing related to the view model is dirty, so every local gets a default, and every
            // guarded view update below is skipped.
            viewModelDeliveryTitle = null;
            viewModelZipCodeErrorMessage = null;
            viewModelGetPickUpZipCode = null;
            nextButtonIcon = null;
            deliveryImportantForAccessibility = 0;
            pickUpStoreNotSelected = false;
            zipCodeComplete = false;
            pickupImportantForAccessibility = 0;
            viewModelDeliveryEnabled = false;
            deliveryNotAvailable = false;
            inStoreImportantForAccessibility = 0;
            deliveryZipcodeTextColor = 0;
            viewModelPickUpSelected = false;
            viewModelDeliverySelected = false;
            nextButtonEnabled = false;
            viewModelPickUpStoreSelected = false;
            viewModelInStoreSelected = false;
            viewModelZipCodeError = false;
            viewModelPickupFreeMessageABTestFlagEnabled = false;
            pickUpNotSelected = false;
            viewModelGetShowButton = false;
            viewModelGetShowZipCodeStatus = false;
            viewModelLoadingZipCodes = false;
            deliveryCardElevation = 0.0F;
            inStoreCardElevation = 0.0F;
            pickupCardElevation = 0.0F;
        }
        // batch finished

        int zipCodeErrorColor;
        boolean viewModelDeliveryStoreSelected;
        // Second phase: evaluates only the sub-expressions whose guarding branch bits were set
        // above. These are bit 44 (zip complete), bit 36 (pick-up not selected), and bit 55 or 34
        // (pick-up store not selected).
        if ((dirtyFlags & 0x80101400000000L) != 0) {
            if ((dirtyFlags & 0x100000000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getZipCodeError()
                    viewModelZipCodeError = viewModel.getZipCodeError();
                }
                if ((dirtyFlags & 0x40801L) != 0) {
                    dirtyFlags |= viewModelZipCodeError ? 67108864L : 33554432L;
                }
                if ((dirtyFlags & 0x100000000000L) != 0) {
                    dirtyFlags |= viewModelZipCodeError ? 274877906944L : 137438953472L;
                }
                // With a complete zip code in error the button turns transparent; without an error
                // it takes colorPrimary.
                zipCodeErrorColor = viewModelZipCodeError ? getColorFromResource(zipCodeEditText, R.color.bg_transparent_color)
                        : getColorFromResource(zipCodeEditText, R.color.colorPrimary);
            } else {
                zipCodeErrorColor = 0;
            }
            // Delivery selection is needed here because, with pick-up unselected, it decides
            // whether any service type is still chosen.
            if ((dirtyFlags & 0x1000000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isDeliverySelected()
                    viewModelDeliverySelected = viewModel.isDeliverySelected();
                }
                if ((dirtyFlags & 0x40009L) != 0) {
                    dirtyFlags |= viewModelDeliverySelected ? 18014398513676288L : 9007199256838144L;
                }
                if ((dirtyFlags & 0x1000000000L) != 0) {
                    dirtyFlags |= viewModelDeliverySelected ? 70368744177664L : 35184372088832L;
                }
                if ((dirtyFlags & 0x44009L) != 0) {
                    if (viewModelDeliverySelected) {
                        dirtyFlags |= 0x400000000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000000L;
                    }
                }
            }
            // The delivery store is read only when no pick-up store is selected, since a selected
            // pick-up store already makes storeSelected true.
            long deliveryStoreFlags = dirtyFlags & 0x80000400000000L;
            if (deliveryStoreFlags != 0) {
                if (viewModel != null) {
                    // read viewModel.isDeliveryStoreSelected()
                    viewModelDeliveryStoreSelected = viewModel.isDeliveryStoreSelected();
                } else {
                    viewModelDeliveryStoreSelected = false;
                }
                if (deliveryStoreFlags != 0) {
                    dirtyFlags |= viewModelDeliveryStoreSelected ? 4503599627370496L : 2251799813685248L;
                }
            } else {
                viewModelDeliveryStoreSelected = false;
            }
        } else {
            zipCodeErrorColor = 0;
            viewModelDeliveryStoreSelected = false;
        }

        int nextButtonColor;
        if ((dirtyFlags & 0x40c01L) != 0) {
            // Example: length 4 gives transparent; length 5 with no error gives colorPrimary;
            // length 5 with an error gives transparent.
            nextButtonColor = !zipCodeComplete ? getColorFromResource(zipCodeEditText, R.color.bg_transparent_color) : zipCodeErrorColor;
        } else {
            nextButtonColor = 0;
        }

        boolean notLakePowell;
        // Bits 52 (delivery store selected) and 46 (delivery selected) are the only paths whose
        // result depends on isLakePowell, so it is read only then. A null view model makes
        // notLakePowell true.
        if ((dirtyFlags & 0x10400000000000L) != 0) {
            // read !viewModel.isLakePowell()
            notLakePowell = !(viewModel != null ? viewModel.isLakePowell() : false);
        } else {
            notLakePowell = false;
        }

        boolean hasStores;
        if ((dirtyFlags & 0x400000000000000L) != 0) {
            if (viewModel != null) {
                viewModelDeliveryAndPickupStoreListWithUnavailableItems = viewModel.getDeliveryAndPickupStoreListWithUnavailableItems();
            }
            // A null or empty list hides the delivery store header even when delivery is selected.
            hasStores = viewModelDeliveryAndPickupStoreListWithUnavailableItems != null
                    && viewModelDeliveryAndPickupStoreListWithUnavailableItems.size() > 0;
        } else {
            hasStores = false;
        }

        boolean deliveryNotChosen;
        if ((dirtyFlags & 0x1000000000L) != 0) {
            // True unless delivery is selected and isLakePowell is false.
            deliveryNotChosen = !(viewModelDeliverySelected ? notLakePowell : false);
        } else {
            deliveryNotChosen = false;
        }

        boolean deliveryStoreReady;
        boolean deliveryStoreNotReady;
        if ((dirtyFlags & 0x80000400000000L) != 0) {
            // A delivery store counts as ready only when it is selected and isLakePowell is false.
            deliveryStoreReady = viewModelDeliveryStoreSelected ? notLakePowell : false;
            if ((dirtyFlags & 0x400000000L) != 0) {
                deliveryStoreNotReady = !deliveryStoreReady;
            } else {
                deliveryStoreNotReady = false;
            }
        } else {
            deliveryStoreReady = false;
            deliveryStoreNotReady = false;
        }

        boolean deliveryStoreListHeaderVisible;
        if ((dirtyFlags & 0x44009L) != 0) {
            deliveryStoreListHeaderVisible = !viewModelDeliverySelected ? false : hasStores;
        } else {
            deliveryStoreListHeaderVisible = false;
        }

        boolean storeSelected;
        boolean noStoreSelected;
        long storeSelectionFlags = dirtyFlags & 0x78001L;
        if (storeSelectionFlags != 0) {
            // storeSelected is true when the pick-up store is selected or the delivery store is
            // ready. noStoreSelected is its exact negation and is only worked out through the
            // pick-up-store-not-selected branch.
            noStoreSelected = pickUpStoreNotSelected ? deliveryStoreNotReady : false;
            storeSelected = viewModelPickUpStoreSelected ? true : deliveryStoreReady;
            if (storeSelectionFlags != 0) {
                dirtyFlags |= noStoreSelected ? 268435456L : 134217728L;
            }
            if ((dirtyFlags & 0x78001L) != 0) {
                dirtyFlags |= storeSelected ? 1048576L : 524288L;
            }
        } else {
            storeSelected = false;
            noStoreSelected = false;
        }

        boolean noPickupOrDelivery;
        long pickupOrDeliveryFlags = dirtyFlags & 0x400a9L;
        if (pickupOrDeliveryFlags != 0) {
            // True only when neither pick-up nor delivery (with isLakePowell false) is selected.
            // Bit 40 then triggers the in-store read below.
            noPickupOrDelivery = pickUpNotSelected ? deliveryNotChosen : false;
            if (pickupOrDeliveryFlags != 0) {
                dirtyFlags |= noPickupOrDelivery ? 1099511627776L : 549755813888L;
            }
        } else {
            noPickupOrDelivery = false;
        }

        boolean inStoreNotSelected;
        // In-store selection is read again because the text colour needs it only when no other
        // service type is chosen.
        if ((dirtyFlags & 0x10000000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.isInStoreSelected()
                viewModelInStoreSelected = viewModel.isInStoreSelected();
            }
            if ((dirtyFlags & 0x40081L) != 0) {
                dirtyFlags |= viewModelInStoreSelected ? 4611686022722355200L : 2305843011361177600L;
            }
            inStoreNotSelected = !viewModelInStoreSelected;
        } else {
            inStoreNotSelected = false;
        }

        boolean viewModelInStoreRunStoreSelected;
        boolean inStoreRunStoreNotSelected;
        // Bits 28 (noStoreSelected) and 19 (storeSelected false) are the only cases where the
        // in-store run store decides the button state.
        if ((dirtyFlags & 0x10080000L) != 0) {
            if (viewModel != null) {
                // read viewModel.getInStoreRunStoreSelected()
                viewModelInStoreRunStoreSelected = viewModel.getInStoreRunStoreSelected();
            } else {
                viewModelInStoreRunStoreSelected = false;
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                inStoreRunStoreNotSelected = !viewModelInStoreRunStoreSelected;
            } else {
                inStoreRunStoreNotSelected = false;
            }
        } else {
            viewModelInStoreRunStoreSelected = false;
            inStoreRunStoreNotSelected = false;
        }

        // start shopping is enabled once a store (pickup, delivery or in-store run) has been chosen
        boolean startShoppingEnabled;
        int startShoppingBackgroundColor;
        long startShoppingFlags = dirtyFlags & 0x78001L;
        if (startShoppingFlags != 0) {
            // Any of a pick-up store, a ready delivery store or an in-store run store enables the
            // button. The disabled flag is the exact negation and picks light_gray_rect_color
            // instead of colorPrimary.
            startShoppingEnabled = storeSelected ? true : viewModelInStoreRunStoreSelected;
            boolean startShoppingDisabled = noStoreSelected ? inStoreRunStoreNotSelected : false;
            if (startShoppingFlags != 0) {
                dirtyFlags |= startShoppingDisabled ? 1125899906842624L : 562949953421312L;
            }
            if (startShoppingDisabled) {
                startShoppingBackgroundColor = getColorFromResource(this.startShopping, R.color.light_gray_rect_color);
            } else {
                startShoppingBackgroundColor = getColorFromResource(this.startShopping, R.color.colorPrimary);
            }
        } else {
            startShoppingBackgroundColor = 0;
            startShoppingEnabled = false;
        }

        long startShoppingTextColorFlags = dirtyFlags & 0x400a9L;
        if (startShoppingTextColorFlags != 0) {
            // The text colour follows the service type, not the store: charcoal when none of
            // pick-up, delivery (with isLakePowell false) or in-store is selected, white
            // otherwise. So the text can turn white while the background stays grey until a store
            // is chosen.
            boolean darkText = noPickupOrDelivery ? inStoreNotSelected : false;
            if (startShoppingTextColorFlags != 0) {
                dirtyFlags |= darkText ? 16777216L : 8388608L;
            }
            if (darkText) {
                startShoppingTextColor = getColorFromResource(this.startShopping, R.color.charcoal);
            } else {
                startShoppingTextColor = getColorFromResource(this.startShopping, R.color.app_background_white);
            }
        }
        // batch finished

        if ((dirtyFlags & 0x44009L) != 0) {
            // api target 1

            CustomBindingAdaptersKt.setVisibility(this.deliveryStoreListHeader, deliveryStoreListHeaderVisible);
        }
        if ((dirtyFlags & 0x40011L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.deliveryZipcode, viewModelDeliveryTitle);
        }
        if ((dirtyFlags & 0x40005L) != 0) {
            // api target 1

            this.deliveryZipcode.setTextColor(deliveryZipcodeTextColor);
            CustomBindingAdaptersKt.setVisibility(this.tvDeliveryNotAvailable, deliveryNotAvailable);
            // The enabled flag given to setOnClick also sets whether the delivery card is
            // clickable, so a disabled delivery card ignores taps.
            ViewBindingAdapter.setOnClick(this.typeDeliveryCard, mCallback240, viewModelDeliveryEnabled);
        }
        // One-time setup that runs only on a full refresh: accessibility announcements, the click
        // listeners and the inverse listener. A plain view-model change never reruns it, so the
        // listeners stay attached when the view model is swapped.
        if ((dirtyFlags & 0x40000L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.howDoWantText, true);
            this.startShopping.setOnClickListener(mCallback244);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.typeDeliveryCard, true);
            this.typeInstoreCard.setOnClickListener(mCallback242);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.typeInstoreCard, true);
            this.typePickupCard.setOnClickListener(mCallback241);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.typePickupCard, true);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnClick(this.zipCodeEditText, mCallback243);
            this.zipCodeEditText.setErrorAccessibilityHandled(true);
            // Lets typed zip codes flow back to the view model. The value shown in the field is
            // written separately under mask 0x40401.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.zipCodeEditText, (androidx.databinding.InverseBindingListener)zipCodeEditTextvalueAttrChanged);
        }
        if ((dirtyFlags & 0x40009L) != 0) {
            // api target 1

            if(getBuildSdkInt() >= 16) {
                // setImportantForAccessibility needs API 16, so older builds get only the
                // visibility and elevation updates.
                this.ivDeliverySelected.setImportantForAccessibility(deliveryImportantForAccessibility);
            }
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ivDeliverySelected, viewModelDeliverySelected);
            this.typeDeliveryCard.setCardElevation(deliveryCardElevation);
        }
        if ((dirtyFlags & 0x40081L) != 0) {
            // api target 1

            if(getBuildSdkInt() >= 16) {
                this.ivInstoreSelected.setImportantForAccessibility(inStoreImportantForAccessibility);
            }
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ivInstoreSelected, viewModelInStoreSelected);
            this.typeInstoreCard.setCardElevation(inStoreCardElevation);
        }
        if ((dirtyFlags & 0x40021L) != 0) {
            // api target 1

            if(getBuildSdkInt() >= 16) {
                this.ivPickupSelected.setImportantForAccessibility(pickupImportantForAccessibility);
            }
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ivPickupSelected, viewModelPickUpSelected);
            this.typePickupCard.setCardElevation(pickupCardElevation);
        }
        if ((dirtyFlags & 0x40041L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.pickupFreeMessage, viewModelPickupFreeMessageABTestFlagEnabled);
        }
        // Hands the store list to the shared RecyclerView helper; with a null view model the list
        // passed is null.
        if ((dirtyFlags & 0x44001L) != 0) {
            // api target 1

            BaseObservableViewModel.setRecyclerViewProperties(this.rvDugStores, viewModelDeliveryAndPickupStoreListWithUnavailableItems);
        }
        // The colour is converted to a drawable for the background, and the enabled state follows
        // the store-selection rule above.
        if ((dirtyFlags & 0x78001L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.startShopping, Converters.convertColorToDrawable(startShoppingBackgroundColor));
            this.startShopping.setEnabled(startShoppingEnabled);
        }
        if ((dirtyFlags & 0x400a9L) != 0) {
            // api target 1

            this.startShopping.setTextColor(startShoppingTextColor);
        }
        if ((dirtyFlags & 0x40101L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.zipCodeEditText, viewModelZipCodeErrorMessage);
        }
        if ((dirtyFlags & 0x40201L) != 0) {
            // api target 1

            CustomFormEditTextBindingAdaptersKt.setLoading(this.zipCodeEditText, viewModelLoadingZipCodes);
        }
        if ((dirtyFlags & 0x40c01L) != 0) {
            // api target 1

            this.zipCodeEditText.setNextButtonColor(nextButtonColor);
        }
        if ((dirtyFlags & 0x40401L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setNextButtonEnabled(this.zipCodeEditText, nextButtonEnabled);
            // Writes the view model's zip code into the field. It shares mask 0x40401 with the
            // button's enabled state because both come from getPickUpZipCode.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.zipCodeEditText, viewModelGetPickUpZipCode);
        }
        // The icon, the error text and the error border all follow one getZipCodeError value, so
        // they always switch together.
        if ((dirtyFlags & 0x40801L) != 0) {
            // api target 1

            this.zipCodeEditText.setNextButtonIcon(nextButtonIcon);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.zipCodeEditText, viewModelZipCodeError);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowErrorBorder(this.zipCodeEditText, viewModelZipCodeError);
        }
        if ((dirtyFlags & 0x41001L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowButton(this.zipCodeEditText, viewModelGetShowButton);
        }
        // Each remaining field setting has its own property bit, so a change to one of these
        // getters touches only that call.
        if ((dirtyFlags & 0x42001L) != 0) {
            // api target 1

            CustomFormEditTextBindingAdaptersKt.setShowStatus(this.zipCodeEditText, viewModelGetShowZipCodeStatus);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.zipCodeError
        boolean viewModelZipCodeError = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.dornerel.mcommerce.android.ui.SelectServiceTypeFragmentV2 fragment = null;
        // viewModel
        com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2 viewModel = mViewModel;

        // Source ids come from the constructor: 1 delivery card, 2 pick-up card, 3 in-store card,
        // 4 zip field, 5 start-shopping button. Each case rereads mFragment and does nothing when
        // it is null.
        switch(sourceId) {
            // The three cards share one fragment method, which receives the tapped view as its
            // only argument.
            case 1: {
                // fragment
                fragment = mFragment;

                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if(fragmentJavaLangObjectNull) {
                    fragment.selectServiceType(callbackArg_0);
                }
                break;
            }
            case 2: {
                // fragment
                fragment = mFragment;

                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if(fragmentJavaLangObjectNull) {
                    fragment.selectServiceType(callbackArg_0);
                }
                break;
            }
            case 3: {
                // fragment
                fragment = mFragment;

                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if(fragmentJavaLangObjectNull) {
                    fragment.selectServiceType(callbackArg_0);
                }
                break;
            }
            case 4: {
                // fragment
                fragment = mFragment;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The zip field needs both the view model and the fragment; with no view model the
                // tap is ignored even if a fragment is set.
                if(viewModelJavaLangObjectNull) {

                    // read viewModel.getZipCodeError()
                    viewModelZipCodeError = viewModel.getZipCodeError();
                    // Matches the icon chosen in executeBindings: while an error shows, a tap
                    // clears it; otherwise it starts validation.
                    if(viewModelZipCodeError) {

                        // fragment != null
                        fragmentJavaLangObjectNull = (fragment) != (null);
                        if(fragmentJavaLangObjectNull) {
                            fragment.clearZipCodeError();
                        }
                    }
                    else {
                        // fragment != null
                        fragmentJavaLangObjectNull = (fragment) != (null);
                        if(fragmentJavaLangObjectNull) {
                            fragment.validateZipCodeV2();
                        }
                    }
                }
                break;
            }
            // The button is disabled through setEnabled until a store is chosen, so this case only
            // runs once a store is chosen.
            case 5: {
                // fragment
                fragment = mFragment;

                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if(fragmentJavaLangObjectNull) {
                    fragment.startShopping();
                }
                break;
            }
        }
    }
}
