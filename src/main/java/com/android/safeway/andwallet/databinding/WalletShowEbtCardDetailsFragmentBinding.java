/*
 * Declares the view references and view-model slot for the EBT card details layout, along with the
 * static entry points that inflate or bind it. The inflate and bind overloads without a component
 * argument fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads call ViewDataBinding to build the concrete binding for
 * R.layout.wallet_show_ebt_card_details_fragment. Subclasses receive the resolved views through
 * the protected constructor and must supply setViewModel.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.viewmodel.ShowEbtCardViewModel;

/**
 * Exposes ShowEbtCardViewModel
 **/
public abstract class WalletShowEbtCardDetailsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView EBTname;
    @NonNull
    public final TextView addedCard;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final RelativeLayout cardDetails;
    /**
     * checkBalance (a TextView) and checkbalance (a RelativeLayout) differ only in letter case.
     * They are separate views of different types, so check the type before changing either.
     */
    @NonNull
    public final TextView checkBalance;
    @NonNull
    public final RelativeLayout checkbalance;
    @NonNull
    public final RelativeLayout ebtDetails;
    @NonNull
    public final ImageView ebtclose;
    @NonNull
    public final TextView ebtdetailsText;
    @NonNull
    public final ImageView ebtimage;
    @NonNull
    public final TextView ebtnumber;
    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final RelativeLayout mainOverView;
    @NonNull
    public final RelativeLayout overlay;
    @NonNull
    public final TextView remove;
    @NonNull
    public final RelativeLayout removeButton;
    @NonNull
    public final TextView removeCard;
    @NonNull
    public final RelativeLayout removeCardLayout;
    @NonNull
    public final RelativeLayout removeLayout;
    @NonNull
    public final TextView removeText;
    @NonNull
    public final TextView showErrorText;
    @Bindable
    protected ShowEbtCardViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable local fields to track; the view
     * arguments are stored unchanged in the final fields below.
     */
    protected WalletShowEbtCardDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView EBTname, TextView addedCard, TextView cancel, RelativeLayout cardDetails
        , TextView checkBalance, RelativeLayout checkbalance, RelativeLayout ebtDetails
        , ImageView ebtclose, TextView ebtdetailsText, ImageView ebtimage, TextView ebtnumber
        , LinearLayout errorLayout, RelativeLayout mainOverView, RelativeLayout overlay
        , TextView remove, RelativeLayout removeButton, TextView removeCard, RelativeLayout removeCardLayout
        , RelativeLayout removeLayout, TextView removeText, TextView showErrorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.EBTname = EBTname;
        this.addedCard = addedCard;
        this.cancel = cancel;
        this.cardDetails = cardDetails;
        this.checkBalance = checkBalance;
        this.checkbalance = checkbalance;
        this.ebtDetails = ebtDetails;
        this.ebtclose = ebtclose;
        this.ebtdetailsText = ebtdetailsText;
        this.ebtimage = ebtimage;
        this.ebtnumber = ebtnumber;
        this.errorLayout = errorLayout;
        this.mainOverView = mainOverView;
        this.overlay = overlay;
        this.remove = remove;
        this.removeButton = removeButton;
        this.removeCard = removeCard;
        this.removeCardLayout = removeCardLayout;
        this.removeLayout = removeLayout;
        this.removeText = removeText;
        this.showErrorText = showErrorText;
    }

    /**
     * Implemented by the concrete binding, which stores the value in mViewModel.
     */
    public abstract void setViewModel(@Nullable ShowEbtCardViewModel ViewModel);

    @Nullable
    public ShowEbtCardViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static WalletShowEbtCardDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WalletShowEbtCardDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null root with attachToRoot false means the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<WalletShowEbtCardDetailsFragmentBinding>inflateInternal(inflater, com.android.safeway.andwallet.R.layout.wallet_show_ebt_card_details_fragment, null, false, component);
    }

    @NonNull
    public static WalletShowEbtCardDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so any binding component comes from
        // DataBindingUtil's global setting.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WalletShowEbtCardDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WalletShowEbtCardDetailsFragmentBinding>inflateInternal(inflater, com.android.safeway.andwallet.R.layout.wallet_show_ebt_card_details_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static WalletShowEbtCardDetailsFragmentBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WalletShowEbtCardDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding ViewDataBinding returns for this layout id is of this type.
        return (WalletShowEbtCardDetailsFragmentBinding)bind(component, view, com.android.safeway.andwallet.R.layout.wallet_show_ebt_card_details_fragment);
    }
}
