/*
 * Shows the user's pigeons as a list with status chips, a text search and a selection mode for
 * deleting several birds. Bird lists pass from the activity-scoped MainActivityViewModel through
 * the fragment's view model in three steps: the main list is status-filtered, the filtered list is
 * copied into allBirds, and allBirds is submitted to the adapter. Search replaces allBirds with a
 * narrowed copy of the filtered list. viewModel.hasLoaded marks selection mode and viewModel.birds
 * holds the selected birds. The item callbacks and the contextual action mode switch that mode on
 * and off, and the adapter is rebuilt on each switch because it takes the flag when it is
 * constructed.
 */
package com.dranolix.loftmanager.ui.myPigeons

import android.content.DialogInterface
import android.app.AlertDialog
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.card.MaterialCardView
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.BirdInfo
import com.dranolix.loftmanager.model.DeleteModel
import app.adapters.BirdInfoItemCallback
import app.adapters.PigeonListAdapter2
import app.birds.list.BirdListViewModel as MyPigeonViewModel
import app.databinding.ChipFilterBaseBinding as FragmentMyPigeonBinding
import app.viewmodel.MainActivityViewModel

class MyPigeonFragment : Fragment() {
    lateinit var viewModel: MyPigeonViewModel
    lateinit var binding: FragmentMyPigeonBinding
    lateinit var viewModelMain: MainActivityViewModel
    lateinit var adaptor: PigeonListAdapter2
    private var actionMode: ActionMode? = null
    lateinit var searchView:SearchView
    lateinit var selectionCountTextView:TextView
    private val selectionListener = object : BirdInfoItemCallback{

        override fun onBirdSelected(birdInfo: BirdInfo) {
            // While hasLoaded is true the fragment is already in selection mode, so this call is
            // ignored and further toggling goes through the long-click path.
            if(viewModel.hasLoaded){
              return
            }
            // The bird is added before the action mode starts, so onCreateActionMode shows a count
            // of 1.
            viewModel.birds.add(birdInfo)
            viewModel.hasLoaded= true
            if(actionMode==null){
                actionMode=activity?.startActionMode(actionModeCallback)
            }
            // Rebuilds the adapter with hasLoaded true so the cards render in selection mode.
            updateAdapter()
            // The button that opens openIxteNo with no bird is hidden while selecting, and
            // onDestroyActionMode shows it again.
            binding.myPigeonIxteNo.visibility=View.GONE
        }
        override fun onBirdCardClicked(birdInfo: BirdInfo, cardView: MaterialCardView) {
           updateCardStroke(cardView,birdInfo)
        }
        override
        fun onBirdCardLongClicked(
        birdInfo: BirdInfo,
        cardView: MaterialCardView
        ) {
        // Outside selection mode a long click opens the bird through openIxteNo. Inside it, the
        // bird is toggled in viewModel.birds, so a selected bird is removed and its stroke drops
        // from 10 to 0, and the count label follows the set size.
        if (!viewModel.hasLoaded) {
            openIxteNo(birdInfo)
        }else {
            if (viewModel.birds.contains(birdInfo)) viewModel.birds.remove(birdInfo)
            else viewModel.birds.add(birdInfo)
            updateCardStroke(cardView, birdInfo)
            // selectionCountTextView is only assigned in onCreateActionMode, so this branch relies
            // on the action mode having been created.
            selectionCountTextView.text = viewModel.birds.size.toString()
        }
    }
    }

