/*
 * Exposes the views of the item_menu_legal_and_about layout, a ConstraintLayout row and its
 * TextView, together with two bindable variables: a position and a LegalAndAboutFragment. The
 * static inflate and bind methods are the entry points. Each resolves to
 * ViewDataBinding.inflateInternal or bind with the same layout resource, so the object returned is
 * the concrete subclass registered for that layout. The setters are abstract so the subclass can
 * record changes and schedule a rebind. The getters return the stored fields.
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

import com.gg.uma.feature.legal.LegalAndAboutFragment;
import com.dornerel.mcommerce.android.R;

public abstract class ItemMenuLegalAndAboutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemOption;

  @NonNull
  public final TextView tvItemMenuOptionLegalAndAbout;

  /**
   * Row index handed to the fragment when the row is tapped. It is boxed, so it is null until a
   * position is set.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected LegalAndAboutFragment mFragment;

  protected ItemMenuLegalAndAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemOption, TextView tvItemMenuOptionLegalAndAbout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOption = itemOption;
    this.tvItemMenuOptionLegalAndAbout = tvItemMenuOptionLegalAndAbout;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setFragment(@Nullable LegalAndAboutFragment fragment);

  @Nullable
  public LegalAndAboutFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static ItemMenuLegalAndAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, with no parent, and does not attach the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuLegalAndAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ItemMenuLegalAndAboutBinding>inflateInternal(inflater, R.layout.item_menu_legal_and_about, null, false, component);
  }

  @NonNull
  public static ItemMenuLegalAndAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuLegalAndAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuLegalAndAboutBinding>inflateInternal(inflater, R.layout.item_menu_legal_and_about, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuLegalAndAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuLegalAndAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the base bind picks the binding for this layout. The cast assumes
    // the view was inflated from item_menu_legal_and_about.
    return (ItemMenuLegalAndAboutBinding)bind(component, view, R.layout.item_menu_legal_and_about);
  }
}
