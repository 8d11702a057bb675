/*
 * Shows a header row followed by one row per AppsAccount in a RecyclerView, and keeps track of the
 * selected account. Adapter position 0 is always the header, and positions 1..n map to
 * accounts[position - 1], so every lookup subtracts one. Row clicks arrive through the data-bound
 * ItemClickListener, which moves the isSelected flag between account objects, refreshes the
 * affected visible rows through the attached RecyclerView, and then forwards the click to
 * OnItemClickListener. Each account row also draws its banner logos into a FlexboxLayout and
 * builds an accessibility description from the selection state, email and banner names.
 */
package com.dornerel.authenticator.sso.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthAppToAppAccountListHeaderBinding
import com.dornerel.authenticator.databinding.AndAuthAppToAppItemLayoutBinding
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.viewmodel.SSOAccountListHeaderViewModel
import com.dornerel.coreui.listener.ItemClickListener
import com.dornerel.coreui.util.Banners

class SSOAccountListAdapter(
    val context: Context,
    val banner: Banners
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<Any>, ItemClickListener<AppsAccount> {

    /**
     * View type for adapter position 0; every other position uses TYPE_ITEM.
     */
    private var TYPE_HEADER = 0
    private val TYPE_ITEM = 1
    /**
     * Set in onAttachedToRecyclerView; while it is null, notifyItem finds no holder and refreshes
     * no row.
     */
    private var mRecyclerView: RecyclerView? = null

    var onItemClickListener: OnItemClickListener? = null

    var accounts: List<AppsAccount> = ArrayList()
    /**
     * NO_POSITION until a row is clicked or setData gets a selected account. It is an adapter
     * position, so it is one past the list index.
     */
    var selectedAccountPosition: Int = RecyclerView.NO_POSITION
        private set
    /**
     * Email of the last clicked account, or empty when that account has none; setData leaves it
     * unchanged.
     */
    private var selectedAccountID: String = ""


    /**
     * Casts only to List: a non-list argument throws ClassCastException, and the element type is
     * not checked.
     */
    override fun setData(o: Any) {
        setData(o as List<AppsAccount>)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView // Store for later use in selectAccount
    }

    /**
     * Converts an adapter position to a list index, e.g. position 1 gives accounts[0]; position 0
     * would give index -1 and throw.
     */
    private fun getObjForPosition(position: Int): AppsAccount {
        return accounts[position - 1]
    }

    /**
     * Clicking the row that is already selected changes nothing, so this never clears a selection;
     * otherwise the stored account is unmarked before the new one is marked.
     */
    private fun selectAccount(position: Int) {
        val account = getObjForPosition(position)

        if (position != this.selectedAccountPosition) {
            // deselect previously selected one if any and update the UI
            if (this.selectedAccountPosition != RecyclerView.NO_POSITION) {
                getObjForPosition(this.selectedAccountPosition).isSelected = false
                notifyItem(this.selectedAccountPosition)
            }

            // store selected account position and id
            this.selectedAccountPosition = position
            this.selectedAccountID = account.email ?: ""

            // update user selection
            account.isSelected = true
            notifyItem(position)
        }
    }

    /**
     * Only a row whose view holder is currently laid out gets refreshed; off-screen rows show the
     * new isSelected value when they are next bound. The radio button is set directly in addition
     * to the account property notification.
     */
    private fun notifyItem(position: Int) {
        // update user ui
        if (getViewHolderByPosition(position) is VHAccountList) {
            (getViewHolderByPosition(position) as VHAccountList).binding.notifyPropertyChanged(BR.account)
            // update radio button
            (getViewHolderByPosition(position) as VHAccountList).binding.btnSelect.isChecked =
                getObjForPosition(
                    position
                ).isSelected
        }
    }

    private fun getViewHolderByPosition(position: Int): RecyclerView.ViewHolder? {
        return mRecyclerView?.findViewHolderForAdapterPosition(position)
    }

    /**
     * Refills the existing list in place, so accounts must stay a mutable list such as its initial
     * ArrayList. The selection comes from the first account already flagged, e.g. index 2 becomes
     * position 3; if no account is flagged, it becomes NO_POSITION.
     */
    fun setData(data: List<AppsAccount>) {
        (accounts as MutableList).clear()
        accounts?.let { (it as MutableList).addAll(data) }
        selectedAccountPosition = accounts.indexOfFirst { it.isSelected }
            .let { if (it == -1) RecyclerView.NO_POSITION else it + 1 }
        notifyDataSetChanged()
    }

    /**
     * Adds one item for the header, e.g. 3 accounts give 4 items.
     */
    override fun getItemCount(): Int {
        return accounts.size + 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val viewHeaderBinding: AndAuthAppToAppAccountListHeaderBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.and_auth_app_to_app_account_list_header, parent, false
            )
             VHHeader(viewHeaderBinding)
        } else {
            val viewAccountBinding: AndAuthAppToAppItemLayoutBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.and_auth_app_to_app_item_layout, parent, false
            )
            VHAccountList(viewAccountBinding)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is VHAccountList) {
            val binding = holder.binding
            // Position is at least 1 here because position 0 always gets the header holder.
            val acct: AppsAccount = accounts[position - 1]
            binding.account = acct
            binding.position = position
            binding.itemClickListener = this
            val constraintLayout: FlexboxLayout = binding.bannerLogoContainer
            // Logos are rebuilt on every bind because a holder is reused for other accounts.
            addImageViewsToConstraintLayout(constraintLayout, acct)
            // The delegate captures acct and reads isSelected each time node info is built, so the
            // spoken state follows later selection changes.
            ViewCompat.setAccessibilityDelegate(binding.accountContainer,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        val customClick = AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK, host.resources.getText(
                                R.string.double_tap_to_select_account
                            )
                        )
                        info.addAction(customClick)
                        // Fills the account_selected format with the selected word or an empty
                        // string, followed by the email joined to the banner names.
                        info.contentDescription = host.resources.getString(
                            R.string.account_selected,
                            if (acct.isSelected) host.resources.getString(R.string.selected) else "",
                            acct.email + getBannerString(acct)
                        )
                    }
                })
            // Applies the bindings immediately, so the row shows this account before it is drawn
            // rather than one frame later.
            binding.executePendingBindings()
        } else {
            (holder as VHHeader).binding.viewModel =
                SSOAccountListHeaderViewModel(this.banner, this.context)
        }
    }

    /**
     * Starts with the localized banner label and appends each banner's display name after a space;
     * a null entry is looked up by the empty name. A null account or a null banner list yields
     * only the label.
     */
    fun getBannerString(acct: AppsAccount?): String {
        var banners = context.resources.getString(R.string.banner)
        if (acct?.banner != null) {
            for (bnr in acct!!.banner!!) {
                banners += " " + context.getString(
                    Banners.findByBannerName(
                        this.context,
                        bnr ?: ""
                    ).displayName
                )
            }
        }
        return banners
    }

    override fun onItemClicked(item: AppsAccount, position: Int) {
        // Selection is updated first, so the listener already sees selectedAccountPosition
        // pointing at the clicked row.
        selectAccount(position)
        if (onItemClickListener != null) onItemClickListener!!.onItemClicked(position, item)
    }

    private fun addImageViewsToConstraintLayout(
        layout1: FlexboxLayout,
        acct: AppsAccount
    ) {
        // Clears logos left over from the account this recycled holder showed before.
        layout1.removeAllViewsInLayout()
        if (acct?.banner != null && acct.banner?.isNotEmpty() == true) {
            for ((id, bannerString) in acct.banner!!.withIndex()) {
                layout1.addView(getImageView(bannerString, id))
            }
        }
    }

    private fun getImageView(bannerString: String?, id: Int): ImageView {
        val imgLogo = ImageView(context)
        imgLogo.setImageResource(
            Banners.findByBannerName(
                context,
                bannerString ?: ""
            ).image
        )
        // The view id is the banner's index in its list, so the same ids repeat in every row.
        imgLogo.id = id
        imgLogo.scaleType = ImageView.ScaleType.FIT_START
        imgLogo.adjustViewBounds = true
        // Converts 15dp to pixels, truncated, e.g. 30 at density 2.0. The value is the logo height
        // and also the right and bottom margins.
        val px = (15f * context.resources.displayMetrics.density).toInt()
        imgLogo.layoutParams =
            FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, px)
        val flexboxParam: FlexboxLayout.LayoutParams =
            imgLogo.layoutParams as FlexboxLayout.LayoutParams
        flexboxParam.setMargins(0, 0, px, px)
        return imgLogo
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else TYPE_ITEM
    }

    fun setClickListener(itemClickListener: OnItemClickListener) {
        onItemClickListener = itemClickListener
    }

    interface OnItemClickListener {
        /**
         * Receives the adapter position, which is one past the list index, and then the clicked
         * account.
         */
        fun onItemClicked(position: Int, item: AppsAccount)
    }

    class VHAccountList(val binding: AndAuthAppToAppItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    class VHHeader(val binding: AndAuthAppToAppAccountListHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

}
