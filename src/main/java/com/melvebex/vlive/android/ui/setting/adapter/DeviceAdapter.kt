/*
 * Shows the user's devices as paged rows, each with a switch to enable or disable the device and a
 * delete button. These actions are reported through callbacks registered with updateDeviceStatus
 * and deleteDevice. Enabling is gated by isMaxEnabledDevice, which compares the enabled count
 * against the limit set by updateMaxDeviceSize. Each bound row shows an icon chosen by device
 * type, a relative last-login time from timeAgo, and the login country. Clicking a switch records
 * that row's views in shared fields, so updateDevice can later restyle them from the item's
 * current state.
 */
package com.melvebex.vlive.android.ui.setting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.api.model.subscriber.Device
import com.melvebex.core.extensions.formatTz
import com.melvebex.core.extensions.isMobile
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.databinding.ItemDeviceBinding
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import com.melvebex.vlive.android.util.convertSecondsToDate
import com.melvebex.vlive.android.util.displayCountry
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.show
import com.melvebex.vlive.android.util.toSeconds
import com.melvebex.widget.PagedRecyclerViewAdapter
import java.util.Locale
import java.util.concurrent.TimeUnit

class DeviceAdapter(private var limit: Boolean = false) : PagedRecyclerViewAdapter<Device, DeviceAdapter.ViewHolder>(
        list = ArrayList()
) {
    /**
     * Lengths in seconds, because timeAgo works in epoch seconds: 1, 60, 3600 and 86400.
     */
    private val SECOND: Int = 1
    private val MINUTE: Int = 60 * SECOND
    private val HOUR: Int = 60 * MINUTE
    private val DAY: Int = 24 * HOUR

    /**
     * These three are set only inside a switch click listener, to the views of the last clicked
     * row; until a switch is clicked they stay null and updateDevice changes nothing on screen.
     */
    private var mSwitchEnable: SwitchCompat? = null
    private var mTextDeviceInfo: TextView? = null
    private var mImageIcon: ImageView? = null
    /**
     * Read by isMaxEnabledDevice and used as the quantity for the limit-exceeded message.
     */
    private var maxDeviceLimit: Int = 0

    override fun initViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ItemDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            ViewHolder(it)
        }
    }

    override fun bindViewHolder(position: Int, holder: ViewHolder) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        // A null backing list counts as zero rows.
        return immutableList()?.size ?: 0
    }

    /**
     * Stays null until updateDeviceStatus is called; in that case toggling changes only the device
     * object and the switch.
     */
    private var updateDeviceStatus: ((device: Device, status: Boolean, position: Int) -> Unit)? =
            null

    /**
     * Restyles the shared views from the item at the given position, so the result matches a row
     * only when that position is the row clicked last.
     */
    fun updateDevice(position: Int) {
        val item: Device? = getItem(position)
        item?.let {
            if (item.isEnable) {
                mSwitchEnable?.isChecked = true
                mTextDeviceInfo?.alpha = 1f
                mImageIcon?.alpha = 1f
            } else {
                mSwitchEnable?.isChecked = false

                mTextDeviceInfo?.alpha = .5f
                mImageIcon?.alpha = .5f
            }
        }
    }

    /**
     * Null entries are skipped. A null list allows enabling. The check passes while the enabled
     * count is below maxDeviceLimit.
     */
    fun isMaxEnabledDevice(): Boolean {
        var count = 0
        immutableList()?.let {
            // If the list reads as null here, this returns false and enabling is blocked.
            for (data in immutableList() ?: return false) {
                if (data != null) {
                    if (data.isEnable) {
                        count++
                    }
                }
            }
            // Example: with a limit of 3, two enabled devices give 2 < 3, so one more may be
            // enabled, while three give false.
            return count < maxDeviceLimit
        }
        return true
    }

    private var deleteDevice: ((device: Device, position: Int) -> Unit)? = null

    fun deleteDevice(deleteDevice: (device: Device, position: Int) -> Unit) {
        this.deleteDevice = deleteDevice
    }

    fun updateDeviceStatus(updateDeviceStatus: (device: Device, status: Boolean, position: Int) -> Unit) {
        this.updateDeviceStatus = updateDeviceStatus
    }

    inner class ViewHolder(val itemDeviceBinding: ItemDeviceBinding) : RecyclerView.ViewHolder(itemDeviceBinding.root) {

        fun bind() {
            // This local shadows the holder property, so the click listeners below capture the
            // position from bind time, not from click time.
            val adapterPosition = adapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                adapterPosition.let { position ->
                    val device = getItem(position)!!
                    itemDeviceBinding.run {
                        val context = root.context

                        textDeviceInfo.text = "${device.model}:${device.devicename}"

                        // Types are matched ignoring case; any unmatched type falls back to the TV
                        // icon.
                        val icon = when {
                            device.devicetype.equals("MOBILE", ignoreCase = true) -> {
                                ContextCompat.getDrawable(context, R.drawable.ic_live)
                            }
                            device.devicetype.equals("TABLET",
                                    ignoreCase = true) -> {
                                ContextCompat.getDrawable(context, R.drawable.ic_music)
                            }
                            device.devicetype.equals("STB", ignoreCase = true) -> {
                                ContextCompat.getDrawable(context, R.drawable.ic_setup)
                            }
                            device.devicetype.equals("PC", ignoreCase = true) -> {
                                ContextCompat.getDrawable(context, R.drawable.ic_live)
                            }
                            device.devicetype.equals("CONSOLE",
                                    ignoreCase = true) -> {
                                ContextCompat.getDrawable(context, R.drawable.ic_live)
                            }
                            else -> {
                                ContextCompat.getDrawable(context, R.drawable.ic_tv)
                            }
                        }

                        imageIcon.setImageDrawable(icon)

                        if (context.isMobile) {
                            imageIcon.background = ContextCompat.getDrawable(context, R.drawable.circular_white_bg)
                        }

                        // Disabled devices are dimmed to half opacity; updateDevice repeats the
                        // same styling.
                        if (device.isEnable) {
                            switchEnable.isChecked = true
                            textDeviceInfo.alpha = 1f
                            imageIcon.alpha = 1f
                        } else {
                            switchEnable.isChecked = false
                            textDeviceInfo.alpha = .5f
                            imageIcon.alpha = .5f
                        }

                        // The current device cannot be deleted from this row and shows a red
                        // active label in place of a last-seen time.
                        if (device.isCurrentDevice) {
                            imageDelete.hide()
                            this.textDeviceCreatedDate.text = context.getString(R.string.active_now)
                            this.textDeviceCreatedDate.setTextColor(ContextCompat.getColor(context, R.color.c_red_1))
                        } else {
                            imageDelete.show()
                            // lastLogin is parsed as UTC in the given pattern and turned into
                            // epoch seconds for timeAgo; a missing value or a null parse result
                            // gives empty text.
                            textDeviceCreatedDate.text = String.format(Locale.ENGLISH,
                                    timeAgo(context, device.lastLogin?.let { it.formatTz("UTC", "yyyy-MM-dd HH:mm:ss")?.time?.toSeconds() }))
                        }

                        textDeviceActive.text = displayCountry(device.loginlocation)

                        // By the time the click listener runs the switch has already flipped, so
                        // isChecked is the requested new state.
                        switchEnable.setOnClickListener {
                            if (switchEnable.isChecked) {
                                if (isMaxEnabledDevice()) {
                                    // The status string is changed on the Device object itself
                                    // before the callback, so a later bind of this row shows it.
                                    device.devicestatus = "ENABLED"
                                    AnalyticsProvider.getInstance()?.tracker?.enableDeviceEvent(device.deviceid, true)
                                    updateDeviceStatus?.invoke(device, true, adapterPosition)
                                } else {
                                    // Over the limit, the switch is flipped back, and no status
                                    // change, analytics event or callback happens.
                                    switchEnable.isChecked = false
                                    context.toast(context.resources.getQuantityString(R.plurals.device_limit_exceed_message, maxDeviceLimit))
                                }
                            } else {
                                device.devicestatus = "DISABLED"
                                AnalyticsProvider.getInstance()?.tracker?.enableDeviceEvent(device.deviceid, false)
                                updateDeviceStatus?.invoke(device, false, adapterPosition)
                            }
                            // Remembers this row's views for a later updateDevice call; this runs
                            // after the callback, on both branches.
                            mSwitchEnable = switchEnable
                            mTextDeviceInfo = textDeviceInfo
                            mImageIcon = imageIcon
                        }

                        imageDelete.setOnClickListener {
                            // The position passed is the one captured at bind time.
                            deleteDevice?.invoke(device, adapterPosition)
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns an epoch-seconds login time into a relative label: null gives empty text, a time after
     * now or not positive gives "in the future", and spans of a day or more fall back to a
     * calendar date.
     */
    fun timeAgo(context: Context, time: Long?): String {
        if (time == null) return ""
        val utcFuture = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

        if (time > utcFuture || time <= 0) return "in the future"

        val diff: Long = utcFuture - time
        // Example: a difference of 90 seconds is not under 60 but is under 120, so it reads as one
        // minute ago; 7200 seconds fails the under-two-hours case and gives 7200 / 3600 = 2 hours
        // ago.
        return when {
            diff < 2 * 1 -> context.getString(R.string.second_ago)
            diff < MINUTE -> String.format(Locale.ENGLISH, context.getString(R.string.seconds_ago), diff)
            diff < 2 * MINUTE -> context.getString(R.string.minute_ago)
            diff < 60 * MINUTE -> String.format(Locale.ENGLISH, context.getString(R.string.minutes_ago), diff / MINUTE)
            diff < 2 * HOUR -> context.getString(R.string.hour_ago)
            diff < 24 * HOUR -> String.format(Locale.ENGLISH, context.getString(R.string.hours_ago), diff / HOUR)
            else -> convertSecondsToDate(time)
        }
    }

    /**
     * Call this before users toggle switches. Until then the limit is 0, so no device can be
     * enabled.
     */
    fun updateMaxDeviceSize(size: Int) {
        this.maxDeviceLimit = size
    }
}
