/*
 * Shows the groups of a GroupModel as styled buttons and passes the tapped group to a
 * GroupFragment.GroupClickListener. The adapter sorts the model's own group list in place when it
 * is constructed, so adapter positions follow the sorted order in the model from then on.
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
import com.ixtadex.nvkc.usecases.login.model.GroupModel
import com.ixtadex.nvkc.usecases.login.view.GroupFragment

class GroupAdapter(
    private var model: GroupModel,
    private val context: Context,
    private val onClickListener: GroupFragment.GroupClickListener
) :
    RecyclerView.Adapter<GroupAdapter.ViewHolder>() {

    init {
        val groups = model.groups

        if (groups.size > 1) {
            // The sort changes model.groups itself, so any other holder of the same model sees the
            // new order. An empty list or a single group is left as it is.
            groups.sortBy { it.Name }
        }
    }

    class ViewHolder(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {
        var groupName: Button

        init {
            groupName = itemLayoutView.findViewById(R.id.groupButton)
            ThemeController.styleSecondaryButton(itemLayoutView.findViewById(R.id.groupButton))

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val groupView = inflater.inflate(R.layout.list_item_group, parent, false)
        return ViewHolder(groupView)
    }

    override fun getItemCount(): Int {
        return model.groups.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val group = model.groups[position]

        holder.itemView.setOnClickListener {
            // The whole group object captured at bind time is passed on, not just the Name shown
            // on the button.
            onClickListener.onClick(group)
        }

        holder.groupName.text = group.Name
    }


}
