/*
 * Declares the binding for the shop_add_ebt_amount_fragment layout. It has one final, non-null
 * field per view with an id, filled once by the constructor, plus a bindable
 * AddEbtAmountViewModel. A subclass supplies the views already cast and implements setViewModel;
 * getViewModel only returns the stored field. Every static inflate and bind overload ends in
 * ViewDataBinding with this layout's id. Each uses DataBindingUtil's default component unless a
 * component is passed.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.AddEbtAmountViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ShopAddEbtAmountFragmentBinding extends ViewDataBinding {
  /**
   * Field names follow the layout's view ids, including capitalized first letters, so callers must
   * use them exactly as written.
   */
  @NonNull
  public final ConstraintLayout AddEbtAmount;

  /**
   * ContinueBnt, ContinueBtn and continueBtn are three separate fields, each holding its own
   * TextView. Java treats ContinueBtn and continueBtn as different names, so code must pick the
   * one it means.
   */
  @NonNull
  public final TextView ContinueBnt;

  @NonNull
  public final TextView ContinueBtn;

  @NonNull
  public final TextInputLayout EBTcashParent;

  @NonNull
  public final TextInputLayout EBTfoodParent;

  @NonNull
  public final ConstraintLayout EbtAmountLayout;

  @NonNull
  public final TextView Ebtaddtionalpaytxt;

  @NonNull
  public final ConstraintLayout EstimatedTotalLayout;

  @NonNull
  public final TextView PINText;

  @NonNull
  public final TextView PINTitle;

  @NonNull
  public final TextView WrongPINText;

  @NonNull
  public final TextView WrongPINTitle;

  @NonNull
  public final ImageButton bottomshtClose;

  /**
   * bottomshtClose and bottomshtClse are likewise two distinct ImageButton references.
   */
  @NonNull
  public final ImageButton bottomshtClse;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCloseAddEbtAmount;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView checkBalance;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final TextView done;

  /**
   * ebtCash and ebtFood are the editable text fields. EBTcashParent and EBTfoodParent are separate
   * TextInputLayout references held alongside them.
   */
  @NonNull
  public final TextInputEditText ebtCash;

  @NonNull
  public final TextInputEditText ebtFood;

  @NonNull
  public final ImageView ebtPromoView;

  @NonNull
  public final TextView ebtTxt;

  @NonNull
  public final ImageView ebtimgview;

  @NonNull
  public final ConstraintLayout ebtpromotxt;

  @NonNull
  public final TextView ebttxtcash;

  @NonNull
  public final RelativeLayout frameKeyboard;

  /**
   * guideline and scrollViewGuideline are ConstraintLayout Guideline helpers. They draw nothing
   * and only give other views a position to constrain against.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final ImageView handleWrong;

  @NonNull
  public final ConstraintLayout header;

  /**
   * keyboard is typed only as View, so a caller that needs a more specific type must cast it.
   */
  @NonNull
  public final View keyboard;

  @NonNull
  public final ImageView lineview;

  @NonNull
  public final TextView maxEbtFoodDescription;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ConstraintLayout pinpad;

  @NonNull
  public final ConstraintLayout pinpadWrong;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final ImageView saveSecure;

  @NonNull
  public final TextView savetext;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final Guideline scrollViewGuideline;

  @NonNull
  public final TextView tvAddEbtAmount;

  @NonNull
  public final TextView tvEbtCashBalance;

  @NonNull
  public final TextView tvEbtCashInlineError;

  @NonNull
  public final TextView tvEbtFoodBalance;

  @NonNull
  public final TextView tvEbtFoodInlineError;

  @NonNull
  public final TextView tvEbtFoodTotal;

  @NonNull
  public final TextView tvEstimatedAmount;

  @NonNull
  public final TextView tvEstimatedTotal;

  /**
   * mViewModel stays null until setViewModel stores one, and getViewModel returns it unchecked, so
   * callers must handle null.
   */
  @Bindable
  protected AddEbtAmountViewModel mViewModel;

  /**
   * Parameters come in ASCII order of their names, which puts capitalized names first, and each is
   * stored into the field of the same name. A caller must pass every view in its exact position.
   * Swapping two arguments of the same type, such as two TextViews, still compiles but binds each
   * field to the wrong view.
   */
  protected ShopAddEbtAmountFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout AddEbtAmount, TextView ContinueBnt,
      TextView ContinueBtn, TextInputLayout EBTcashParent, TextInputLayout EBTfoodParent,
      ConstraintLayout EbtAmountLayout, TextView Ebtaddtionalpaytxt,
      ConstraintLayout EstimatedTotalLayout, TextView PINText, TextView PINTitle,
      TextView WrongPINText, TextView WrongPINTitle, ImageButton bottomshtClose,
      ImageButton bottomshtClse, ImageButton btnBack, ImageButton btnCloseAddEbtAmount,
      TextView cancel, TextView checkBalance, TextView continueBtn, TextView done,
      TextInputEditText ebtCash, TextInputEditText ebtFood, ImageView ebtPromoView, TextView ebtTxt,
      ImageView ebtimgview, ConstraintLayout ebtpromotxt, TextView ebttxtcash,
      RelativeLayout frameKeyboard, Guideline guideline, ImageView handle, ImageView handleWrong,
      ConstraintLayout header, View keyboard, ImageView lineview, TextView maxEbtFoodDescription,
      ImageView next, ConstraintLayout pinpad, ConstraintLayout pinpadWrong, ImageView previous,
      ImageView saveSecure, TextView savetext, ScrollView scrollContainer,
      Guideline scrollViewGuideline, TextView tvAddEbtAmount, TextView tvEbtCashBalance,
      TextView tvEbtCashInlineError, TextView tvEbtFoodBalance, TextView tvEbtFoodInlineError,
      TextView tvEbtFoodTotal, TextView tvEstimatedAmount, TextView tvEstimatedTotal) {
    // _localFieldCount goes to ViewDataBinding unchanged; it is the number of observable fields
    // that binding will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.AddEbtAmount = AddEbtAmount;
    this.ContinueBnt = ContinueBnt;
    this.ContinueBtn = ContinueBtn;
    this.EBTcashParent = EBTcashParent;
    this.EBTfoodParent = EBTfoodParent;
    this.EbtAmountLayout = EbtAmountLayout;
    this.Ebtaddtionalpaytxt = Ebtaddtionalpaytxt;
    this.EstimatedTotalLayout = EstimatedTotalLayout;
    this.PINText = PINText;
    this.PINTitle = PINTitle;
    this.WrongPINText = WrongPINText;
    this.WrongPINTitle = WrongPINTitle;
    this.bottomshtClose = bottomshtClose;
    this.bottomshtClse = bottomshtClse;
    this.btnBack = btnBack;
    this.btnCloseAddEbtAmount = btnCloseAddEbtAmount;
    this.cancel = cancel;
    this.checkBalance = checkBalance;
    this.continueBtn = continueBtn;
    this.done = done;
    this.ebtCash = ebtCash;
    this.ebtFood = ebtFood;
    this.ebtPromoView = ebtPromoView;
    this.ebtTxt = ebtTxt;
    this.ebtimgview = ebtimgview;
    this.ebtpromotxt = ebtpromotxt;
    this.ebttxtcash = ebttxtcash;
    this.frameKeyboard = frameKeyboard;
    this.guideline = guideline;
    this.handle = handle;
    this.handleWrong = handleWrong;
    this.header = header;
    this.keyboard = keyboard;
    this.lineview = lineview;
    this.maxEbtFoodDescription = maxEbtFoodDescription;
    this.next = next;
    this.pinpad = pinpad;
    this.pinpadWrong = pinpadWrong;
    this.previous = previous;
    this.saveSecure = saveSecure;
    this.savetext = savetext;
    this.scrollContainer = scrollContainer;
    this.scrollViewGuideline = scrollViewGuideline;
    this.tvAddEbtAmount = tvAddEbtAmount;
    this.tvEbtCashBalance = tvEbtCashBalance;
    this.tvEbtCashInlineError = tvEbtCashInlineError;
    this.tvEbtFoodBalance = tvEbtFoodBalance;
    this.tvEbtFoodInlineError = tvEbtFoodInlineError;
    this.tvEbtFoodTotal = tvEbtFoodTotal;
    this.tvEstimatedAmount = tvEstimatedAmount;
    this.tvEstimatedTotal = tvEstimatedTotal;
  }

  /**
   * The setter is abstract, so storing the model and scheduling a rebind is left to the subclass.
   * FreshpassErrorBottomSheetLayoutBindingImpl.setListener shows that pattern: it stores the
   * value, sets a dirty bit, notifies, and calls requestRebind.
   */
  public abstract void setViewModel(@Nullable AddEbtAmountViewModel viewModel);

  @Nullable
  public AddEbtAmountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShopAddEbtAmountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters and the caller attaches getRoot() later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopAddEbtAmountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A component other than the default changes which DataBindingComponent, and so which binding
    // adapters, this layout's bindings use.
    return ViewDataBinding.<ShopAddEbtAmountFragmentBinding>inflateInternal(inflater, R.layout.shop_add_ebt_amount_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShopAddEbtAmountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopAddEbtAmountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ShopAddEbtAmountFragmentBinding>inflateInternal(inflater, R.layout.shop_add_ebt_amount_fragment, null, false, component);
  }

  @NonNull
  public static ShopAddEbtAmountFragmentBinding bind(@NonNull View view) {
    // bind wraps an already-inflated tree instead of inflating a new one. view must be the root of
    // a shop_add_ebt_amount_fragment tree, or the result is not this type and the cast fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopAddEbtAmountFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ShopAddEbtAmountFragmentBinding)bind(component, view, R.layout.shop_add_ebt_amount_fragment);
  }
}
