package com.dornerel.andzonecomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andzonecomponent.BR;
import com.dornerel.andzonecomponent.R;

/**
 * Binds an AdsUIModel and a shimmer flag onto the medium banner views, using a bitmask of dirty
 * flags to decide which views to rewrite. Each setter ORs its own bit (0x1 shimmer, 0x2 model) and
 * requests a rebind, and invalidateAll sets the full-rebind bit 0x4. executeBindings takes and
 * clears the mask under the lock, then tests it against 0x5 (shimmer or full) and 0x6 (model or
 * full), so each variable's views are refreshed only when that variable changed or on a full
 * rebind. Model values fall back to color resources when the model gives no color.
 */
public class ViewholderMediumBannerGoogleBindingImpl extends ViewholderMediumBannerGoogleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The labels view has an ID but no binding expression. This entry makes mapBindings store
        // it at slot 9, next to slots 0 to 8, which hold the views the layout marks for binding.
        sViewsWithIds.put(R.id.labels, 9);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView bannerImageView;

    public ViewholderMediumBannerGoogleBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, 0 through 9. The resulting array is split into fields by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewholderMediumBannerGoogleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable object is watched, which matches
        // onFieldChange always returning false. Each cast picks a fixed slot, so slot indexes must
        // stay in line with the layout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the lookup tags on the bound views now that they are held as fields.
        this.contentLayout.setTag(null);
        this.cvMediumBannerGoogle.setTag(null);
        // The root and the banner image are bound privately because callers have no need of them,
        // but executeBindings writes to the image.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bannerImageView = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.bannerImageView.setTag(null);
        this.mdCtaText.setTag(null);
        this.mdDescription.setTag(null);
        this.mdTitle.setTag(null);
        this.shimmerView.setTag(null);
        this.sponsoredLabel.setTag(null);
        // Links the root view to this binding so it can be found again from the view.
        setRootTag(root);
        // Forces the first pass to write every view, including the one-time CTA setup behind bit
        // 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing. Bit 0x4 alone passes both the 0x5 and the 0x6
                // tests, so every branch of executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes generic variable IDs to the typed setters. A wrong value type throws
        // ClassCastException, and an unknown ID returns false so the caller knows this layout
        // lacks that variable.
        if (BR.showShimmer == variableId) {
            setShowShimmer((Boolean) variable);
        }
        else if (BR.aemZoneUiModel == variableId) {
            setAemZoneUiModel((com.dornerel.andzonecomponent.model.AdsUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowShimmer(@Nullable Boolean ShowShimmer) {
        // Repeated calls before the rebind runs just OR the same bit, so several updates end in
        // one binding pass.
        this.mShowShimmer = ShowShimmer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showShimmer);
        super.requestRebind();
    }
    @Override
    public void setAemZoneUiModel(@Nullable com.dornerel.andzonecomponent.model.AdsUIModel AemZoneUiModel) {
        // Only bit 0x2 is set, so a model change skips the shimmer visibility branch unless a full
        // rebind is also pending.
        this.mAemZoneUiModel = AemZoneUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.aemZoneUiModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false signals that no observable field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask together means a setter called during this pass sets fresh
        // bits and schedules another pass, so its update is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local so the whole pass works from one consistent
        // value.
        java.lang.Boolean showShimmer = mShowShimmer;
        java.lang.Integer aemZoneUiModelFontColor = null;
        java.lang.String aemZoneUiModelBannerImage = null;
        java.lang.CharSequence aemZoneUiModelSubTextFromHTML = null;
        java.lang.CharSequence aemZoneUiModelCTATextFromHTML = null;
        java.lang.Integer aemZoneUiModelBackgroundColor = null;
        boolean aemZoneUiModelIsSponsoredBanner = false;
        java.lang.CharSequence aemZoneUiModelTitleFromHTML = null;
        boolean showShimmerBooleanTrueViewGONEViewVISIBLE = false;
        boolean showShimmerBoolean = false;
        com.dornerel.andzonecomponent.model.AdsUIModel aemZoneUiModel = mAemZoneUiModel;
        java.lang.String aemZoneUiModelTitleBodyCtaTextContentDescription = null;
        boolean aemZoneUiModelFontColorJavaLangObjectNull = false;
        boolean aemZoneUiModelBackgroundColorJavaLangObjectNull = false;

        // Example: showShimmer TRUE gives showShimmerBoolean true and the card flag false. A null
        // showShimmer gives false and true.
        if ((dirtyFlags & 0x5L) != 0) {

                // read showShimmer
                showShimmerBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showShimmer);

                // read !showShimmer
                showShimmerBooleanTrueViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(!showShimmerBoolean);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model every local keeps its default of null or false. The texts are
                // then cleared, the sponsored label gets false, and the colors take their resource
                // fallbacks below.
                if (aemZoneUiModel != null) {
                    // read aemZoneUiModel.fontColor
                    aemZoneUiModelFontColor = aemZoneUiModel.getFontColor();
                    // read aemZoneUiModel.bannerImage
                    aemZoneUiModelBannerImage = aemZoneUiModel.getBannerImage();
                    // read aemZoneUiModel.backgroundColor
                    aemZoneUiModelBackgroundColor = aemZoneUiModel.getBackgroundColor();
                    // read aemZoneUiModel.titleFromHTML
                    aemZoneUiModelTitleFromHTML = aemZoneUiModel.getTitleFromHTML();
                    // read aemZoneUiModel.isSponsoredBanner
                    aemZoneUiModelIsSponsoredBanner = aemZoneUiModel.isSponsoredBanner();
                    // read aemZoneUiModel.titleBodyCtaTextContentDescription()
                    aemZoneUiModelTitleBodyCtaTextContentDescription = aemZoneUiModel.titleBodyCtaTextContentDescription();
                    // read aemZoneUiModel.subTextFromHTML
                    aemZoneUiModelSubTextFromHTML = aemZoneUiModel.getSubTextFromHTML();
                    // read aemZoneUiModel.CTATextFromHTML
                    aemZoneUiModelCTATextFromHTML = aemZoneUiModel.getCTATextFromHTML();
                }


                // read aemZoneUiModel.fontColor != null
                aemZoneUiModelFontColorJavaLangObjectNull = (aemZoneUiModelFontColor) != (null);


                // read aemZoneUiModel.backgroundColor != null
                aemZoneUiModelBackgroundColorJavaLangObjectNull = (aemZoneUiModelBackgroundColor) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(aemZoneUiModelFontColorJavaLangObjectNull) {
                        dirtyFlags |= 0x450L;
                }
                else {
                        dirtyFlags |= 0x228L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(aemZoneUiModelBackgroundColorJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        java.lang.Integer contentLayoutBackgroundAndroidColorAemZoneUiModelBackgroundColor = null;
        java.lang.Integer mdCtaTextTextColorAndroidColorAemZoneUiModelFontColorMdCtaTextTextColorAndroidColorUmaPrimary2 = null;
        java.lang.Integer mdDescriptionTextColorAndroidColorAemZoneUiModelFontColorMdDescriptionTextColorAndroidColorUmaPrimary2 = null;
        int mdTitleTextColorAndroidColorAemZoneUiModelFontColorMdTitleTextColorAndroidColorUmaPrimary2Int = 0;
        int mdCtaTextTextColorAndroidColorAemZoneUiModelFontColorMdCtaTextTextColorAndroidColorUmaPrimary2Int = 0;
        int mdDescriptionTextColorAndroidColorAemZoneUiModelFontColorMdDescriptionTextColorAndroidColorUmaPrimary2Int = 0;
        java.lang.Integer mdTitleTextColorAndroidColorAemZoneUiModelFontColorMdTitleTextColorAndroidColorUmaPrimary2 = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // Example: a non-null fontColor is used as is. A null fontColor makes the title
                // resolve R.color.uma_primary_2 through mdTitle's context.
                if (aemZoneUiModelFontColorJavaLangObjectNull) {
                    // read aemZoneUiModel.fontColor
                    mdTitleTextColorAndroidColorAemZoneUiModelFontColorMdTitleTextColorAndroidColorUmaPrimary2 = aemZoneUiModelFontColor;
                }
                else {
                    // read @color/uma_primary_2
                    mdTitleTextColorAndroidColorAemZoneUiModelFontColorMdTitleTextColorAndroidColorUmaPrimary2 = getColorFromResource(mdTitle, R.color.uma_primary_2);
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mdTitleTextColorAndroidColorAemZoneUiModelFontColorMdTitleTextColorAndroidColorUmaPrimary2)
                mdTitleTextColorAndroidColorAemZoneUiModelFontColorMdTitleTextColorAndroidColorUmaPrimary2Int = androidx.databinding.ViewDataBinding.safeUnbox(mdTitleTextColorAndroidColorAemZoneUiModelFontColorMdTitleTextColorAndroidColorUmaPrimary2);


                // The CTA color is kept boxed, because the same value also feeds the CTA
                // background tint below.
                if (aemZoneUiModelFontColorJavaLangObjectNull) {
                    // read aemZoneUiModel.fontColor
                    mdCtaTextTextColorAndroidColorAemZoneUiModelFontColorMdCtaTextTextColorAndroidColorUmaPrimary2 = aemZoneUiModelFontColor;
                }
                else {
                    // read @color/uma_primary_2
                    mdCtaTextTextColorAndroidColorAemZoneUiModelFontColorMdCtaTextTextColorAndroidColorUmaPrimary2 = getColorFromResource(mdCtaText, R.color.uma_primary_2);
                }
            // The background uses a separate fallback, R.color.uma_primary_1, and depends only on
            // backgroundColor.
            if (aemZoneUiModelBackgroundColorJavaLangObjectNull) {
                    // read aemZoneUiModel.backgroundColor
                    contentLayoutBackgroundAndroidColorAemZoneUiModelBackgroundColor = aemZoneUiModelBackgroundColor;
                }
                else {
                    // read @color/uma_primary_1
                    contentLayoutBackgroundAndroidColorAemZoneUiModelBackgroundColor = getColorFromResource(contentLayout, R.color.uma_primary_1);
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mdCtaTextTextColorAndroidColorAemZoneUiModelFontColorMdCtaTextTextColorAndroidColorUmaPrimary2)
                mdCtaTextTextColorAndroidColorAemZoneUiModelFontColorMdCtaTextTextColorAndroidColorUmaPrimary2Int = androidx.databinding.ViewDataBinding.safeUnbox(mdCtaTextTextColorAndroidColorAemZoneUiModelFontColorMdCtaTextTextColorAndroidColorUmaPrimary2);


                if (aemZoneUiModelFontColorJavaLangObjectNull) {
                    // read aemZoneUiModel.fontColor
                    mdDescriptionTextColorAndroidColorAemZoneUiModelFontColorMdDescriptionTextColorAndroidColorUmaPrimary2 = aemZoneUiModelFontColor;
                }
                else {
                    // read @color/uma_primary_2
                    mdDescriptionTextColorAndroidColorAemZoneUiModelFontColorMdDescriptionTextColorAndroidColorUmaPrimary2 = getColorFromResource(mdDescription, R.color.uma_primary_2);
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mdDescriptionTextColorAndroidColorAemZoneUiModelFontColorMdDescriptionTextColorAndroidColorUmaPrimary2)
                mdDescriptionTextColorAndroidColorAemZoneUiModelFontColorMdDescriptionTextColorAndroidColorUmaPrimary2Int = androidx.databinding.ViewDataBinding.safeUnbox(mdDescriptionTextColorAndroidColorAemZoneUiModelFontColorMdDescriptionTextColorAndroidColorUmaPrimary2);
        }
        // Model-driven writes. On a full rebind these also run with a null model, which resets any
        // earlier values.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(contentLayoutBackgroundAndroidColorAemZoneUiModelBackgroundColor));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.bindImageFromUrl(this.bannerImageView, aemZoneUiModelBannerImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mdCtaText, aemZoneUiModelCTATextFromHTML);
            // Each color is either the model's non-null value or a resolved resource, so unboxing
            // here never meets null.
            this.mdCtaText.setTextColor(mdCtaTextTextColorAndroidColorAemZoneUiModelFontColorMdCtaTextTextColorAndroidColorUmaPrimary2Int);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mdDescription, aemZoneUiModelSubTextFromHTML);
            this.mdDescription.setTextColor(mdDescriptionTextColorAndroidColorAemZoneUiModelFontColorMdDescriptionTextColorAndroidColorUmaPrimary2Int);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mdTitle, aemZoneUiModelTitleFromHTML);
            this.mdTitle.setTextColor(mdTitleTextColorAndroidColorAemZoneUiModelFontColorMdTitleTextColorAndroidColorUmaPrimary2Int);
            // The sponsored label follows isSponsoredBanner, which is false when there is no
            // model.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.sponsoredLabel, aemZoneUiModelIsSponsoredBanner);
            // Writes are guarded by the platform SDK level the binding runs on.
            if(getBuildSdkInt() >= 4) {
                this.cvMediumBannerGoogle.setContentDescription(aemZoneUiModelTitleBodyCtaTextContentDescription);
            }
            // setBackgroundTintList needs API 21. The CTA button is tinted with the same color as
            // its text.
            if(getBuildSdkInt() >= 21) {
                this.mdCtaText.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(mdCtaTextTextColorAndroidColorAemZoneUiModelFontColorMdCtaTextTextColorAndroidColorUmaPrimary2));
            }
        }
        // The card receives !showShimmer and the shimmer receives showShimmer, so exactly one of
        // them gets true.
        if ((dirtyFlags & 0x5L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.cvMediumBannerGoogle, showShimmerBooleanTrueViewGONEViewVISIBLE);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.shimmerView, showShimmerBoolean);
        }
        // Bit 0x4 comes only from invalidateAll, so the CTA button announcement and underline are
        // applied on the first bind and after any later invalidateAll, never on a setter change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mdCtaText, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setUnderline(this.mdCtaText, true);
        }
    }
    // dirty flags: 0x1L showShimmer, 0x2L aemZoneUiModel, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
