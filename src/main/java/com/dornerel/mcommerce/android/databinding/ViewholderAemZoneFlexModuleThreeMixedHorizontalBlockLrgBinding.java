/*
 * Declares the typed handle for the three-card mixed horizontal block layout. It exposes three
 * card sub-bindings, a ConstraintLayout and a header ComposeView, and holds a bindable model and
 * click listener. A concrete subclass supplies setModel and setListener, and callers get an
 * instance from inflate or bind. The getters return the last values stored by those setters.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBinding extends ViewDataBinding {
  @NonNull
  public final ViewholderAemZoneFlexModuleCardBinding cardOne;

  @NonNull
  public final ViewholderAemZoneFlexModuleCardBinding cardThree;

  @NonNull
  public final ViewholderAemZoneFlexModuleCardBinding cardTwo;

  /**
   * Unlike the four-card variant, this binding also exposes a ConstraintLayout field.
   */
  @NonNull
  public final ConstraintLayout clCardContainer;

  @NonNull
  public final ComposeView sectionHeaderComposeView;

  /**
   * Set by the subclass's setModel; getModel returns it unchanged, and it is null until a model is
   * set.
   */
  @Bindable
  protected AEMZoneUiModel mModel;

  @Bindable
  protected OnClick mListener;

  /**
   * Receives views the subclass has already resolved; _localFieldCount goes to ViewDataBinding for
   * its observed-field tracking.
   */
  protected ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ViewholderAemZoneFlexModuleCardBinding cardOne,
      ViewholderAemZoneFlexModuleCardBinding cardThree, ViewholderAemZoneFlexModuleCardBinding cardTwo,
      ConstraintLayout clCardContainer, ComposeView sectionHeaderComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardOne = cardOne;
    this.cardThree = cardThree;
    this.cardTwo = cardTwo;
    this.clCardContainer = clCardContainer;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
  }

  /**
   * Implementations must write mModel, because getModel reads only that field.
   */
  public abstract void setModel(@Nullable AEMZoneUiModel model);

  @Nullable
  public AEMZoneUiModel getModel() {
    return mModel;
  }

  /**
   * Implementations must write mListener, because getListener returns only that field.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Supplies the default binding component and delegates to the four-argument overload.
   */
  @NonNull
  public static ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the three-mixed-horizontal-block layout through ViewDataBinding, which creates the
   * binding for that layout; root and attachToRoot follow LayoutInflater.inflate.
   */
  @Deprecated
  @NonNull
  public static ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_block_lrg, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the new root stays detached and gets no parent layout
   * params.
   */
  @Deprecated
  @NonNull
  public static ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_block_lrg, null, false, component);
  }

  /**
   * Binds an existing view with the default component; the view must be the root of this layout.
   */
  public static ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBinding bind(
      @NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout's id and narrows the base ViewDataBinding result to this
    // type.
    return (ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBinding)bind(component, view, R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_block_lrg);
  }
}
