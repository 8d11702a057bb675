/*
 * Declares the typed view fields and the view-model slot for the add-EBT-card layout, plus static
 * factories that inflate or bind that layout. The factories pass the layout resource to the
 * data-binding runtime, which returns the concrete subclass filling these fields. The constructor
 * stores each view it is given and passes the local field count up to ViewDataBinding. Callers use
 * the factories, then setViewModel.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.AddEbtCardViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class WalletAddEbtFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView Ebtaddtionalpaytxt;

  @NonNull
  public final ImageButton bckEBTBtn;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextInputEditText ebtCardName;

  @NonNull
  public final TextInputEditText ebtCardNumber;

  @NonNull
  public final TextView ebtContinue;

  @NonNull
  public final TextInputLayout ebtNumTIL;

  @NonNull
  public final LinearLayout ebtParentlayout;

  @NonNull
  public final ImageView ebtPromoView;

  @NonNull
  public final ConstraintLayout ebtpromotxt;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final RelativeLayout frameKeyboard;

  @NonNull
  public final View keyboard;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final ImageButton saveSecure;

  @NonNull
  public final TextView showErrorText;

  @NonNull
  public final TextView tvAddEbtCardDetails;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvNameError;

  /**
   * Holds the model set through setViewModel. It is read back by getViewModel and by the
   * subclass's click handling, and stays null until a model is set.
   */
  @Bindable
  protected AddEbtCardViewModel mViewModel;

  protected WalletAddEbtFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView Ebtaddtionalpaytxt, ImageButton bckEBTBtn, TextView done, TextInputEditText ebtCardName,
      TextInputEditText ebtCardNumber, TextView ebtContinue, TextInputLayout ebtNumTIL,
      LinearLayout ebtParentlayout, ImageView ebtPromoView, ConstraintLayout ebtpromotxt,
      LinearLayout errorLayout, RelativeLayout frameKeyboard, View keyboard, ImageView next,
      ImageView previous, ImageButton saveSecure, TextView showErrorText, TextView tvAddEbtCardDetails,
      TextView tvError, TextView tvNameError) {
    // The base binding receives the local field count, which is how many observed slots the
    // subclass may register. Every view reference is then assigned once and never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.Ebtaddtionalpaytxt = Ebtaddtionalpaytxt;
    this.bckEBTBtn = bckEBTBtn;
    this.done = done;
    this.ebtCardName = ebtCardName;
    this.ebtCardNumber = ebtCardNumber;
    this.ebtContinue = ebtContinue;
    this.ebtNumTIL = ebtNumTIL;
    this.ebtParentlayout = ebtParentlayout;
    this.ebtPromoView = ebtPromoView;
    this.ebtpromotxt = ebtpromotxt;
    this.errorLayout = errorLayout;
    this.frameKeyboard = frameKeyboard;
    this.keyboard = keyboard;
    this.next = next;
    this.previous = previous;
    this.saveSecure = saveSecure;
    this.showErrorText = showErrorText;
    this.tvAddEbtCardDetails = tvAddEbtCardDetails;
    this.tvError = tvError;
    this.tvNameError = tvNameError;
  }

  /**
   * Implemented by the subclass, which registers the model for change notices and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable AddEbtCardViewModel viewModel);

  @Nullable
  public AddEbtCardViewModel getViewModel() {
    // Returns whatever was last set, or null if no model has been set.
    return mViewModel;
  }

  @NonNull
  public static WalletAddEbtFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers without a custom component get the same
    // result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletAddEbtFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the add-EBT-card layout into root, attaching it only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<WalletAddEbtFragmentBinding>inflateInternal(inflater, R.layout.wallet_add_ebt_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WalletAddEbtFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletAddEbtFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachment mean the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<WalletAddEbtFragmentBinding>inflateInternal(inflater, R.layout.wallet_add_ebt_fragment, null, false, component);
  }

  public static WalletAddEbtFragmentBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletAddEbtFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from the add-EBT-card layout and casts
    // it to this type.
    return (WalletAddEbtFragmentBinding)bind(component, view, R.layout.wallet_add_ebt_fragment);
  }
}
