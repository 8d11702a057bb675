/*
 * Abstract binding for a pickup instructions layout. It holds a RecyclerView and a title text
 * view, plus a bindable OrderDetailsViewModel that a subclass sets through setViewModel. Static
 * factories inflate the layout or bind an existing view, each passing the pickup instructions
 * layout id to ViewDataBinding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel;
import com.dornerel.mcommerce.android.R;

/**
 * This class holds all the View objects from layout_pickup_instructions.xml
 */
public abstract class LayoutPickupInstructionsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerviewPickupInstructions;

  @NonNull
  public final AppCompatTextView tvTitlePickupInstruction;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until set.
   */
  @Bindable
  protected OrderDetailsViewModel mViewModel;

  /**
   * The subclass passes in views it has already located. _localFieldCount sets the number of
   * observable slots in the base class.
   */
  protected LayoutPickupInstructionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerviewPickupInstructions,
      AppCompatTextView tvTitlePickupInstruction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewPickupInstructions = recyclerviewPickupInstructions;
    this.tvTitlePickupInstruction = tvTitlePickupInstruction;
  }

  /**
   * Implemented by the subclass, which also stores the value in mViewModel.
   */
  public abstract void setViewModel(@Nullable OrderDetailsViewModel ViewModel);

  @Nullable
  public OrderDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutPickupInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPickupInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPickupInstructionsBinding>inflateInternal(inflater, R.layout.layout_pickup_instructions, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPickupInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPickupInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPickupInstructionsBinding>inflateInternal(inflater, R.layout.layout_pickup_instructions, null, false, component);
  }

  public static LayoutPickupInstructionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPickupInstructionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (LayoutPickupInstructionsBinding)bind(component, view, R.layout.layout_pickup_instructions);
  }
}
