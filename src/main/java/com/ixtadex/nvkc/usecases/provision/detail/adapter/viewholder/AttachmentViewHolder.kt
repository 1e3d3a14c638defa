/*
 * Fills a card with an attachments title and one clickable row per entry in the provision's
 * Bijlagen list. bind inflates each row, stores the entry's Key and Value on it as tags and gives
 * every row the same listener, so the caller's listener tells rows apart by those tags.
 */
package com.ixtadex.nvkc.usecases.provision.detail.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixtadex.nvkc.main.R
import com.ixtadex.nvkc.objects.KeyValueItem
import com.ixtadex.nvkc.objects.Provision

class AttachmentViewHolder(private val inflater: LayoutInflater, val itemLayoutView: View): RecyclerView.ViewHolder(itemLayoutView) {

    val cardListView: LinearLayout = itemLayoutView.findViewById(R.id.cardListView)

    fun bind(model: Provision, bijlageClick: View.OnClickListener) {
        // Only populate the card on the first bind.
        if(cardListView.childCount == 0){
            //TITLE
            val titleView = inflater.inflate(R.layout.listitem_card_title, null) as TextView
            titleView.text = "Bijlagen"

            cardListView.addView(titleView)

            // Rows follow list order; an empty Bijlagen list leaves only the title in the card.
            for (i in 0 until model.Bijlagen.size) {
                val bijlage: KeyValueItem = model.Bijlagen[i]

                val bijlageView = inflater.inflate(R.layout.listitem_categorie, null)
                // Key is both the visible label and the tagTitel tag, and Value goes under tagUrl,
                // so a click carries both without a lookup.
                bijlageView.setTag(R.string.tagTitel, bijlage.Key)
                bijlageView.setTag(R.string.tagUrl, bijlage.Value)
                bijlageView.isClickable = true
                bijlageView.setOnClickListener(bijlageClick)
                val bijlageTitle = bijlageView.findViewById<TextView>(android.R.id.text1)
                bijlageTitle.text = bijlage.Key
                // Attachment icon on the left and arrow on the right; the zeros mean no drawable
                // above or below.
                bijlageTitle.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.bijlage,
                    0,
                    R.drawable.list_arrow,
                    0
                )
                cardListView.addView(bijlageView)
            }
        }
    }
}
