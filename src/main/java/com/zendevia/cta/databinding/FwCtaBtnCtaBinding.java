/*
 * Binds a layout whose one required child is a MaterialButton. inflate adds the layout into the
 * given parent and then binds against that parent, so the parent becomes the root. bind finds the
 * button by id and throws when it is absent.
 */
package com.zendevia.cta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.cta.R;
import com.google.android.material.button.MaterialButton;

public final class FwCtaBtnCtaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton cta;

  private FwCtaBtnCtaBinding(@NonNull View rootView, @NonNull MaterialButton cta) {
    this.rootView = rootView;
    this.cta = cta;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FwCtaBtnCtaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflated views are attached to parent, which
    // is why bind searches parent.
    inflater.inflate(R.layout.fw_cta__btn_cta, parent);
    return bind(parent);
  }

  @NonNull
  public static FwCtaBtnCtaBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block leads to one shared failure path, which names the missing
    // id by its resource name.
    missingId: {
      id = R.id.cta;
      MaterialButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      return new FwCtaBtnCtaBinding(rootView, cta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
