/*
 * Concrete binding for the search suggestion row. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes the pending bits, clears them and
 * updates only the views whose inputs changed. The suggestion's search term fills the text view
 * and, formatted into a resource string, the close icon's content description. The icon's
 * visibility follows the suggestion's recent flag. A tap on the close icon comes back through
 * numbered callback 1, which asks the view model to delete the current suggestion.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderSearchSuggestionItemBindingImpl extends ViewholderSearchSuggestionItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The divider has no binding expression but is still collected, at index 3 of the bindings
    // array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.searchItemDivider, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final android.view.View.OnClickListener mCallback526;

  public ViewholderSearchSuggestionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and fills a 4-slot array from the layout tags plus the
    // sViewsWithIds entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewholderSearchSuggestionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed fields, which covers only the view model. Slots 2, 3 and 1
    // become ivClose, searchItemDivider and tvItem.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // The layout tags serve only for mapping, so each view's tag is cleared once the view is
    // found.
    this.ivClose.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvItem.setTag(null);
    setRootTag(root);
    // listeners
    mCallback526 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 marks the setup pass. It attaches the click listener, and because 0x4 also falls
        // in mask 0x6, it binds the text and icon state too.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids other than 362 and 1892 return false, telling the caller this layout has no such
    // variable.
    if (362 == variableId) {
      setData((com.gg.uma.feature.search.uimodel.SearchSuggestionUiModel) variable);
    }
    else if (1892 == variableId) {
      setViewmodel((com.gg.uma.feature.search.SearchEntryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.gg.uma.feature.search.uimodel.SearchSuggestionUiModel Data) {
    this.mData = Data;
    synchronized(this) {
      // Bit 0x2 marks data. requestRebind schedules executeBindings instead of binding at once.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(362);
    super.requestRebind();
  }
  @Override
  public void setViewmodel(@Nullable com.gg.uma.feature.search.SearchEntryViewModel Viewmodel) {
    // Registering under local field 0 detaches any earlier view model and routes change events
    // from the new one to onFieldChange.
    updateRegistration(0, Viewmodel);
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1892);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodel((com.gg.uma.feature.search.SearchEntryViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodel(com.gg.uma.feature.search.SearchEntryViewModel Viewmodel, int fieldId) {
    // Field id 0 is the whole-object change. Any other id returns false and triggers no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and reset under the lock, so a setter that runs during binding marks
      // a new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gg.uma.feature.search.uimodel.SearchSuggestionUiModel data = mData;
    com.gg.uma.feature.search.SearchEntryViewModel viewmodel = mViewmodel;
    java.lang.CharSequence dataSearchTerm = null;
    boolean dataIsRecent = false;
    java.lang.String ivCloseContentDescription = null;

    // Mask 0x6 is data (0x2) plus setup (0x4). A view model change alone (0x1) updates no view,
    // since no expression here reads the view model.
    if ((dirtyFlags & 0x6L) != 0) {

            // With null data, the term stays null and isRecent false, so setVisibility receives
            // false and the text is set to null.
            if (data != null) {
                // read data.searchTerm
                dataSearchTerm = data.getSearchTerm();
                // read data.isRecent
                dataIsRecent = data.isRecent();
            }

        // read String.format(ivClose.getResources().getString(R.string.remove_from_recent_cd), data.searchTerm)
        ivCloseContentDescription = java.lang.String.format(ivClose.getResources().getString(R.string.remove_from_recent_cd), dataSearchTerm);
    }
    if ((dirtyFlags & 0x6L) != 0) {

            // The content description is applied only when the build SDK is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.ivClose.setContentDescription(ivCloseContentDescription);
            }
        CustomBindingAdaptersKt.setVisibility(this.ivClose, dataIsRecent);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItem, dataSearchTerm);
    }
    // Only the setup pass attaches the listener. It is the same mCallback526 for the life of the
    // binding, so later passes skip it.
    if ((dirtyFlags & 0x4L) != 0) {

        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.ivClose, mCallback526);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewmodel != null
    boolean viewmodelJavaLangObjectNull = false;
    // data
    com.gg.uma.feature.search.uimodel.SearchSuggestionUiModel data = mData;
    // viewmodel
    com.gg.uma.feature.search.SearchEntryViewModel viewmodel = mViewmodel;

    // Both fields are read at tap time, so the delete targets whatever data is bound then. Without
    // a view model the tap does nothing, and null data is passed on as it is.
    viewmodelJavaLangObjectNull = (viewmodel) != (null);
    if (viewmodelJavaLangObjectNull) {

        viewmodel.deleteSearchItem(data);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewmodel
      flag 1 (0x2L): data
      flag 2 (0x4L): null
      flag mapping end*/
}
