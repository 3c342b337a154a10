/*
 * Shows a fixed FAQ list in rows inflated from item_faq, one row per entry. The adapter never
 * changes the list, so the item count is always its size.
 */
package com.melvebex.vlive.android.ui.help.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.api.model.FaqList
import com.melvebex.vlive.android.R

/** FAQ rows: the question, with its answer shown and hidden by a tap. */
class FaqAdapter(private val list: List<FaqList.Faq>) : RecyclerView.Adapter<FaqAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireNotNull fails at holder creation if item_faq lacks either view id, not later on
         * bind.
         */
        val question: TextView = requireNotNull(view.findViewById(R.id.textQuestion))
        val answer: TextView = requireNotNull(view.findViewById(R.id.textAnswer))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_faq, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.question.text = list[position].question
        holder.answer.text = list[position].answer
        // Recycled holders can arrive with another row's answer open, so each bind starts
        // collapsed; open answers close when scrolled away.
        holder.answer.visibility = View.GONE
        // Replaced on every bind, so a tap only toggles the answer of the row currently bound to
        // this holder.
        holder.itemView.setOnClickListener {
            holder.answer.visibility = if (holder.answer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }
}
