/*
 * Keeps a substitution search screen's views in step with a search entry view model, a
 * substitution preference UI model and a substitution flow view model. Setters and
 * observed-property callbacks OR bits into a dirty mask under the instance lock and request a
 * rebind. executeBindings then snapshots and clears the masks, derives values for the branches
 * whose bits are set, and writes a view only when its mask matches. Typed text returns through the
 * inverse listener to setSearchQuery, and three click callbacks reach the flow view model by
 * source id. Bit 0x400, set by invalidateAll, is in every write mask, so the first pass fills
 * every view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.gg.uma.base.BaseUiModel;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel;
import com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel;
import com.gg.uma.feature.search.SearchEntryViewModel;
import com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the click Listener so each OnClickListener built in the constructor can call back
 * into _internalCallbackOnClick with its own source id. The three bound variables live in the
 * superclass fields mSearchviewmodel, mDataModel and mViewmodel, which this class reads in
 * executeBindings and in the click and text callbacks.
 */
public class FragmentSubstitutionv2SearchBindingImpl extends FragmentSubstitutionv2SearchBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expressions to fixed slots in the bindings
     * array, so mapBindings can place them even though they are never written to during a rebind.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 22 to 25 sit after slots 0 to 21, which hold the views the layout tags for
        // binding; the constructor hands all 26 slots to the superclass by index.
        sViewsWithIds.put(R.id.viewBsHandle, 22);
        sViewsWithIds.put(R.id.toolbarSubSearch, 23);
        sViewsWithIds.put(R.id.cl_price_qty_layout, 24);
        sViewsWithIds.put(R.id.tilItemSearch, 25);
    }
    /**
     * Bit mask of pending work: low bits (0x1 to 0x200) record which variable or observed property
     * changed, 0x400 means rebind everything, and higher bits are only set on the local copy
     * inside executeBindings to record which side of a condition was taken. The -1 start value is
     * replaced by 0x400 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second mask for the branch bits that do not fit in 64 bits; after construction the shown
     * code only ever resets this field to 0, and the branch bits are set on the local dirtyFlags_1
     * copy inside executeBindings.
     */
    private long mDirtyFlags_1 = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView17;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Two-way half of the search field: fired by the text watcher attached in executeBindings on
     * the full pass, it pushes the field's current text into the search view model. If no search
     * view model is set, the edit is dropped rather than stored, and the next full rebind writes
     * the model value back.
     */
    private InverseBindingListener etItemSearchTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of searchviewmodel.searchQuery
            //         is searchviewmodel.setSearchQuery((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etItemSearch);
            // localize variables for thread safety
            com.gg.uma.feature.search.SearchEntryViewModel viewmodel = mSearchviewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                viewmodel.setSearchQuery(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentSubstitutionv2SearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings to find the 26 views (slots 0 to 25) and then delegates to the private
        // constructor that unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentSubstitutionv2SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 tells the superclass how many observed local fields to track: field ids 0 to 3,
        // used by updateRegistration, updateLiveDataRegistration and onFieldChange. The views that
        // follow are passed by slot in the order the superclass constructor expects them.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.dornerel.coreui.customviews.UMANavigationToolbar) bindings[1]
            , (android.widget.Toolbar) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[21]
            , (android.view.View) bindings[22]
            );
        // Clears the tags that were used to locate each bound view, so the views do not keep them
        // once mapped.
        this.clConfirmFlow.setTag(null);
        this.ctaClose.setTag(null);
        this.ctaConfirm.setTag(null);
        this.etItemSearch.setTag(null);
        this.ivEmptyResult.setTag(null);
        this.ivSubstitutionHeaderImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.rvSearchSuggestions.setTag(null);
        this.rvSubstitutionItems.setTag(null);
        this.toolBar.setTag(null);
        this.tvCancelSearch.setTag(null);
        this.tvDontSubstitute.setTag(null);
        this.tvEmptyResult.setTag(null);
        this.tvLowStockHeading.setTag(null);
        this.tvNoResult.setTag(null);
        this.tvSimilarItems.setTag(null);
        this.tvSubstitutionDescription.setTag(null);
        this.tvSubstitutionHeaderPrice.setTag(null);
        this.tvSubstitutionHeaderQty.setTag(null);
        this.tvSubstitutionHeaderTitle.setTag(null);
        this.umaProgressDialog.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Called last so the callback fields already exist when the full pass, marked by bit
        // 0x400, attaches them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 alone is enough to force every view write, because every write mask in
                // executeBindings includes it. Any smaller variable bits are overwritten here,
                // which is harmless because the full pass recomputes everything.
                mDirtyFlags = 0x400L;
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings instead of running it right away, so several changes before
        // the next frame are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Both masks are read under the same lock the setters use, so a bit set on another thread
        // is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id; an unknown id returns false and leaves every field untouched.
        // A known id with a value of the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (1399 == variableId) {
            setSearchviewmodel((com.gg.uma.feature.search.SearchEntryViewModel) variable);
        }
        else if (365 == variableId) {
            setDataModel((com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchviewmodel(@Nullable com.gg.uma.feature.search.SearchEntryViewModel Searchviewmodel) {
        // Observes the new search view model as local field 0, so its property notifications reach
        // onFieldChange case 0. Passing a different object or null also stops observing the
        // previous one.
        updateRegistration(0, Searchviewmodel);
        this.mSearchviewmodel = Searchviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1399);
        super.requestRebind();
    }
    @Override
    public void setDataModel(@Nullable com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel dataModel) {
        // Unlike the two view models, the data model is not registered for observation. Changes
        // inside it reach the screen only when setDataModel is called again or another bit
        // triggers a pass that reads it. Bit 0x10 is in the masks for header values, progress and
        // substitution list.
        this.mDataModel = dataModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(365);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel viewmodel) {
        // Registered as local field 2; bit 0x4 is in nearly every mask in executeBindings, because
        // the flow view model feeds styling, loading, selection and list data.
        updateRegistration(2, viewmodel);
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    /**
     * Routes a change notice from observed field slot 0 to 3 to its handler; a true result means a
     * bit was set and a rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchviewmodel((com.gg.uma.feature.search.SearchEntryViewModel) object, fieldId);
            case 1 :
                return onChangeSearchviewmodelSearchAutoSuggestionsList((androidx.lifecycle.LiveData<java.util.ArrayList<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 2 :
                return onChangeViewmodel((com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel) object, fieldId);
            case 3 :
                return onChangeSearchviewmodelSearchSuggestionsList((androidx.lifecycle.LiveData<java.util.ArrayList<com.gg.uma.base.BaseUiModel>>) object, fieldId);
        }
        return false;
    }
    /**
     * A field id of 0 means the whole object changed and sets the same 0x1 bit as the setter. Each
     * other property id sets its own bit, and that bit decides which blocks recompute. For
     * example, 0x20 is in mask 0x421, which rereads getSearchTextFocus. Id 1386 sets 0x2 and id
     * 1396 sets 0x8, the same bits set when the matching LiveData values change, so replacing a
     * list and updating it lead to the same work.
     */
    private boolean onChangeSearchviewmodel(com.gg.uma.feature.search.SearchEntryViewModel Searchviewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1397) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1393) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1386) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1396) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1 is the auto-suggestions LiveData; a new value arrives with field id 0 and sets 0x2,
     * which is in mask 0x44b, so the suggestion list is re-chosen.
     */
    private boolean onChangeSearchviewmodelSearchAutoSuggestionsList(androidx.lifecycle.LiveData<java.util.ArrayList<com.gg.uma.base.BaseUiModel>> SearchviewmodelSearchAutoSuggestionsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 appears only in masks 0x7f7 and 0x604, so property 1764 changes only the selection
     * and the confirm button's enabled state. Bit 0x100 is in 0x504, the progress dialog mask, and
     * in the loading-dependent masks 0x5f7 and 0x5c7.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1392) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1764) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3 is the search-suggestions LiveData; its value changes set 0x8, the same bit as
     * property 1396 of the search view model.
     */
    private boolean onChangeSearchviewmodelSearchSuggestionsList(androidx.lifecycle.LiveData<java.util.ArrayList<com.gg.uma.base.BaseUiModel>> SearchviewmodelSearchSuggestionsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears both masks in one locked step, so a change that arrives during this
        // pass sets new bits and causes another pass instead of being lost.
        long dirtyFlags;
        long dirtyFlags_1;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Reads each variable once, so the whole pass works on one consistent set even if a setter
        // runs at the same time.
        SearchEntryViewModel searchviewmodel = mSearchviewmodel;
        CartSubstitutionPreferenceUiModel dataModel = mDataModel;
        SubstitutionV2FlowViewModel viewmodel = mViewmodel;

        // search query and focus state
        int searchQueryEmpty;
        int searchQueryNotEmpty;
        String noResultText;
        boolean searchQueryLongerThanOne;
        int searchQueryLength;
        String searchQuery;
        boolean searchTextFocus;
        // Skips all query and focus work when no bit that depends on them is set; the else branch
        // gives every value a neutral default (null, 0 or false).
        if ((dirtyFlags & 0x4ffL) != 0) {
            if ((dirtyFlags & 0x4dfL) != 0) {
                if (searchviewmodel != null) {
                    searchQuery = searchviewmodel.getSearchQuery();
                } else {
                    searchQuery = null;
                }
                if (searchQuery != null) {
                    // A null view model or null query counts as length 0, so the checks below
                    // treat it as an empty search.
                    searchQueryLength = searchQuery.length();
                } else {
                    searchQueryLength = 0;
                }
                // Records whether the query is longer than one character. Bit 0x10000000000000
                // (true) later triggers reading the auto-suggestions size, and bit 0x8000000000000
                // (false) triggers nothing more. For example, "ab" has length 2 and sets the first
                // bit, while "a" sets the second.
                long queryFlags = dirtyFlags & 0x443L;
                if (queryFlags != 0) {
                    searchQueryLongerThanOne = searchQueryLength > 1;
                    if (queryFlags != 0) {
                        if (searchQueryLongerThanOne) {
                            dirtyFlags |= 0x10000000000000L;
                        } else {
                            dirtyFlags |= 0x8000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x400000000000L) != 0) {
                        if (searchQueryLongerThanOne) {
                            dirtyFlags_1 |= 0x100L;
                        } else {
                            dirtyFlags_1 |= 0x80L;
                        }
                    }
                } else {
                    searchQueryLongerThanOne = false;
                }
                // Records whether the query is empty. Bit 0x4000000000000000 (empty) leads to
                // reading the data model's substitution list, and bit 0x2000000000000000 (not
                // empty) leads to reading the flow view model's search product list. So "" shows
                // substitutions, and "m" shows search results.
                if ((dirtyFlags & 0x4d5L) != 0) {
                    if (searchQueryLength == 0) {
                        searchQueryEmpty = 1;
                    } else {
                        searchQueryEmpty = 0;
                    }
                    if ((dirtyFlags & 0x1000000L) != 0) {
                        dirtyFlags |= searchQueryEmpty != 0 ? 288230376151711744L : 144115188075855872L;
                    }
                    if ((dirtyFlags & 0x4d5L) != 0) {
                        dirtyFlags |= searchQueryEmpty != 0 ? 4611686018427387904L : 2305843009213693952L;
                    }
                    if ((dirtyFlags & 0x20000L) != 0) {
                        if (searchQueryEmpty != 0) {
                            dirtyFlags_1 |= 0x10000L;
                        } else {
                            dirtyFlags_1 |= 0x8000L;
                        }
                    }
                } else {
                    searchQueryEmpty = 0;
                }
                long suggestionsFlags = dirtyFlags & 0x44bL;
                if (suggestionsFlags != 0) {
                    if (searchQueryLength > 0) {
                        searchQueryNotEmpty = 1;
                    } else {
                        searchQueryNotEmpty = 0;
                    }
                    if (suggestionsFlags != 0) {
                        dirtyFlags_1 |= searchQueryNotEmpty != 0 ? 16L : 8L;
                    }
                } else {
                    searchQueryNotEmpty = 0;
                }
                // Fills the no-result message with the current query through String.format and the
                // localized pattern, and is redone whenever mask 0x441 shows the query may have
                // changed.
                if ((dirtyFlags & 0x441L) != 0) {
                    noResultText = String.format(tvNoResult.getResources()
                            .getString(R.string.substitutionv2_search_no_result_found), searchQuery);
                } else {
                    noResultText = null;
                }
            } else {
                searchQuery = null;
                searchQueryLength = 0;
                noResultText = null;
                searchQueryEmpty = 0;
                searchQueryLongerThanOne = false;
                searchQueryNotEmpty = 0;
            }
            // Reads the field focus only when mask 0x421 is dirty. Bit 0x40000000000000 or
            // 0x20000000000000 records the result, but only when cancel visibility needs it (bit
            // 0x100000000000). Bit 0x1000 or 0x800 of the second mask chooses the search field
            // background, but only when proactive substitutions are disabled (bit 0x2000000000).
            if ((dirtyFlags & 0x421L) != 0) {
                if (searchviewmodel != null) {
                    searchTextFocus = searchviewmodel.getSearchTextFocus();
                } else {
                    searchTextFocus = false;
                }
                if ((dirtyFlags & 0x100000000000L) != 0) {
                    if (searchTextFocus) {
                        dirtyFlags |= 0x40000000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000000L;
                    }
                }
                if ((dirtyFlags & 0x2000000000L) != 0) {
                    if (searchTextFocus) {
                        dirtyFlags_1 |= 0x1000L;
                    } else {
                        dirtyFlags_1 |= 0x800L;
                    }
                }
            } else {
                searchTextFocus = false;
            }
        } else {
            searchQuery = null;
            searchQueryLength = 0;
            noResultText = null;
            searchTextFocus = false;
            searchQueryEmpty = 0;
            searchQueryLongerThanOne = false;
            searchQueryNotEmpty = 0;
        }

        // substitution header data
        double productPrice = 0.0;
        boolean showProgress;
        boolean notShowProgress;
        String quantityDescription;
        String substitutionTitle;
        String subsQtyText;
        String priceDescription;
        String substitutionImage;
        if ((dirtyFlags & 0x435L) != 0) {
            if ((dirtyFlags & 0x414L) != 0) {
                // safeUnbox turns a null price, or a missing data model, into 0.0 instead of
                // throwing on unboxing.
                productPrice = ViewDataBinding.safeUnbox(dataModel != null ? dataModel.getProductPrice() : null);
            }
            long progressFlags = dirtyFlags & 0x431L;
            if (progressFlags != 0) {
                if (dataModel != null) {
                    showProgress = dataModel.getShowProgress();
                } else {
                    showProgress = false;
                }
                notShowProgress = !showProgress;
                if (progressFlags != 0) {
                    dirtyFlags |= notShowProgress ? 1125899906842624L : 562949953421312L;
                }
            } else {
                showProgress = false;
                notShowProgress = false;
            }
            if ((dirtyFlags & 0x410L) != 0) {
                int productQty;
                if (dataModel != null) {
                    substitutionTitle = dataModel.getSubstitutionTitle();
                    priceDescription = dataModel.getPriceDescription();
                    productQty = dataModel.getProductQty();
                    substitutionImage = dataModel.getSubstitutionImage();
                } else {
                    substitutionTitle = null;
                    priceDescription = null;
                    productQty = 0;
                    substitutionImage = null;
                }
                // Both strings format the same quantity into different resources: the first
                // becomes the content description, and the second becomes the visible text. A
                // missing data model yields a quantity of 0.
                quantityDescription = tvSubstitutionHeaderQty.getResources()
                        .getString(R.string.quantity, Integer.valueOf(productQty));
                subsQtyText = tvSubstitutionHeaderQty.getResources()
                        .getString(R.string.subs_qty, Integer.valueOf(productQty));
            } else {
                quantityDescription = null;
                subsQtyText = null;
                substitutionImage = null;
                substitutionTitle = null;
                priceDescription = null;
            }
        } else {
            productPrice = 0.0;
            quantityDescription = null;
            subsQtyText = null;
            substitutionImage = null;
            substitutionTitle = null;
            priceDescription = null;
            showProgress = false;
            notShowProgress = false;
        }

        // substitution flow view model state
        float headerPriceTextSize;
        float headerTitleMarginStart;
        boolean proActiveSubsDisabled;
        boolean notApiLoading;
        SpannableString dontSubstituteBottomText;
        boolean apiLoading;
        Drawable confirmFlowBackground;
        float headerTitleTextSize;
        boolean proActiveSubsEnabled;
        int searchHintColor;
        int headerTitleMaxLines;
        String searchHint;
        boolean substitutionPreferenceSelected;
        String toolbarTitle;
        float substitutionItemsMargin;
        int headerTitleColor;
        String confirmText;
        int headerPriceColor;
        // Everything derived from the flow view model: proactive substitution styling, loading and
        // selection. Mask 0x7f7 covers every variable bit except 0x8, which only affects the
        // suggestion lists.
        if ((dirtyFlags & 0x7f7L) != 0) {
            if ((dirtyFlags & 0x4f5L) != 0) {
                if (viewmodel != null) {
                    proActiveSubsEnabled = viewmodel.isProActiveSubsEnabled();
                } else {
                    proActiveSubsEnabled = false;
                }
                // These ORs record the proactive branch for blocks further down the pass; each
                // later test reads one of these bits to know which side applies without checking
                // the flag again.
                if ((dirtyFlags & 0x404L) != 0) {
                    if (proActiveSubsEnabled) {
                        dirtyFlags |= 0x1001011540104000L;
                        dirtyFlags_1 |= 262149L;
                    } else {
                        dirtyFlags |= 0x8800808aa0082000L;
                        dirtyFlags_1 |= 131074L;
                    }
                }
                if ((dirtyFlags & 0x414L) != 0) {
                    dirtyFlags |= proActiveSubsEnabled ? 268435456L : 134217728L;
                }
                if ((dirtyFlags & 0x425L) != 0) {
                    if (proActiveSubsEnabled) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                if ((dirtyFlags & 0x4f5L) != 0) {
                    dirtyFlags_1 |= proActiveSubsEnabled ? 16384L : 8192L;
                }
                // One flag switches the header and search styling as a set. Enabled gives two
                // title lines, the save-subs label, no container background and a normal list
                // margin. Disabled gives one line, the confirm label, a grey-bordered background
                // and a margin of 0.
                if ((dirtyFlags & 0x404L) != 0) {
                    headerTitleTextSize = tvSubstitutionHeaderTitle.getResources()
                            .getDimension(proActiveSubsEnabled ? R.dimen.small_card_label_text_size
                            : R.dimen.sub_head_text_size);
                    if (proActiveSubsEnabled) {
                        headerTitleColor = getColorFromResource(tvSubstitutionHeaderTitle, R.color.uma_neutral_n700);
                    } else {
                        headerTitleColor = getColorFromResource(tvSubstitutionHeaderTitle, R.color.uma_primary_2);
                    }
                    if (proActiveSubsEnabled) {
                        confirmText = ctaConfirm.getResources().getString(R.string.substitution_save_subs);
                    } else {
                        confirmText = ctaConfirm.getResources().getString(R.string.substitution_confirm);
                    }
                    if (proActiveSubsEnabled) {
                        headerTitleMaxLines = 2;
                    } else {
                        headerTitleMaxLines = 1;
                    }
                    if (proActiveSubsEnabled) {
                        confirmFlowBackground = null;
                    } else {
                        confirmFlowBackground = AppCompatResources.getDrawable(clConfirmFlow.getContext(),
                                R.drawable.add_button_grey_border);
                    }
                    if (proActiveSubsEnabled) {
                        headerPriceTextSize = tvSubstitutionHeaderPrice.getResources()
                                .getDimension(R.dimen.small_card_label_text_size);
                    } else {
                        headerPriceTextSize = tvSubstitutionHeaderPrice.getResources().getDimension(R.dimen.sub_head_text_size);
                    }
                    if (proActiveSubsEnabled) {
                        searchHintColor = getColorFromResource(etItemSearch, R.color.uma_neutral_n700);
                    } else {
                        searchHintColor = getColorFromResource(etItemSearch, R.color.uma_neutral_d2_5);
                    }
                    if (proActiveSubsEnabled) {
                        substitutionItemsMargin = rvSubstitutionItems.getResources().getDimension(R.dimen.uma_margin_normal);
                    } else {
                        substitutionItemsMargin = 0.0F;
                    }
                    searchHint = etItemSearch.getResources()
                            .getString(proActiveSubsEnabled ? R.string.substitutionv2_search_hint_2
                            : R.string.substitutionv2_search_hint);
                    if (proActiveSubsEnabled) {
                        headerTitleMarginStart = tvSubstitutionHeaderTitle.getResources().getDimension(R.dimen.margin_12);
                    } else {
                        headerTitleMarginStart = tvSubstitutionHeaderTitle.getResources().getDimension(R.dimen.uma_margin_small);
                    }
                    if (proActiveSubsEnabled) {
                        headerPriceColor = getColorFromResource(tvSubstitutionHeaderPrice, R.color.uma_neutral_n700);
                    } else {
                        headerPriceColor = getColorFromResource(tvSubstitutionHeaderPrice, R.color.uma_primary_2);
                    }
                    if (proActiveSubsEnabled) {
                        toolbarTitle = toolBar.getResources().getString(R.string.select_sub_heading);
                    } else {
                        toolbarTitle = toolBar.getResources().getString(R.string.substitutionv2_title);
                    }
                } else {
                    headerPriceTextSize = 0.0F;
                    headerTitleTextSize = 0.0F;
                    substitutionItemsMargin = 0.0F;
                    headerTitleMarginStart = 0.0F;
                    headerPriceColor = 0;
                    toolbarTitle = null;
                    headerTitleColor = 0;
                    confirmText = null;
                    headerTitleMaxLines = 0;
                    confirmFlowBackground = null;
                    searchHintColor = 0;
                    searchHint = null;
                }
                // The don't-substitute text comes from the search view model, not the flow view
                // model, but its wording depends on the proactive flag; without a search view
                // model it is null.
                if ((dirtyFlags & 0x405L) != 0 && searchviewmodel != null) {
                    dontSubstituteBottomText = searchviewmodel.getDontSubstituteBottomText(proActiveSubsEnabled);
                } else {
                    dontSubstituteBottomText = null;
                }
                long cancelSearchFlags = dirtyFlags & 0x465L;
                if (cancelSearchFlags != 0) {
                    proActiveSubsDisabled = !proActiveSubsEnabled;
                    if (cancelSearchFlags != 0) {
                        if (proActiveSubsDisabled) {
                            dirtyFlags |= 0x100000000000L;
                        } else {
                            dirtyFlags |= 0x80000000000L;
                        }
                    }
                } else {
                    proActiveSubsDisabled = false;
                }
            } else {
                headerPriceTextSize = 0.0F;
                headerTitleTextSize = 0.0F;
                substitutionItemsMargin = 0.0F;
                headerTitleMarginStart = 0.0F;
                headerPriceColor = 0;
                toolbarTitle = null;
                proActiveSubsEnabled = false;
                headerTitleColor = 0;
                confirmText = null;
                headerTitleMaxLines = 0;
                confirmFlowBackground = null;
                searchHintColor = 0;
                searchHint = null;
                dontSubstituteBottomText = null;
                proActiveSubsDisabled = false;
            }
            long apiLoadingFlags = dirtyFlags & 0x5f7L;
            if (apiLoadingFlags != 0) {
                if (viewmodel != null) {
                    apiLoading = viewmodel.isApiLoading();
                } else {
                    apiLoading = false;
                }
                notApiLoading = !apiLoading;
                if (apiLoadingFlags != 0) {
                    if (notApiLoading) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0xdc7L) != 0) {
                    dirtyFlags |= notApiLoading ? 4194304L : 2097152L;
                }
            } else {
                apiLoading = false;
                notApiLoading = false;
            }
            long selectionFlags = dirtyFlags & 0x604L;
            if (selectionFlags != 0) {
                if (viewmodel != null) {
                    substitutionPreferenceSelected = viewmodel.isSubstitutionPreferenceSelected();
                } else {
                    substitutionPreferenceSelected = false;
                }
                if (selectionFlags != 0) {
                    dirtyFlags |= substitutionPreferenceSelected ? 72057594037927936L : 36028797018963968L;
                }
            } else {
                substitutionPreferenceSelected = false;
            }
        } else {
            substitutionItemsMargin = 0.0F;
            headerTitleTextSize = 0.0F;
            headerTitleMarginStart = 0.0F;
            confirmFlowBackground = null;
            searchHintColor = 0;
            confirmText = null;
            headerPriceColor = 0;
            searchHint = null;
            proActiveSubsEnabled = false;
            headerTitleColor = 0;
            headerTitleMaxLines = 0;
            substitutionPreferenceSelected = false;
            proActiveSubsDisabled = false;
            notApiLoading = false;
            toolbarTitle = null;
            dontSubstituteBottomText = null;
            apiLoading = false;
            headerPriceTextSize = 0.0F;
        }

        // suggestion lists and search field background
        ArrayList<BaseUiModel> autoSuggestionsList;
        ArrayList<BaseUiModel> searchSuggestionsList;
        boolean notSearchTextFocus;
        Drawable searchBackground;
        LiveData<ArrayList<BaseUiModel>> autoSuggestionsLiveData;
        // Skips the suggestion and background block unless one of its trigger bits is set: 0x10000
        // (not loading), 0x400000, 0x2000000000 (proactive disabled) or 0x100000000000 in the
        // first mask, or 0x10 or 0x8 in the second.
        if ((dirtyFlags & 0x102000410000L) == 0 && (dirtyFlags_1 & 0x18L) == 0) {
            notSearchTextFocus = false;
            autoSuggestionsList = null;
            autoSuggestionsLiveData = null;
            searchSuggestionsList = null;
            searchBackground = null;
        } else {
            if ((dirtyFlags_1 & 0x10L) != 0) {
                if (searchviewmodel != null) {
                    autoSuggestionsLiveData = searchviewmodel.getSearchAutoSuggestionsList();
                } else {
                    autoSuggestionsLiveData = null;
                }
                // Watches the auto-suggestions LiveData as field 1. Registering a different
                // instance, or null, moves or drops the observer, so new values from the current
                // list cause a rebind. In the standard binding library, LiveData is only observed
                // once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(1, autoSuggestionsLiveData);
                if (autoSuggestionsLiveData != null) {
                    autoSuggestionsList = autoSuggestionsLiveData.getValue();
                } else {
                    autoSuggestionsList = null;
                }
            } else {
                autoSuggestionsList = null;
                autoSuggestionsLiveData = null;
            }
            // Recomputes the query length and the longer-than-one bits when loading has just
            // finished. A null view model or query keeps the value from the first block, and on a
            // skipped first block that value is length 0.
            if ((dirtyFlags & 0x400000L) != 0) {
                if (searchviewmodel != null) {
                    searchQuery = searchviewmodel.getSearchQuery();
                }
                if (searchQuery != null) {
                    searchQueryLength = searchQuery.length();
                }
                searchQueryLongerThanOne = searchQueryLength > 1;
                if ((dirtyFlags & 0x443L) != 0) {
                    if (searchQueryLongerThanOne) {
                        dirtyFlags |= 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000000L;
                    }
                }
                if ((dirtyFlags & 0x400000000000L) != 0) {
                    if (searchQueryLongerThanOne) {
                        dirtyFlags_1 |= 0x100L;
                    } else {
                        dirtyFlags_1 |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x102000010000L) != 0) {
                if (searchviewmodel != null) {
                    searchTextFocus = searchviewmodel.getSearchTextFocus();
                }
                if ((dirtyFlags & 0x100000000000L) != 0) {
                    dirtyFlags |= searchTextFocus ? 18014398509481984L : 9007199254740992L;
                }
                long focusBackgroundFlags = dirtyFlags & 0x2000000000L;
                if (focusBackgroundFlags != 0) {
                    if (searchTextFocus) {
                        dirtyFlags_1 |= 0x1000L;
                    } else {
                        dirtyFlags_1 |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    notSearchTextFocus = !searchTextFocus;
                } else {
                    notSearchTextFocus = false;
                }
                // The non-proactive search field is colored while focused and uses the default
                // background otherwise.
                if (focusBackgroundFlags != 0) {
                    searchBackground = AppCompatResources.getDrawable(etItemSearch.getContext(),
                            searchTextFocus ? R.drawable.bg_manual_item_search_colored
                            : R.drawable.bg_manual_item_search_default);
                } else {
                    searchBackground = null;
                }
            } else {
                searchBackground = null;
                notSearchTextFocus = false;
            }
            if ((dirtyFlags_1 & 8L) != 0) {
                LiveData<ArrayList<BaseUiModel>> searchSuggestionsLiveData;
                if (searchviewmodel != null) {
                    searchSuggestionsLiveData = searchviewmodel.getSearchSuggestionsList();
                } else {
                    searchSuggestionsLiveData = null;
                }
                // Watches the search-suggestions LiveData as field 3, paired with the suggestion
                // bit in onFieldChange.
                updateLiveDataRegistration(3, searchSuggestionsLiveData);
                if (searchSuggestionsLiveData != null) {
                    searchSuggestionsList = searchSuggestionsLiveData.getValue();
                } else {
                    searchSuggestionsList = null;
                }
            } else {
                searchSuggestionsList = null;
            }
        }

        String priceUnit;
        if ((dirtyFlags & 0x8000000L) != 0 || (dirtyFlags_1 & 0x4000L) != 0) {
            if ((dirtyFlags_1 & 0x4000L) != 0) {
                notShowProgress = !(dataModel != null ? dataModel.getShowProgress() : showProgress);
                if ((dirtyFlags & 0x431L) != 0) {
                    dirtyFlags |= notShowProgress ? 1125899906842624L : 562949953421312L;
                }
            }
            if ((dirtyFlags & 0x8000000L) != 0 && dataModel != null) {
                priceUnit = dataModel.getPriceUnit();
            } else {
                priceUnit = null;
            }
        } else {
            priceUnit = null;
        }
        // The selected substitute id is read only when a preference is selected, and the confirm
        // button is enabled only when that id is non-null.
        boolean hasSelectedSubstituteItem = (dirtyFlags & 0x100000000000000L) != 0
                && (viewmodel != null ? viewmodel.getSelectedSubstituteItemId() : null) != null;
        long idleFlags = dirtyFlags & 0x5f7L;
        boolean idleAndNotFocused;
        if (idleFlags != 0) {
            if (notApiLoading) {
                idleAndNotFocused = notSearchTextFocus;
            } else {
                idleAndNotFocused = false;
            }
            if (idleFlags != 0) {
                if (idleAndNotFocused) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
        } else {
            idleAndNotFocused = false;
        }
        boolean idleWithLongQuery;
        if ((dirtyFlags & 0x5c7L) != 0) {
            if (notApiLoading) {
                idleWithLongQuery = searchQueryLongerThanOne;
            } else {
                idleWithLongQuery = false;
            }
            if ((dirtyFlags & 0xdc7L) != 0) {
                dirtyFlags |= idleWithLongQuery ? 4398046511104L : 2199023255552L;
            }
        } else {
            idleWithLongQuery = false;
        }
        // Clears the price unit whenever the price is not being rebound or proactive styling is
        // on, so the price adapter receives null in those cases.
        if ((dirtyFlags & 0x414L) == 0 || proActiveSubsEnabled) {
            priceUnit = null;
        }
        if ((dirtyFlags & 0x425L) != 0) {
            if (proActiveSubsEnabled) {
                searchBackground = AppCompatResources.getDrawable(etItemSearch.getContext(), R.drawable.bg_manual_item_search);
            }
        } else {
            searchBackground = null;
        }
        // Reads as selected && hasSelectedSubstituteItem. For example, a selected preference with
        // no substitute id still leaves the button disabled.
        boolean confirmEnabled = (dirtyFlags & 0x604L) != 0
                ? !substitutionPreferenceSelected ? false : hasSelectedSubstituteItem : false;
        ArrayList<BaseUiModel> suggestionsToShow;
        // A non-empty query shows live auto-suggestions, and an empty one shows the stored search
        // suggestions; either may be null if its LiveData is missing or has no value yet.
        if ((dirtyFlags & 0x44bL) != 0) {
            suggestionsToShow = searchQueryNotEmpty != 0 ? autoSuggestionsList : searchSuggestionsList;
        } else {
            suggestionsToShow = null;
        }
        long proActiveFlags = dirtyFlags & 0x4f5L;
        boolean proActiveWithoutProgress;
        if (proActiveFlags != 0) {
            if (proActiveSubsEnabled) {
                proActiveWithoutProgress = notShowProgress;
            } else {
                proActiveWithoutProgress = false;
            }
            if (proActiveFlags != 0) {
                dirtyFlags |= proActiveWithoutProgress ? 67108864L : 33554432L;
            }
        } else {
            proActiveWithoutProgress = false;
        }
        if ((dirtyFlags & 0x4400004000000L) != 0) {
            if ((dirtyFlags & 0x400000000000L) != 0) {
                if (searchviewmodel != null) {
                    searchQuery = searchviewmodel.getSearchQuery();
                }
                if (searchQuery != null) {
                    searchQueryLength = searchQuery.length();
                }
                searchQueryLongerThanOne = searchQueryLength > 1;
                if ((dirtyFlags & 0x443L) != 0) {
                    if (searchQueryLongerThanOne) {
                        dirtyFlags |= 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000000L;
                    }
                }
                if ((dirtyFlags & 0x400000000000L) != 0) {
                    if (searchQueryLongerThanOne) {
                        dirtyFlags_1 |= 0x100L;
                    } else {
                        dirtyFlags_1 |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x4000004000000L) != 0) {
                if (searchviewmodel != null) {
                    searchTextFocus = searchviewmodel.getSearchTextFocus();
                }
                if ((dirtyFlags & 0x100000000000L) != 0) {
                    if (searchTextFocus) {
                        dirtyFlags |= 0x40000000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000000L;
                    }
                }
                if ((dirtyFlags & 0x2000000000L) != 0) {
                    dirtyFlags_1 = searchTextFocus ? dirtyFlags_1 | 0x1000L : dirtyFlags_1 | 0x800L;
                }
                // This is the path that sets notSearchTextFocus when loading is still running but
                // progress is hidden or proactive mode is on.
                notSearchTextFocus = !searchTextFocus;
            }
        }
        long similarItemsFlags = dirtyFlags & 0x4f5L;
        boolean proActiveIdleSearch;
        if (similarItemsFlags != 0) {
            if (proActiveWithoutProgress) {
                proActiveIdleSearch = notSearchTextFocus;
            } else {
                proActiveIdleSearch = false;
            }
            if (similarItemsFlags != 0) {
                if (proActiveIdleSearch) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            proActiveIdleSearch = false;
        }
        boolean substitutionItemsVisible;
        if ((dirtyFlags & 0x431L) != 0) {
            // Reads as notShowProgress && notSearchTextFocus: the substitution list hides while
            // progress shows or while the user is typing in the search field.
            substitutionItemsVisible = !notShowProgress ? false : notSearchTextFocus;
        } else {
            substitutionItemsVisible = false;
        }
        // Refreshes query length for two consumers: the cancel link when the field is unfocused
        // (bit 0x20000000000000) and the similar-items check (bit 0x1000000). A null query keeps
        // the length already known.
        if ((dirtyFlags & 0x20000001000000L) != 0) {
            if (searchviewmodel != null) {
                searchQuery = searchviewmodel.getSearchQuery();
            }
            searchQueryLength = searchQuery != null ? searchQuery.length() : searchQueryLength;
            if ((dirtyFlags & 0x20000000000000L) != 0) {
                searchQueryLongerThanOne = searchQueryLength > 1;
                if ((dirtyFlags & 0x443L) != 0) {
                    if (searchQueryLongerThanOne) {
                        dirtyFlags |= 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000000L;
                    }
                }
                if ((dirtyFlags & 0x400000000000L) != 0) {
                    if (searchQueryLongerThanOne) {
                        dirtyFlags_1 |= 0x100L;
                    } else {
                        dirtyFlags_1 |= 0x80L;
                    }
                }
            }
            long emptyQueryFlags = dirtyFlags & 0x1000000L;
            if (emptyQueryFlags != 0) {
                if (searchQueryLength == 0) {
                    searchQueryEmpty = 1;
                } else {
                    searchQueryEmpty = 0;
                }
                if (emptyQueryFlags != 0) {
                    dirtyFlags |= searchQueryEmpty != 0 ? 288230376151711744L : 144115188075855872L;
                }
                if ((dirtyFlags & 0x4d5L) != 0) {
                    dirtyFlags |= searchQueryEmpty != 0 ? 4611686018427387904L : 2305843009213693952L;
                }
                if ((dirtyFlags & 0x20000L) != 0) {
                    if (searchQueryEmpty != 0) {
                        dirtyFlags_1 |= 0x10000L;
                    } else {
                        dirtyFlags_1 |= 0x8000L;
                    }
                }
            }
        }
        // Visible only when proactive substitutions are disabled and the field is focused or the
        // query is longer than one character. For example, disabled, unfocused, "ab" shows it; "a"
        // hides it; proactive mode always hides it.
        boolean cancelSearchVisible = (dirtyFlags & 0x465L) != 0
                ? !proActiveSubsDisabled ? false
                : (dirtyFlags & 0x100000000000L) != 0 ? searchTextFocus ? true : searchQueryLongerThanOne : false
                : false;
        int autoSuggestionsEmpty;
        int autoSuggestionsSize;
        // Counts the auto-suggestions only when the query is longer than one character.
        // autoSuggestionsEmpty becomes 1 for a null or zero-size list, so an unloaded list counts
        // as empty.
        if ((dirtyFlags & 0x10000000000000L) != 0) {
            if (searchviewmodel != null) {
                autoSuggestionsLiveData = searchviewmodel.getSearchAutoSuggestionsList();
            }
            updateLiveDataRegistration(1, autoSuggestionsLiveData);
            if (autoSuggestionsLiveData != null) {
                autoSuggestionsList = autoSuggestionsLiveData.getValue();
            }
            if (autoSuggestionsList != null) {
                autoSuggestionsSize = autoSuggestionsList.size();
            } else {
                autoSuggestionsSize = 0;
            }
            if (autoSuggestionsSize == 0) {
                autoSuggestionsEmpty = 1;
            } else {
                autoSuggestionsEmpty = 0;
            }
        } else {
            autoSuggestionsSize = 0;
            autoSuggestionsEmpty = 0;
        }
        int searchProductListSize;
        boolean searchProductListEmpty;
        List<ProductModel> searchProductList;
        // The search product list is fetched here only when the second mask bit 0x100 is set, and
        // its emptiness feeds the no-products check below. When the bit is clear,
        // searchProductListEmpty defaults to false.
        if ((dirtyFlags_1 & 0x100L) != 0) {
            if (viewmodel != null) {
                searchProductList = viewmodel.getSearchProductList();
            } else {
                searchProductList = null;
            }
            if (searchProductList != null) {
                searchProductListSize = searchProductList.size();
            } else {
                searchProductListSize = 0;
            }
            searchProductListEmpty = searchProductListSize == 0;
        } else {
            searchProductList = null;
            searchProductListSize = 0;
            searchProductListEmpty = false;
        }
        long emptyResultTextFlags = dirtyFlags & 0x443L;
        String emptyResultText;
        // The empty-state text is the no-result string when a query of two or more characters has
        // no auto-suggestions; every other case, including one-character queries, uses the
        // empty-result string.
        if (emptyResultTextFlags != 0) {
            int noAutoSuggestionsForQuery;
            if (searchQueryLongerThanOne) {
                noAutoSuggestionsForQuery = autoSuggestionsEmpty;
            } else {
                noAutoSuggestionsForQuery = 0;
            }
            if (emptyResultTextFlags != 0) {
                dirtyFlags_1 |= noAutoSuggestionsForQuery != 0 ? 1024L : 512L;
            }
            Resources resources;
            int emptyResultTextRes;
            if (noAutoSuggestionsForQuery != 0) {
                resources = tvEmptyResult.getResources();
                emptyResultTextRes = R.string.substitutionv2_search_no_result;
            } else {
                resources = tvEmptyResult.getResources();
                emptyResultTextRes = R.string.substitutionv2_search_empty_result;
            }
            emptyResultText = resources.getString(emptyResultTextRes);
        } else {
            emptyResultText = null;
        }
        long noProductsFlags = dirtyFlags & 0x400000000000L;
        boolean noProductsForQuery;
        if (noProductsFlags != 0) {
            if (searchQueryLongerThanOne) {
                noProductsForQuery = searchProductListEmpty;
            } else {
                noProductsForQuery = false;
            }
            if (noProductsFlags != 0) {
                if (noProductsForQuery) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            noProductsForQuery = false;
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            if (searchQueryLength == 0) {
                searchQueryEmpty = 1;
            } else {
                searchQueryEmpty = 0;
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                dirtyFlags |= searchQueryEmpty != 0 ? 288230376151711744L : 144115188075855872L;
            }
            if ((dirtyFlags & 0x4d5L) != 0) {
                dirtyFlags |= searchQueryEmpty != 0 ? 4611686018427387904L : 2305843009213693952L;
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                if (searchQueryEmpty != 0) {
                    dirtyFlags_1 |= 0x10000L;
                } else {
                    dirtyFlags_1 |= 0x8000L;
                }
            }
        }
        int emptyResult;
        boolean similarItemsVisible;
        List<ProductModel> substitutionItems;
        // Reads the data model's substitution list when the query is empty (0x4000000000000000),
        // the similar-items check needs it (0x400000000000000), or the empty-state path needs it
        // (second mask 0x10000). A size of 0 with the last bit set marks an empty result.
        if ((dirtyFlags & 0x4400000000000000L) == 0 && (dirtyFlags_1 & 0x10000L) == 0) {
            substitutionItems = null;
            similarItemsVisible = false;
            emptyResult = 0;
        } else {
            if (dataModel != null) {
                substitutionItems = dataModel.getSubstitutionDataList();
            } else {
                substitutionItems = null;
            }
            long substitutionDataFlags = dirtyFlags & 0x400000000000000L;
            if (substitutionDataFlags == 0 && (dirtyFlags_1 & 0x10000L) == 0) {
                similarItemsVisible = false;
                emptyResult = 0;
            } else {
                int substitutionDataListSize;
                if (substitutionItems != null) {
                    substitutionDataListSize = substitutionItems.size();
                } else {
                    substitutionDataListSize = 0;
                }
                similarItemsVisible = substitutionDataFlags != 0 && substitutionDataListSize > 0;
                if ((dirtyFlags_1 & 0x10000L) != 0 && substitutionDataListSize == 0) {
                    emptyResult = 1;
                } else {
                    emptyResult = 0;
                }
            }
        }
        boolean hasSearchProducts;
        // hasSearchProducts is true only on the non-empty-query similar-items path (bit
        // 0x200000000000000) with at least one product in the view model's search list.
        if ((dirtyFlags & 0x2200000000000000L) != 0) {
            if (viewmodel != null) {
                searchProductList = viewmodel.getSearchProductList();
            }
            hasSearchProducts = (dirtyFlags & 0x200000000000000L) != 0 && searchProductList != null
                    && searchProductList.size() > 0;
        } else {
            hasSearchProducts = false;
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (searchQueryEmpty == 0) {
                similarItemsVisible = hasSearchProducts;
            }
        } else {
            similarItemsVisible = false;
        }
        if ((dirtyFlags & 0x4d5L) != 0) {
            // The substitution list shows search results for a non-empty query and keeps the data
            // model's list for an empty one; typing one character switches the source.
            if (searchQueryEmpty == 0) {
                substitutionItems = searchProductList;
            }
        } else {
            substitutionItems = null;
        }
        // Combines both empty cases. A one-character query with no products, a non-empty query
        // with products, or an empty query with a non-empty substitution list all end with
        // emptyResult 0.
        if ((dirtyFlags & 0x20000L) == 0 || searchQueryEmpty == 0) {
            emptyResult = 0;
        }
        if ((dirtyFlags & 0x400000000000L) != 0) {
            if (noProductsForQuery) {
                emptyResult = 1;
            }
        } else {
            emptyResult = 0;
        }
        if ((dirtyFlags & 0x4f5L) == 0 || !proActiveIdleSearch) {
            similarItemsVisible = false;
        }
        long emptyResultFlags = dirtyFlags & 0x5f7L;
        if (emptyResultFlags != 0) {
            // Whatever the list state, the empty image and text stay hidden while loading or while
            // the field is focused.
            if (!idleAndNotFocused) {
                emptyResult = 0;
            }
            if (emptyResultFlags != 0) {
                if (emptyResult != 0) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            emptyResult = 0;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            if (notApiLoading) {
                idleWithLongQuery = searchQueryLongerThanOne;
            } else {
                idleWithLongQuery = false;
            }
            if ((dirtyFlags & 0xdc7L) != 0) {
                dirtyFlags |= idleWithLongQuery ? 4398046511104L : 2199023255552L;
            }
        }
        if ((dirtyFlags & 0x40000000000L) != 0) {
            LiveData<ArrayList<BaseUiModel>> autoSuggestionsLiveData1 = searchviewmodel != null
                    ? searchviewmodel.getSearchAutoSuggestionsList() : autoSuggestionsLiveData;
            updateLiveDataRegistration(1, autoSuggestionsLiveData1);
            if (autoSuggestionsLiveData1 != null) {
                autoSuggestionsList = autoSuggestionsLiveData1.getValue();
            }
            autoSuggestionsEmpty = (autoSuggestionsList != null ? autoSuggestionsList.size() : autoSuggestionsSize) == 0 ? 1 : 0;
        }
        long noResultFlags = dirtyFlags & 0xdc7L;
        if (noResultFlags != 0) {
            if (!idleWithLongQuery) {
                autoSuggestionsEmpty = 0;
            }
            if (noResultFlags != 0) {
                dirtyFlags_1 |= autoSuggestionsEmpty != 0 ? 64L : 32L;
            }
        } else {
            autoSuggestionsEmpty = 0;
        }
        if ((dirtyFlags_1 & 0x40L) != 0) {
            if (viewmodel != null) {
                searchProductList = viewmodel.getSearchProductList();
            }
            searchProductListEmpty = (searchProductList != null ? searchProductList.size() : searchProductListSize) == 0;
        }
        boolean noResultVisible;
        if (noResultFlags != 0) {
            // The no-result line needs both an empty auto-suggestions list and an empty search
            // product list. For example, "ab", idle, 0 suggestions and 0 products shows it, but 3
            // suggestions hide it.
            noResultVisible = autoSuggestionsEmpty == 0 ? false : searchProductListEmpty;
        } else {
            noResultVisible = false;
        }
        long emptyResultVisibilityFlags = dirtyFlags & 0x5f7L;
        boolean emptyResultVisible;
        if (emptyResultVisibilityFlags != 0) {
            // The empty-state image and text share one flag, so they appear together for either an
            // empty result or a no-result search.
            emptyResultVisible = emptyResult != 0 ? true : noResultVisible;
        } else {
            emptyResultVisible = false;
        }

        // apply values to views
        if ((dirtyFlags & 0x404L) != 0) {
            ViewBindingAdapter.setBackground(this.clConfirmFlow, confirmFlowBackground);
            TextViewBindingAdapter.setText(this.ctaConfirm, confirmText);
            this.etItemSearch.setHintTextColor(searchHintColor);
            this.etItemSearch.setHint(searchHint);
            CustomBindingAdaptersKt.setVisibility(this.mboundView17, proActiveSubsEnabled);
            DataBindingAdapter.setLayoutMarginHorizontal(this.rvSubstitutionItems, substitutionItemsMargin);
            // Only the title is supplied to the toolbar adapter; the other arguments are passed as
            // null except one fixed true.
            DataBindingAdapter.setUMANavigationToolbarProperties(this.toolBar, null, null, null, null, toolbarTitle, null, true,
                    null, null);
            CustomBindingAdaptersKt.setVisibility(this.tvLowStockHeading, proActiveSubsEnabled);
            CustomBindingAdaptersKt.setVisibility(this.tvSubstitutionDescription, proActiveSubsEnabled);
            this.tvSubstitutionHeaderPrice.setTextColor(headerPriceColor);
            TextViewBindingAdapter.setTextSize(this.tvSubstitutionHeaderPrice, headerPriceTextSize);
            CustomBindingAdaptersKt.setVisibility(this.tvSubstitutionHeaderQty, proActiveSubsEnabled);
            this.tvSubstitutionHeaderTitle.setMaxLines(headerTitleMaxLines);
            CustomBindingAdapters.setMarginStart(this.tvSubstitutionHeaderTitle, headerTitleMarginStart);
            this.tvSubstitutionHeaderTitle.setTextColor(headerTitleColor);
            TextViewBindingAdapter.setTextSize(this.tvSubstitutionHeaderTitle, headerTitleTextSize);
        }
        // Runs only on the full pass after invalidateAll, because the setters never set 0x400.
        // Listeners and the text watcher are attached once and not replaced on later passes.
        if ((dirtyFlags & 0x400L) != 0) {
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.ctaClose, mCallback2);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.ctaConfirm, mCallback1);
            // Only the after-change callback is given, so each edit calls
            // etItemSearchTextAttrChanged and pushes the text to the search view model.
            TextViewBindingAdapter.setTextWatcher(this.etItemSearch, null, null, null, etItemSearchTextAttrChanged);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvCancelSearch, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvDontSubstitute, mCallback3);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvDontSubstitute, true);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // Enabled only with a selected preference and a non-null selected substitute id.
            this.ctaConfirm.setEnabled(confirmEnabled);
        }
        if ((dirtyFlags & 0x425L) != 0) {
            // Null here when the field is focused-irrelevant and not proactive, which clears the
            // background; in proactive mode the plain search background is always used.
            ViewBindingAdapter.setBackground(this.etItemSearch, searchBackground);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // text that came from the inverse listener is not set back. When the text is replaced,
            // setSelection puts the cursor after the last character, or at 0 for a null query.
            boolean searchTextReplaced = !android.text.TextUtils.equals(this.etItemSearch.getText(), searchQuery);
            TextViewBindingAdapter.setText(this.etItemSearch, searchQuery);
            if (searchTextReplaced) {
                this.etItemSearch.setSelection(searchQueryLength);
            }
            TextViewBindingAdapter.setText(this.tvNoResult, noResultText);
        }
        if (emptyResultVisibilityFlags != 0) {
            CustomBindingAdaptersKt.setVisibility(this.ivEmptyResult, emptyResultVisible);
            CustomBindingAdaptersKt.setVisibility(this.tvEmptyResult, emptyResultVisible);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            // Header content is rewritten only when the data model changes or on the full pass,
            // because the data model is not observed.
            DataBindingAdapter.bindImageFromUrl(this.ivSubstitutionHeaderImage, substitutionImage);
            TextViewBindingAdapter.setText(this.tvSubstitutionHeaderQty, subsQtyText);
            TextViewBindingAdapter.setText(this.tvSubstitutionHeaderTitle, substitutionTitle);
            // api target 4
            if (getBuildSdkInt() >= 4) {
                // Screen readers get the formatted price and quantity descriptions, while the
                // visible quantity uses the separate subs-qty text.
                this.tvSubstitutionHeaderPrice.setContentDescription(priceDescription);
                this.tvSubstitutionHeaderQty.setContentDescription(quantityDescription);
            }
        }
        if ((dirtyFlags & 0x421L) != 0) {
            // The suggestions list is shown exactly while the search field has focus.
            CustomBindingAdaptersKt.setVisibility(this.rvSearchSuggestions, searchTextFocus);
        }
        if ((dirtyFlags & 0x44bL) != 0) {
            // The search view model is passed along with the chosen list, so suggestion rows can
            // act on it.
            DataBindingAdapter.setSearchSuggestionsRecyclerViewProperties(this.rvSearchSuggestions, suggestionsToShow, searchviewmodel);
        }
        if ((dirtyFlags & 0x431L) != 0) {
            // Uses the visibility computed as no progress and an unfocused field.
            DataBindingAdapter.isVisible(this.rvSubstitutionItems, substitutionItemsVisible);
        }
        if ((dirtyFlags & 0x4d5L) != 0) {
            // Receives either the search product list or the data model's substitution list,
            // depending on whether the query is empty, plus the flow view model for item actions.
            DataBindingAdapter.setCartSubstitutionListItemRecyclerViewProperties(this.rvSubstitutionItems, substitutionItems, viewmodel,
                    true, false);
        }
        if ((dirtyFlags & 0x465L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.tvCancelSearch, cancelSearchVisible);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            TextViewBindingAdapter.setText(this.tvDontSubstitute, dontSubstituteBottomText);
        }
        if ((dirtyFlags & 0x443L) != 0) {
            TextViewBindingAdapter.setText(this.tvEmptyResult, emptyResultText);
        }
        if ((dirtyFlags & 0x5c7L) != 0) {
            // Mask 0x5c7 covers the query, suggestion, view model and loading bits that feed
            // noResultVisible.
            CustomBindingAdaptersKt.setVisibility(this.tvNoResult, noResultVisible);
        }
        if ((dirtyFlags & 0x4f5L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.tvSimilarItems, similarItemsVisible);
        }
        if ((dirtyFlags & 0x414L) != 0) {
            // priceUnit is null in proactive mode, so the unit only appears in the non-proactive
            // header style.
            DataBindingAdapter.setPriceTextForValue(this.tvSubstitutionHeaderPrice, productPrice, priceUnit, false, null, false, false);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            // The progress dialog follows the flow view model's loading flag directly, while the
            // empty and no-result states treat loading as not idle.
            CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.umaProgressDialog, apiLoading);
        }
    }

    /**
     * Reads the current variable fields at click time, not the values bound in the last pass. A
     * click with a needed view model missing is ignored: confirm needs both view models, and the
     * other two need only the flow view model.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // close button
                SubstitutionV2FlowViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.closeSubstitution();
                }
                break;
            }
            case 2: {
                // confirm button
                CartSubstitutionPreferenceUiModel dataModel = mDataModel;
                SearchEntryViewModel searchviewmodel = mSearchviewmodel;
                SubstitutionV2FlowViewModel viewmodel = mViewmodel;
                if (viewmodel != null && searchviewmodel != null) {
                    // Passes the data model, a position of 0, a fixed action name, the clicked
                    // view and the live search query, so the flow view model can confirm the
                    // preference and add the searched product.
                    viewmodel.handleConfirmAndAppend(dataModel, 0, "CONFIRM_AND_APPEND_PRODUCT", callbackArg_0,
                            searchviewmodel.getSearchQuery());
                }
                break;
            }
            case 3: {
                // don't substitute
                CartSubstitutionPreferenceUiModel dataModel = mDataModel;
                SubstitutionV2FlowViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    // Reports the don't-substitute action through the flow view model's general
                    // onClick with a fixed action name and position 0.
                    viewmodel.onClick(dataModel, 0, "DONT_SUBSTITUTION_AND_CONFIRM", callbackArg_0);
                }
                break;
            }
        }
    }
}
