/*
 * Binds an offer-details layout to an OfferObject (modelData) and an OffersDetailsViewModel, and
 * writes their values into text views, two coupon layouts and an arrow image. Setters and
 * view-model change callbacks OR bits into mDirtyFlags, then request a rebind. executeBindings
 * takes a snapshot of those bits, clears them, reads only the values whose bits are set, writes
 * them to the views, and last rebinds the included search header. The header is observed as local
 * field 0 and the view model as local field 1, so their change notices pass through onFieldChange
 * into the same flag word.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class J4uOfferDetailsBindingImpl extends J4uOfferDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty binding slots in total. Slot 12 is the container of an included
        // search_layout_header, whose binding is stored in slot 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(12, 
            new String[] {"search_layout_header"},
            new int[] {13},
            new int[] {R.layout.search_layout_header});
        // These views have ids but no binding expressions. Mapping them to slots 14 to 19 lets the
        // super constructor receive them next to the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offerParentLayout, 14);
        sViewsWithIds.put(R.id.offer_image_view1, 15);
        sViewsWithIds.put(R.id.offer_image_view, 16);
        sViewsWithIds.put(R.id.offer_check_img, 17);
        sViewsWithIds.put(R.id.deal_detail_container, 18);
        sViewsWithIds.put(R.id.txt_offer_detail, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public J4uOfferDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and fills a 20-element array indexed by
        // the slot numbers above. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private J4uOfferDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, the search header and the view model. It
        // matches the two cases handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (com.dornerel.mcommerce.android.databinding.SearchLayoutHeaderBinding) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Tags here served only to locate views during mapping. Clearing them leaves the bound
        // views untagged.
        this.arrowImageView.setTag(null);
        this.brandTextView.setTag(null);
        this.buttonClip.setTag(null);
        this.clippedCouponLayout.setTag(null);
        this.clippedOfferText.setTag(null);
        this.dealDetailTextView.setTag(null);
        this.expiry.setTag(null);
        this.llQualifyingItem.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.offerDescriptionTextView.setTag(null);
        this.price.setTag(null);
        // Registers the included header as a child binding, so its pending state, invalidation and
        // lifecycle follow this binding.
        setContainedBinding(this.searchLayout);
        this.titleTextView.setTag(null);
        this.unclippedCouponLayout.setTag(null);
        setRootTag(root);
        // Construction ends with only the invalidate-all bit set, so the first executeBindings
        // pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x200 alone is enough because every top-level guard
                // mask in executeBindings includes it: 0x204, 0x3fa, 0x212, 0x20a and the others.
                mDirtyFlags = 0x200L;
        }
        searchLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any bit is set here or if the header still has its own
            // pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // modelData
        if (976 == variableId) {
            setModelData((com.dornerel.mcommerce.android.model.OfferObject) variable);
        }
        // viewModel
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelData(@Nullable com.dornerel.mcommerce.android.model.OfferObject ModelData) {
        // modelData is stored but not registered for observation. Changes made inside the
        // OfferObject after this call are only picked up when it is set again or everything is
        // invalidated.
        this.mModelData = ModelData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(976);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel ViewModel) {
        // updateRegistration on slot 1 moves the property listener from the old view model to the
        // new one. Its later property changes then arrive in onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the header's bindings follow the same lifecycle as this binding.
        searchLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which observed object changed. Returning true tells the base class
        // that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchLayout((com.dornerel.mcommerce.android.databinding.SearchLayoutHeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchLayout(com.dornerel.mcommerce.android.databinding.SearchLayoutHeaderBinding SearchLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole view model changed. It sets 0x2, which every view-model guard
        // includes. Each known property id sets only its own bit. For example, 578 sets 0x20, so
        // only the expiry text (mask 0x222) is rewritten on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1050) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1040) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 578) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 375) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 572) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset happen together under the lock. A change that arrives while views
        // are being written sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass uses one consistent pair
        // even if a setter runs meanwhile.
        com.dornerel.mcommerce.android.model.OfferObject modelData = mModelData;
        com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel viewModel = mViewModel;
        java.lang.String modelDataUsageType = null;
        java.lang.String modelDataDesc = null;
        java.lang.String modelDataTitle = null;
        boolean modelDataUsageTypeNotNull = false;
        boolean modelDataDescNotNull = false;
        boolean modelDataTitleNotNull = false;
        boolean viewModelExpandDealsContainer = false;
        int clippedCouponLayoutVisibility = 0;
        int unclippedCouponLayoutVisibility = 0;
        int viewModelArrowDrawable = 0;
        java.lang.String viewModelDealsDetailText = null;
        java.lang.String viewModelExpiryDate = null;
        java.lang.String clippedText = null;
        java.lang.String clipText = null;
        java.lang.String titleText = null;
        Spanned descHtml = null;
        Spanned titleHtml = null;
        boolean usageTypeUnlimited = false;
        java.lang.String priceText = null;

        // 0x204 means modelData was set or everything was invalidated. A null modelData leaves all
        // three strings null.
        if ((dirtyFlags & 0x204L) != 0) {
                if (modelData != null) {
                    modelDataUsageType = modelData.getUsageType();
                    modelDataDesc = modelData.getDesc();
                    modelDataTitle = modelData.getTitle();
                }
                modelDataUsageTypeNotNull = modelDataUsageType != null;
                modelDataDescNotNull = modelDataDesc != null;
                modelDataTitleNotNull = modelDataTitle != null;
            // The bits OR-ed in here record which branch was taken for this pass only. 0x200000
            // (usage type present) later gates the lowercase comparison.
            if ((dirtyFlags & 0x204L) != 0) {
                if (modelDataUsageTypeNotNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x204L) != 0) {
                if (modelDataDescNotNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x204L) != 0) {
                if (modelDataTitleNotNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // 0x3fa covers the view-model bit, each view-model property bit and invalidate-all. No
        // getter runs when only modelData changed.
        if ((dirtyFlags & 0x3faL) != 0) {
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    viewModelExpandDealsContainer = viewModel.getExpandDealsContainer();
                }
            }
            // Clipped state drives both coupon layouts at once. A null view model counts as not
            // clipped, which shows the unclipped layout.
            if ((dirtyFlags & 0x212L) != 0) {
                boolean viewModelOfferClipped = false;
                if (viewModel != null) {
                    viewModelOfferClipped = viewModel.getOfferClipped();
                }
                if ((dirtyFlags & 0x212L) != 0) {
                    if (viewModelOfferClipped) {
                        dirtyFlags |= 0x28000L;
                    } else {
                        dirtyFlags |= 0x14000L;
                    }
                }
                // a clipped offer shows the clipped layout, otherwise the unclipped one
                clippedCouponLayoutVisibility = viewModelOfferClipped ? View.VISIBLE : View.GONE;
                unclippedCouponLayoutVisibility = viewModelOfferClipped ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x242L) != 0) {
                if (viewModel != null) {
                    viewModelArrowDrawable = viewModel.getArrowDrawable();
                }
            }
            if ((dirtyFlags & 0x282L) != 0) {
                if (viewModel != null) {
                    viewModelDealsDetailText = viewModel.getDealsDetailText();
                }
            }
            if ((dirtyFlags & 0x222L) != 0) {
                if (viewModel != null) {
                    viewModelExpiryDate = viewModel.getExpiryDate();
                }
            }
            // The offer price is read once and formatted into three strings. The button and the
            // title share the offer_txt resource, while the clipped text uses its own resource.
            if ((dirtyFlags & 0x20aL) != 0) {
                java.lang.String viewModelOfferPrice = null;
                if (viewModel != null) {
                    viewModelOfferPrice = viewModel.getOfferPrice();
                }
                clippedText = java.lang.String.format(clippedOfferText.getResources().getString(R.string.offer_txt_clipped_coupon), viewModelOfferPrice);
                clipText = java.lang.String.format(buttonClip.getResources().getString(R.string.offer_txt), viewModelOfferPrice);
                titleText = java.lang.String.format(titleTextView.getResources().getString(R.string.offer_txt), viewModelOfferPrice);
            }
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // A null title or description is replaced by an empty string before Html.fromHtml, so
            // the views receive an empty Spanned instead of null.
            descHtml = Html.fromHtml(modelDataDescNotNull ? modelDataDesc : "");
            titleHtml = Html.fromHtml(modelDataTitleNotNull ? modelDataTitle : "");
        }
        // Runs only when a usage type was present. The value is lowercased and compared to "u", so
        // "U" and "u" both count as unlimited and anything else does not.
        if ((dirtyFlags & 0x200000L) != 0) {
            java.lang.String usageTypeLower = null;
            if (modelDataUsageType != null) {
                usageTypeLower = modelDataUsageType.toLowerCase();
            }
            if (usageTypeLower != null) {
                usageTypeUnlimited = usageTypeLower.equals("u");
            }
        }
        // A missing usage type forces one-time pricing. For example, usage type "U" selects
        // R.string.unlimited, while null or "X" selects R.string.one_time.
        if ((dirtyFlags & 0x204L) != 0) {
            if (!modelDataUsageTypeNotNull) {
                usageTypeUnlimited = false;
            }
            if ((dirtyFlags & 0x204L) != 0) {
                if (usageTypeUnlimited) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            priceText = price.getResources().getString(usageTypeUnlimited ? R.string.unlimited : R.string.one_time);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            // The drawable value stays 0 when the view model is null, and that 0 is what loadImage
            // receives.
            CustomBindingAdaptersKt.loadImage(arrowImageView, viewModelArrowDrawable);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            TextViewBindingAdapter.setText(brandTextView, titleHtml);
            TextViewBindingAdapter.setText(offerDescriptionTextView, descHtml);
            TextViewBindingAdapter.setText(price, priceText);
        }
        if ((dirtyFlags & 0x20aL) != 0) {
            TextViewBindingAdapter.setText(buttonClip, clipText);
            TextViewBindingAdapter.setText(clippedOfferText, clippedText);
            TextViewBindingAdapter.setText(titleTextView, titleText);
        }
        // The two visibilities were computed as opposites, so exactly one coupon layout is visible
        // after this pass.
        if ((dirtyFlags & 0x212L) != 0) {
            clippedCouponLayout.setVisibility(clippedCouponLayoutVisibility);
            unclippedCouponLayout.setVisibility(unclippedCouponLayoutVisibility);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            TextViewBindingAdapter.setText(dealDetailTextView, viewModelDealsDetailText);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // dealDetailTextView's visibility follows expandDealsContainer through the custom
            // adapter. It is guarded separately from its text (0x282), so expanding does not
            // rewrite the text.
            CustomBindingAdaptersKt.setVisibility(dealDetailTextView, viewModelExpandDealsContainer);
        }
        if ((dirtyFlags & 0x222L) != 0) {
            TextViewBindingAdapter.setText(expiry, viewModelExpiryDate);
        }
        // The included header binds after this layout's own views have been updated.
        executeBindingsOn(searchLayout);
    }
    /**
     * The initial -1 sets every bit, but invalidateAll in the constructor replaces it with 0x200
     * before any pass runs.
     */
    private  long mDirtyFlags = -1L;
    /* flag mapping
        0x1L: searchLayout
        0x2L: viewModel
        0x4L: modelData
        0x8L: viewModel.offerPrice
        0x10L: viewModel.offerClipped
        0x20L: viewModel.expiryDate
        0x40L: viewModel.arrowDrawable
        0x80L: viewModel.dealsDetailText
        0x100L: viewModel.expandDealsContainer
        0x200L: invalidate all
    */
}
