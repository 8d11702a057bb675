/*
 * Binds the add-funds bottom sheet layout to an AddPaymentsViewModel. It watches the view model's
 * selectedAmount, achAvailable and accountNumber properties and pushes their values into the four
 * amount buttons, the add button, the bank icon and the account-number text. Each change sets a
 * bit in mDirtyFlags: 0x1 for the whole view model, 0x2 for selectedAmount, 0x4 for achAvailable,
 * 0x8 for accountNumber and 0x10 for a full refresh. requestRebind later runs executeBindings,
 * which takes and clears the bits and updates only the views whose mask matches. Clicks go the
 * other way: seven listeners built with ids 1 to 7 match the cases of _internalCallbackOnClick,
 * which calls the matching view-model method. Until setViewModel or setVariable supplies a view
 * model, clicks do nothing and the bindings use null and false values.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

/**
 * Implements the OnClickListener.Listener callback so that one method, switching on a numeric id,
 * serves all seven click listeners built in the constructor.
 */
public class WalletAddPaymentSvcAddFundsBottomSheetBindingImpl extends WalletAddPaymentSvcAddFundsBottomSheetBinding implements com.android.safeway.andwallet.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts to map, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their slots 10 to 19 in the bindings
     * array; slots 0 to 9 are the bound views that mapBindings finds by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.iv_line, 11);
        sViewsWithIds.put(R.id.rl_selectAmount, 12);
        sViewsWithIds.put(R.id.tv_selectAmount, 13);
        sViewsWithIds.put(R.id.ll_amountSelect, 14);
        sViewsWithIds.put(R.id.iv_line2, 15);
        sViewsWithIds.put(R.id.tv_paymentMethod, 16);
        sViewsWithIds.put(R.id.rl_bank_account_button, 17);
        sViewsWithIds.put(R.id.ll_bankAccount, 18);
        sViewsWithIds.put(R.id.iv_line3, 19);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    /**
     * The click listeners are built once in the constructor. They are attached to views only in
     * the full-refresh pass of executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    /**
     * mapBindings walks the inflated root and fills a 20-slot array, which the private constructor
     * then casts into the view fields by slot number.
     */
    public WalletAddPaymentSvcAddFundsBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private WalletAddPaymentSvcAddFundsBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: only the view model, registered in slot 0 by
        // setViewModel, is watched. The order of the casts must follow the parameter order of the
        // base constructor. bindings[0] is the root RelativeLayout.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that mapBindings used to find these ten bound views.
        this.btnAddAmount.setTag(null);
        this.btnDollar100.setTag(null);
        this.btnDollar25.setTag(null);
        this.btnDollar50.setTag(null);
        this.btnDollar75.setTag(null);
        this.btnLinkBank.setTag(null);
        this.ivBankIconActive.setTag(null);
        this.ivClose.setTag(null);
        this.rlBottomSheetHeader.setTag(null);
        this.tvBankAccountNumber.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback35 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 7);
        // Together with the line above, each listener gets a source id that selects a case in
        // _internalCallbackOnClick. Id 1 is the close icon, ids 2 to 5 the $25, $50, $75 and $100
        // buttons, 6 the link-bank button and 7 the add-amount button.
        mCallback30 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 2);
        mCallback32 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 4);
        mCallback31 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 3);
        mCallback33 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 5);
        mCallback29 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 1);
        mCallback34 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 6);
        // Schedules the first pass. As a full refresh, it is the only kind of pass that attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 rather than ORing it in. That bit passes every mask in
                // executeBindings, so dropping any pending bits loses nothing, and it also
                // replaces the -1 start value of mDirtyFlags.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 0x10 full-refresh bit, means executeBindings still has work
        // to do.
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
        // BR.viewModel is the only variable this layout knows. Any other id returns false so the
        // caller can tell the value was not applied, and a value of the wrong type fails in the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((AddPaymentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AddPaymentsViewModel ViewModel) {
        // Stops observing any previous view model and observes the new one in slot 0, so its
        // property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 passes every value mask in executeBindings but not the 0x10 listener block.
            // The listeners need no rebinding because they read mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the view model, is the only registered field. Changes reported for other slots
        // return false, so they cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AddPaymentsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AddPaymentsViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so the whole view model is marked (0x1) and
        // every value block reruns.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.selectedAmount) {
            // Each property maps to its own bit so that executeBindings can redo only the views
            // that depend on it.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.achAvailable) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.accountNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Returning false for the view model's other properties keeps their changes from
        // scheduling a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and clears them under the lock, so a change that arrives during this
        // pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once, so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        AddPaymentsViewModel viewModel = mViewModel;
        // Every value starts as null, false or 0. These are the values the views receive when the
        // view model is null.
        int viewModelAchAvailableViewGONEViewVISIBLE = 0;
        java.lang.String viewModelAccountNumber = null;
        java.lang.String viewModelSelectedAmount1 = null;
        android.graphics.drawable.Drawable viewModelSelectedAmountBoolean1btnDollar50AndroidRDrawableRoundedRectangleBlackBtnDollar50AndroidRDrawableRoundedLineBackground = null;
        int viewModelSelectedAmountBoolean1btnDollar100TextColorBtnDollar100GetColorFromResourceBtnDollar100AndroidRColorWhiteBtnDollar100GetColorFromResourceBtnDollar100AndroidRColorTextColorReceipt = 0;
        boolean viewModelSelectedAmountEqualEmpty = false;
        int viewModelSelectedAmountBoolean1btnDollar25TextColorBtnDollar25GetColorFromResourceBtnDollar25AndroidRColorWhiteBtnDollar25GetColorFromResourceBtnDollar25AndroidRColorTextColorReceipt = 0;
        boolean viewModelSelectedAmountEqual$100 = false;
        boolean viewModelSelectedAmountEqual$75 = false;
        java.lang.String addViewModelSelectedAmount = null;
        boolean viewModelSelectedAmountEqual$25 = false;
        android.graphics.drawable.Drawable viewModelSelectedAmountBoolean1btnDollar75AndroidRDrawableRoundedRectangleBlackBtnDollar75AndroidRDrawableRoundedLineBackground = null;
        int viewModelSelectedAmountBoolean1btnDollar75TextColorBtnDollar75GetColorFromResourceBtnDollar75AndroidRColorWhiteBtnDollar75GetColorFromResourceBtnDollar75AndroidRColorTextColorReceipt = 0;
        android.graphics.drawable.Drawable viewModelSelectedAmountBoolean1btnDollar25AndroidRDrawableRoundedRectangleBlackBtnDollar25AndroidRDrawableRoundedLineBackground = null;
        int viewModelSelectedAmountBoolean1btnDollar50TextColorBtnDollar50GetColorFromResourceBtnDollar50AndroidRColorWhiteBtnDollar50GetColorFromResourceBtnDollar50AndroidRColorTextColorReceipt = 0;
        boolean viewModelSelectedAmountEqual$50 = false;
        android.graphics.drawable.Drawable btnAddAmountBackground = null;
        int viewModelAchAvailableViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelSelectedAmountBoolean1btnDollar100AndroidRDrawableRoundedRectangleBlackBtnDollar100AndroidRDrawableRoundedLineBackground1 = null;
        android.graphics.drawable.Drawable viewModelAchAvailableIvBankIconActiveAndroidRDrawableIcBankActiveIvBankIconActiveAndroidRDrawableIcAddBank1 = null;
        boolean viewModelAchAvailable = false;
        boolean viewModelAchAvailableNot = false;
        boolean addAmountDisabled = false;

        // 0x1f covers bits 0x1 to 0x10. Each mask below joins the view-model bit 0x1 and the
        // refresh bit 0x10 with property bits: 0x15 for achAvailable, 0x19 for accountNumber, 0x13
        // for selectedAmount, and 0x17 for values that depend on selectedAmount or achAvailable.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: with achAvailable true, the link-bank button is hidden, the account number
            // is shown and the icon is ic_bank_active. With false, the reverse applies and the
            // icon is ic_add_bank.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.achAvailable
                        viewModelAchAvailable = viewModel.getAchAvailable();
                    }
                // Bits from 0x20000 upward record which side of each condition was taken. In this
                // method only 0x200000 is tested again.
                if((dirtyFlags & 0x15L) != 0) {
                    if(viewModelAchAvailable) {
                            dirtyFlags |= 0x41040000L;
                    }
                    else {
                            dirtyFlags |= 0x20820000L;
                    }
                }


                    // read viewModel.achAvailable? View.GONE : View.VISIBLE
                    viewModelAchAvailableViewGONEViewVISIBLE = ((viewModelAchAvailable) ? (View.GONE) : (View.VISIBLE));
                    // read viewModel.achAvailable? View.VISIBLE : View.GONE
                    viewModelAchAvailableViewVISIBLEViewGONE = ((viewModelAchAvailable) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.achAvailable ? @drawable/ic_bank_active : @drawable/ic_add_bank
                    viewModelAchAvailableIvBankIconActiveAndroidRDrawableIcBankActiveIvBankIconActiveAndroidRDrawableIcAddBank1 = ((viewModelAchAvailable) ? (AppCompatResources.getDrawable(ivBankIconActive.getContext(), R.drawable.ic_bank_active)) : (AppCompatResources.getDrawable(ivBankIconActive.getContext(), R.drawable.ic_add_bank)));
            }

            // A null view model or a null account number leaves the text view set to null.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountNumber
                        viewModelAccountNumber = viewModel.getAccountNumber();
                    }
            }
            // selectedAmount is also read when only achAvailable changed, because the add button's
            // look depends on both values.
            if ((dirtyFlags & 0x17L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedAmount
                        viewModelSelectedAmount1 = viewModel.getSelectedAmount();
                    }

                // Example: selectedAmount "$50" gives the text "Add $50". Only the $50 button gets
                // rounded_rectangle_black with white text; the other three get
                // rounded_line_background with textColorReceipt. A null amount skips the checks,
                // so no button is highlighted, and string concatenation yields "Add null".
                if ((dirtyFlags & 0x13L) != 0) {

                    // read ("Add ") + (viewModel.selectedAmount)
                    addViewModelSelectedAmount = ("Add ") + (viewModelSelectedAmount1);
                    // The matching is exact, so any string other than these four highlights no
                    // button.
                    if (viewModelSelectedAmount1 != null) {
                        // read viewModel.selectedAmount.equals("$25")
                        viewModelSelectedAmountEqual$25 = viewModelSelectedAmount1.equals("$25");
                        // read viewModel.selectedAmount.equals("$50")
                        viewModelSelectedAmountEqual$50 = viewModelSelectedAmount1.equals("$50");
                        // read viewModel.selectedAmount.equals("$75")
                        viewModelSelectedAmountEqual$75 = viewModelSelectedAmount1.equals("$75");
                        // read viewModel.selectedAmount.equals("$100")
                        viewModelSelectedAmountEqual$100 = viewModelSelectedAmount1.equals("$100");
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelSelectedAmountEqual$25) {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelSelectedAmountEqual$50) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelSelectedAmountEqual$75) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelSelectedAmountEqual$100) {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read (viewModel.selectedAmount.equals("$25")) ? @color/white : @color/textColorReceipt
                    viewModelSelectedAmountBoolean1btnDollar25TextColorBtnDollar25GetColorFromResourceBtnDollar25AndroidRColorWhiteBtnDollar25GetColorFromResourceBtnDollar25AndroidRColorTextColorReceipt = ((viewModelSelectedAmountEqual$25) ? (getColorFromResource(btnDollar25, R.color.white)) : (getColorFromResource(btnDollar25, R.color.textColorReceipt)));
                    // read (viewModel.selectedAmount.equals("$25")) ? @drawable/rounded_rectangle_black : @drawable/rounded_line_background
                    viewModelSelectedAmountBoolean1btnDollar25AndroidRDrawableRoundedRectangleBlackBtnDollar25AndroidRDrawableRoundedLineBackground = ((viewModelSelectedAmountEqual$25) ? (AppCompatResources.getDrawable(btnDollar25.getContext(), R.drawable.rounded_rectangle_black)) : (AppCompatResources.getDrawable(btnDollar25.getContext(), R.drawable.rounded_line_background)));
                    // read (viewModel.selectedAmount.equals("$50")) ? @drawable/rounded_rectangle_black : @drawable/rounded_line_background
                    viewModelSelectedAmountBoolean1btnDollar50AndroidRDrawableRoundedRectangleBlackBtnDollar50AndroidRDrawableRoundedLineBackground = ((viewModelSelectedAmountEqual$50) ? (AppCompatResources.getDrawable(btnDollar50.getContext(), R.drawable.rounded_rectangle_black)) : (AppCompatResources.getDrawable(btnDollar50.getContext(), R.drawable.rounded_line_background)));
                    // read (viewModel.selectedAmount.equals("$50")) ? @color/white : @color/textColorReceipt
                    viewModelSelectedAmountBoolean1btnDollar50TextColorBtnDollar50GetColorFromResourceBtnDollar50AndroidRColorWhiteBtnDollar50GetColorFromResourceBtnDollar50AndroidRColorTextColorReceipt = ((viewModelSelectedAmountEqual$50) ? (getColorFromResource(btnDollar50, R.color.white)) : (getColorFromResource(btnDollar50, R.color.textColorReceipt)));
                    // read (viewModel.selectedAmount.equals("$75")) ? @color/white : @color/textColorReceipt
                    viewModelSelectedAmountBoolean1btnDollar75TextColorBtnDollar75GetColorFromResourceBtnDollar75AndroidRColorWhiteBtnDollar75GetColorFromResourceBtnDollar75AndroidRColorTextColorReceipt = ((viewModelSelectedAmountEqual$75) ? (getColorFromResource(btnDollar75, R.color.white)) : (getColorFromResource(btnDollar75, R.color.textColorReceipt)));
                    // read (viewModel.selectedAmount.equals("$75")) ? @drawable/rounded_rectangle_black : @drawable/rounded_line_background
                    viewModelSelectedAmountBoolean1btnDollar75AndroidRDrawableRoundedRectangleBlackBtnDollar75AndroidRDrawableRoundedLineBackground = ((viewModelSelectedAmountEqual$75) ? (AppCompatResources.getDrawable(btnDollar75.getContext(), R.drawable.rounded_rectangle_black)) : (AppCompatResources.getDrawable(btnDollar75.getContext(), R.drawable.rounded_line_background)));
                    // read (viewModel.selectedAmount.equals("$100")) ? @color/white : @color/textColorReceipt
                    viewModelSelectedAmountBoolean1btnDollar100TextColorBtnDollar100GetColorFromResourceBtnDollar100AndroidRColorWhiteBtnDollar100GetColorFromResourceBtnDollar100AndroidRColorTextColorReceipt = ((viewModelSelectedAmountEqual$100) ? (getColorFromResource(btnDollar100, R.color.white)) : (getColorFromResource(btnDollar100, R.color.textColorReceipt)));
                    // read (viewModel.selectedAmount.equals("$100")) ? @drawable/rounded_rectangle_black : @drawable/rounded_line_background
                    viewModelSelectedAmountBoolean1btnDollar100AndroidRDrawableRoundedRectangleBlackBtnDollar100AndroidRDrawableRoundedLineBackground1 = ((viewModelSelectedAmountEqual$100) ? (AppCompatResources.getDrawable(btnDollar100.getContext(), R.drawable.rounded_rectangle_black)) : (AppCompatResources.getDrawable(btnDollar100.getContext(), R.drawable.rounded_line_background)));
                }


                    // A null amount leaves this false. Null is therefore not treated as empty, and
                    // the add button then depends only on achAvailable.
                    if (viewModelSelectedAmount1 != null) {
                        // read viewModel.selectedAmount.equals("")
                        viewModelSelectedAmountEqualEmpty = viewModelSelectedAmount1.equals("");
                    }
                if((dirtyFlags & 0x17L) != 0) {
                    if(viewModelSelectedAmountEqualEmpty) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
        }
        // achAvailable is only needed when an amount has been selected
        if ((dirtyFlags & 0x200000L) != 0) {

                // When only selectedAmount changed, the first block did not read achAvailable, so
                // it is read here. When the amount is empty, this block is skipped and
                // viewModelAchAvailableNot stays false, because the empty amount alone already
                // disables the button.
                if (viewModel != null) {
                    // read viewModel.achAvailable
                    viewModelAchAvailable = viewModel.getAchAvailable();
                }
            if((dirtyFlags & 0x15L) != 0) {
                if(viewModelAchAvailable) {
                        dirtyFlags |= 0x41040000L;
                }
                else {
                        dirtyFlags |= 0x20820000L;
                }
            }

                // read !viewModel.achAvailable
                viewModelAchAvailableNot = !viewModelAchAvailable;
        }

        // Example: amount "" gives the disabled rounded_rect_bluish_gray background, and so does
        // "$25" with achAvailable false. "$25" with achAvailable true gives selector_black_button.
        // With no view model, the null amount is not empty, achAvailable stays false, and the
        // background is the disabled one.
        if ((dirtyFlags & 0x17L) != 0) {

                // read viewModel.selectedAmount.equals("") ? true : !viewModel.achAvailable
                addAmountDisabled = viewModelSelectedAmountEqualEmpty || viewModelAchAvailableNot;
            if((dirtyFlags & 0x17L) != 0) {
                if(addAmountDisabled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read addAmountDisabled ? @drawable/rounded_rect_bluish_gray : @drawable/selector_black_button
                btnAddAmountBackground = addAmountDisabled ? AppCompatResources.getDrawable(btnAddAmount.getContext(), R.drawable.rounded_rect_bluish_gray) : AppCompatResources.getDrawable(btnAddAmount.getContext(), R.drawable.selector_black_button);
        }
        // Runs only on a full refresh from invalidateAll, so listeners are attached then and not
        // on ordinary property changes.
        if ((dirtyFlags & 0x10L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnAddAmount, mCallback35);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnDollar100, mCallback33);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnDollar25, mCallback30);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnDollar50, mCallback31);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnDollar75, mCallback32);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnLinkBank, mCallback34);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivClose, mCallback29);
        }
        // Runs for account-number changes and for any view-model or full refresh.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankAccountNumber, viewModelAccountNumber);
        }
        // Each of the four amount buttons gets its background and its text color in the same pass,
        // so the highlight and the text color never disagree.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddAmount, addViewModelSelectedAmount);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnDollar100, viewModelSelectedAmountBoolean1btnDollar100AndroidRDrawableRoundedRectangleBlackBtnDollar100AndroidRDrawableRoundedLineBackground1);
            this.btnDollar100.setTextColor(viewModelSelectedAmountBoolean1btnDollar100TextColorBtnDollar100GetColorFromResourceBtnDollar100AndroidRColorWhiteBtnDollar100GetColorFromResourceBtnDollar100AndroidRColorTextColorReceipt);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnDollar25, viewModelSelectedAmountBoolean1btnDollar25AndroidRDrawableRoundedRectangleBlackBtnDollar25AndroidRDrawableRoundedLineBackground);
            this.btnDollar25.setTextColor(viewModelSelectedAmountBoolean1btnDollar25TextColorBtnDollar25GetColorFromResourceBtnDollar25AndroidRColorWhiteBtnDollar25GetColorFromResourceBtnDollar25AndroidRColorTextColorReceipt);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnDollar50, viewModelSelectedAmountBoolean1btnDollar50AndroidRDrawableRoundedRectangleBlackBtnDollar50AndroidRDrawableRoundedLineBackground);
            this.btnDollar50.setTextColor(viewModelSelectedAmountBoolean1btnDollar50TextColorBtnDollar50GetColorFromResourceBtnDollar50AndroidRColorWhiteBtnDollar50GetColorFromResourceBtnDollar50AndroidRColorTextColorReceipt);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnDollar75, viewModelSelectedAmountBoolean1btnDollar75AndroidRDrawableRoundedRectangleBlackBtnDollar75AndroidRDrawableRoundedLineBackground);
            this.btnDollar75.setTextColor(viewModelSelectedAmountBoolean1btnDollar75TextColorBtnDollar75GetColorFromResourceBtnDollar75AndroidRColorWhiteBtnDollar75GetColorFromResourceBtnDollar75AndroidRColorTextColorReceipt);
        }
        // Uses the wider 0x17 mask, because the add button's background follows both the amount
        // and achAvailable.
        if ((dirtyFlags & 0x17L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnAddAmount, btnAddAmountBackground);
        }
        // btnLinkBank and tvBankAccountNumber get opposite visibilities, so only one of them is
        // shown at a time.
        if ((dirtyFlags & 0x15L) != 0) {

            this.btnLinkBank.setVisibility(viewModelAchAvailableViewGONEViewVISIBLE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivBankIconActive, viewModelAchAvailableIvBankIconActiveAndroidRDrawableIcBankActiveIvBankIconActiveAndroidRDrawableIcAddBank1);
            this.tvBankAccountNumber.setVisibility(viewModelAchAvailableViewVISIBLEViewGONE);
        }
    }
    /**
     * Receives the source id given to each listener in the constructor and calls the matching
     * view-model method. Without a view model, the click is dropped.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AddPaymentsViewModel viewModel = mViewModel;



                // Checking the local copy, not the field, makes the null check and the call below
                // use the same object.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 2, the $25 button. The highlight changes only once the view model reports
                    // a selectedAmount change, which arrives through onChangeViewModel as bit 0x2.
                    viewModel.onclickDollar25();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AddPaymentsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 3, the $50 button.
                    viewModel.onclickDollar50();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AddPaymentsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 4, the $75 button.
                    viewModel.onclickDollar75();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AddPaymentsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 5, the $100 button.
                    viewModel.onclickDollar100();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AddPaymentsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 1, the close icon.
                    viewModel.onclickClose();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AddPaymentsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 6, the link-bank button, which executeBindings shows only while
                    // achAvailable is false.
                    viewModel.linkOnClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AddPaymentsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 7, the add-amount button, whose label comes from selectedAmount.
                    viewModel.addFund();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -0x0001L;
}
