/*
 * Declares the abstract binding for a title layout, a ConstraintLayout holding one TextView, with
 * one bindable UnavailableItem model. Every static inflate and bind overload resolves to
 * R.layout.layout_unavailable_items_title. The overloads without a component pass
 * DataBindingUtil's default one. A concrete subclass must supply setModel.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem;

public abstract class LayoutUnavailableItemsTitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutUnavailableItemTitle;

  @NonNull
  public final TextView textViewUnavailableItemTitle;

  /**
   * getModel reads this field; subclass setters are the only code shown that writes it.
   */
  @Bindable
  protected UnavailableItem mModel;

  /**
   * _localFieldCount is the number of observable slots that the base class tracks for change
   * listeners.
   */
  protected LayoutUnavailableItemsTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutUnavailableItemTitle,
      TextView textViewUnavailableItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutUnavailableItemTitle = layoutUnavailableItemTitle;
    this.textViewUnavailableItemTitle = textViewUnavailableItemTitle;
  }

  @NonNull
  public static LayoutUnavailableItemsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the view is not added to root; root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUnavailableItemsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUnavailableItemsTitleBinding>inflateInternal(inflater, R.layout.layout_unavailable_items_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUnavailableItemsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUnavailableItemsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller has to add the returned root view to a container.
    return ViewDataBinding.<LayoutUnavailableItemsTitleBinding>inflateInternal(inflater, R.layout.layout_unavailable_items_title, null, false, component);
  }

  public static LayoutUnavailableItemsTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUnavailableItemsTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind returning the binding that belongs to layout_unavailable_items_title
    // for this view.
    return (LayoutUnavailableItemsTitleBinding)bind(component, view, R.layout.layout_unavailable_items_title);
  }

  @Nullable
  public UnavailableItem getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable UnavailableItem model);
}
