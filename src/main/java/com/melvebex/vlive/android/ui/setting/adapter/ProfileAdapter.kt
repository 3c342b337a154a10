/*
 * Binds a fixed list of profiles and turns taps into callbacks that the host sets through the
 * three listener setters. A row tap either calls the switch callback at once, or first opens a PIN
 * dialog whose switch button passes the typed digits and that dialog, so the host can close it
 * afterwards. The delete dialog dismisses itself before reporting the profile id. The forgot-PIN
 * link hands the host the PIN dialog while it is still open. Listeners are read only when a click
 * happens, so setting them after binding still takes effect.
 */
package com.melvebex.vlive.android.ui.setting.adapter

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.api.model.subscriber.Profile
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.glide.GlideApp
import com.melvebex.vlive.android.databinding.DialogDeleteBinding
import com.melvebex.vlive.android.databinding.DialogSwitchBinding
import com.melvebex.vlive.android.databinding.ItemProfileBinding

/**
 * The subscriber's profiles. A tap switches to the profile, asking for its PIN first when it has
 * one (the PIN sheet also offers a PIN reset); the delete icon, shown on profiles other than the
 * master one, asks before deleting.
 */
class ProfileAdapter(
    private val activity: FragmentActivity,
    private val list: List<Profile>,
    private val isMasterProfile: String,
    private val isKidsProfile: Boolean
) : RecyclerView.Adapter<ProfileAdapter.ViewHolder>() {

    /**
     * Null until the host sets it, and every call is null-safe, so a tap with no listener does
     * nothing. The String is the PIN, which is empty for profiles without one, and the Dialog is
     * null in that case too.
     */
    private var switchProfile: ((Profile, String, Dialog?) -> Unit)? = null
    /**
     * Receives only profileId, and only after the confirm dialog has been dismissed.
     */
    private var deleteProfile: ((String) -> Unit)? = null
    /**
     * Gets the PIN dialog still open, so closing it is up to the listener.
     */
    private var forgotPin: ((Profile, Dialog) -> Unit)? = null

    fun switchProfileListener(listener: (Profile, String, Dialog?) -> Unit) {
        switchProfile = listener
    }

    fun deleteProfileListener(listener: (String) -> Unit) {
        deleteProfile = listener
    }

    fun forgotPinListener(listener: (Profile, Dialog) -> Unit) {
        forgotPin = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(list[position])

    override fun getItemCount(): Int = list.size

    /**
     * Builds a new dialog on every tap, so no PIN input carries over from an earlier attempt.
     */
    private fun showPinDialog(profile: Profile) {
        val dialog = Dialog(activity, R.style.AppTheme_DialogTheme)
        val binding = DialogSwitchBinding.inflate(activity.layoutInflater)
        binding.textProfileTitle.text = profile.profileName
        binding.groupPin.visibility = View.VISIBLE
        binding.imageButtonClose.setOnClickListener { dialog.dismiss() }
        binding.forgotPin.setOnClickListener { forgotPin?.invoke(profile, dialog) }
        binding.buttonSwitch.setOnClickListener {
            // Joins the four boxes in order, each trimmed, so boxes '1', ' 2', '3', '4' give
            // '1234'.
            val pin = listOf(binding.editTextPinFirst, binding.editTextPinSecond, binding.editTextPinThird,
                binding.editTextPinFourth).joinToString("") { it.text?.trim().toString() }
            // Only the length is checked, not that the characters are digits. An empty box, as in
            // '1', '2', '', '4' giving '124', shows the toast and keeps the dialog open.
            if (pin.length != PIN_LENGTH) activity.toast(R.string.invalid_pin)
            else switchProfile?.invoke(profile, pin, dialog)
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    /**
     * Close and cancel only dismiss; the confirm button alone reports a deletion.
     */
    private fun showDeleteDialog(profile: Profile) {
        val dialog = Dialog(activity, R.style.AppTheme_DialogTheme)
        val binding = DialogDeleteBinding.inflate(activity.layoutInflater)
        binding.labelProfileDeleteLabel.text = activity.getString(R.string.delete_profile, profile.profileName)
        binding.imageButtonClose.setOnClickListener { dialog.dismiss() }
        binding.buttonDeleteCancel.setOnClickListener { dialog.dismiss() }
        binding.buttonConfirmDelete.setOnClickListener {
            dialog.dismiss()
            deleteProfile?.invoke(profile.profileId)
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    inner class ViewHolder(private val binding: ItemProfileBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(profile: Profile) {
            binding.textProfileName.text = profile.profileName
            GlideApp.with(binding.imageProfile).load(profile.picture).profile().into(binding.imageProfile)
            // Only the exact string ENABLED counts as having a PIN. Any other value, or null,
            // shows no lock and switches without asking.
            val hasPin = profile.profilePin == "ENABLED"
            binding.imageLock.visibility = if (hasPin) View.VISIBLE else View.GONE
            // A kids profile deletes nothing; the master profile cannot be deleted.
            binding.imageDelete.visibility =
                if (!isKidsProfile && profile.profileId != isMasterProfile) View.VISIBLE else View.GONE
            // Set even when the icon is GONE, but a GONE view gets no taps, so it matters only for
            // visible icons.
            binding.imageDelete.setOnClickListener { showDeleteDialog(profile) }
            binding.root.setOnClickListener {
                // Uses the same callback as the PIN path, but with an empty PIN and a null dialog,
                // which the listener must accept.
                if (hasPin) showPinDialog(profile) else switchProfile?.invoke(profile, "", null)
            }
        }
    }

    private companion object {
        /**
         * Number of PIN boxes joined in showPinDialog.
         */
        const val PIN_LENGTH = 4
    }
}