    private val actionModeCallback = object : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {

            when(item?.itemId){

                R.id.pigeon_delete ->{
                    AlertDialog.Builder(requireContext())
                        .setTitle("Warning")
                        .setMessage("Do you want to delete this Pigeon Data?")
                        .setPositiveButton("Yes",DialogInterface.OnClickListener{
                                // Yes handles every selected bird in three steps: it deletes the
                                // image from storage when pic is non-empty, overwrites the bird's
                                // document with DeleteModel, and deletes the bird through
                                // viewModelMain.
                                dialogInterface, i ->
                            viewModel.birds.forEach {
                                //delete images from storage if bird has one
                                if(it.pic.isNotEmpty()){ viewModel.storage.getReferenceFromUrl(it.pic).delete() }
                                //delete bird from collection
                                viewModel.birdsCollection.document(it.idRef).set(DeleteModel())
                                //delete bird from database also
                                viewModelMain.deleteBirdFromDatabase(it)
                            }
                            // Finishing the mode runs onDestroyActionMode, which leaves selection
                            // mode and empties the selection.
                            mode?.finish()
                        })
                        .setNegativeButton("No",CancelClickListener(mode))
                        .create()
                        .show()
                    // True marks the delete item as handled, and any other item falls through to
                    // false.
                    return true
                }
            }
            return false
        }

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean
        {
            // The count item's action view is replaced by a layout whose nos_count text shows how
            // many birds are selected.
            mode!!.menuInflater.inflate(R.menu.selection_action_menu,menu)
            val menuItem=menu!!.findItem(R.id.selection_count)
            menuItem.setActionView(R.layout.option_menu_count)
            selectionCountTextView=menuItem.actionView.findViewById<View>(R.id.nos_count) as TextView
            selectionCountTextView.text=viewModel.birds.size.toString()
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            // The flag is reset before updateAdapter so the new adapter is built in normal mode.
            // The selection is emptied so that a later delete cannot include birds chosen earlier.
            actionMode=null
            viewModel.hasLoaded=false
            updateAdapter()
            viewModel.birds.clear()
            binding.myPigeonIxteNo.visibility=View.VISIBLE
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // False tells the framework the menu was not changed.
            return false
        }

    }
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        //filter settings
        binding.chipGroup.setOnCheckedChangeListener { group, checkedId ->
            viewModel.statusFilter.value=when(checkedId){
                // Each chip maps to a status code in statusFilter, and any other id, such as no
                // checked chip, falls back to 1000 for all. Setting the value triggers the
                // statusFilter observer, which filters the main list again.
                R.id.status_filter_all->1000
                R.id.status_filter_alive->0
                R.id.status_filter_dead->1
                R.id.status_filter_sold->2
                R.id.status_filter_missing->3
                else ->1000
            }
        }
        binding.chip.setOnClickListener {  }
    }

    /**
     * A new adapter is created on every call because the selection flag is a constructor argument.
     * The new adapter is then filled with the current allBirds value.
     */
    private fun updateAdapter (){
        adaptor = PigeonListAdapter2(
                selectionListener,viewModel.hasLoaded,requireContext())
            binding.myPigeonRecycleView.adapter = adaptor
            adaptor.submitList(viewModel.allBirds.value)
    }
    /**
     * birdInfo is null when this is called from the myPigeonIxteNo button. The other two arguments
     * are always false and null.
     */
    private fun openIxteNo(birdInfo:BirdInfo?) {

        val action =
            MyPigeonFragmentDirections.actionNavMyPigeonToIxteNoFragment(
                birdInfo,
                false,
                null)
        findNavController().navigate(action)
    }

    private fun updateCardStroke(cardView: MaterialCardView,birdInfo: BirdInfo) {
       // Selected cards get a stroke of 10 and all others get 0, so a bird removed from
       // viewModel.birds loses its outline on the next call.
       val stroke=if(viewModel.birds.contains(birdInfo)) 10 else 0
        cardView.strokeWidth=stroke

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.my_pigeon_menu,menu)
        val searchItem=menu.findItem(R.id.my_pigeon_search_menu_item)
        searchView =searchItem.actionView as SearchView
        menu.findItem(R.id.my_pigeon_filter_menu_item)
            .setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener{
                override fun onMenuItemClick(item: MenuItem?): Boolean {
                    // The filter item toggles the chip row between visible and gone.
                    if(binding.chipGroupScroll.visibility==View.VISIBLE) binding.chipGroupScroll.visibility=View.GONE
                    else binding.chipGroupScroll.visibility=View.VISIBLE
                    return true
                }

            })
        searchView.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener{
                override fun onQueryTextChange(query: String?): Boolean {
                   // A blank query restores the whole status-filtered list. Otherwise
                   // filteredBirds is narrowed and written to allBirds, whose observer submits it
                   // to the adapter. A null filteredBirds leaves allBirds null.
                   viewModel.allBirds.value =
                           if(query.isNullOrBlank()) viewModel.filteredBirds.value else
                       viewModel.filteredBirds.value?.filter {
                           // A bird matches when its ring number, notes, color or type contains
                           // the query ignoring case, or when its pair number's text equals the
                           // query exactly.
                           var matches = (it.ringNo.contains(query,true)
                                   ||it.notes.contains(query,true)
                                   || it.color.contains(query,true)
                                   ||it.type.contains(query, true)
                                   ||it.pairNumber.toString()==query)
                           // For example, "P12" yields digits "12" and keeps only birds whose pair
                           // number text is "12", overriding the broader match. "P1a" resets
                           // digits at 'a', so the broader match stands. Lowercase "p12" skips
                           // this check because startsWith is case-sensitive.
                           if( query.startsWith("P")&&query.length>1){
                               // "P" followed only by digits matches just that pair number
                               var digits = ""
                               for (c in query.substring(1).toCharArray()) {
                                   if (c.isDigit()) digits += c else { digits = ""; break }
                               }
                               if (digits.isNotEmpty()) matches = it.pairNumber.toString()==digits
                           }
                           matches
                   }?.toList()
                    return true
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Submitting closes the search and clears its text. That change reaches
                    // onQueryTextChange as a blank query, which restores the filtered list.
                    searchItem.collapseActionView()
                    searchView.setQuery("",false)
                    return true
                }

            }
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater,
                R.layout.fragment_my_pigeon, container, false)
        // The list view model is scoped to this fragment, while MainActivityViewModel is shared
        // with the activity and supplies userId and the bird list.
        viewModel = ViewModelProvider(
            this).get(MyPigeonViewModel::class.java)
        viewModelMain = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        viewModel.userId=viewModelMain.userId
        // The adapter must exist before the allBirds observer runs, because kind 2 submits to the
        // lateinit adaptor.
        updateAdapter()
        viewModelMain.birdInfos.observe(viewLifecycleOwner,
            DataObserver(0,this))
        // A new status code filters the main list's current value again, and nothing happens if
        // that value is null.
        viewModel.statusFilter.observe(viewLifecycleOwner,object : Observer<Int>{
            override fun onChanged(config: Int?) {
               (viewModelMain.birdInfos.value)?.let { viewModel.applyStatusFilter(it) }
            }
        }
        )
        // Every new filteredBirds value is copied into allBirds, which replaces any list narrowed
        // by an active search.
        viewModel.filteredBirds.observe(viewLifecycleOwner,
            DataObserver(1,this))
        viewModel.allBirds.observe(viewLifecycleOwner, DataObserver(2,this))
        binding.myPigeonIxteNo.setOnClickListener{
           openIxteNo(null)
        }
        // Codes above 900, such as 1000 for all, hide the chip row. The !! requires statusFilter
        // to hold a value already.
        binding.chipGroupScroll.visibility=if(viewModel.statusFilter.value!!>900) View.GONE else View.VISIBLE
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Answering No both finishes the action mode and dismisses the dialog, so the user leaves
     * selection mode as well as closing the warning.
     */
    private class CancelClickListener(private val mode: ActionMode?) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            mode?.finish()
            dialog?.dismiss()
        }
    }
    companion object{
        const val DEFAULT_ARG=0
    }

    /**
     * kind chooses the step: 0 status-filters the main list, 1 copies the filtered list into
     * allBirds, and 2 submits allBirds to the adapter. The casts are unchecked, so each kind must
     * be registered on LiveData holding a BirdInfo list.
     */
    private class DataObserver<T>(private val kind:Int,private val owner:MyPigeonFragment):Observer<T>{
        override fun onChanged(data: T) {
            when(kind){
                0->
                {
                    owner.viewModel.applyStatusFilter(
                        data as List<BirdInfo>)
                }
                1->{
                    owner.viewModel.allBirds.value =
                        data as List<BirdInfo>?
                }
                2->{
                    owner.adaptor.submitList(data as List<BirdInfo>?)
                }
                else->{throw NullPointerException()}
            }
        }
    }
}
