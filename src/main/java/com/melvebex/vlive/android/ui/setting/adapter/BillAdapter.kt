/*
 * Shows a paged list of bills as rows, each giving the billing period and the payment date written
 * as day, full month name and year. initViewHolder inflates one row layout per holder.
 * bindViewHolder hands off to the holder, which looks up its own item by its current adapter
 * position rather than the position passed in.
 */
package com.melvebex.vlive.android.ui.setting.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.api.model.bill.Bill
import com.melvebex.core.extensions.format
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.databinding.ItemBillBinding
import com.melvebex.widget.PagedRecyclerViewAdapter

class BillAdapter : PagedRecyclerViewAdapter<Bill, BillAdapter.ViewHolder>(
    list = ArrayList()
) {

    override fun initViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ItemBillBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            ViewHolder(it)
        }
    }

    override fun bindViewHolder(position: Int, holder: ViewHolder) {
        holder.bind()
    }

    inner class ViewHolder(val itemBillBinding: ItemBillBinding) :
        RecyclerView.ViewHolder(itemBillBinding.root) {
        fun bind() {
            val adapterPosition = adapterPosition
            // Binding is skipped when the holder has no adapter position, so the row's views are
            // left as they were.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                adapterPosition.let { position ->
                    val bill = getItem(position)

                    // The start date gets a trailing space, so the text reads as start, space,
                    // hyphen, end.
                    itemBillBinding.textDatePrimary.text = "${bill?.billFrom?.format("dd MMMM yyyy")?.run { "$this " }}-${bill?.billTo?.format("dd MMMM yyyy")}"
                    // The paid_on resource takes the formatted payment date as its single
                    // argument.
                    itemBillBinding.textDateSecondary.text = itemBillBinding.root.context.getString(R.string.paid_on,
                        bill?.paidOn?.format("dd MMMM yyyy"))
                }
            }
        }
    }
}
