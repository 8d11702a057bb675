/*
 * Declares the views of the browse deals call-to-action layout, plus two bindable inputs: a click
 * listener and the deal model. The usual inflate and bind factories are keyed to
 * R.layout.browse_deals_cta. The setters are abstract, so the subclass can mark its dirty bits and
 * request a rebind when an input changes. The getters return the protected fields, which stay null
 * until a setter runs. The subclass reads both fields each time a click arrives and passes the
 * model to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.browse.model.BrowseTabDealsCtaModel;
import com.dornerel.mcommerce.android.R;

public abstract class BrowseDealsCtaBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier8;

  @NonNull
  public final Barrier barrier9;

  @NonNull
  public final Button btnInfo;

  @NonNull
  public final ConstraintLayout layoutDealButton;

  @NonNull
  public final ImageView scissorButton;

  @NonNull
  public final TextView txtButtonName;

  /**
   * The subclass reads this on every click instead of capturing it, so a new listener takes effect
   * on the next click.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Passed to the listener unchanged, so it may reach onClick as null.
   */
  @Bindable
  protected BrowseTabDealsCtaModel mCustomData;

  /**
   * Assigns each final view once; barrier8 and barrier9 share a type, so swapping their arguments
   * would compile and wire them the wrong way round.
   */
  protected BrowseDealsCtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier8, Barrier barrier9, Button btnInfo, ConstraintLayout layoutDealButton,
      ImageView scissorButton, TextView txtButtonName) {
    // The local field count sizes the base class's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier8 = barrier8;
    this.barrier9 = barrier9;
    this.btnInfo = btnInfo;
    this.layoutDealButton = layoutDealButton;
    this.scissorButton = scissorButton;
    this.txtButtonName = txtButtonName;
  }

  @NonNull
  public static BrowseDealsCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BrowseDealsCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding object registered for browse_deals_cta; component may be null.
    return ViewDataBinding.<BrowseDealsCtaBinding>inflateInternal(inflater, R.layout.browse_deals_cta, root, attachToRoot, component);
  }

  @NonNull
  public static BrowseDealsCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BrowseDealsCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back unattached, without parent layout params.
    return ViewDataBinding.<BrowseDealsCtaBinding>inflateInternal(inflater, R.layout.browse_deals_cta, null, false, component);
  }

  public static BrowseDealsCtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrowseDealsCtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view from browse_deals_cta.
    return (BrowseDealsCtaBinding)bind(component, view, R.layout.browse_deals_cta);
  }

  /**
   * Implementations store the listener and request a rebind.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Implementations store the model and request a rebind.
   */
  public abstract void setCustomData(@Nullable BrowseTabDealsCtaModel customData);

  @Nullable
  public BrowseTabDealsCtaModel getCustomData() {
    return mCustomData;
  }
}
