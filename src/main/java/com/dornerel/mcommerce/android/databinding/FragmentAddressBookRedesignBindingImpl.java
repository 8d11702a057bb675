/*
 * Binds an address book screen's views to an AddressBookViewModel and to a nullable Boolean that
 * controls user interaction on a progress dialog. Setters and view-model change callbacks only
 * record which inputs changed, as bits in mDirtyFlags, and then request a rebind. executeBindings
 * later takes and clears those bits and recomputes only the view properties whose masks overlap
 * them. Bit 0x1 marks the view model reference, 0x2 the Boolean, 0x4 through 0x80 single
 * view-model properties, and 0x100 a full refresh from invalidateAll. Every read and write of
 * mDirtyFlags happens under the instance lock.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentAddressBookRedesignBindingImpl extends FragmentAddressBookRedesignBinding {

    /**
     * No included layouts, so null is what mapBindings receives for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar is the only view located by resource id; it goes into slot 8 of the bindings
        // array, which is why the constructor casts bindings[8] to Toolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_address_book, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree into an array of 9 slots, indexes 0 to 8, which the
     * private constructor then reads by fixed position.
     */
    public FragmentAddressBookRedesignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAddressBookRedesignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives a single observable slot, index 0, which setViewModel
        // registers and onFieldChange matches. Slots 1 through 8 fill the typed view fields in the
        // order the superclass takes them; slot 0 is the root ConstraintLayout kept in
        // mboundView0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Toolbar) bindings[8]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[7]
            );
        // Each collected view has its tag reset to null once mapBindings has placed it in the
        // array.
        this.addressBookBtn.setTag(null);
        this.addressBookGamesSubtitle.setTag(null);
        this.addressBookTitle.setTag(null);
        this.bottomSheetHead.setTag(null);
        this.ivAddAddress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvAddressBookList.setTag(null);
        this.umaProgressDialog.setTag(null);
        setRootTag(root);
        // Construction ends with a full invalidate, so the first executeBindings pass fills every
        // view.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so pending bits are replaced by 0x100; nothing is lost because
        // every mask tested in executeBindings includes 0x100, forcing all values to be
        // recomputed.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including one set by a view-model change that has
            // not been applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 435 and 1888, so a caller can tell this layout has
        // no such variable; a value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (435 == variableId) {
            setDisableUiInteraction((Boolean) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.AddressBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisableUiInteraction(@Nullable Boolean DisableUiInteraction) {
        // The Boolean is stored with no change listener, so a new value reaches the dialog only
        // through another call to this setter or to setVariable with 435. Bit 0x2 is tested only
        // by mask 0x102, so this refreshes the progress dialog alone.
        this.mDisableUiInteraction = DisableUiInteraction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(435);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.AddressBookViewModel ViewModel) {
        // updateRegistration moves the slot 0 listener from the previous view model to this one,
        // so its later property changes reach onFieldChange; with null the listener is dropped and
        // executeBindings falls back to false, null and GONE values.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view-model mask, so replacing the view model recomputes all
            // values derived from it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local field id is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.AddressBookViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property id to the dirty bits of the views that depend on it and returns true
     * so a rebind follows; unknown ids return false and leave the flags alone. Field id 0 marks
     * the whole object and uses the same bit as setViewModel.
     */
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.AddressBookViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1319) {
            synchronized(this) {
                    // 0x24 is bits 0x4 and 0x20, so masks 0x105 and 0x161 both match: title,
                    // subtitle, header visibility and the button text are recomputed.
                    mDirtyFlags |= 0x24L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    // Example: 0x18 is bits 0x10 and 0x8; 0x18 & 0x111 = 0x10 rebinds the address
                    // list and 0x18 & 0x109 = 0x8 refreshes the add-address icon, while masks
                    // 0x105, 0x181, 0x161 and 0x102 all give 0, so no other view is touched.
                    mDirtyFlags |= 0x18L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    // Bit 0x8 appears only in mask 0x109, the add-address icon visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    // Bit 0x40 appears only in mask 0x161, the button text.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 532) {
            synchronized(this) {
                    // Bit 0x80 appears only in mask 0x181, the button's enabled state and text
                    // color.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change arriving while views are being
        // written sets fresh bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works from one snapshot.
        java.lang.Boolean disableUiInteraction = mDisableUiInteraction;
        java.lang.String viewModelAddressBookButtonText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDisableUiInteraction = false;
        boolean viewModelRedeemGamesPrize = false;
        boolean viewModelCanAddAddress = false;
        int bottomSheetHeadVISIBLEBottomSheetHeadGONE = 0;
        int viewModelIsRedeemGamesPrizeViewIsVisibleAddressBookGamesSubtitleViewIsGone = 0;
        int viewModelCanAddAddressViewIsVisibleViewIsGone = 0;
        java.lang.String viewModelIsRedeemGamesPrizeViewIsVisibleAddressBookGamesSubtitleViewIsGoneAddressBookGamesSubtitleTitleGamesRedemptionAddressTitleAddressBookTitleGetResourcesGetStringTxtAddressbookTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsMarketplace = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnableAddressRedesignButton = false;
        boolean viewModelEnableAddressRedesignButtonNot = false;
        int isMarketplaceGetColorFromResourceAddressBookBtnMarketplaceSmallTextColorGetColorFromResourceAddressBookBtnUma = 0;
        com.dornerel.mcommerce.android.viewmodel.AddressBookViewModel viewModel = mViewModel;
        java.util.List viewModelAddressList = null;
        boolean viewModelIsRedeemGamesPrize1 = false;
        String viewModelIsRedeemGamesPrizeViewIsVisibleAddressBookBtnTitleRedeemButtonGetResourcesGetStringTxtAddressbookBtnApply = null;

        if ((dirtyFlags & 0x102L) != 0) {
            // read DisableUiInteraction
            androidxDatabindingViewDataBindingSafeUnboxDisableUiInteraction = androidx.databinding.ViewDataBinding.safeUnbox(disableUiInteraction);
        }
        // 0x1fd is every input bit except 0x2, so this view-model block is skipped when only the
        // Boolean changed.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // A null view model counts as no prize redemption, giving a VISIBLE header, a GONE
            // subtitle and the address_book_title string, which is read from the title view's
            // resources.
            if ((dirtyFlags & 0x105L) != 0) {
                    // read ViewModel.redeemGamesPrize
                    viewModelRedeemGamesPrize = viewModel != null ? viewModel.isRedeemGamesPrize() : false;
                if((dirtyFlags & 0x105L) != 0) {
                    if(viewModelRedeemGamesPrize) {
                            dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x200000L;
                    }
                }
                    // read ViewModel.redeemGamesPrize ? View.GONE : View.VISIBLE
                    bottomSheetHeadVISIBLEBottomSheetHeadGONE = ((viewModelRedeemGamesPrize) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ViewModel.redeemGamesPrize ? View.VISIBLE : View.GONE
                    viewModelIsRedeemGamesPrizeViewIsVisibleAddressBookGamesSubtitleViewIsGone = ((viewModelRedeemGamesPrize) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewModel.redeemGamesPrize ? @string/games_redemption_address_title : @string/address_book_title
                viewModelIsRedeemGamesPrizeViewIsVisibleAddressBookGamesSubtitleViewIsGoneAddressBookGamesSubtitleTitleGamesRedemptionAddressTitleAddressBookTitleGetResourcesGetStringTxtAddressbookTitle = ((viewModelRedeemGamesPrize) ? (addressBookTitle.getResources().getString(R.string.games_redemption_address_title)) : (addressBookTitle.getResources().getString(R.string.address_book_title)));
            }
            // The button is disabled when the view model is null or reports false; the inverse is
            // kept so the marketplace color can apply only to a disabled button.
            if ((dirtyFlags & 0x181L) != 0) {


                    // read ViewModel.enableAddressRedesignButton
                    androidxDatabindingViewDataBindingSafeUnboxEnableAddressRedesignButton = viewModel != null ? viewModel.getEnableAddressRedesignButton() : false;
                    // read !ViewModel.enableAddressRedesignButton
                    viewModelEnableAddressRedesignButtonNot = !androidxDatabindingViewDataBindingSafeUnboxEnableAddressRedesignButton;
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelEnableAddressRedesignButtonNot) {
                            // This local bit is what lets the isMarketplace read below run only
                            // when the button is disabled.
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            // The add-address icon is VISIBLE only when canAddAddress is true; a null view model
            // gives GONE.
            if ((dirtyFlags & 0x109L) != 0) {

                    // read ViewModel.canAddAddress
                    viewModelCanAddAddress = viewModel != null ? viewModel.getCanAddAddress() : false;
                if((dirtyFlags & 0x109L) != 0) {
                    if(viewModelCanAddAddress) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read ViewModel.canAddAddress ? View.VISIBLE : View.GONE
                    viewModelCanAddAddressViewIsVisibleViewIsGone = ((viewModelCanAddAddress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The prize flag is read again into its own local because this group follows mask
            // 0x161 rather than 0x105.
            if ((dirtyFlags & 0x161L) != 0) {

                    // read ViewModel.redeemGamesPrize
                    viewModelIsRedeemGamesPrize1 = viewModel != null ? viewModel.isRedeemGamesPrize() : false;
                if((dirtyFlags & 0x161L) != 0) {
                    if(viewModelIsRedeemGamesPrize1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            // Bit 0x8000 marks the non-prize case, the only one in which the
                            // button needs the view model's own text.
                            dirtyFlags |= 0x8000L;
                    }
                }
            }

            // The list stays null when there is no view model.
            if ((dirtyFlags & 0x111L) != 0) {
                    // read ViewModel.addressList
                    viewModelAddressList = viewModel != null ? viewModel.getAddressList() : null;
            }
        }
        // Bit 0x100000 exists only within this pass and only when the button is disabled, so
        // isMarketplace is not read otherwise.
        if ((dirtyFlags & 0x100000L) != 0) {

                    // read ViewModel.isMarketplace
                    androidxDatabindingViewDataBindingSafeUnboxIsMarketplace = viewModel != null ? viewModel.isMarketplace() : false;
        }

            // With a null view model the prize flag is false and 0x8000 is set, but the text stays
            // null, so the button receives null text.
            if ((dirtyFlags & 0x8000L) != 0) {
                if(viewModel != null) {
                    // read ViewModel.addressBookButtonText
                    viewModelAddressBookButtonText = viewModel.getAddressBookButtonText();
                }
            }
        // Prize redemption replaces the view model's button text with the
        // games_redemption_reedeem_button string.
        if ((dirtyFlags & 0x161L) != 0) {

                // read ViewModel.redeemGamesPrize ? @string/games_redemption_reedeem_button : ViewModel.addressBookButtonText
                viewModelIsRedeemGamesPrizeViewIsVisibleAddressBookBtnTitleRedeemButtonGetResourcesGetStringTxtAddressbookBtnApply = ((viewModelIsRedeemGamesPrize1) ? (addressBookBtn.getResources().getString(R.string.games_redemption_reedeem_button)) : (viewModelAddressBookButtonText));
        }
        // Example: button disabled and isMarketplace true gives marketplace_small_text_color;
        // button enabled forces false here whatever isMarketplace holds, so the color is
        // uma_white.
        if ((dirtyFlags & 0x181L) != 0) {

                // read !ViewModel.enableAddressRedesignButton ? ViewModel.isMarketplace : false
                androidxDatabindingViewDataBindingSafeUnboxIsMarketplace = ((viewModelEnableAddressRedesignButtonNot) ? (androidxDatabindingViewDataBindingSafeUnboxIsMarketplace) : (false));
            if((dirtyFlags & 0x181L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsMarketplace) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // read IsMarketplace ? @color/marketplace_small_text_color : @color/uma_white
                isMarketplaceGetColorFromResourceAddressBookBtnMarketplaceSmallTextColorGetColorFromResourceAddressBookBtnUma = ((androidxDatabindingViewDataBindingSafeUnboxIsMarketplace) ? (getColorFromResource(addressBookBtn, R.color.marketplace_small_text_color)) : (getColorFromResource(addressBookBtn, R.color.uma_white)));
        }
        // batch finished
        if ((dirtyFlags & 0x161L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressBookBtn, viewModelIsRedeemGamesPrizeViewIsVisibleAddressBookBtnTitleRedeemButtonGetResourcesGetStringTxtAddressbookBtnApply);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Text color and enabled state share mask 0x181 because both derive from the same
            // enable flag.
            this.addressBookBtn.setTextColor(isMarketplaceGetColorFromResourceAddressBookBtnMarketplaceSmallTextColorGetColorFromResourceAddressBookBtnUma);
            this.addressBookBtn.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnableAddressRedesignButton);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            this.addressBookGamesSubtitle.setVisibility(viewModelIsRedeemGamesPrizeViewIsVisibleAddressBookGamesSubtitleViewIsGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressBookTitle, viewModelIsRedeemGamesPrizeViewIsVisibleAddressBookGamesSubtitleViewIsGoneAddressBookGamesSubtitleTitleGamesRedemptionAddressTitleAddressBookTitleGetResourcesGetStringTxtAddressbookTitle);
            this.bottomSheetHead.setVisibility(bottomSheetHeadVISIBLEBottomSheetHeadGONE);
        }
        // 0x100 is set only by invalidateAll, so the header announcement is applied once per full
        // refresh and not on ordinary property changes.
        if ((dirtyFlags & 0x100L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.addressBookTitle, true);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.ivAddAddress.setVisibility(viewModelCanAddAddressViewIsVisibleViewIsGone);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // Receives null when there is no view model.
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.rvAddressBookList, viewModelAddressList);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // safeUnbox turned a null Boolean into false earlier, so an unset value passes false.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setDisableUserInteraction(this.umaProgressDialog, androidxDatabindingViewDataBindingSafeUnboxDisableUiInteraction);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
