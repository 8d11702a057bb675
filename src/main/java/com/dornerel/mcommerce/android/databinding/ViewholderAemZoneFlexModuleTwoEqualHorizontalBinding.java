/*
 * Declares the public face of the two-card horizontal flex-module row: the container LinearLayout,
 * a left and a right card binding, and three bindable variables for the left model, the right
 * model and a shared click listener. Subclasses must implement the three setters, and the getters
 * here only return the stored fields. The static inflate and bind methods create or attach an
 * instance for the row's layout resource, and the variants without a component pass
 * DataBindingUtil's default one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding extends ViewDataBinding {

  /**
   * Views and child bindings are final and set once by the constructor, so callers may read them
   * at any time after creation.
   */
  @NonNull
  public final LinearLayout flexModuleTwoEqualHorizontalContainer;

  @NonNull
  public final FlexModuleTwoEqualHorizontalAemCardBinding flexModuleTwoEqualHorizontalLeftCard;

  @NonNull
  public final FlexModuleTwoEqualHorizontalAemCardBinding flexModuleTwoEqualHorizontalRightCard;

  /**
   * These three fields are written by the subclass setters and returned by the getters below; each
   * may be null.
   */
  @Bindable
  protected AEMZoneUiModel mLeftModel;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected AEMZoneUiModel mRightModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of child objects the subclass
   * watches for changes.
   */
  protected ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LinearLayout flexModuleTwoEqualHorizontalContainer,
      FlexModuleTwoEqualHorizontalAemCardBinding flexModuleTwoEqualHorizontalLeftCard,
      FlexModuleTwoEqualHorizontalAemCardBinding flexModuleTwoEqualHorizontalRightCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexModuleTwoEqualHorizontalContainer = flexModuleTwoEqualHorizontalContainer;
    this.flexModuleTwoEqualHorizontalLeftCard = flexModuleTwoEqualHorizontalLeftCard;
    this.flexModuleTwoEqualHorizontalRightCard = flexModuleTwoEqualHorizontalRightCard;
  }

  /**
   * Subclasses supply these setters, and the annotations allow null for each value.
   */
  public abstract void setRightModel(@Nullable AEMZoneUiModel rightModel);

  public abstract void setLeftModel(@Nullable AEMZoneUiModel leftModel);

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public AEMZoneUiModel getLeftModel() {
    return mLeftModel;
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public AEMZoneUiModel getRightModel() {
    return mRightModel;
  }

  /**
   * Inflates the row layout with the default component; with attachToRoot true the new views are
   * added to root.
   */
  @NonNull
  public static ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding tied to it, typed by
    // the explicit type argument.
    return ViewDataBinding
        .<ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_flex_module_two_equal_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the row comes back detached and without parent
    // layout params.
    return ViewDataBinding
        .<ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_flex_module_two_equal_horizontal, null, false, component);
  }

  @NonNull
  public static ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this row layout.
    return (ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding)bind(component, view, R.layout.viewholder_aem_zone_flex_module_two_equal_horizontal);
  }
}
