/*
 * Wraps an inflated layout whose root is a FrameLayout and exposes its WebView child, so callers
 * reach the WebView without looking it up by ID. Both inflate overloads lead to bind, which looks
 * up the child and stops with a NullPointerException naming the missing resource if the layout
 * lacks it.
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

public final class FragmentUnifiedDobZipWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webContainer;

  private FragmentUnifiedDobZipWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull WebView webContainer) {
    this.rootView = rootView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnifiedDobZipWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnifiedDobZipWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so when attachToParent is true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_unified_dob_zip_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnifiedDobZipWebViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path below with id
    // still holding the ID that was not found.
    missingId: {
      id = R.id.webContainer;
      WebView webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The cast requires the root view to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentUnifiedDobZipWebViewBinding((FrameLayout) rootView, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
