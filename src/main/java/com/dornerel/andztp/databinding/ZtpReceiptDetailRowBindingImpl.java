/*
 * Fills one receipt line from an Item and a header flag. Setters store a value, OR a bit into
 * mDirtyFlags under the object lock and request a rebind; executeBindings later takes and clears
 * those bits, derives each text, color and visibility in one pass, and writes only the groups
 * whose bits are set. Bit 0x4 marks the item, 0x8 the header flag, 0x10 a full invalidation and
 * 0x1 a whole-object change reported by the view model; masks 0x14 and 0x18 pair each variable
 * with the full-invalidation bit. Constants and the view model are stored, but no value written to
 * a view is derived from them.
 */
package com.dornerel.andztp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dornerel.andztp.BR;
import com.dornerel.andztp.R;
import com.dornerel.andztp.model.Item;
import com.dornerel.andztp.util.Constants;
import com.dornerel.andztp.viewmodel.ReceiptDetailsViewModel;

public class ZtpReceiptDetailRowBindingImpl extends ZtpReceiptDetailRowBinding {

  /**
   * The layout has no included sub-layouts to map.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have ids but no expressions go to slots 14 to 16, after slots 0 to 13 that
   * mapBindings fills from the layout's binding tags; 17 slots in total match the count passed to
   * mapBindings.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.lytItem, 14);
    sViewsWithIds.put(R.id.txtClubSavings, 15);
    sViewsWithIds.put(R.id.txtDivider1, 16);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView12;

  /**
   * mapBindings walks the inflated tree once and returns the 17-slot array that the private
   * constructor unpacks.
   */
  public ZtpReceiptDetailRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ZtpReceiptDetailRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable local field is tracked, the view model at id 0. Each array index is matched
    // to a base-class constructor parameter by position, so reordering either side hands views to
    // the wrong fields.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    // Clears the marker tags mapBindings used to locate bound views; the three views found by id
    // in sViewsWithIds carry no such tag and are left alone.
    this.lytClubSaving.setTag(null);
    this.lytHeaderItemType.setTag(null);
    this.lytReducedPrice.setTag(null);
    this.lytRegularPrice.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView12 = (android.widget.TextView) bindings[12];
    this.mboundView12.setTag(null);
    this.txtClubSavingsValue.setTag(null);
    this.txtHeaderType.setTag(null);
    this.txtItemName.setTag(null);
    this.txtPrice.setTag(null);
    this.txtReducedPrice.setTag(null);
    this.txtReducedPriceValue.setTag(null);
    this.txtRegularPrice.setTag(null);
    this.txtRegularPriceValue.setTag(null);
    // Tags the root with this binding so DataBindingUtil can return it for the view later;
    // invalidateAll then schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, dropping the initial all-ones value; 0x10 lies in both masks in
      // executeBindings, so the next pass rewrites every view.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any remaining bit counts as pending work, since executeBindings clears all bits at once.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Routes generic BR ids to the typed setters and returns false for ids this layout does not
    // declare; a value of the wrong type fails the cast with ClassCastException.
    boolean variableSet = true;
    if (BR.constants == variableId) {
      setConstants((com.dornerel.andztp.util.Constants) variable);
    }
    else if (BR.receiptItem == variableId) {
      setReceiptItem((com.dornerel.andztp.model.Item) variable);
    }
    else if (BR.showHeader == variableId) {
      setShowHeader((java.lang.Boolean) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.dornerel.andztp.viewmodel.ReceiptDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setConstants(@Nullable Constants Constants) {
    // Stores the reference only; no dirty bit is set, so no rebind follows.
    this.mConstants = Constants;
  }

  public void setReceiptItem(@Nullable Item ReceiptItem) {
    this.mReceiptItem = ReceiptItem;
    synchronized(this) {
      // Several setter calls before the next frame merge into one executeBindings pass, since each
      // only adds its bit to the flags.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.receiptItem);
    super.requestRebind();
  }

  public void setShowHeader(@Nullable Boolean ShowHeader) {
    this.mShowHeader = ShowHeader;
    synchronized(this) {
      // Bit 0x8 feeds only the header visibility step, so changing the flag leaves the item views
      // untouched.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.showHeader);
    super.requestRebind();
  }

  public void setViewModel(@Nullable ReceiptDetailsViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Called by the runtime when an observed local field reports a change; id 0 is the view model.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((ReceiptDetailsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(ReceiptDetailsViewModel ViewModel, int fieldId) {
    // Only a whole-object change (BR._all) marks bit 0x1 and returns true; property-specific ids
    // return false. Bit 0x1 lies outside both masks below, so on its own it updates no view.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags under the lock means a setter running during this pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reading the fields once keeps the whole pass on one snapshot of each variable.
    com.dornerel.andztp.model.Item receiptItem = mReceiptItem;
    java.lang.Boolean showHeader = mShowHeader;
    java.lang.String receiptItemDepartment = null;
    java.lang.String receiptItemName = null;
    java.lang.String quantityText = null;
    java.lang.String clubSavingsValue = null;
    java.lang.String priceDisplay = null;
    java.lang.String reducedLabel = null;
    java.lang.String reducedPriceValue = null;
    java.lang.String regularPriceValue = null;
    java.lang.String departmentDescription = null;
    java.lang.String itemNameDescription = null;
    java.lang.String priceDescription = null;
    java.lang.String quantityDescription = null;
    int backgroundColor = 0;
    int priceColor = 0;
    int clubSavingVisibility = 0;
    int reducedPriceVisibility = 0;
    int regularPriceVisibility = 0;
    int headerVisibility = 0;
    boolean isItemDiscount = false;

    // Item-derived values are computed only when the item bit or the full-invalidation bit is set.
    if ((dirtyFlags & 0x14L) != 0) {
        java.lang.String receiptItemRegularPrice = null;
        java.lang.Boolean receiptItemWeightItem = null;
        java.lang.String receiptItemReducedPriceTotal = null;
        java.lang.String receiptItemQuantity = null;
        java.lang.String receiptItemReducedPrice = null;
        java.lang.String receiptItemDiscount = null;

        // With a null item every getter result stays null.
        if (receiptItem != null) {
          receiptItemDepartment = receiptItem.getDepartment();
          receiptItemRegularPrice = receiptItem.getRegularPrice();
          receiptItemName = receiptItem.getName();
          receiptItemWeightItem = receiptItem.getWeightItem();
          receiptItemReducedPriceTotal = receiptItem.getReducedPriceTotal();
          receiptItemQuantity = receiptItem.getQuantity();
          receiptItemReducedPrice = receiptItem.getReducedPrice();
          receiptItemDiscount = receiptItem.getDiscount();
        }

        // Concatenating a null turns it into the text "null", so a missing department gives the
        // description "department null".
        departmentDescription = ("department " + receiptItemDepartment);
        itemNameDescription = ("item name " + receiptItemName);
        priceDescription = ("final price is $" + receiptItemReducedPriceTotal);
        quantityDescription = ("Quantity " + receiptItemQuantity);
        // safeUnbox maps a null weight flag to false, which selects the "/each" suffix and no "lb"
        // in the quantity.
        boolean receiptUnitItem = ViewDataBinding.safeUnbox(receiptItemWeightItem);
        // Only a department equal to "REFUNDS", ignoring case, takes the refund styling below.
        boolean isItemHasReducedPrice = (receiptItemDepartment != null) && receiptItemDepartment.equalsIgnoreCase("REFUNDS");
        java.lang.String unitSuffix = ((receiptUnitItem) ? ("/lb") : ("/each"));

        // Example: department "refunds" and total "4.20" give a receiptRed background and price,
        // the ztp_price label and "-$4.20"; any other department gives white, textColorReceipt and
        // "$4.20".
        backgroundColor = ((isItemHasReducedPrice) ? (getColorFromResource(mboundView0, R.color.receiptRed)) : (getColorFromResource(mboundView0, R.color.white)));
        reducedLabel = txtReducedPrice.getResources().getString((isItemHasReducedPrice) ? (R.string.ztp_price) : (R.string.ztp_reduced_price));
        reducedPriceValue = ("$" + receiptItemReducedPrice) + unitSuffix;
        regularPriceValue = ("$" + receiptItemRegularPrice) + unitSuffix;
        clubSavingsValue = ("-$" + receiptItemDiscount) + unitSuffix;

        // Header and name texts fall back to empty strings, while the content descriptions built
        // above keep "null".
        if (receiptItemDepartment == null) {
            receiptItemDepartment = "";
        }
        if (receiptItemName == null) {
            receiptItemName = "";
        }
        priceDisplay = ((isItemHasReducedPrice) ? ("-$") : ("$")) + receiptItemReducedPriceTotal;
        priceColor = ((isItemHasReducedPrice) ? (getColorFromResource(txtPrice, R.color.receiptRed)) : (getColorFromResource(txtPrice, R.color.textColorReceipt)));

        // Quantity null or "0" gives empty text; "2" gives "2lb x" on a weight item and "2 x"
        // otherwise.
        boolean hasQuantity = (receiptItemQuantity != null) && !receiptItemQuantity.equalsIgnoreCase("0");
        quantityText = ((hasQuantity) ? ((receiptItemQuantity + ((receiptUnitItem) ? ("lb ") : (""))) + " x") : (""));

        // A discount counts only when non-blank and not exactly "0.00". Example: discount "1.25"
        // on a unit item, not a refund, shows club savings "-$1.25/each", shows the reduced-price
        // row and strikes through the regular price.
        boolean hasDiscount = (receiptItemDiscount != null) && (receiptItemDiscount.trim().length() > 0);
        boolean hasRegularPrice = (receiptItemRegularPrice != null) && (receiptItemRegularPrice.trim().length() > 0);
        isItemDiscount = hasDiscount && !receiptItemDiscount.equals("0.00");

        // refunds hide the regular price and club savings but always show the price row
        regularPriceVisibility = ((hasRegularPrice && !isItemHasReducedPrice) ? (View.VISIBLE) : (View.GONE));
        reducedPriceVisibility = ((isItemDiscount || isItemHasReducedPrice) ? (View.VISIBLE) : (View.GONE));
        clubSavingVisibility = ((isItemDiscount && !isItemHasReducedPrice) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // A null showHeader unboxes to false and hides the header.
        boolean isShowHeader = ViewDataBinding.safeUnbox(showHeader);
        headerVisibility = ((isShowHeader) ? (View.VISIBLE) : (View.GONE));
    }

    if ((dirtyFlags & 0x14L) != 0) {
        // Writes happen only under the same mask as the computation; otherwise the locals still
        // hold their null or zero defaults and would blank the row.
        this.lytClubSaving.setVisibility(clubSavingVisibility);
        this.lytReducedPrice.setVisibility(reducedPriceVisibility);
        this.lytRegularPrice.setVisibility(regularPriceVisibility);
        ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
        TextViewBindingAdapter.setText(this.mboundView12, quantityText);
        TextViewBindingAdapter.setText(this.txtClubSavingsValue, clubSavingsValue);
        TextViewBindingAdapter.setText(this.txtHeaderType, receiptItemDepartment);
        TextViewBindingAdapter.setText(this.txtItemName, receiptItemName);
        TextViewBindingAdapter.setText(this.txtPrice, priceDisplay);
        this.txtPrice.setTextColor(priceColor);
        TextViewBindingAdapter.setText(this.txtReducedPrice, reducedLabel);
        TextViewBindingAdapter.setText(this.txtReducedPriceValue, reducedPriceValue);
        // Label and value get the same discount flag, so both strike or neither does.
        com.dornerel.andztp.viewmodel.ReceiptDetailsViewModel.strikeThrough(this.txtRegularPrice, isItemDiscount);
        TextViewBindingAdapter.setText(this.txtRegularPriceValue, regularPriceValue);
        com.dornerel.andztp.viewmodel.ReceiptDetailsViewModel.strikeThrough(this.txtRegularPriceValue, isItemDiscount);
        // Content descriptions are set only from API 4, where View.setContentDescription is
        // available.
        if (getBuildSdkInt() >= 4) {
            this.mboundView12.setContentDescription(quantityDescription);
            this.txtHeaderType.setContentDescription(departmentDescription);
            this.txtItemName.setContentDescription(itemNameDescription);
            this.txtPrice.setContentDescription(priceDescription);
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // The header group is written only when showHeader or the full-invalidation bit is dirty.
        this.lytHeaderItemType.setVisibility(headerVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
