/*
 * Binds the dot layout: a RelativeLayout root that holds one ImageView with id worm_dot. inflate
 * always creates the views detached and adds them to the parent only when attachToParent is true.
 * bind checks for the image view and throws a NullPointerException naming the id if it is absent.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornerel.coreui.R;

public final class UmaDotLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView wormDot;

  private UmaDotLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView wormDot) {
    this.rootView = rootView;
    this.wormDot = wormDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaDotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaDotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the addView below is the only attach;
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.uma_dot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaDotLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.worm_dot;
      // worm_dot is searched for among rootView's descendants, so it is never the root itself.
      ImageView wormDot = ViewBindings.findChildViewById(rootView, id);
      if (wormDot == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root throws ClassCastException
      // here.
      return new UmaDotLayoutBinding((RelativeLayout) rootView, wormDot);
    }
    // Reached only when worm_dot was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
