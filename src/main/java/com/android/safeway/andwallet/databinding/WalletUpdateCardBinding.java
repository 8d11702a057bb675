/*
 * Declares the view references and view-model slot for the update-card layout, including Material
 * TextInputLayout and TextInputEditText fields. It also provides the static entry points that
 * inflate or bind R.layout.wallet_update_card. Overloads without a component use DataBindingUtil's
 * default component and forward to deprecated overloads that call ViewDataBinding. A concrete
 * subclass passes the resolved views to the protected constructor and implements setViewModel.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.viewmodel.ShowCreditCardUpdateViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Exposes ShowCreditCardUpdateViewModel
 **/
public abstract class WalletUpdateCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backbtn;
    @NonNull
    public final TextView btnAddCard;
    @NonNull
    public final ImageButton btnClose;
    @NonNull
    public final TextView ccCvvError;
    @NonNull
    public final TextView ccDateError;
    @NonNull
    public final TextView done;
    @NonNull
    public final LinearLayout errorLayout;
    /**
     * The editable inputs are TextInputEditText, whose getText is marked nullable, so read their
     * text with a null check.
     */
    @NonNull
    public final TextInputEditText etUpdateCardDate;
    @NonNull
    public final TextInputEditText etUpdateCardZipCode;
    @NonNull
    public final RelativeLayout frameKeyboard;
    /**
     * Typed as plain View, so callers must cast it to use any more specific API.
     */
    @NonNull
    public final View keyboard;
    @NonNull
    public final ImageView next;
    @NonNull
    public final ImageView previous;
    @NonNull
    public final TextView remCard;
    @NonNull
    public final ImageButton saveSecure;
    @NonNull
    public final TextView showErrorText;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextInputLayout tilUpdateCardDate;
    @NonNull
    public final TextInputLayout tilUpdateCardZipCode;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final TextView tvTermsUpdateFragment;
    @NonNull
    public final TextView tvUpdateCardZipCodeError;
    @NonNull
    public final TextInputLayout udateCardCvvTl;
    @NonNull
    public final TextInputEditText updateCardCvvEt;
    @Bindable
    protected ShowCreditCardUpdateViewModel mViewModel;

    /**
     * The view arguments are stored as given; _localFieldCount goes to ViewDataBinding to size its
     * observable-field tracking.
     */
    protected WalletUpdateCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backbtn, TextView btnAddCard, ImageButton btnClose
        , TextView ccCvvError, TextView ccDateError, TextView done, LinearLayout errorLayout
        , TextInputEditText etUpdateCardDate, TextInputEditText etUpdateCardZipCode, RelativeLayout frameKeyboard
        , View keyboard, ImageView next, ImageView previous, TextView remCard, ImageButton saveSecure
        , TextView showErrorText, TextView textView, TextInputLayout tilUpdateCardDate
        , TextInputLayout tilUpdateCardZipCode, LinearLayout topLayout, TextView tvTermsUpdateFragment
        , TextView tvUpdateCardZipCodeError, TextInputLayout udateCardCvvTl, TextInputEditText updateCardCvvEt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backbtn = backbtn;
        this.btnAddCard = btnAddCard;
        this.btnClose = btnClose;
        this.ccCvvError = ccCvvError;
        this.ccDateError = ccDateError;
        this.done = done;
        this.errorLayout = errorLayout;
        this.etUpdateCardDate = etUpdateCardDate;
        this.etUpdateCardZipCode = etUpdateCardZipCode;
        this.frameKeyboard = frameKeyboard;
        this.keyboard = keyboard;
        this.next = next;
        this.previous = previous;
        this.remCard = remCard;
        this.saveSecure = saveSecure;
        this.showErrorText = showErrorText;
        this.textView = textView;
        this.tilUpdateCardDate = tilUpdateCardDate;
        this.tilUpdateCardZipCode = tilUpdateCardZipCode;
        this.topLayout = topLayout;
        this.tvTermsUpdateFragment = tvTermsUpdateFragment;
        this.tvUpdateCardZipCodeError = tvUpdateCardZipCodeError;
        this.udateCardCvvTl = udateCardCvvTl;
        this.updateCardCvvEt = updateCardCvvEt;
    }

    /**
     * Concrete bindings implement this and decide whether storing the view model schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable ShowCreditCardUpdateViewModel ViewModel);

    @Nullable
    public ShowCreditCardUpdateViewModel getViewModel() {
        // Returns whatever the subclass last stored in mViewModel.
        return mViewModel;
    }

    @NonNull
    public static WalletUpdateCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates without a parent, leaving the root unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WalletUpdateCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false means the caller adds the returned root view to a
        // hierarchy itself.
        return ViewDataBinding.<WalletUpdateCardBinding>inflateInternal(inflater, com.android.safeway.andwallet.R.layout.wallet_update_card, null, false, component);
    }

    @NonNull
    public static WalletUpdateCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component; root and attachToRoot pass through
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WalletUpdateCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WalletUpdateCardBinding>inflateInternal(inflater, com.android.safeway.andwallet.R.layout.wallet_update_card, root, attachToRoot, component);
    }

    @NonNull
    public static WalletUpdateCardBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WalletUpdateCardBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding ViewDataBinding returns for this layout id to this type.
        return (WalletUpdateCardBinding)bind(component, view, com.android.safeway.andwallet.R.layout.wallet_update_card);
    }
}
