package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dornerel.mcommerce.android.R;

public final class ItemDietaryPrefsV2Binding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeDietarySavedPrefs;

  private ItemDietaryPrefsV2Binding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.compose.ui.platform.ComposeView composeDietarySavedPrefs) {
    this.rootView = rootView;
    this.composeDietarySavedPrefs = composeDietarySavedPrefs;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDietaryPrefsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDietaryPrefsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dietary_prefs_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDietaryPrefsV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.compose_dietary_saved_prefs;
      androidx.compose.ui.platform.ComposeView composeDietarySavedPrefs = ViewBindings.findChildViewById(rootView, id);
      if (composeDietarySavedPrefs == null) {
        break missingId;
      }
      return new ItemDietaryPrefsV2Binding((android.widget.LinearLayout) rootView, composeDietarySavedPrefs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
