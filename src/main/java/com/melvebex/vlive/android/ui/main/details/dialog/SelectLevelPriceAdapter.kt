/*
 * Shows price rows for one Content, each with a quality badge, season and episode counts, a title,
 * a rupee price and a landscape poster. One row at a time is highlighted through selectedPosition,
 * with -1 meaning none; a tap stores the row's position and rebinds the list. Whenever the
 * selected row is bound, the listener set through setOnClickListener is called, so it runs on each
 * rebind of that row, not only on the tap. clearSelection resets to -1 and rebinds.
 */
package com.melvebex.vlive.android.ui.main.details.dialog

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.api.model.AvailabilityData
import com.api.model.PriceClassType
import com.api.model.content.Content
import com.api.model.content.Orientation
import com.api.model.content.poster
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.glide.GlideApp
import com.melvebex.vlive.android.databinding.ItemLevelPriceBinding

/**
 * seasonCount is shown as given, or empty when null, on every row, while episodeCount is used only
 * when isSeriousLevel is true.
 */
class SelectLevelPriceAdapter(
    val list: List<AvailabilityData>, val content: Content, val isSeriousLevel: Boolean = false,
    val seasonCount: String?, val episodeCount: Int? = null
) :
    RecyclerView.Adapter<SelectLevelPriceAdapter.ViewHolder>() {


    var selectedPosition = -1
    /**
     * Takes no arguments, so it cannot say which row was chosen; the caller reads selectedPosition
     * for that.
     */
    var onSelectionListener: (() -> Unit)? = null


    inner class ViewHolder(val itemLevelPriceBinding: ItemLevelPriceBinding) :
        RecyclerView.ViewHolder(itemLevelPriceBinding.root) {

        fun bind() {
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val context = itemLevelPriceBinding.root.context

                val getPriceClassData = list[position]

                if (getPriceClassData.quality == "SD") {
                    itemLevelPriceBinding.textQuality.background =
                        ContextCompat.getDrawable(context, R.drawable.ic_sd)
                } else {
                    itemLevelPriceBinding.textQuality.background =
                        ContextCompat.getDrawable(context, R.drawable.ic_4k)
                }

                itemLevelPriceBinding.textQuality.text = getPriceClassData.quality

                itemLevelPriceBinding.textEpisodeCount.text = seasonCount.orEmpty()

                // When true, content.seasonCount 3 and episodeCount 24 give 3 followed by the
                // season string, then 24 followed by the episodes string; when false,
                // content.episodeCount is shown and the title is formatted through
                // R.string.season_title with the season number and content title.
                if (isSeriousLevel) {
                    itemLevelPriceBinding.textDescription.text = "${content.seasonCount} ${context.getString(R.string.season)}, $episodeCount ${context.getString(R.string.episodes)}"
                    itemLevelPriceBinding.textTitle.text = content.title
                } else {
                    itemLevelPriceBinding.textDescription.text = "${content.episodeCount} ${context.getString(R.string.episodes)}"
                    itemLevelPriceBinding.textTitle.text = context.getString(R.string.season_title, content.seasonNum.toString(), content.title)
                }

                // The first GENERAL entry in the currency named by R.string.inr is used, and its
                // price is divided by 100 for display.
                val priceIndex = getPriceClassData.priceclassdetail?.filter {
                    it.priceclasstype == PriceClassType.GENERAL && it.currency == context.getString(R.string.inr)
                }?.firstOrNull()

                if (priceIndex != null) {
                    itemLevelPriceBinding.textAmount.text =
                        context.getString(R.string.rupee_symbol) + (priceIndex.price?.div(100))
                }

                if (position == selectedPosition) {
                    itemLevelPriceBinding.textDescription.alpha = 1.0f
                    itemLevelPriceBinding.textAmount.alpha = 1.0f

                    itemLevelPriceBinding.rootLayout.background = ContextCompat.getDrawable(
                        context, R.drawable.price_class_background
                    )

                    // Because this runs during binding, every rebind of the selected row calls the
                    // listener again.
                    onSelectionListener?.invoke()
                } else {
                    itemLevelPriceBinding.textDescription.alpha = 0.7f
                    itemLevelPriceBinding.textAmount.alpha = 0.7f

                    itemLevelPriceBinding.rootLayout.setBackgroundColor(Color.TRANSPARENT)
                }

                // The position is captured at bind time; the full rebind clears the old highlight
                // and calls the listener for the new row.
                itemView.setOnClickListener {
                    selectedPosition = position
                    notifyDataSetChanged()
                }

                // The poster comes from the shared content on every bind, so each row shows the
                // same landscape image.
                GlideApp.with(itemView)
                    .load(content.poster(Orientation.LANDSCAPE))
                    .into(itemLevelPriceBinding.imagePoster)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemLevelPriceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Resets to no selection; the listener is not called, because no row matches -1.
     */
    fun clearSelection() {
        selectedPosition = -1
        notifyDataSetChanged()
    }

    fun setOnClickListener(onClickListener : () -> Unit) {
        onSelectionListener = onClickListener
    }

}
