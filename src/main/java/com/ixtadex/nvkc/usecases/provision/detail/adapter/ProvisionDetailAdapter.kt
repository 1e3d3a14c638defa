/*
 * Builds a RecyclerView list of detail sections for one Provision. When the adapter is attached,
 * it checks which fields of the model are filled and appends one ListEntry per section in a fixed
 * order. Each entry's enum ordinal is its view type, so getItemViewType, onCreateViewHolder and
 * onBindViewHolder all dispatch on the same number to pick a layout, create a holder and then bind
 * model data to it. Several sections share a layout or holder class, and some bindings depend on
 * which other entries exist. The click listeners passed in are handed to the factor, call and
 * attachment holders during binding.
 */
package com.ixtadex.nvkc.usecases.provision.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ixtadex.nvkc.controllers.SharedPreferencesController
import com.ixtadex.nvkc.main.R
import com.ixtadex.nvkc.objects.Provision
import com.ixtadex.nvkc.usecases.provision.detail.adapter.viewholder.AreaViewHolder
import com.ixtadex.nvkc.usecases.provision.detail.adapter.viewholder.AttachmentViewHolder
import com.ixtadex.nvkc.usecases.provision.detail.adapter.viewholder.CallViewHolder
import com.ixtadex.nvkc.usecases.provision.detail.adapter.viewholder.CollectionDetailViewHolder
import com.ixtadex.nvkc.usecases.provision.detail.adapter.viewholder.ColorViewHolder
import com.ixtadex.nvkc.usecases.provision.detail.adapter.viewholder.DefaultViewHolder
import com.ixtadex.nvkc.usecases.provision.detail.adapter.viewholder.FactorViewHolder
import com.ixtadex.nvkc.usecases.provision.detail.adapter.viewholder.ImageViewHolder
import com.ixtadex.nvkc.usecases.provision.detail.adapter.viewholder.PropertiesViewHolder
import com.ixtadex.nvkc.usecases.provision.detail.adapter.viewholder.ReferenceValuesViewHolder

/******************************************************************************************
 *
 *function: Adapter used for filling the recyclerview with the details of a provision
 *
 *****************************************************************************************/
