/*
 * Lists domain names as styled buttons in a RecyclerView and reports the tapped name to a
 * DomainClickListener. The adapter holds the caller's mutable list and appends to it directly, so
 * the caller sees every domain that is added.
 */
package com.ixtadex.nvkc.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.ixtadex.nvkc.controllers.ThemeController
import com.ixtadex.nvkc.main.R
import com.ixtadex.nvkc.usecases.login.view.DomainClickListener

class DomainAdapter(
    private val domains: MutableList<String>,
    private val context: Context,
    private val onClickListener: DomainClickListener
) :
    RecyclerView.Adapter<DomainAdapter.ViewHolder>() {

    class ViewHolder(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {
        var domainName: Button

        init {
            domainName = itemLayoutView.findViewById(R.id.domainButton)
            // Each holder styles its button once, when it is created, so recycled rows keep the
            // secondary style without restyling in onBindViewHolder.
            ThemeController.styleSecondaryButton(itemLayoutView.findViewById(R.id.domainButton))

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val domainView = inflater.inflate(R.layout.list_item_domain, parent, false)
        return ViewHolder(domainView)
    }

    override fun getItemCount(): Int {
        return domains.size
    }

    fun add(domain: String) {
        // Duplicates are ignored, so adding a domain that is already listed leaves both the list
        // and the view untouched.
        if (!domains.contains(domain)) {
            domains.add(domain)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val domainName = domains[position]
        // The listener captures the name at this position when the row is bound, and it replaces
        // any listener left from the row's earlier use.
        holder.itemView.setOnClickListener {
            onClickListener.onClick(domainName)
        }

        holder.domainName.text = domainName
    }


}
