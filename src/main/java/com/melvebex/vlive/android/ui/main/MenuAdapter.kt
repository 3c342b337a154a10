package com.melvebex.vlive.android.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.api.db.PrefManager
import com.api.model.config.Menu
import com.melvebex.vlive.android.base.glide.GlideApp
import com.melvebex.vlive.android.databinding.ItemTopMenuBinding
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.show

/**
 * The entries of the drawer's side menu (a grid, or a list in bottom-menu mode) or of the top menu
 * strip (isHorizontal: titles only). The checked entry is the one whose flag is set.
 */
class MenuAdapter(
    val list: List<Menu>?,
    private val prefManager: PrefManager,
    private val isBottomMenu: Boolean,
    private val isHorizontal: Boolean = false
) : RecyclerView.Adapter<MenuAdapter.ViewHolder>() {

    var menuClickListener: ((Menu?) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemTopMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        list?.get(position)?.let { holder.bind(it) }
    }

    fun getCheckedMenuPosition(): Int? = list?.indexOfFirst { it.flag }?.takeIf { it >= 0 }

    fun uncheck() {
        list?.forEach { it.flag = false }
    }

    fun check(menuId: String) {
        list?.forEach { it.flag = it.id == menuId }
    }

    inner class ViewHolder(private val binding: ItemTopMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(menu: Menu) {
            binding.textMenu.text =
                menu.title?.get(prefManager.languageCode) ?: menu.title?.get("default") ?: ""
            binding.viewContainer.isSelected = menu.flag
            binding.textMenu.isSelected = menu.flag
            if (isHorizontal || menu.menuIcon.isNullOrEmpty()) {
                binding.imgMenu.hide()
            } else {
                binding.imgMenu.show()
                GlideApp.with(binding.imgMenu).load(menu.menuIcon).into(binding.imgMenu)
            }
            if (isBottomMenu) binding.viewDivider.show() else binding.viewDivider.hide()
            binding.viewContainer.setOnClickListener {
                menu.id?.let { check(it) }
                notifyDataSetChanged()
                menuClickListener?.invoke(menu)
            }
        }
    }
}
