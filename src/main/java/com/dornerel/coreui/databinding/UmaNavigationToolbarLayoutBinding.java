/*
 * Gives typed access to the thirteen views of the navigation toolbar layout through one object
 * tied to a single root view. There are two ways to use it. inflate adds the layout's views under
 * a parent and then binds that parent, while bind works on any view that already contains them.
 * bind looks up each required child by id in a fixed order and builds the object only when all
 * thirteen are found. Otherwise it throws a NullPointerException that names the first id it could
 * not find.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornerel.coreui.R;

public final class UmaNavigationToolbarLayoutBinding implements ViewBinding {
  /**
   * This is the view given to bind. After inflate it is the caller's parent container, not a view
   * created from the layout, so getRoot returns that container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView btnLight;

  @NonNull
  public final ConstraintLayout globalSearchContainer;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivGlobalScan;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSearchMenu;

  @NonNull
  public final AppCompatTextView tvBigTitle;

  @NonNull
  public final AppCompatTextView tvCartCount;

  @NonNull
  public final AppCompatTextView tvCenterTitle;

  @NonNull
  public final AppCompatTextView tvGlobalSearch;

  @NonNull
  public final AppCompatTextView tvList;

  @NonNull
  public final AppCompatTextView tvRegularTitle;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every view argument is non-null.
   */
  private UmaNavigationToolbarLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView btnLight, @NonNull ConstraintLayout globalSearchContainer,
      @NonNull AppCompatImageView ivCart, @NonNull AppCompatImageView ivGlobalScan,
      @NonNull AppCompatImageView ivSearch, @NonNull AppCompatImageView ivSearchMenu,
      @NonNull AppCompatTextView tvBigTitle, @NonNull AppCompatTextView tvCartCount,
      @NonNull AppCompatTextView tvCenterTitle, @NonNull AppCompatTextView tvGlobalSearch,
      @NonNull AppCompatTextView tvList, @NonNull AppCompatTextView tvRegularTitle,
      @NonNull AppCompatTextView tvSubTitle) {
    this.rootView = rootView;
    this.btnLight = btnLight;
    this.globalSearchContainer = globalSearchContainer;
    this.ivCart = ivCart;
    this.ivGlobalScan = ivGlobalScan;
    this.ivSearch = ivSearch;
    this.ivSearchMenu = ivSearchMenu;
    this.tvBigTitle = tvBigTitle;
    this.tvCartCount = tvCartCount;
    this.tvCenterTitle = tvCenterTitle;
    this.tvGlobalSearch = tvGlobalSearch;
    this.tvList = tvList;
    this.tvRegularTitle = tvRegularTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This overload has no attachToRoot flag, because the two-argument LayoutInflater.inflate call
   * below always attaches the new views to parent.
   */
  @NonNull
  public static UmaNavigationToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check runs despite @NonNull, because the annotation does not block a null argument at
    // run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the inflater adds the layout's top-level views as children of parent
    // and its return value is ignored. That is why the next line binds parent.
    inflater.inflate(R.layout.uma_navigation_toolbar_layout, parent);
    return bind(parent);
  }

  /**
   * Each lookup searches below rootView. If a view has the right id but a different class, the
   * implicit cast throws ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static UmaNavigationToolbarLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so after a break, id still names the view
    // that was not found.
    missingId: {
      id = R.id.btnLight;
      AppCompatImageView btnLight = ViewBindings.findChildViewById(rootView, id);
      if (btnLight == null) {
        break missingId;
      }

      id = R.id.globalSearchContainer;
      ConstraintLayout globalSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (globalSearchContainer == null) {
        break missingId;
      }

      // Example: btnLight and globalSearchContainer are found but ivCart is not. The break here
      // leaves id equal to R.id.ivCart, and the message names that resource.
      id = R.id.ivCart;
      AppCompatImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivGlobalScan;
      AppCompatImageView ivGlobalScan = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalScan == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchMenu;
      AppCompatImageView ivSearchMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchMenu == null) {
        break missingId;
      }

      id = R.id.tvBigTitle;
      AppCompatTextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      AppCompatTextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle;
      AppCompatTextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tvGlobalSearch;
      AppCompatTextView tvGlobalSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalSearch == null) {
        break missingId;
      }

      id = R.id.tvList;
      AppCompatTextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tvRegularTitle;
      AppCompatTextView tvRegularTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegularTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new UmaNavigationToolbarLayoutBinding(rootView, btnLight, globalSearchContainer, ivCart,
          ivGlobalScan, ivSearch, ivSearchMenu, tvBigTitle, tvCartCount, tvCenterTitle,
          tvGlobalSearch, tvList, tvRegularTitle, tvSubTitle);
    }
    // Runs only after a break. It turns the numeric id into its full resource name so the message
    // can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
