/*
 * Pushes a LoyaltyHubForUEndlessPerksUiModel into the perks row's views. setModel stores the
 * model, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings later takes and clears the flags under the object's lock and, when either bit is
 * set, reads every model property and derives visibilities, paddings, text size and content
 * descriptions from it. The header flag drives most of these choices, while the FreshPass, for-U
 * and line flags each control one view's visibility. Because both bits share one branch, any
 * change rewrites every view together.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUEndlessPerksUiModel;
import com.dornerel.authenticator.util.CustomAuthenticatorBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class ViewholderLoyaltyhubForuEndlessPerksItemBindingImpl extends ViewholderLoyaltyhubForuEndlessPerksItemBinding {

    /**
     * Both tables are null: there are no included layouts and no views located by id alone, so
     * mapBindings finds all six views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewholderLoyaltyhubForuEndlessPerksItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a 6-slot array indexed by the views' binding
        // tags, with slot 0 being the root container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderLoyaltyhubForuEndlessPerksItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 5 ivFP, 4 ivForYou, 3 ivPerksLine, 0 the root container, 2 the title, 1 the
        // top line; the 0 local field count matches onFieldChange, which never reacts.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Removes the lookup tags from the views, after which setRootTag marks the root with this
        // binding so later bind calls on that root find this instance.
        this.ivFP.setTag(null);
        this.ivForYou.setTag(null);
        this.ivPerksLine.setTag(null);
        this.layoutFPSubscribedPerksCoupons.setTag(null);
        this.tvPerksTitle.setTag(null);
        this.viewLineTop.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the full-rebind bit and schedules the first
        // pass, so the views are filled even if setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests 0x3, so this bit alone or the model bit alone triggers the
                // complete rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass has been requested and has not yet run
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the model id is accepted; any other id returns false so the caller knows nothing
        // was set.
        boolean variableSet = true;
        // 975: variable id of "model"
        if (975 == variableId) {
            setModel((com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUEndlessPerksUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUEndlessPerksUiModel Model) {
        // The field is assigned outside the lock; only the dirty-flag update is synchronized.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 975, then schedules executeBindings instead of running it
        // now.
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setModel call made during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works from one model even if setModel runs
        // meanwhile.
        LoyaltyHubForUEndlessPerksUiModel model = mModel;
        // These defaults stand when the model is null: strings stay null and all flags false,
        // giving INVISIBLE logos, a GONE underline and top line, and empty logo descriptions.
        java.lang.String modelFreshPassImage = null;
        java.lang.String modelPerksUnderlineImage = null;
        java.lang.String modelForYouImage = null;
        java.lang.String modelContentDesc = null;
        SpannableStringBuilder modelTitleWithStyle = null;
        boolean modelFreshPass = false;
        boolean modelIsheader = false;
        boolean modelForU = false;
        boolean modelViewLineVisible = false;
        boolean modelIsheaderNot = false;
        int modelFreshPassViewVISIBLEViewINVISIBLE = 0;
        int modelIsheaderViewVISIBLEViewGONE = 0;
        int modelForUViewVISIBLEViewINVISIBLE = 0;
        int modelViewLineVisibleViewVISIBLEViewGONE = 0;
        float tvPerksTitlePadding = 0;
        float layoutFPSubscribedPerksCouponsPadding = 0;
        float tvPerksTitleTextSize = 0;
        java.lang.String ivForYouContentDesc = null;
        java.lang.String ivFPContentDesc = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model skips every read, so the defaults above flow into the views.
                if (model != null) {
                    // read model.freshPassImage
                    modelFreshPassImage = model.getFreshPassImage();
                    // read model.perksUnderlineImage
                    modelPerksUnderlineImage = model.getPerksUnderlineImage();
                    // read model.isFreshPass
                    modelFreshPass = model.isFreshPass();
                    // read model.isheader
                    modelIsheader = model.getIsheader();
                    // read model.isForU
                    modelForU = model.isForU();
                    // read model.forYouImage
                    modelForYouImage = model.getForYouImage();
                    // read model.contentDesc
                    modelContentDesc = model.getContentDesc();
                    // read model.titleWithStyle
                    modelTitleWithStyle = model.getTitleWithStyle();
                    // read model.isViewLineVisible
                    modelViewLineVisible = model.isViewLineVisible();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelFreshPass) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsheader) {
                        dirtyFlags |= 0xaa228L;
                }
                else {
                        dirtyFlags |= 0x55114L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelForU) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelViewLineVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read isFreshPass ? View.VISIBLE : View.INVISIBLE
                modelFreshPassViewVISIBLEViewINVISIBLE = ((modelFreshPass) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read isheader ? View.VISIBLE : View.GONE
                modelIsheaderViewVISIBLEViewGONE = ((modelIsheader) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Example: a header row gets title padding margin_0, text size text_size_16 and
                // container padding margin_18; a non-header row gets title padding margin_10,
                // text_size_12 and container padding margin_0.
                Resources tvPerksTitleResources = tvPerksTitle.getResources();
                // read isheader ? R.dimen.margin_0 : R.dimen.margin_10
                tvPerksTitlePadding = ((modelIsheader) ? (tvPerksTitleResources.getDimension(R.dimen.margin_0)) : (tvPerksTitleResources.getDimension(R.dimen.margin_10)));
                // read isheader ? R.dimen.margin_18 : R.dimen.margin_0
                layoutFPSubscribedPerksCouponsPadding = layoutFPSubscribedPerksCoupons.getResources().getDimension((modelIsheader) ? (R.dimen.margin_18) : (R.dimen.margin_0));
                // read !isheader
                modelIsheaderNot = !modelIsheader;
                // read isheader ? R.string.for_u_logo : ""
                ivForYouContentDesc = ((modelIsheader) ? (ivForYou.getResources().getString(R.string.for_u_logo)) : (""));
                // read isheader ? R.string.freshpass_logo : ""
                ivFPContentDesc = ((modelIsheader) ? (ivFP.getResources().getString(R.string.freshpass_logo)) : (""));
                // read isheader ? R.dimen.text_size_16 : R.dimen.text_size_12
                tvPerksTitleTextSize = tvPerksTitle.getResources().getDimension((modelIsheader) ? (R.dimen.text_size_16) : (R.dimen.text_size_12));
                // read isForU ? View.VISIBLE : View.INVISIBLE
                modelForUViewVISIBLEViewINVISIBLE = ((modelForU) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read isViewLineVisible ? View.VISIBLE : View.GONE
                modelViewLineVisibleViewVISIBLEViewGONE = ((modelViewLineVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same mask as the read block, so each pass with the model or invalidate bit writes all
        // views; there are no partial updates.
        if ((dirtyFlags & 0x3L) != 0) {

            // Descriptions are set only when getBuildSdkInt() is at least 4; the logos get their
            // for-U and FreshPass strings only on header rows, and the container and title share
            // the model's contentDesc.
            if (getBuildSdkInt() >= 4) {
                this.ivFP.setContentDescription(ivFPContentDesc);
                this.ivForYou.setContentDescription(ivForYouContentDesc);
                this.layoutFPSubscribedPerksCoupons.setContentDescription(modelContentDesc);
                this.tvPerksTitle.setContentDescription(modelContentDesc);
            }
            // Logos are focusable only on header rows, while their visibility follows isFreshPass
            // or isForU and uses INVISIBLE, so a hidden logo still keeps its space.
            this.ivFP.setFocusable(modelIsheader);
            this.ivFP.setVisibility(modelFreshPassViewVISIBLEViewINVISIBLE);
            // The image is requested even when the view is INVISIBLE or the URL is null; how that
            // case is handled lies in DataBindingAdapter.
            DataBindingAdapter.bindImageFromUrl(this.ivFP, modelFreshPassImage);
            CustomAuthenticatorBindingAdaptersKt.updateViewAccessibility(this.ivFP, modelIsheader);
            this.ivForYou.setFocusable(modelIsheader);
            this.ivForYou.setVisibility(modelForUViewVISIBLEViewINVISIBLE);
            DataBindingAdapter.bindImageFromUrl(this.ivForYou, modelForYouImage);
            CustomAuthenticatorBindingAdaptersKt.updateViewAccessibility(this.ivForYou, modelIsheader);
            // The underline shows only on header rows and uses GONE, so on other rows it takes no
            // space.
            this.ivPerksLine.setVisibility(modelIsheaderViewVISIBLEViewGONE);
            DataBindingAdapter.bindImageFromUrl(this.ivPerksLine, modelPerksUnderlineImage);
            // The same value goes to top and bottom, so a header container gets margin_18 on both
            // sides.
            ViewBindingAdapter.setPaddingTop(this.layoutFPSubscribedPerksCoupons, layoutFPSubscribedPerksCouponsPadding);
            ViewBindingAdapter.setPaddingBottom(this.layoutFPSubscribedPerksCoupons, layoutFPSubscribedPerksCouponsPadding);
            // The container gets the inverse of the flag given to the title and logos, so header
            // rows pass true to the children and non-header rows pass true to the container.
            CustomAuthenticatorBindingAdaptersKt.updateViewAccessibility(this.layoutFPSubscribedPerksCoupons, modelIsheaderNot);
            this.tvPerksTitle.setFocusable(modelIsheader);
            ViewBindingAdapter.setPaddingTop(this.tvPerksTitle, tvPerksTitlePadding);
            ViewBindingAdapter.setPaddingBottom(this.tvPerksTitle, tvPerksTitlePadding);
            // The styled text comes straight from the model, and the size chosen above is applied
            // after it.
            TextViewBindingAdapter.setText(this.tvPerksTitle, modelTitleWithStyle);
            TextViewBindingAdapter.setTextSize(this.tvPerksTitle, tvPerksTitleTextSize);
            CustomAuthenticatorBindingAdaptersKt.updateViewAccessibility(this.tvPerksTitle, modelIsheader);
            // GONE rather than INVISIBLE, so a hidden top line leaves no gap.
            this.viewLineTop.setVisibility(modelViewLineVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
