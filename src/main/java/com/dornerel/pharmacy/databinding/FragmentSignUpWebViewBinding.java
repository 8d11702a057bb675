/*
 * Inflates or wraps the sign-up layout and exposes its FrameLayout root and the WebView found by
 * ID. Both inflate overloads end in bind, which looks the WebView up and throws if it is absent.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornerel.pharmacy.R;

public final class FragmentSignUpWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView signupWebViewContainer;

  private FragmentSignUpWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull WebView signupWebViewContainer) {
    this.rootView = rootView;
    this.signupWebViewContainer = signupWebViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view itself when attachToParent is true; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_sign_up_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpWebViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this labeled block to the exception below; only a successful
    // lookup returns from inside it.
    missingId: {
      id = R.id.signup_webView_container;
      WebView signupWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (signupWebViewContainer == null) {
        break missingId;
      }

      // The cast requires the given root to be a FrameLayout; any other view type throws
      // ClassCastException here.
      return new FragmentSignUpWebViewBinding((FrameLayout) rootView, signupWebViewContainer);
    }
    // The message names the missing view by its full resource name, looked up from the id tried
    // last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