class ProvisionDetailAdapter(private var model: Provision
                    , private val context: Context
                    , private val factorClick: View.OnClickListener
                    , private val callClick: View.OnClickListener
                    , private val attachmentClick: View.OnClickListener
                    , private val significantieClick: View.OnClickListener) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Sections to show, in display order; only createViewList adds to it.
     */
    private val viewEntries = mutableListOf<ListEntry>()


    /**
     * The list is built on attach, not in the constructor, so getItemCount returns 0 until the
     * adapter is attached. It is filled before super is called.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        createViewList()
        super.onAttachedToRecyclerView(recyclerView)
    }


    /**
     * Appends one entry per section whose data is present, checked in a fixed sequence that sets
     * the on-screen order. Empty Waardes, Volumes, Bijlagen and Properties count as absent,
     * Material is skipped when null or empty, and the other fields are skipped only when null.
     */
    private fun createViewList()
    {
        if(model.Waardes != null && model.Waardes!!.size > 0)
            viewEntries.add( ListEntry( ViewTypes.REFERENCE_VALUES ) )

        if(model.VialId != null)
            // Only the image entry starts with roundedTop set to true; every other entry passes or
            // defaults to false for both flags.
            viewEntries.add( ListEntry( ViewTypes.IMAGE, true, false ) )

        if(!model.Material.isNullOrEmpty())
            viewEntries.add( ListEntry( ViewTypes.COLLECTION_MATERIAL ) )

        if(model.VialType != null)
            viewEntries.add( ListEntry( ViewTypes.TUBE_TYPE ) )

        if(model.Volumes != null && model.Volumes!!.size > 0)
            viewEntries.add( ListEntry( ViewTypes.VOLUMES, false, false ) )

        if(model.Condities != null)
            viewEntries.add( ListEntry( ViewTypes.CONDITIONS, false, false ) )

        if ( model.Bijlagen != null && model.Bijlagen!!.size > 0)
            viewEntries.add( ListEntry( ViewTypes.ATTACH, false, false ) )

        if ( model.Properties != null && model.Properties!!.size > 0)
            viewEntries.add( ListEntry( ViewTypes.PROPERTIES, false, false ) )

        if( model.isValidVialColor() )
            viewEntries.add( ListEntry( ViewTypes.COLOR, false, false ) )

        // Because && binds tighter than ||, this reads as (Factor set and FactorLabel with exactly
        // two items) or Verschil set. For example, a Factor with a one-item FactorLabel still adds
        // the section when Verschil is non-null, and a null Factor with a null Verschil never
        // does.
        if ( model.Factor != null && model.FactorLabel != null && model.FactorLabel!!.size == 2 || model.Verschil != null)
            viewEntries.add( ListEntry( ViewTypes.FACTOR, false, false ) )

        if ( model.AreaId != null)
            viewEntries.add( ListEntry( ViewTypes.AREA, false, false ) )

        if ( model.Uid != null)
            viewEntries.add( ListEntry( ViewTypes.UID, false, false ) )

        if ( model.Loinc != null)
            viewEntries.add( ListEntry( ViewTypes.LOINC, false, false ) )

        // The call section is always last in the list and is added only when isPatient() returns
        // false.
        if ( !SharedPreferencesController.isPatient() )
            viewEntries.add( ListEntry( ViewTypes.CALL, false, false ) )
    }

    /**
     * viewType is a ViewTypes ordinal returned by getItemViewType. The holder class each branch
     * creates must match the cast that onBindViewHolder makes for the same type, or binding throws
     * ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val viewHolder: ViewHolder = when {
            viewType == ViewTypes.REFERENCE_VALUES.ordinal -> {
                val layoutInflater = LayoutInflater.from(context)
                val view = layoutInflater.inflate( R.layout.provision_detail_default, parent, false )

                ReferenceValuesViewHolder(layoutInflater, view)
            }
            viewType == ViewTypes.IMAGE.ordinal -> {
                val view = LayoutInflater.from(context).inflate( R.layout.provision_detail_image, parent, false )

                ImageViewHolder(context, view)
            }
            // COLLECTION_MATERIAL, CONDITIONS and TUBE_TYPE share one layout and holder class;
            // only their bind arguments differ.
            viewType == ViewTypes.COLLECTION_MATERIAL.ordinal -> {
                val view = LayoutInflater.from(context).inflate( R.layout.provision_detail_collection_detail, parent, false )

                CollectionDetailViewHolder( context, view )
            }
            viewType == ViewTypes.CONDITIONS.ordinal -> {
                val view = LayoutInflater.from(context).inflate( R.layout.provision_detail_collection_detail, parent, false )

                CollectionDetailViewHolder(context, view)
            }
            viewType == ViewTypes.TUBE_TYPE.ordinal -> {
                val view = LayoutInflater.from(context).inflate( R.layout.provision_detail_collection_detail, parent, false )

                CollectionDetailViewHolder(context, view)
            }
            // Volumes reuse ReferenceValuesViewHolder with a layout of their own, so their bind
            // call takes the same kind of map as the reference values.
            viewType == ViewTypes.VOLUMES.ordinal -> {
                val layoutInflater = LayoutInflater.from(context)
                val view = layoutInflater.inflate( R.layout.provision_detail_volumes, parent, false )

                ReferenceValuesViewHolder(layoutInflater, view)
            }
            viewType == ViewTypes.PROPERTIES.ordinal -> {
                val layoutInflater = LayoutInflater.from(context)
                val view = layoutInflater.inflate( R.layout.listitem_container, parent, false )

                PropertiesViewHolder(layoutInflater, view)
            }
            viewType == ViewTypes.ATTACH.ordinal -> {
                val layoutInflater = LayoutInflater.from(context)
                val view = layoutInflater.inflate(R.layout.listitem_card_single, parent, false)

                AttachmentViewHolder(layoutInflater, view)
            }
            viewType == ViewTypes.FACTOR.ordinal -> {
                val layoutInflater = LayoutInflater.from(context)
                val view = layoutInflater.inflate(R.layout.listitem_card_single, parent, false)

                FactorViewHolder(layoutInflater, view)
            }
            viewType == ViewTypes.COLOR.ordinal -> {
                val layoutInflater = LayoutInflater.from(context)
                val view = layoutInflater.inflate(R.layout.listitem_card_color, parent, false)

                ColorViewHolder(layoutInflater, view)
            }
            viewType == ViewTypes.CALL.ordinal -> {
                val layoutInflater = LayoutInflater.from(context)
                val view = layoutInflater.inflate(R.layout.listitem_consult, parent, false)

                CallViewHolder(layoutInflater, view)
            }
            viewType == ViewTypes.AREA.ordinal -> {
                val layoutInflater = LayoutInflater.from(context)
                val view = layoutInflater.inflate(R.layout.listitem_area, parent, false)

                AreaViewHolder(layoutInflater, view)
            }
            else -> {
                val layoutInflater = LayoutInflater.from(context)
                val view = layoutInflater.inflate( R.layout.provision_detail_default, parent, false )

                DefaultViewHolder(layoutInflater, view)
            }
        }

        return viewHolder
    }

    override fun getItemCount(): Int {
        return viewEntries.size
    }

    /**
     * Dispatches on the holder's view type rather than on position; every section reads straight
     * from model, so position matters only through the type it maps to.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewType = holder.itemViewType

        when {
            viewType == ViewTypes.REFERENCE_VALUES.ordinal -> {
                (holder as ReferenceValuesViewHolder).bind( model.referentieHashMap, "Referentiewaarden", false, true, true )
            }
            viewType == ViewTypes.IMAGE.ordinal -> {
                (holder as ImageViewHolder).bind( model )
            }
            // The last argument is true only when no tube type, conditions or volumes entry
            // exists. For example, with Material and VialType set but no Volumes or Condities, the
            // material section gets false and the tube type section gets true.
            viewType == ViewTypes.COLLECTION_MATERIAL.ordinal -> {
                (holder as CollectionDetailViewHolder).bind( "Afnamemateriaal", model.Material,
                                                             R.drawable.ic_info_filled,
                                                        !hasEntryTypes(ViewTypes.TUBE_TYPE) && !hasEntryTypes(ViewTypes.CONDITIONS) && !hasEntryTypes(ViewTypes.VOLUMES))
            }
            // Same rule as above, but only conditions and volumes are checked, because material
            // comes before tube type in the list.
            viewType == ViewTypes.TUBE_TYPE.ordinal -> {
                (holder as CollectionDetailViewHolder).bind( "Buistype", model.VialType,
                                                             R.drawable.ic_test_tube_filled,
                                                        !hasEntryTypes(ViewTypes.CONDITIONS) && !hasEntryTypes(ViewTypes.VOLUMES))
            }
            // The third argument is true only when there is no conditions entry, the one section
            // of this group that comes after volumes.
            viewType == ViewTypes.VOLUMES.ordinal -> {
                (holder as ReferenceValuesViewHolder).bind( model.volumeHashMap, "Afnamevolume", !hasEntryTypes(ViewTypes.CONDITIONS), true )
            }
            // Conditions always pass true, since they come last among the material, tube type,
            // volumes and conditions sections.
            viewType == ViewTypes.CONDITIONS.ordinal -> {
                (holder as CollectionDetailViewHolder).bind( "Afnamecondities", model.Condities,
                                                             R.drawable.ic_succes_filled,
                                                             true)
            }
            viewType == ViewTypes.UID.ordinal -> {
                (holder as DefaultViewHolder).bind( "UID", model.Uid )
            }
            viewType == ViewTypes.COLOR.ordinal -> {
                (holder as ColorViewHolder).bind( model.getVialColor())
            }
            viewType == ViewTypes.LOINC.ordinal -> {
                (holder as DefaultViewHolder).bind( "Loinc", model.Loinc )
            }
            viewType == ViewTypes.AREA.ordinal -> {
                (holder as AreaViewHolder).bind( model.AreaId )
            }
            viewType == ViewTypes.PROPERTIES.ordinal -> {
                (holder as PropertiesViewHolder).bind( model )
            }
            viewType == ViewTypes.ATTACH.ordinal -> {
                (holder as AttachmentViewHolder).bind( model, attachmentClick )
            }
            // The factor holder receives both factorClick and significantieClick; the call holder
            // receives only callClick.
            viewType == ViewTypes.FACTOR.ordinal -> (holder as FactorViewHolder).bind(model, factorClick, significantieClick)
            viewType == ViewTypes.CALL.ordinal -> (holder as CallViewHolder).bind( callClick )
        }
    }

    /**
     * Linear scan over the entries. It is called while binding, so its answer depends on
     * createViewList having already run.
     */
    private fun hasEntryTypes(viewType: ViewTypes): Boolean {
        return viewEntries.any { it.type == viewType }
    }

    /**
     * RecyclerView asks only for positions below getItemCount. Any other index throws
     * IndexOutOfBoundsException from the list lookup.
     */
    override fun getItemViewType(position: Int): Int {
        val entry = viewEntries[position]
        return entry.type.ordinal
    }

    /**
     * Ordinals serve as the view type numbers on both the create and bind side. Reordering the
     * constants stays consistent within the adapter, but it changes every type number.
     */
    enum class ViewTypes { REFERENCE_VALUES, IMAGE, COLLECTION_MATERIAL, TUBE_TYPE, VOLUMES, CONDITIONS,
                            COLOR, UID, LOINC, AREA, PROPERTIES, ATTACH, FACTOR, CALL }
    /**
     * type selects the layout, the holder and the binding. Both rounding flags are fixed when
     * createViewList creates the entry.
     */
    data class ListEntry(var type: ViewTypes, var roundedTop: Boolean = false, var roundedBottom: Boolean = false)
}
