package com.melvebex.vlive.android.ui.tickets.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.api.model.ticket.Ticket
import com.api.model.ticket.TicketReadStatus
import com.melvebex.core.extensions.format
import com.melvebex.core.extensions.isMobile
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.isTablet
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.databinding.ItemTicketBinding
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.show
import com.melvebex.widget.PagedRecyclerViewAdapter
import java.util.Locale

/**
 * readList holds per-ticket read state, matched to tickets by requestId.
 */
class TicketAdapter constructor(
        val list: List<Ticket>?,
        var readList: List<TicketReadStatus>?) : PagedRecyclerViewAdapter<Ticket, TicketAdapter.ViewHolder>(list = list as MutableList<Ticket?>) {
    /**
     * Position of the last clicked row. On tablets that row gets the active card color. It starts
     * at 0, so the first row is highlighted until a click.
     */
    var index: Int = 0
    private var ticketClickListener: ((Ticket) -> Unit)? = null

    override fun bindViewHolder(position: Int, holder: ViewHolder) {
        holder.bind()
    }

    override fun initViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemTicketBinding = ItemTicketBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return ViewHolder(itemTicketBinding)
    }

    fun updateReadStatusList(list: List<TicketReadStatus>?) {
        readList = list
        // Rows are redrawn only if the list has items.
        if (this.itemCount > 0) {
            notifyDataSetChanged()
        }
    }

    fun setOnTicketClickListener(listener: ((Ticket) -> Unit)) {
        ticketClickListener = listener
    }

    inner class ViewHolder constructor(val itemTicketBinding: ItemTicketBinding) : RecyclerView.ViewHolder(itemTicketBinding.root) {
        fun bind() {
            // The position is read at bind time. Rows without a valid position are left unbound.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val ticket = getItem(position)
                var readStatus: TicketReadStatus? = null
                // On mobile every row gets the inactive color. On tablet the color is chosen
                // further down from index.
                if (itemView.context.isMobile())
                    itemTicketBinding.layoutItemTicket.setCardBackgroundColor(ContextCompat.getColor(itemView.context, R.color.c_p_card_in_active_1))
                with(ticket) {
                    // Lowercased, then the first letter title-cased, e.g. "OPEN ISSUE" becomes
                    // "Open issue".
                    itemTicketBinding.textTitle.text = this?.title?.lowercase(Locale.getDefault())
                            ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                    itemTicketBinding.textCategoryType.text = this?.category?.lowercase(Locale.getDefault())
                            ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                    // With zero attachments the icon is hidden and the count left blank.
                    if (this != null && attachmentCount == 0) {
                        itemTicketBinding.imageRecentAttachment.hide()
                        itemTicketBinding.textAttachmentCount.text = ""
                    } else
                        itemTicketBinding.textAttachmentCount.text = this?.attachmentCount.toString()
                    if (this != null && commentCount == 0) {
                        itemTicketBinding.textMessageCount.text = ""
                        itemTicketBinding.imageRecentComment.hide()
                    } else
                        itemTicketBinding.textMessageCount.text = this?.commentCount.toString()
                    // Linear scan. The first entry with a matching requestId wins, and later
                    // duplicates are ignored.
                    if (readList != null && readList?.isNotEmpty()!!) {
                        run loop@{
                            readList?.forEach {
                                if (this?.requestId == it.requestId) {
                                    readStatus = it
                                    return@loop
                                }
                            }
                        }
                    }
                    // Mark attachments and comments added since the ticket was last read
                    if (readStatus.isNotNull()) {
                        // Elvis binds tighter than <, so missing counts compare as 0. E.g. 2 read
                        // against 3 now shows the icon.
                        if (readStatus?.attachmentCount ?: 0 < this?.attachmentCount ?: 0)
                            itemTicketBinding.imageRecentAttachment.show()
                        else
                            itemTicketBinding.imageRecentAttachment.hide()
                        if (readStatus?.commentCount ?: 0 < this?.commentCount ?: 0)
                            itemTicketBinding.imageRecentComment.show()
                        else
                            itemTicketBinding.imageRecentComment.hide()
                    }
                    // A click stores this row's bound position and rebinds all rows to move the
                    // highlight. The listener is then called only for a non-null ticket.
                    itemTicketBinding.root.setOnClickListener {
                        index = position
                        notifyDataSetChanged()
                        this?.let { ticket ->
                            ticketClickListener?.invoke(ticket)
                        }
                    }
                    // Shown as two-digit day, full month name and four-digit year.
                    itemTicketBinding.textDate.text = itemView.context.getString(R.string.updated_on, this?.updatedOn?.format("dd MMMM yyyy"))

                    // Tablet rows show a divider. The card color marks whether the row is the
                    // selected index.
                    if (itemView.context.isTablet()) {
                        itemTicketBinding.viewDivider.show()
                        if (index == position) {
                            itemTicketBinding.layoutItemTicket.setCardBackgroundColor(
                                    ContextCompat.getColor(itemView.context, R.color.c_p_card_active_1))

                        } else
                            itemTicketBinding.layoutItemTicket.setCardBackgroundColor(
                                    ContextCompat.getColor(itemView.context, R.color.c_p_window_background_dark_1))
                    }
                }
            }
        }
    }

}
