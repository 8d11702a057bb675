/*
 * Lists SSO accounts as single-choice rows, each showing a grid of banner logos, and tracks which
 * row is chosen. The chosen index lives in a companion field shared by all instances. bind
 * compares each row's position with that index to set isSelected. A row tap or a radio tap writes
 * the index and forwards the position to the registered listener. selectedItem writes the index,
 * marks that account and redraws every row, while getSelectedItem and selectedAccountPosition read
 * the same shared index.
 */
package com.dornerel.authenticator.oktamfa.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.authenticator.databinding.AndAuthMfaSsoAccountItemBinding
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.coreui.util.Banners

class MfaSSOAcountAdapter(private val accounts: List<AppsAccount>) :
    RecyclerView.Adapter<MfaSSOAcountAdapter.DataObjectHolder>() {

    interface SingleClickListener {
        fun onItemClickListener(position: Int, view: View?)
    }

    private var sClickListener: SingleClickListener? = null

    inner class DataObjectHolder(private val binding: AndAuthMfaSsoAccountItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(account: AppsAccount, position: Int) {
            val binding = binding
            // Recomputed on every bind, so after a full refresh only the row whose position equals
            // the shared index stays selected; with index 2, rows 0 and 1 get false.
            account.isSelected = sSelected == position
            binding.account = account
            //collect the SSO logos of the account's banners
            val bannerList = ArrayList<Int>()
            val banners = account.banner
            // Each banner name is mapped to its SSO logo resource id while a context is present; a
            // null name is looked up as an empty name rather than skipped, so the logo count
            // matches the banner count.
            if (!banners.isNullOrEmpty()) {
                for (banner in banners) {
                    val context = binding.root.context
                    if (context != null) {
                        bannerList.add(Banners.findBySSOBannerName(context, banner ?: "").ssoLogo)
                    }
                }
            }
            //bind the icons to the inner grid
            this.binding.ssoImageList.adapter =
                MfaSSOGridLayoutAdapter(bannerList.toTypedArray())
            // Stores the tapped position as the shared selection before notifying the listener, so
            // the listener can already read it through getSelectedItem.
            InstrumentationCallbacks.setOnClickListenerCalled(
                this.binding.itemClickView
            ) { view ->
                sSelected = position
                if (sClickListener != null) {
                    sClickListener?.onItemClickListener(
                        position, view
                    )
                }
            }
            // The radio button forwards to the row's click view, so both taps run the same
            // selection path.
            InstrumentationCallbacks.setOnClickListenerCalled(
                this.binding.radioButton
            ) { view -> binding.itemClickView.performClick() }
            this.binding.executePendingBindings()
        }

    }

    private fun selectAccount(position: Int) {
        val account = getObjForPosition(position)
        account.isSelected = true
    }

    private fun getObjForPosition(position: Int): AppsAccount {
        return accounts[position]
    }

    /**
     * Indexes the list with the shared value, so that index must lie within this adapter's
     * accounts.
     */
    fun getSelectedItem(): AppsAccount {
        return accounts[sSelected]
    }

    fun selectedItem(position: Int) {
        sSelected = position
        selectAccount(position)
        notifyDataSetChanged()
    }

    /**
     * returns the position of the selected [AppsAccount] from the list of accounts
     */
    val selectedAccountPosition: Int
        get() = sSelected

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataObjectHolder {
        val binding: AndAuthMfaSsoAccountItemBinding = AndAuthMfaSsoAccountItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DataObjectHolder(binding)
    }

    override fun onBindViewHolder(holder: DataObjectHolder, position: Int) {
        holder.bind(accounts[position], position)
    }

    override fun getItemCount(): Int {
        return accounts.size
    }

    fun setOnItemClickListener(clickListener: SingleClickListener?) {
        sClickListener = clickListener
    }

    /**
     * Companion fields are shared by every instance of this adapter, so a new adapter starts with
     * the previous selection.
     */
    companion object {
        private var sSelected = 0
    }
}
