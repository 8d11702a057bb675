/*
 * Binds a WalletViewModel to a donation bottom sheet with three fixed amount buttons, an
 * other-amount option with a text field, a donation name, and done and skip buttons. setViewModel
 * registers the model as observable slot 0. Each property change then reaches onFieldChange, which
 * sets a bit in mDirtyFlags and lets the framework schedule a rebind. executeBindings takes a
 * snapshot of those bits and updates only the views whose inputs changed. Bits 0x1 to 0x20 mark
 * the model and its properties and 0x40 marks a full rebind; higher bits are set inside
 * executeBindings to record which side of each condition is needed, so only those drawables and
 * colors are loaded. Clicks come back through _internalCallbackOnClick, which forwards them to the
 * model by callback id.
 */
package com.dornerel.andztp.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.andztp.BR;
import com.dornerel.andztp.R;
import com.dornerel.andztp.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the seven OnClickListener objects created in the
 * constructor can call back into _internalCallbackOnClick, each passing its own fixed id.
 */
public class ZtpDonationBottomsheetBindingImpl extends ZtpDonationBottomsheetBinding implements com.dornerel.andztp.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout maps no included layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression. mapBindings places them at slots 11 to 13
     * of the bindings array, after the tagged views in slots 0 to 10.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgDonation, 11);
        sViewsWithIds.put(R.id.lytAmount, 12);
        sViewsWithIds.put(R.id.txtDollar, 13);
    }
    // views
    private final android.widget.LinearLayout mboundView7;
    // listeners
    private OnClickListener mCallback11;
    /**
     * Each callback's id is its field number minus five: mCallback6 carries id 1 and mCallback12
     * carries id 7. For example, mCallback11 carries id 6, so a click on btnSkip reaches case 6
     * and calls onClickSkip.
     */
    private OnClickListener mCallback6;
    private OnClickListener mCallback12;
    private OnClickListener mCallback9;
    private OnClickListener mCallback8;
    private OnClickListener mCallback10;
    private OnClickListener mCallback7;

    /**
     * mapBindings walks the root view and fills a 14-slot array with the views found by tag or by
     * the ids in sViewsWithIds.
     */
    public ZtpDonationBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ZtpDonationBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields this binding tracks; only the view model,
        // at slot 0, is one.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings has already used these views' tags to locate them, so the tags are cleared
        // and the views hold no binding markers.
        this.btnDone.setTag(null);
        this.btnSkip.setTag(null);
        this.edtDollarOther.setTag(null);
        this.lytDonationsRoot.setTag(null);
        this.lytOthers.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.txtDollar1.setTag(null);
        this.txtDollar3.setTag(null);
        this.txtDollar5.setTag(null);
        this.txtDollarOther.setTag(null);
        this.txtDonation.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 6);
        // The listeners must exist before invalidateAll, because the rebind it schedules attaches
        // them in the 0x40 branch of executeBindings.
        mCallback6 = new OnClickListener(this, 1);
        mCallback12 = new OnClickListener(this, 7);
        mCallback9 = new OnClickListener(this, 4);
        mCallback8 = new OnClickListener(this, 3);
        mCallback10 = new OnClickListener(this, 5);
        mCallback7 = new OnClickListener(this, 2);
        // Replaces the all-ones start value of mDirtyFlags with the full-rebind bit and schedules
        // the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are assigned rather than ORed with 0x40. Every condition in executeBindings
        // includes 0x40, so any property bits already pending add nothing.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether a property bit or the 0x40 full-rebind bit, means a pass is still
        // owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only variable in this layout. Any other id returns false, telling
        // the caller the variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.andztp.viewmodel.WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.dornerel.andztp.viewmodel.WalletViewModel ViewModel) {
        // Registers the new model as observable local field 0, so its property notifications
        // arrive in onFieldChange with localFieldId 0. Passing null unregisters the old one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new model refreshes every
            // model-derived view. Only the 0x40-only listener step is left out.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that viewModel changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.andztp.viewmodel.WalletViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.andztp.viewmodel.WalletViewModel ViewModel, int fieldId) {
        // A change to all properties sets 0x1, the same bit as replacing the model, so every
        // dependent view is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.donationName) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.interMountainDivStore) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.selectedAmount) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.otherAmountSelected) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.otherAmount) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Model properties not used by this layout return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives during this pass then
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once so the whole pass works on one model, even if setViewModel runs
        // meanwhile.
        com.dornerel.andztp.viewmodel.WalletViewModel viewModel = mViewModel;
        android.text.TextWatcher viewModelOtherAmountWatcher = null;
        java.lang.String selectedAmount = null;
        boolean hasSelectedAmount = false;
        boolean interMountainDivStore = false;
        java.lang.String txtDollar1Text = null;
        java.lang.String txtDollar3Text = null;
        java.lang.String txtDollar5Text = null;
        java.lang.String txtDonationViewModelDonationName = null;
        boolean otherAmountSelected = false;
        int mboundView7Visibility = 0;
        int txtDollarOtherVisibility = 0;
        // backgrounds and text colors of each amount button, depending on the selected amount
        android.graphics.drawable.Drawable txtDollar1Selected3Background = null;
        android.graphics.drawable.Drawable txtDollar1Selected1Background = null;
        android.graphics.drawable.Drawable txtDollar3Selected3Background = null;
        android.graphics.drawable.Drawable txtDollar3Selected5Background = null;
        android.graphics.drawable.Drawable txtDollar5Selected5Background = null;
        android.graphics.drawable.Drawable txtDollar5Selected10Background = null;
        int txtDollar1Selected3TextColor = 0;
        int txtDollar1Selected1TextColor = 0;
        int txtDollar3Selected3TextColor = 0;
        int txtDollar3Selected5TextColor = 0;
        int txtDollar5Selected5TextColor = 0;
        int txtDollar5Selected10TextColor = 0;
        java.lang.String otherAmount = null;
        boolean hasOtherAmount = false;
        android.graphics.drawable.Drawable txtDollar1Background = null;
        android.graphics.drawable.Drawable txtDollar3Background = null;
        android.graphics.drawable.Drawable txtDollar5Background = null;
        int txtDollar1TextColor = 0;
        int txtDollar3TextColor = 0;
        int txtDollar5TextColor = 0;
        android.graphics.drawable.Drawable btnDoneBackground = null;

        // 0x7f covers the six model bits plus the full-rebind bit. The high branch bits are all
        // added below, inside this pass.
        if ((dirtyFlags & 0x7fL) != 0) {

                // The watcher is read only when the model itself is replaced or on a full rebind,
                // not when a single property changes.
                if ((dirtyFlags & 0x41L) != 0) {

                        if (viewModel != null) {
                            // read viewModel::otherAmountWatcher
                            viewModelOtherAmountWatcher = viewModel.otherAmountWatcher();
                        }
                }
                // 0x69 is model, selectedAmount, otherAmount or full rebind: the inputs that
                // decide the done button's background.
                if ((dirtyFlags & 0x69L) != 0) {

                        if (viewModel != null) {
                            // read viewModel::selectedAmount
                            selectedAmount = viewModel.getSelectedAmount();
                        }


                        // read (viewModel.selectedAmount).length() > 0
                        hasSelectedAmount = selectedAmount != null && selectedAmount.length() > 0;
                    // The branch bit 0x2000000000000 is set only when no amount is selected. It
                    // gates the read of otherAmount below, which gives the OR in amountEntered its
                    // short-circuit.
                    if((dirtyFlags & 0x69L) != 0) {
                        if(hasSelectedAmount) {
                                dirtyFlags |= 0x4000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000000L;
                        }
                    }
                }
                // 0x4d is model, interMountainDivStore, selectedAmount or full rebind: the inputs
                // of the three amount buttons' backgrounds and text colors.
                if ((dirtyFlags & 0x4dL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isInterMountainDivStore
                            interMountainDivStore = viewModel.isInterMountainDivStore();
                        }
                    if((dirtyFlags & 0x4dL) != 0) {
                        if(interMountainDivStore) {
                                // Asks for the six style values of the 3/5/10 layout: txtDollar1
                                // as "3", txtDollar3 as "5", txtDollar5 as "10", each a background
                                // and a text color.
                                dirtyFlags |= 0x110010004001400L;
                        }
                        else {
                                // Asks for the six style values of the 1/3/5 layout instead.
                                // Either branch sets some bit inside the 0x198018006001e00 mask
                                // tested below.
                                dirtyFlags |= 0x88008002000a00L;
                        }
                    }
                    if((dirtyFlags & 0x45L) != 0) {
                        if(interMountainDivStore) {
                                dirtyFlags |= 0x40004001000000L;
                        }
                        else {
                                dirtyFlags |= 0x20002008000000L;
                        }
                    }
                        // With the flag true the buttons read 3, 5 and 10; with it false they read
                        // 1, 3 and 5. A null model leaves the flag false.
                        if((dirtyFlags & 0x45L) != 0) {
                            // read interMountainDivStore ? @string/ztp_10_dollar : @string/ztp_5_dollar
                            txtDollar5Text = ((interMountainDivStore) ? (this.txtDollar5.getResources().getString(R.string.ztp_10_dollar)) : (this.txtDollar5.getResources().getString(R.string.ztp_5_dollar)));
                            // read interMountainDivStore ? @string/ztp_3_dollar : @string/ztp_1_dollar
                            txtDollar1Text = ((interMountainDivStore) ? (this.txtDollar1.getResources().getString(R.string.ztp_3_dollar)) : (this.txtDollar1.getResources().getString(R.string.ztp_1_dollar)));
                            // read interMountainDivStore ? @string/ztp_5_dollar : @string/ztp_3_dollar
                            txtDollar3Text = ((interMountainDivStore) ? (this.txtDollar3.getResources().getString(R.string.ztp_5_dollar)) : (this.txtDollar3.getResources().getString(R.string.ztp_3_dollar)));
                        }
                }
                // The donation name depends only on the model and on donationName (0x43).
                if ((dirtyFlags & 0x43L) != 0) {

                        if (viewModel != null) {
                            // read viewModel::donationName
                            txtDonationViewModelDonationName = viewModel.getDonationName();
                        }
                }
                if ((dirtyFlags & 0x51L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isOtherAmountSelected
                            otherAmountSelected = viewModel.isOtherAmountSelected();
                        }
                    // Exactly one of mboundView7 and txtDollarOther is visible. For example,
                    // otherAmountSelected true shows mboundView7 and hides txtDollarOther with
                    // GONE.
                    if((dirtyFlags & 0x51L) != 0) {
                        if(otherAmountSelected) {
                                dirtyFlags |= 0x1000004000L;
                        }
                        else {
                                dirtyFlags |= 0x800002000L;
                        }
                    }
                    // read otherAmountSelected ? View.VISIBLE : View.GONE
                    mboundView7Visibility = ((otherAmountSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read otherAmountSelected ? View.GONE : View.VISIBLE
                    txtDollarOtherVisibility = ((otherAmountSelected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }

        // Runs only when the 0x4d block above asked for style values. selectedAmount is read again
        // because the first read sits under 0x69 and is skipped when, say, only
        // interMountainDivStore (0x4) changed.
        if ((dirtyFlags & 0x198018006001e00L) != 0) {

                if (viewModel != null) {
                    // read viewModel::selectedAmount
                    selectedAmount = viewModel.getSelectedAmount();
                }

                // Style values that compare against "3": txtDollar1 in the 3/5/10 layout and
                // txtDollar3 in the 1/3/5 layout.
                if ((dirtyFlags & 0x90010000000200L) != 0) {
                        // Plain string equality, so a null or empty selection matches no button
                        // and all of them show unselected.
                        boolean selectedAmount3 = selectedAmount != null && selectedAmount.equals("3");
                    if((dirtyFlags & 0x10000000000000L) != 0) {
                        dirtyFlags |= selectedAmount3 ? 0x100L : 0x80L;
                    }
                    if((dirtyFlags & 0x80000000000000L) != 0) {
                        dirtyFlags |= selectedAmount3 ? 0x40000L : 0x20000L;
                    }
                    if((dirtyFlags & 0x10000000000L) != 0) {
                        dirtyFlags |= selectedAmount3 ? 0x100000L : 0x80000L;
                    }
                    if((dirtyFlags & 0x200L) != 0) {
                        dirtyFlags |= selectedAmount3 ? 0x1000000000000L : 0x800000000000L;
                    }
                    if((dirtyFlags & 0x10000000000000L) != 0) {
                        // A selected button gets rounded_rectangle_black with white text. An
                        // unselected one gets its own position's drawable with textColorReceipt.
                        txtDollar1Selected3Background = ((selectedAmount3) ? (AppCompatResources.getDrawable(this.txtDollar1.getContext(), R.drawable.rounded_rectangle_black)) : (AppCompatResources.getDrawable(this.txtDollar1.getContext(), R.drawable.rounded_rect_no_right)));
                    }
                    if((dirtyFlags & 0x80000000000000L) != 0) {
                        txtDollar3Selected3TextColor = getColorFromResource(this.txtDollar3, selectedAmount3 ? R.color.white : R.color.textColorReceipt);
                    }
                    if((dirtyFlags & 0x10000000000L) != 0) {
                        txtDollar1Selected3TextColor = getColorFromResource(this.txtDollar1, selectedAmount3 ? R.color.white : R.color.textColorReceipt);
                    }
                    if((dirtyFlags & 0x200L) != 0) {
                        txtDollar3Selected3Background = ((selectedAmount3) ? (AppCompatResources.getDrawable(this.txtDollar3.getContext(), R.drawable.rounded_rectangle_black)) : (AppCompatResources.getDrawable(this.txtDollar3.getContext(), R.drawable.rect_no_right)));
                    }
                }
                // Style values that compare against "1", used only in the 1/3/5 layout by
                // txtDollar1.
                if ((dirtyFlags & 0x8008000000000L) != 0) {
                        boolean selectedAmount1 = selectedAmount != null && selectedAmount.equals("1");
                    if((dirtyFlags & 0x8000000000L) != 0) {
                        dirtyFlags |= selectedAmount1 ? 0x10000L : 0x8000L;
                    }
                    if((dirtyFlags & 0x8000000000000L) != 0) {
                        dirtyFlags |= selectedAmount1 ? 0x10000000L : 0x8000000L;
                    }
                    if((dirtyFlags & 0x8000000000L) != 0) {
                        txtDollar1Selected1TextColor = getColorFromResource(this.txtDollar1, selectedAmount1 ? R.color.white : R.color.textColorReceipt);
                    }
                    if((dirtyFlags & 0x8000000000000L) != 0) {
                        txtDollar1Selected1Background = ((selectedAmount1) ? (AppCompatResources.getDrawable(this.txtDollar1.getContext(), R.drawable.rounded_rectangle_black)) : (AppCompatResources.getDrawable(this.txtDollar1.getContext(), R.drawable.rounded_rect_no_right)));
                    }
                }
                // Style values that compare against "10", used only in the 3/5/10 layout by
                // txtDollar5.
                if ((dirtyFlags & 0x4001000L) != 0) {
                        boolean selectedAmount10 = selectedAmount != null && selectedAmount.equals("10");
                    if((dirtyFlags & 0x4000000L) != 0) {
                        dirtyFlags |= selectedAmount10 ? 0x40000000L : 0x20000000L;
                    }
                    if((dirtyFlags & 0x1000L) != 0) {
                        dirtyFlags |= selectedAmount10 ? 0x40000000000L : 0x20000000000L;
                    }
                    if((dirtyFlags & 0x4000000L) != 0) {
                        txtDollar5Selected10TextColor = getColorFromResource(this.txtDollar5, selectedAmount10 ? R.color.white : R.color.textColorReceipt);
                    }
                    if((dirtyFlags & 0x1000L) != 0) {
                        txtDollar5Selected10Background = AppCompatResources.getDrawable(this.txtDollar5.getContext(), selectedAmount10 ? R.drawable.rounded_rectangle_black : R.drawable.rounded_rect_right_gray);
                    }
                }
                // Style values that compare against "5": txtDollar3 in the 3/5/10 layout and
                // txtDollar5 in the 1/3/5 layout.
                if ((dirtyFlags & 0x100000002000c00L) != 0) {
                        boolean selectedAmount5 = selectedAmount != null && selectedAmount.equals("5");
                    if((dirtyFlags & 0x400L) != 0) {
                        dirtyFlags |= selectedAmount5 ? 0x400000L : 0x200000L;
                    }
                    if((dirtyFlags & 0x800L) != 0) {
                        dirtyFlags |= selectedAmount5 ? 0x100000000L : 0x80000000L;
                    }
                    if((dirtyFlags & 0x2000000L) != 0) {
                        dirtyFlags |= selectedAmount5 ? 0x100000000000L : 0x80000000000L;
                    }
                    if((dirtyFlags & 0x100000000000000L) != 0) {
                        dirtyFlags |= selectedAmount5 ? 0x400000000000L : 0x200000000000L;
                    }
                    if((dirtyFlags & 0x400L) != 0) {
                        txtDollar3Selected5Background = ((selectedAmount5) ? (AppCompatResources.getDrawable(this.txtDollar3.getContext(), R.drawable.rounded_rectangle_black)) : (AppCompatResources.getDrawable(this.txtDollar3.getContext(), R.drawable.rect_no_right)));
                    }
                    if((dirtyFlags & 0x800L) != 0) {
                        txtDollar5Selected5Background = ((selectedAmount5) ? (AppCompatResources.getDrawable(this.txtDollar5.getContext(), R.drawable.rounded_rectangle_black)) : (AppCompatResources.getDrawable(this.txtDollar5.getContext(), R.drawable.rounded_rect_right_gray)));
                    }
                    if((dirtyFlags & 0x2000000L) != 0) {
                        txtDollar5Selected5TextColor = getColorFromResource(this.txtDollar5, selectedAmount5 ? R.color.white : R.color.textColorReceipt);
                    }
                    if((dirtyFlags & 0x100000000000000L) != 0) {
                        txtDollar3Selected5TextColor = getColorFromResource(this.txtDollar3, selectedAmount5 ? R.color.white : R.color.textColorReceipt);
                    }
                }
        }

        // Reached only when no amount is selected. For example, with selectedAmount "" and
        // otherAmount "7", hasOtherAmount becomes true.
        if ((dirtyFlags & 0x2000000000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel::otherAmount
                    otherAmount = viewModel.getOtherAmount();
                }


                // read (viewModel.otherAmount).length() > 0
                hasOtherAmount = otherAmount != null && otherAmount.length() > 0;
        }

        // Picks the computed values for the active layout. For example, with the flag true and
        // selectedAmount "10", txtDollar5 gets the black background and white text, while
        // txtDollar1 and txtDollar3, compared against "3" and "5", stay unselected.
        if ((dirtyFlags & 0x4dL) != 0) {

                // the intermountain division offers 3/5/10 instead of 1/3/5
                txtDollar3Background = ((interMountainDivStore) ? (txtDollar3Selected5Background) : (txtDollar3Selected3Background));
                txtDollar5Background = ((interMountainDivStore) ? (txtDollar5Selected10Background) : (txtDollar5Selected5Background));
                txtDollar5TextColor = ((interMountainDivStore) ? (txtDollar5Selected10TextColor) : (txtDollar5Selected5TextColor));
                txtDollar1TextColor = ((interMountainDivStore) ? (txtDollar1Selected3TextColor) : (txtDollar1Selected1TextColor));
                txtDollar3TextColor = ((interMountainDivStore) ? (txtDollar3Selected5TextColor) : (txtDollar3Selected3TextColor));
                txtDollar1Background = ((interMountainDivStore) ? (txtDollar1Selected3Background) : (txtDollar1Selected1Background));
        }

        if ((dirtyFlags & 0x69L) != 0) {

                    // With a selected amount "5", hasOtherAmount was never computed and stays
                    // false, which is harmless under the OR. With neither value set, the gray
                    // shade is used.
                    boolean amountEntered = hasSelectedAmount || hasOtherAmount;
                    if((dirtyFlags & 0x69L) != 0) {
                        if(amountEntered) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }
                    // read (hasSelectedAmount || hasOtherAmount) ? @drawable/selector_black_button : @drawable/rounded_rect_gray_shade
                    btnDoneBackground = AppCompatResources.getDrawable(this.btnDone.getContext(), amountEntered ? R.drawable.selector_black_button : R.drawable.rounded_rect_gray_shade);
        }
        if ((dirtyFlags & 0x69L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnDone, btnDoneBackground);
        }
        // The click callbacks depend on no model state, so they are attached only on a full
        // rebind. That happens once, through the constructor's invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnDone, mCallback12);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnSkip, mCallback11);
            InstrumentationCallbacks.setOnClickListenerCalled(this.lytOthers, mCallback9);
            InstrumentationCallbacks.setOnClickListenerCalled(this.txtDollar1, mCallback6);
            InstrumentationCallbacks.setOnClickListenerCalled(this.txtDollar3, mCallback7);
            InstrumentationCallbacks.setOnClickListenerCalled(this.txtDollar5, mCallback8);
            InstrumentationCallbacks.setOnClickListenerCalled(this.txtDollarOther, mCallback10);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // Uses the watcher read under 0x41, so it runs when the model is replaced or on a full
            // rebind.
            this.edtDollarOther.addTextChangedListener(viewModelOtherAmountWatcher);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Applies the paired visibilities computed from otherAmountSelected, so the two views
            // switch together.
            this.mboundView7.setVisibility(mboundView7Visibility);
            this.txtDollarOther.setVisibility(txtDollarOtherVisibility);
        }
        if ((dirtyFlags & 0x4dL) != 0) {

            // Background and text color are applied together so a button never shows a selected
            // background with unselected text.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.txtDollar1, txtDollar1Background);
            this.txtDollar1.setTextColor(txtDollar1TextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.txtDollar3, txtDollar3Background);
            this.txtDollar3.setTextColor(txtDollar3TextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.txtDollar5, txtDollar5Background);
            this.txtDollar5.setTextColor(txtDollar5TextColor);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // Labels change only with the model or with interMountainDivStore (0x45), not when the
            // selection changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDollar1, txtDollar1Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDollar3, txtDollar3Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDollar5, txtDollar5Text);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // Sets the donation name text whenever the model or donationName changed (0x43).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDonation, txtDonationViewModelDonationName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids map to views as 1 txtDollar1, 2 txtDollar3, 3 txtDollar5, 4 lytOthers, 5
        // txtDollarOther, 6 btnSkip, 7 btnDone.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.andztp.viewmodel.WalletViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that arrives while no model is set is ignored instead of throwing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onclickDollar1();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.andztp.viewmodel.WalletViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onclickDollar3();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.andztp.viewmodel.WalletViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onclickDollar5();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.andztp.viewmodel.WalletViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // lytOthers uses the same model handler as txtDollarOther in case 5.
                    viewModel.onclickDollarOther();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.andztp.viewmodel.WalletViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onclickDollarOther();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.andztp.viewmodel.WalletViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // btnSkip's click, id 6 from mCallback11.
                    viewModel.onClickSkip();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.andztp.viewmodel.WalletViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // btnDone's click, id 7 from mCallback12. It is forwarded whether the button
                    // shows the black or the gray background.
                    viewModel.onClickNext();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
