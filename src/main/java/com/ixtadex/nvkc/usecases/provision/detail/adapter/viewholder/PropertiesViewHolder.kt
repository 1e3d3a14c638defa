/*
 * Fills a provision detail card with one block per entry of the provision's Properties. For each
 * entry, bind inflates a card row holding a title view with the entry's Key and a text view with
 * its Value. The Value is turned from BB code into HTML and then into styled, clickable text
 * through TagHandler.
 */
package com.ixtadex.nvkc.usecases.provision.detail.adapter.viewholder

import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixtadex.nvkc.main.R
import com.ixtadex.nvkc.managers.LabgidsApplication
import com.ixtadex.nvkc.objects.Provision
import com.ixtadex.nvkc.services.TagHandler

class PropertiesViewHolder(private val inflater: LayoutInflater, val itemLayoutView: View): RecyclerView.ViewHolder(itemLayoutView){
    val cardListView: LinearLayout = itemLayoutView.findViewById(R.id.listitem_container)

    fun bind(model: Provision){
        // Rows are built only while the container is empty, so a later bind of this holder adds
        // nothing; e.g. a provision with 3 properties gives 3 rows on the first bind and still 3
        // afterwards.
        if(cardListView.childCount == 0) {
            for (i in 0 until model.Properties.size) {
                val listItemView = inflater.inflate(R.layout.listitem_card_properties, null)
                val layout = listItemView.findViewById<LinearLayout>(R.id.cardListView)

                val keyValueItem = model.Properties[i]
                val title = inflater.inflate(
                    R.layout.listitem_card_title,
                    null
                ) as TextView //vraag de XML op die je wilt zien
                title.text = keyValueItem.Key
                layout.addView(title)

                val text = inflater.inflate(
                    R.layout.listitem_card_text,
                    null
                ) as TextView //vraag de XML op die je wilt zien
                // LinkMovementMethod makes taps on link spans in the text open them; without it,
                // links show but cannot be followed.
                text.movementMethod = LinkMovementMethod.getInstance()

                val content = LabgidsApplication.getNiceHtmlFromBbCode(keyValueItem.Value)

                // The fromHtml overload with flags exists only from API 24 (N), so older versions
                // use the overload without flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    text.text = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY, null, TagHandler())
                } else {
                    text.text = Html.fromHtml(content, null, TagHandler())
                }
                // Only plain text without BB code gets automatic web links
                if (!keyValueItem.Value.contains("[")) {
                    Linkify.addLinks(text, Linkify.WEB_URLS)
                }
                layout.addView(text)
                cardListView.addView(listItemView)
            }
        }
    }

}
