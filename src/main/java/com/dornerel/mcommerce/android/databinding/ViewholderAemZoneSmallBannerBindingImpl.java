/*
 * Binds a zone UI model and a click listener onto a small banner card and its included label
 * layout. Setters store a value, set a dirty bit and request a rebind. executeBindings later reads
 * and clears the bits, derives colors, corner radius, margins, clickability, visibility and texts
 * from the model, and pushes them onto the views. A click on the card goes through one numbered
 * callback to the listener, together with the model held at click time. The included label binding
 * gets the same model and listener and runs its own bindings at the end of each pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderAemZoneSmallBannerBindingImpl extends ViewholderAemZoneSmallBannerBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout maps to ten slots. Slot 2 is the container that includes label_layout, and
        // mapBindings puts that layout's binding into slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, 
            new String[] {"label_layout"},
            new int[] {7},
            new int[] {R.layout.label_layout});
        // Views that carry an id but no binding tag are found by id: the guideline lands in slot 8
        // and the compose view in slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.dpcat_cv, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback600;

    public ViewholderAemZoneSmallBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the ten-slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneSmallBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included label binding, which
        // onFieldChange watches. The slot order must match the superclass constructor's parameter
        // order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.LabelLayoutBinding) bindings[7]
            , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The tags used to locate the views are cleared once the views are captured.
        this.container.setTag(null);
        this.cvSmallBanner.setTag(null);
        this.ivAemCardBgImage.setTag(null);
        // Registers the label binding as local field 0, so its changes reach onFieldChange.
        setContainedBinding(this.labelSmallBanner);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shimmerView.setTag(null);
        this.tvAemCardHeader.setTag(null);
        this.tvAemCardSubHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback600 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Starts with every binding dirty, so the first pass sets all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means a full refresh. It replaces the flags rather than OR-ing into
                // them, because every mask tested in executeBindings (0xa, 0xc, 0x8) already
                // includes it.
                mDirtyFlags = 0x8L;
        }
        labelSmallBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or the included label still has
        // unapplied changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (labelSmallBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 975 and 905 are the same ids that setModel and setListener report to
        // notifyPropertyChanged. Any other id sets nothing and returns false.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks the model; executeBindings reacts to it through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 marks the listener; only the 0xc block reads it, to pass the listener to the
            // label. Clicks read mListener directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its own observers follow this lifecycle.
        labelSmallBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the label binding; no other field is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeLabelSmallBanner((com.dornerel.mcommerce.android.databinding.LabelLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabelSmallBanner(com.dornerel.mcommerce.android.databinding.LabelLayoutBinding LabelSmallBanner, int fieldId) {
        // Field id 0 stands for any change in the included binding. Bit 0x1 makes
        // hasPendingBindings true, and returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and zeroed under the lock. A setter called while the views are being
        // updated therefore sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMediumBannerContentDescription = null;
        java.lang.Integer modelFontColor = null;
        boolean modelShowShimmer = false;
        // Model and listener are copied once, so the whole pass sees one consistent pair.
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        java.lang.String modelCTALinkType = null;
        java.lang.String modelMediumBannerCTATextContentDescription = null;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.CharSequence modelCTATextFromHTML = null;
        java.lang.String modelPlacement = null;
        java.lang.CharSequence modelTitleFromHTML = null;
        java.lang.Integer modelBackgroundColor = null;
        java.lang.String modelBannerImage = null;
        android.content.res.Resources cvSmallBannerResources = null;
        float cvSmallBannerRadius = 0;
        float cvSmallBannerMargin = 0;
        boolean cvSmallBannerClickable = false;
        boolean modelCTALinkTypeIsNone = false;
        boolean modelPlacementIsAppmidb1 = false;
        boolean modelFontColorIsNull = false;
        boolean modelBackgroundColorIsNull = false;
        boolean modelBannerImageIsNull = false;
        boolean modelTitleFromHTMLNotNull = false;
        boolean modelCTATextFromHTMLNotNull = false;

        // Mask 0xa is set when the model changed (0x2) or everything was invalidated (0x8). With a
        // null model every read below keeps its default: null texts and colors, and shimmer off.
        if ((dirtyFlags & 0xaL) != 0) {



                if (model != null) {
                    // read model.mediumBannerContentDescription()
                    modelMediumBannerContentDescription = model.mediumBannerContentDescription();
                    // read model.fontColor
                    modelFontColor = model.getFontColor();
                    // read model.showShimmer
                    modelShowShimmer = model.getShowShimmer();
                    // read model.ctaLinkType
                    modelCTALinkType = model.getCtaLinkType();
                    // read model.mediumBannerCTATextContentDescription()
                    modelMediumBannerCTATextContentDescription = model.mediumBannerCTATextContentDescription();
                    // read model.CTATextFromHTML
                    modelCTATextFromHTML = model.getCTATextFromHTML();
                    // read model.placement
                    modelPlacement = model.getPlacement();
                    // read model.titleFromHTML
                    modelTitleFromHTML = model.getTitleFromHTML();
                    // read model.backgroundColor
                    modelBackgroundColor = model.getBackgroundColor();
                    // read model.bannerImage
                    modelBannerImage = model.getBannerImage();
                }


                modelFontColorIsNull = (modelFontColor) == (null);
                modelCTATextFromHTMLNotNull = (modelCTATextFromHTML) != (null);
                // The resource string's equals is called with the placement, so a null placement
                // simply gives false.
                modelPlacementIsAppmidb1 = cvSmallBanner.getResources().getString(R.string.appmidb1).equals(modelPlacement);
                modelTitleFromHTMLNotNull = (modelTitleFromHTML) != (null);
                modelBackgroundColorIsNull = (modelBackgroundColor) == (null);
                modelBannerImageIsNull = (modelBannerImage) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(modelFontColorIsNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(modelPlacementIsAppmidb1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(modelBackgroundColorIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(modelBannerImageIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // A null link type leaves the flag false, so the card stays clickable. The match
                // ignores case, so "NONE" also counts.
                if(modelCTALinkType != null) {
                    // read modelCTALinkType.equalsIgnoreCase("none")
                    modelCTALinkTypeIsNone = modelCTALinkType.equalsIgnoreCase("none");
                }
                    // read cvSmallBanner.getResources()
                    cvSmallBannerResources = cvSmallBanner.getResources();
                        // A matching placement gets the carousel radius, otherwise the zero
                        // dimension. The margin below follows the same choice, using the 16dp
                        // dimension.
                        cvSmallBannerRadius = ((modelPlacementIsAppmidb1) ? (cvSmallBannerResources.getDimension(R.dimen.aisle_carousel_item_radius)) : (cvSmallBannerResources.getDimension(R.dimen.dimen_0_dp)));
                    // read cvSmallBanner.getResources()
                    cvSmallBannerResources = cvSmallBanner.getResources();
                        cvSmallBannerMargin = ((modelPlacementIsAppmidb1) ? (cvSmallBannerResources.getDimension(R.dimen.dimen_16_dp)) : (cvSmallBannerResources.getDimension(R.dimen.dimen_0_dp)));
                    // the banner is not clickable when its CTA link type is "none"
                    cvSmallBannerClickable = !modelCTALinkTypeIsNone;
        }

        java.lang.String modelBannerImageAndroidxDatabindingEmptyDataString = null;
        int tvAemCardHeaderTextColor = 0;
        int containerBackgroundColor = 0;
        int tvAemCardSubHeaderTextColor = 0;
        if ((dirtyFlags & 0xaL) != 0) {
                // Null colors fall back to resources: a null font color gives uma_primary_2 for
                // both header and subheader, and a null background gives uma_primary_1. A font
                // color of 0xFF000000 yields that int for both texts. A null image URL becomes an
                // empty string before it reaches setImageUrl.
                tvAemCardHeaderTextColor = ((modelFontColorIsNull) ? (getColorFromResource(tvAemCardHeader, R.color.uma_primary_2)) : (modelFontColor.intValue()));
                containerBackgroundColor = ((modelBackgroundColorIsNull) ? (getColorFromResource(container, R.color.uma_primary_1)) : (modelBackgroundColor.intValue()));
                modelBannerImageAndroidxDatabindingEmptyDataString = ((modelBannerImageIsNull) ? ("") : (modelBannerImage));
                tvAemCardSubHeaderTextColor = ((modelFontColorIsNull) ? (getColorFromResource(tvAemCardSubHeader, R.color.uma_primary_2)) : (modelFontColor.intValue()));
        }

        if ((dirtyFlags & 0xaL) != 0) {

            // The background color is wrapped in a drawable before it is set on the container.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(containerBackgroundColor));
            com.gg.uma.databinding.DataBindingAdapter.setBannerImageAlignment(this.cvSmallBanner, model);
            this.cvSmallBanner.setRadius(cvSmallBannerRadius);
            com.gg.uma.databinding.DataBindingAdapter.setLayoutMarginHorizontal(this.cvSmallBanner, cvSmallBannerMargin);
            com.gg.uma.databinding.DataBindingAdapter.setLayoutMarginVertical(this.cvSmallBanner, cvSmallBannerMargin);
            // Sets the shared listener and the clickable flag together. A "none" link type
            // therefore leaves the listener attached but the card not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.cvSmallBanner, mCallback600, cvSmallBannerClickable);
            com.gg.uma.feature.zones.viewholder.AEMZoneSmallBannerViewHolderKt.setImageUrl(this.ivAemCardBgImage, modelBannerImageAndroidxDatabindingEmptyDataString);
            // The label layout receives the same model here; its own bindings run at the end of
            // the pass.
            labelSmallBanner.setModel(model);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.shimmerView, modelShowShimmer);
            // The header is focusable and visible only when the model has a title. The subheader's
            // visibility likewise follows its CTA text.
            this.tvAemCardHeader.setFocusable(modelTitleFromHTMLNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAemCardHeader, modelTitleFromHTML);
            this.tvAemCardHeader.setTextColor(tvAemCardHeaderTextColor);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvAemCardHeader, modelTitleFromHTMLNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAemCardSubHeader, modelCTATextFromHTML);
            this.tvAemCardSubHeader.setTextColor(tvAemCardSubHeaderTextColor);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvAemCardSubHeader, modelCTATextFromHTMLNotNull);
            if(getBuildSdkInt() >= 4) {
                // The content descriptions come from the model's description methods. With a null
                // model both are cleared.
                this.cvSmallBanner.setContentDescription(modelMediumBannerContentDescription);
                this.tvAemCardSubHeader.setContentDescription(modelMediumBannerCTATextContentDescription);
            }
        }
        // Mask 0xc is set when the listener changed (0x4) or everything was invalidated. The label
        // receives the listener, which may be null.
        if ((dirtyFlags & 0xcL) != 0) {

                this.labelSmallBanner.setListener(listener);
        }
        // Only a full refresh (0x8) reaches this, so the underline is applied once per
        // invalidateAll, not on each model change.
        if ((dirtyFlags & 0x8L) != 0) {

                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvAemCardSubHeader, true);
        }
        // Runs the included label's pending bindings after this binding's own views are set.
        executeBindingsOn(labelSmallBanner);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;

        // sourceId is not checked because this binding has only one callback. With no listener the
        // click does nothing, and the model passed may be null.
        if (listener != null) {
            listener.onClick(callbackArg_0, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
