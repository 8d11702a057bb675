/*
 * Declares the binding for a dashboard shortcut card. It exposes the card, its icon, title and
 * action button, a row of three thumbnail images and a more-images count label, together with a
 * ShortcutsUiModel and an OnClick listener. Static inflate factories create the views from
 * R.layout.viewholder_shortcuts, and bind wraps views already inflated from it; all of them return
 * this abstract type. Model and listener are changed only through the abstract setters, so the
 * concrete subclass decides how a change reaches the views, while the getters return the fields as
 * last stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.shortcut.uimodel.ShortcutsUiModel;
import com.dornerel.coreui.customviews.MiddleMultilineTextView;
import com.dornerel.mcommerce.android.R;

@SuppressWarnings("unused")
public abstract class ViewholderShortcutsBinding extends ViewDataBinding {
  /**
   * In the subclass, btnIrOne, btnIrTwo and btnIrThree show the first, second and third image of
   * the model's image row, each made visible only when the row has that many products.
   */
  @NonNull
  public final AppCompatImageView btnIrOne;

  @NonNull
  public final AppCompatImageView btnIrThree;

  @NonNull
  public final AppCompatImageView btnIrTwo;

  /**
   * Found by id only; no model value is ever written to it.
   */
  @NonNull
  public final LinearLayout clImagesRow;

  @NonNull
  public final AppCompatButton shortcutBtn;

  @NonNull
  public final AppCompatImageView shortcutIcon;

  @NonNull
  public final CardView shortcutItem;

  @NonNull
  public final MiddleMultilineTextView shortcutTitle;

  @NonNull
  public final ConstraintLayout shortcutView;

  /**
   * Shows the model's extraProductCount and is made visible only when the total product count
   * exceeds 3.
   */
  @NonNull
  public final AppCompatTextView tvMoreImagesCount;

  /**
   * The subclass setters store the model and listener here. Every rebind reads them, and so does
   * every click, at the moment it happens.
   */
  @Bindable
  protected ShortcutsUiModel mModel;

  @Bindable
  protected OnClick mListener;

  /**
   * Receives the ten views already located in the layout. The argument order must line up with the
   * subclass that supplies them.
   */
  protected ViewholderShortcutsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnIrOne, AppCompatImageView btnIrThree, AppCompatImageView btnIrTwo,
      LinearLayout clImagesRow, AppCompatButton shortcutBtn, AppCompatImageView shortcutIcon,
      CardView shortcutItem, MiddleMultilineTextView shortcutTitle, ConstraintLayout shortcutView,
      AppCompatTextView tvMoreImagesCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIrOne = btnIrOne;
    this.btnIrThree = btnIrThree;
    this.btnIrTwo = btnIrTwo;
    this.clImagesRow = clImagesRow;
    this.shortcutBtn = shortcutBtn;
    this.shortcutIcon = shortcutIcon;
    this.shortcutItem = shortcutItem;
    this.shortcutTitle = shortcutTitle;
    this.shortcutView = shortcutView;
    this.tvMoreImagesCount = tvMoreImagesCount;
  }

  public abstract void setModel(@Nullable ShortcutsUiModel model);

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public ShortcutsUiModel getModel() {
    return mModel;
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the new card is added to root
   * or root only supplies layout parameters.
   */
  @NonNull
  public static ViewholderShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderShortcutsBinding>inflateInternal(inflater, R.layout.viewholder_shortcuts, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the card is created unattached.
   */
  @NonNull
  public static ViewholderShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderShortcutsBinding>inflateInternal(inflater, R.layout.viewholder_shortcuts, null, false, component);
  }

  /**
   * Wraps a view already inflated from viewholder_shortcuts, using the default binding component.
   */
  public static ViewholderShortcutsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderShortcutsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderShortcutsBinding)bind(component, view, R.layout.viewholder_shortcuts);
  }
}
