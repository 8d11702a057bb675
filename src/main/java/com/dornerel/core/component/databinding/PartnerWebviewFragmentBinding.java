/*
 * Holds the views of the partner web view layout and its bindable PartnerWebViewModel. The static
 * inflate and bind methods hand the layout id to ViewDataBinding, which returns the concrete
 * binding for the layout through the registered data binding mappers.
 */
package com.dornerel.core.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.core.component.R;

public abstract class PartnerWebviewFragmentBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once by the constructor. The fields are marked non-null, so
   * each view must be present in the layout.
   */
  @NonNull
  public final android.webkit.WebView partnerWebview;

  @NonNull
  public final android.widget.FrameLayout progressLayout;

  @NonNull
  public final android.widget.ImageView toolbarButtonLeft;

  @NonNull
  public final android.widget.ImageView toolbarButtonRight;

  @NonNull
  public final android.widget.TextView toolbarTextLeft;

  @NonNull
  public final android.widget.TextView toolbarTextRight;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbarWebview;

  @NonNull
  public final android.widget.TextView webviewTvTitle;

  /**
   * Stays null until setViewModel is called; getViewModel returns this field.
   */
  @Bindable
  protected com.dornerel.core.component.viewmodel.PartnerWebViewModel mViewModel;

  /**
   * The base class gets the binding component, the root view and the local field count; each view
   * argument is then stored in its matching field.
   */
  protected PartnerWebviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.webkit.WebView partnerWebview, android.widget.FrameLayout progressLayout,
      android.widget.ImageView toolbarButtonLeft, android.widget.ImageView toolbarButtonRight,
      android.widget.TextView toolbarTextLeft, android.widget.TextView toolbarTextRight,
      androidx.appcompat.widget.Toolbar toolbarWebview, android.widget.TextView webviewTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partnerWebview = partnerWebview;
    this.progressLayout = progressLayout;
    this.toolbarButtonLeft = toolbarButtonLeft;
    this.toolbarButtonRight = toolbarButtonRight;
    this.toolbarTextLeft = toolbarTextLeft;
    this.toolbarTextRight = toolbarTextRight;
    this.toolbarWebview = toolbarWebview;
    this.webviewTvTitle = webviewTvTitle;
  }

  /**
   * The concrete binding implements this to store the model and refresh the bound views.
   */
  public abstract void setViewModel(@Nullable com.dornerel.core.component.viewmodel.PartnerWebViewModel viewModel);

  @Nullable
  public com.dornerel.core.component.viewmodel.PartnerWebViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PartnerWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static PartnerWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates partner_webview_fragment into root when attachToRoot is set, and the result is cast
    // to this type.
    return ViewDataBinding.<PartnerWebviewFragmentBinding>inflateInternal(inflater, R.layout.partner_webview_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PartnerWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout params from one and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartnerWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PartnerWebviewFragmentBinding>inflateInternal(inflater, R.layout.partner_webview_fragment, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from this layout.
   */
  public static PartnerWebviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartnerWebviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mappers for partner_webview_fragment, so a view whose tag does not match
    // the layout makes the lookup throw.
    return (PartnerWebviewFragmentBinding)bind(component, view, R.layout.partner_webview_fragment);
  }
}
