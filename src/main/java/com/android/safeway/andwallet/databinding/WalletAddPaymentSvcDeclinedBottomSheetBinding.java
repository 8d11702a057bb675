/*
 * Declares typed references to seven views of the layout
 * wallet_add_payment_svc_declined_bottom_sheet and a slot for an AddPaymentsViewModel. It also
 * provides static inflate and bind methods that create a binding for that layout through
 * ViewDataBinding. Setting the view model is left abstract, so a subclass stores mViewModel and
 * decides how the views are updated.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel;

/**
 * The view fields are assigned once in the constructor and cannot be reassigned later.
 */
public abstract class WalletAddPaymentSvcDeclinedBottomSheetBinding extends ViewDataBinding {


    @NonNull
    public final CoordinatorLayout bottomSheet;
    @NonNull
    public final Button btnRemoveAccount;
    @NonNull
    public final ImageView ivCautionIcon;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RelativeLayout rlBottomSheetHeader;
    @NonNull
    public final TextView tvBody;
    @NonNull
    public final TextView tvTitle;
    /**
     * Stays null until a subclass's setViewModel stores a view model. getViewModel returns it as
     * it is.
     */
    @Bindable
    protected AddPaymentsViewModel mViewModel;

protected WalletAddPaymentSvcDeclinedBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout bottomSheet
        , Button btnRemoveAccount
        , ImageView ivCautionIcon
        , ImageView ivClose
        , RelativeLayout rlBottomSheetHeader
        , TextView tvBody
        , TextView tvTitle
        ) {
            // _localFieldCount tells ViewDataBinding how many observable fields the subclass may
            // register.
            super(_bindingComponent, _root, _localFieldCount);
                this.bottomSheet = bottomSheet;
                    this.btnRemoveAccount = btnRemoveAccount;
                    this.ivCautionIcon = ivCautionIcon;
                    this.ivClose = ivClose;
                    this.rlBottomSheetHeader = rlBottomSheetHeader;
                    this.tvBody = tvBody;
                    this.tvTitle = tvTitle;
        }

  //variable getters
  public AddPaymentsViewModel getViewModel() {
      return mViewModel;
    }

    //variable setters
    public abstract void setViewModel(@Nullable AddPaymentsViewModel viewModel);

    //static methods
    @NonNull
  public static WalletAddPaymentSvcDeclinedBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static WalletAddPaymentSvcDeclinedBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding tied to the new view.
    return ViewDataBinding.<WalletAddPaymentSvcDeclinedBottomSheetBinding>inflateInternal(inflater, R.layout.wallet_add_payment_svc_declined_bottom_sheet, root, attachToRoot, component);
  }
  @NonNull
  public static WalletAddPaymentSvcDeclinedBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static WalletAddPaymentSvcDeclinedBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the layout root has no parent to resolve
    // its layout_ attributes against.
    return ViewDataBinding.<WalletAddPaymentSvcDeclinedBottomSheetBinding>inflateInternal(inflater, R.layout.wallet_add_payment_svc_declined_bottom_sheet, null, false, component);
  }
  public static WalletAddPaymentSvcDeclinedBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }
      @Deprecated
      public static WalletAddPaymentSvcDeclinedBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from this layout. The cast expects the result to
        // be a binding of this type.
        return (WalletAddPaymentSvcDeclinedBottomSheetBinding)bind(component, view, R.layout.wallet_add_payment_svc_declined_bottom_sheet);
      }

}
