/*
 * Renders a ticket's messages as a RecyclerView list. ListAdapter diffs each submitted list by
 * messageId, each ViewHolder fills one message row and inflates one preview per attachment, and
 * download taps go to the listener the screen sets.
 */
package com.melvebex.vlive.android.ui.tickets.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.api.model.ticket.Document
import com.api.model.ticket.MessageData
import com.melvebex.core.extensions.format
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.databinding.ItemAttachmentPreviewBinding
import com.melvebex.vlive.android.databinding.ItemCommentBinding

/**
 * The messages of a ticket, each with its author (the subscriber's own as "You"), date and
 * attachments; the messages in unReadMessages are shown in bold.
 */
class CommentAdapter(
    private val subscriberId: String,
    private val unReadMessages: List<String>?
) : ListAdapter<MessageData, CommentAdapter.ViewHolder>(DIFF) {

    /**
     * Null until setOnCommentClickListener is called; until then, taps on an attachment do
     * nothing.
     */
    private var commentClickListener: ((Document?) -> Unit)? = null

    fun setOnCommentClickListener(listener: (Document?) -> Unit) {
        commentClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val binding: ItemCommentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(message: MessageData) {
            val context = binding.root.context
            // Messages whose updatedBy equals subscriberId show the "you" string instead of the
            // author's name.
            binding.textCommentBy.text =
                if (message.updatedBy == subscriberId) context.getString(R.string.ticket_comment_by_you) else message.updatedByName
            binding.textComment.text = message.message
            // The typeface is set in both branches because a recycled row may still be bold from
            // the message it showed before.
            binding.textComment.setTypeface(null,
                if (unReadMessages?.contains(message.messageId) == true) Typeface.BOLD else Typeface.NORMAL)
            binding.textCommentDate.text = message.messageDate.format("dd MMMM yyyy, hh:mm aa")
            // Rows are recycled, so the previous message's previews are removed first; without
            // this, attachments would pile up on each rebind.
            binding.layoutCommentDocuments.removeAllViews()
            message.documents.orEmpty().forEach { document ->
                val preview = ItemAttachmentPreviewBinding.inflate(LayoutInflater.from(context), binding.layoutCommentDocuments, true)
                // These previews stand for attachments that already exist, so their progress bar
                // is hidden.
                preview.progressBar.visibility = android.view.View.GONE
                preview.imageDocument.contentDescription = document.fileName
                // The tap hands over this row's document, and the listener decides whether to view
                // it or download it.
                preview.imageButtonDownload.setOnClickListener { commentClickListener?.invoke(document) }
            }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<MessageData>() {
            override fun areItemsTheSame(oldItem: MessageData, newItem: MessageData) = oldItem.messageId == newItem.messageId
            // Contents are compared with equals, so a message is redrawn whenever any of its
            // fields differs.
            override fun areContentsTheSame(oldItem: MessageData, newItem: MessageData) = oldItem == newItem
        }
    }
}
