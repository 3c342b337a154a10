/*
 * Renders each row as the TextView of item_choose_profile and uses the item count and view type to
 * append one manage row after the profiles. Click handling goes to four listeners that the owner
 * sets. The adapter only decides which listener fires, and it builds the PIN dialog itself,
 * passing that dialog on along with the typed PIN.
 */
package com.melvebex.vlive.android.ui.profile.chooseprofile.adapter

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.api.model.subscriber.Profile
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.adapter.diff.ProfileDiff
import com.melvebex.vlive.android.databinding.DialogSwitchBinding

/**
 * The profiles to choose from, then a row to manage them when showManage. A tap on the selected
 * profile keeps it; another profile is switched to at once, or after its PIN is typed in the
 * switch dialog when it has one.
 */
class ChooseProfileAdapter(
    profileDiff: ProfileDiff,
    private val profileType: String,
    private val showManage: Boolean,
    private val hideAddProfile: Boolean?
) : ListAdapter<Profile, RecyclerView.ViewHolder>(profileDiff) {

    /**
     * Gets the profile, the typed PIN and the PIN dialog, or a null PIN and null dialog for a
     * profile without a PIN.
     */
    private var onContentClick: ((Profile?, String?, Dialog?) -> Unit)? = null
    private var onManageProfile: (() -> Unit)? = null
    /**
     * Fires on a tap on the profile that is already selected.
     */
    private var onSelectedProfile: ((Profile) -> Unit)? = null
    private var onForgotPin: ((Profile) -> Unit)? = null

    fun setOnContentClickListener(listener: (Profile?, String?, Dialog?) -> Unit) {
        onContentClick = listener
    }

    fun manageProfileClickListener(listener: () -> Unit) {
        onManageProfile = listener
    }

    fun selectedProfileClickListener(listener: (Profile) -> Unit) {
        onSelectedProfile = listener
    }

    fun forgotPinClickListener(listener: (Profile) -> Unit) {
        onForgotPin = listener
    }

    /**
     * For example, 3 profiles with showManage give 4 rows, and position 3 is the manage row.
     */
    override fun getItemCount() = super.getItemCount() + if (showManage) 1 else 0

    /**
     * Positions past the profiles map to the manage row, which exists only when showManage adds
     * it.
     */
    override fun getItemViewType(position: Int) = if (position < super.getItemCount()) TYPE_PROFILE else TYPE_MANAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_choose_profile, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The root of the inflated layout must be a TextView, or this cast throws.
        val name = holder.itemView as TextView
        if (getItemViewType(position) == TYPE_MANAGE) {
            // A kid cannot manage profiles; with the profile limit reached they can only be edited.
            name.setText(if (hideAddProfile == true) R.string.edit_profiles else R.string.manage_profiles)
            // Only the exact type KID disables the row; the click listener is still set.
            holder.itemView.isEnabled = profileType != "KID"
            holder.itemView.setOnClickListener { onManageProfile?.invoke() }
            return
        }
        val profile = getItem(position)
        name.text = profile.profileName
        name.isSelected = profile.isSelected
        // Each bind sets a new listener for this row's profile, so a recycled row never fires for
        // an old profile.
        holder.itemView.setOnClickListener {
            when {
                profile.isSelected -> onSelectedProfile?.invoke(profile)
                // Only the exact value ENABLED asks for a PIN; any other value switches directly.
                profile.profilePin == "ENABLED" -> showPinDialog(it, profile)
                else -> onContentClick?.invoke(profile, null, null)
            }
        }
    }

    private fun showPinDialog(view: View, profile: Profile) {
        // A new dialog is built on each tap, and the adapter does not keep it.
        val dialog = Dialog(view.context, R.style.AppTheme_DialogTheme)
        val binding = DialogSwitchBinding.inflate(LayoutInflater.from(view.context))
        binding.textProfileTitle.text = profile.profileName
        binding.groupPin.visibility = View.VISIBLE
        binding.imageButtonClose.setOnClickListener { dialog.dismiss() }
        binding.forgotPin.setOnClickListener {
            dialog.dismiss()
            onForgotPin?.invoke(profile)
        }
        binding.buttonSwitch.setOnClickListener {
            // The four fields are joined in order. For example, 1, 2, empty, 4 give 124 with
            // length 3, so the error label is shown and nothing is sent.
            val pin = listOf(binding.editTextPinFirst, binding.editTextPinSecond, binding.editTextPinThird,
                binding.editTextPinFourth).joinToString("") { it.text.toString() }
            // The dialog stays open here; only the listener that receives it can close it.
            if (pin.length == PIN_LENGTH) onContentClick?.invoke(profile, pin, dialog)
            else binding.textLabelPin.setText(R.string.error_invalid_pin_length)
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    private companion object {
        const val TYPE_PROFILE = 0
        const val TYPE_MANAGE = 1
        const val PIN_LENGTH = 4
    }
}
