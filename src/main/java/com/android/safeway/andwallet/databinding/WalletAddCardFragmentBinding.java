/*
 * Declares the binding type for the add-card form, exposing its button, five input fields, five
 * error labels, a terms label and a bindable CardViewModel. Every view reference is final and set
 * once in the constructor, so code that holds the binding reads fixed views. The inflate and bind
 * overloads without a component fall through to versions that use DataBindingUtil's default
 * component. Subclasses implement setViewModel.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.CardViewModel;

public abstract class WalletAddCardFragmentBinding extends ViewDataBinding {
    /**
     * The add-card button, a plain Button.
     */
    @NonNull
    public final Button btnAddCard;
    /**
     * The five input fields are EditText views, paired with the TextView error labels declared
     * below.
     */
    @NonNull
    public final EditText edtCvv;
    @NonNull
    public final EditText edtExp;
    @NonNull
    public final EditText edtName;
    @NonNull
    public final EditText edtNum;
    @NonNull
    public final EditText edtZip;
    /**
     * Error label shown beside the CVV field, and the next four labels follow the same pattern for
     * their fields.
     */
    @NonNull
    public final TextView txtErrorCvv;
    @NonNull
    public final TextView txtErrorExp;
    @NonNull
    public final TextView txtErrorName;
    @NonNull
    public final TextView txtErrorNo;
    @NonNull
    public final TextView txtErrorZip;
    /**
     * A text label separate from the error labels, kept with them so callers can reach it.
     */
    @NonNull
    public final TextView txtTerms;
    /**
     * Current card view model, protected so subclasses can read it when binding.
     */
    @Bindable
    protected CardViewModel mViewModel;

    /**
     * The parameters come in the same order as the fields, and a subclass must pass the views in
     * this order because several share a type and a swap would not be caught.
     */
    protected WalletAddCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnAddCard
        , EditText edtCvv
        , EditText edtExp
        , EditText edtName
        , EditText edtNum
        , EditText edtZip
        , TextView txtErrorCvv
        , TextView txtErrorExp
        , TextView txtErrorName
        , TextView txtErrorNo
        , TextView txtErrorZip
        , TextView txtTerms
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddCard = btnAddCard;
        this.edtCvv = edtCvv;
        this.edtExp = edtExp;
        this.edtName = edtName;
        this.edtNum = edtNum;
        this.edtZip = edtZip;
        this.txtErrorCvv = txtErrorCvv;
        this.txtErrorExp = txtErrorExp;
        this.txtErrorName = txtErrorName;
        this.txtErrorNo = txtErrorNo;
        this.txtErrorZip = txtErrorZip;
        this.txtTerms = txtTerms;
    }
    /**
     * Subclasses decide what storing the model triggers.
     */
    public abstract void setViewModel(@Nullable CardViewModel viewModel);
    @Nullable
    public CardViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static WalletAddCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WalletAddCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the add-card layout and casts the result to this binding type.
        return ViewDataBinding.<WalletAddCardFragmentBinding>inflateInternal(inflater, R.layout.wallet_add_card_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static WalletAddCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WalletAddCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and leaves the view detached.
        return ViewDataBinding.<WalletAddCardFragmentBinding>inflateInternal(inflater, R.layout.wallet_add_card_fragment, null, false, component);
    }
    public static WalletAddCardFragmentBinding bind(@NonNull View view) {
        // Binds a view already inflated from the add-card layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WalletAddCardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (WalletAddCardFragmentBinding)bind(component, view, R.layout.wallet_add_card_fragment);
    }
}
