/*
 * Shows stored notifications in a RecyclerView, with DiffUtil diffing each new list against the
 * old one. Binding fills the title, message, time and an optional poster. The hosting screen
 * registers the click and delete callbacks, and each row's foreground and delete views call them
 * with the row's notification.
 */
package com.melvebex.vlive.android.ui.notification.adapter

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.api.model.notification.Notification
import com.melvebex.vlive.android.base.glide.GlideApp
import com.melvebex.vlive.android.databinding.ItemNotificationBinding

/**
 * The stored notifications; a tap on a row acts on it, the revealed delete button removes it.
 */
class NotificationAdapter : ListAdapter<Notification, NotificationAdapter.ViewHolder>(NotificationDiff()) {

    /**
     * Null until the screen sets it; a tap before then does nothing.
     */
    private var clickListener: ((Notification) -> Unit)? = null
    private var swipeDeleteListener: ((Notification) -> Unit)? = null

    fun setOnNotificationClickListener(listener: (Notification) -> Unit) {
        clickListener = listener
    }

    fun setSwipeDeleteListener(listener: (Notification) -> Unit) {
        swipeDeleteListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(val binding: ItemNotificationBinding) : RecyclerView.ViewHolder(binding.root)

    private fun ViewHolder.bind(notification: Notification) = binding.apply {
        textTitle.text = notification.title
        textDescription.text = notification.message
        /**
         * Only the time of day is shown, in the device's 12- or 24-hour format.
         */
        textDuration.text = DateFormat.getTimeFormat(root.context).format(notification.notificationTime)
        /**
         * Rows are recycled, so visibility is set in both branches; otherwise a row without an
         * image could keep an earlier row's poster.
         */
        if (notification.imageUrl.isNullOrEmpty()) {
            cardPoster.visibility = View.GONE
        } else {
            cardPoster.visibility = View.VISIBLE
            GlideApp.with(imagePoster).load(notification.imageUrl).into(imagePoster)
        }
        /**
         * The listener field is read at tap time, so one set after binding still applies.
         */
        foregroundView.setOnClickListener { clickListener?.invoke(notification) }
        textDelete.setOnClickListener { swipeDeleteListener?.invoke(notification) }
    }

    private class NotificationDiff : DiffUtil.ItemCallback<Notification>() {
        /**
         * Rows are matched by notificationId and redrawn when the items differ by ==.
         */
        override fun areItemsTheSame(oldItem: Notification, newItem: Notification) = oldItem.notificationId == newItem.notificationId
        override fun areContentsTheSame(oldItem: Notification, newItem: Notification) = oldItem == newItem
    }
}
