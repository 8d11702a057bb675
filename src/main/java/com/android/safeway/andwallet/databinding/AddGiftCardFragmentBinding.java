/*
 * Declares the typed handle for the add_gift_card_fragment layout. It has one final field per view
 * with an id, plus a nested binding for the included camera-settings dialog, and all of them are
 * assigned once in the constructor. Callers get an instance from the static inflate overloads,
 * which inflate the layout resource, or from bind, which wraps a view tree already inflated from
 * that layout. Both paths go through ViewDataBinding, which builds the concrete
 * AddGiftCardFragmentBindingImpl and resolves the views. The class holds no bindable variable, so
 * it exposes only views and the nested binding.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.scanner.CameraSourcePreview;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddGiftCardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View adaBoxDescription;

  @NonNull
  public final ConstraintLayout addGiftCardCardViewBottomSheet;

  @NonNull
  public final TextView addGiftCardHeader;

  @NonNull
  public final ConstraintLayout addGiftCardInputLayout;

  @NonNull
  public final ConstraintLayout bottomStickyLayout;

  @NonNull
  public final View bottomView;

  @NonNull
  public final Button btnAddCard;

  /**
   * A nested binding object, not a view: it wraps the views of the included
   * wallet_dialog_scan_camera_settings layout. The subclass forwards invalidation, the lifecycle
   * owner and pending-binding checks to it.
   */
  @NonNull
  public final WalletDialogScanCameraSettingsBinding cameraDeniedDialg;

  @NonNull
  public final TextInputEditText cardNumberEditText;

  @NonNull
  public final TextView cardNumberInlineError;

  @NonNull
  public final TextInputLayout cardNumberInputLayout;

  @NonNull
  public final TextInputEditText cardPinEditText;

  @NonNull
  public final TextView cardPinInlineError;

  @NonNull
  public final TextInputLayout cardPinInputLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageButton crossButton;

  @NonNull
  public final TextView done;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final RelativeLayout frameKeyboard;

  @NonNull
  public final TextView giftCardContent;

  @NonNull
  public final TextView inlineError;

  @NonNull
  public final View keyboard;

  @NonNull
  public final ImageView next;

  /**
   * The layout's root view. The subclass fills it from slot 0 of the mapped bindings array, which
   * is the same view that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final TextView scanInstruction;

  @NonNull
  public final CameraSourcePreview scanPreview;

  /**
   * The container that hosts the include of the camera-settings dialog; it is slot 1 in the
   * subclass's include table.
   */
  @NonNull
  public final ConstraintLayout scanRootOverlayTemp;

  @NonNull
  public final View viewHandle;

  @NonNull
  public final View whiteBgView;

  /**
   * Parameters arrive in alphabetical field order, not layout order. The subclass must pass each
   * cast array slot in exactly this sequence, because swapping two arguments of the same type
   * would still compile but wire the wrong views.
   */
  protected AddGiftCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View adaBoxDescription, ConstraintLayout addGiftCardCardViewBottomSheet,
      TextView addGiftCardHeader, ConstraintLayout addGiftCardInputLayout,
      ConstraintLayout bottomStickyLayout, View bottomView, Button btnAddCard,
      WalletDialogScanCameraSettingsBinding cameraDeniedDialg, TextInputEditText cardNumberEditText,
      TextView cardNumberInlineError, TextInputLayout cardNumberInputLayout,
      TextInputEditText cardPinEditText, TextView cardPinInlineError,
      TextInputLayout cardPinInputLayout, ConstraintLayout constraintLayout,
      AppCompatImageButton crossButton, TextView done, ConstraintLayout errorLayout,
      RelativeLayout frameKeyboard, TextView giftCardContent, TextView inlineError, View keyboard,
      ImageView next, ConstraintLayout parentLayout, ImageView previous, TextView scanInstruction,
      CameraSourcePreview scanPreview, ConstraintLayout scanRootOverlayTemp, View viewHandle,
      View whiteBgView) {
    // _localFieldCount sizes the base class's table of observed fields. The subclass passes 1, the
    // single slot that watches the nested dialog binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.adaBoxDescription = adaBoxDescription;
    this.addGiftCardCardViewBottomSheet = addGiftCardCardViewBottomSheet;
    this.addGiftCardHeader = addGiftCardHeader;
    this.addGiftCardInputLayout = addGiftCardInputLayout;
    this.bottomStickyLayout = bottomStickyLayout;
    this.bottomView = bottomView;
    this.btnAddCard = btnAddCard;
    this.cameraDeniedDialg = cameraDeniedDialg;
    this.cardNumberEditText = cardNumberEditText;
    this.cardNumberInlineError = cardNumberInlineError;
    this.cardNumberInputLayout = cardNumberInputLayout;
    this.cardPinEditText = cardPinEditText;
    this.cardPinInlineError = cardPinInlineError;
    this.cardPinInputLayout = cardPinInputLayout;
    this.constraintLayout = constraintLayout;
    this.crossButton = crossButton;
    this.done = done;
    this.errorLayout = errorLayout;
    this.frameKeyboard = frameKeyboard;
    this.giftCardContent = giftCardContent;
    this.inlineError = inlineError;
    this.keyboard = keyboard;
    this.next = next;
    this.parentLayout = parentLayout;
    this.previous = previous;
    this.scanInstruction = scanInstruction;
    this.scanPreview = scanPreview;
    this.scanRootOverlayTemp = scanRootOverlayTemp;
    this.viewHandle = viewHandle;
    this.whiteBgView = whiteBgView;
  }

  /**
   * Uses the default DataBindingComponent held by DataBindingUtil, which is null when none has
   * been installed.
   */
  @NonNull
  public static AddGiftCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddGiftCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<AddGiftCardFragmentBinding>inflateInternal(inflater, R.layout.add_gift_card_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddGiftCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddGiftCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and has no layout
    // parameters from a parent.
    return ViewDataBinding.<AddGiftCardFragmentBinding>inflateInternal(inflater, R.layout.add_gift_card_fragment, null, false, component);
  }

  public static AddGiftCardFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddGiftCardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree instead of inflating. The view must be the root of an
    // add_gift_card_fragment layout, because the base bind is keyed on that layout id to pick the
    // implementation.
    return (AddGiftCardFragmentBinding)bind(component, view, R.layout.add_gift_card_fragment);
  }
}
