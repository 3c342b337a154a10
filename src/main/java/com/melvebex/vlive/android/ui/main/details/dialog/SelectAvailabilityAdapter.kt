/*
 * Lists the availability options for one item as selectable price rows in a RecyclerView. Each row
 * shows a quality badge, whether it allows download or streaming, and a rupee price, and at most
 * one row is highlighted. Tapping a row stores its position in selectedPosition and rebinds the
 * whole list, so the old row loses its highlight and the new one gains it. selectedPosition is
 * public, so other code can read or preset it.
 */
package com.melvebex.vlive.android.ui.main.details.dialog

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.api.model.AvailabilityData
import com.api.model.PriceClassType
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.databinding.ItemPriceModelBinding

class SelectAvailabilityAdapter(val list: List<AvailabilityData>) :
    RecyclerView.Adapter<SelectAvailabilityAdapter.ViewHolder>() {


    /**
     * Index into list of the highlighted row; -1 means nothing is selected, because it matches no
     * adapter position.
     */
    var selectedPosition = -1


    inner class ViewHolder(val itemPriceModelBinding: ItemPriceModelBinding) :
        RecyclerView.ViewHolder(itemPriceModelBinding.root) {

        fun bind() {
            val position = adapterPosition
            // Binding is skipped when the holder has no adapter position.
            if (position != RecyclerView.NO_POSITION) {


                val getPriceClassData = list[position]

                // Only the exact value "SD" gets the SD badge; every other quality, null included,
                // gets the ic_4k badge.
                if (getPriceClassData.quality == "SD") {
                    itemPriceModelBinding.textQuality.background =
                        ContextCompat.getDrawable(itemPriceModelBinding.root.context, R.drawable.ic_sd)
                } else {
                    itemPriceModelBinding.textQuality.background =
                        ContextCompat.getDrawable(itemPriceModelBinding.root.context, R.drawable.ic_4k)
                }

                itemPriceModelBinding.textQuality.text =getPriceClassData.quality

                // Only accesstype "ALL" is described as download-enabled; every other value is
                // labelled as streaming.
                if (getPriceClassData.accesstype == "ALL") {
                    itemPriceModelBinding.textDescription.text =
                        itemPriceModelBinding.root.context.getString(R.string.download_enabled)
                } else {
                    itemPriceModelBinding.textDescription.text =
                        itemPriceModelBinding.root.context.getString(R.string.stream)
                }


                // Takes the first GENERAL price whose currency equals the R.string.inr text, so
                // the currency code must match that resource exactly; the price is divided by 100
                // for display, e.g. a stored 14900 shows as 149 after the rupee symbol.
                val priceIndex = getPriceClassData.priceclassdetail?.filter {
                    it.priceclasstype == PriceClassType.GENERAL
                            && it.currency == itemPriceModelBinding.root.context.getString(R.string.inr)
                }?.firstOrNull()

                if (priceIndex != null) {
                    itemPriceModelBinding.textAmount.text = (itemPriceModelBinding.root.context
                        .getString(R.string.rupee_symbol)) + (priceIndex.price?.div(100))
                }

                // The selected row is fully opaque on the price_class_background drawable; other
                // rows are dimmed to 0.7 alpha on a transparent background.
                if (position == selectedPosition) {
                    itemPriceModelBinding.textDescription.alpha = 1.0f
                    itemPriceModelBinding.textAmount.alpha = 1.0f

                    itemPriceModelBinding.rootLayout.background =
                        ContextCompat.getDrawable(itemPriceModelBinding.root.context, R.drawable.price_class_background)
                } else {
                    itemPriceModelBinding.textDescription.alpha = 0.7f
                    itemPriceModelBinding.textAmount.alpha = 0.7f

                    itemPriceModelBinding.rootLayout.setBackgroundColor(Color.TRANSPARENT)
                }

                // The listener captures the position from this bind, and notifyDataSetChanged
                // rebinds every row so the highlight moves.
                itemView.setOnClickListener {
                    selectedPosition = position
                    notifyDataSetChanged()
                }

            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPriceModelBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        return list.size
    }


}
