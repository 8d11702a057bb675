/*
 * Shows a list of user info cards in a RecyclerView and reports which card's next button was
 * tapped. Data arrives through setData, which swaps the whole list and redraws every row. Each
 * view holder stores its user on the binding during onBind. The click listener is set up once when
 * the holder is created and reads that stored user back, so a recycled holder always reports the
 * user it currently shows.
 */
package com.dornerel.authenticator.oktamfa.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dornerel.authenticator.databinding.CardviewAccountInfoBinding
import com.dornerel.authenticator.oktamfa.viewmodel.MockUserInfo
import com.dornerel.coreui.adapter.BindableAdapter

class AccountInfoListAdapter(private val listener: AccountSelectedListener) :
    RecyclerView.Adapter<AccountInfoListAdapter.AccountInfoViewHolder>(),
    BindableAdapter<List<MockUserInfo>> {
    private var accountList: List<MockUserInfo> = emptyList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AccountInfoViewHolder {
        return AccountInfoViewHolder(
            CardviewAccountInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AccountInfoViewHolder, position: Int) {
        holder.onBind(accountList[position])
    }

    override fun getItemCount(): Int = accountList.size
    override fun setData(data: List<MockUserInfo>) {
        accountList = data
        notifyDataSetChanged()
    }

    inner class AccountInfoViewHolder(private val binding: CardviewAccountInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.nextBtn.setOnClickListener {
                // The binding holds null until the first onBind, so a tap before then reports
                // nothing.
                binding.userInfo?.let {
                    listener.onAccountSelected(it)
                }
            }
        }

        fun onBind(user: MockUserInfo) {
            binding.userInfo = user
        }
    }

    interface AccountSelectedListener {
        fun onAccountSelected(userInfo: MockUserInfo)
    }
}
