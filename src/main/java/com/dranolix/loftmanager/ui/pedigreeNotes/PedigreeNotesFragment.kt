/*
 * Shows a form for one bird's pedigree note (club name, year, distance, prize) and stores it in
 * the signed-in user's "PedNotes" Firestore collection. onCreateView inflates the binding, then
 * onActivityCreated reads the navigation arguments, fills a year dropdown and, when an existing
 * note was passed, pre-fills the fields and shows the delete button. The two nested click
 * listeners hold the fragment and read its binding, ref, notes and birdID, so they rely on
 * onActivityCreated having run first. Both listeners end by navigating up.
 */
package com.dranolix.loftmanager.ui.pedigreeNotes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.dranolix.loftmanager.R
import app.databinding.EditClubBinding as FragmentPedigreeNotesBinding
import com.dranolix.loftmanager.model.PedigreeNotes
import java.util.Calendar
import app.pedigree.PedigreeNotesFragmentArgs

class PedigreeNotesFragment : Fragment() {

    private lateinit var binding: FragmentPedigreeNotesBinding
    /**
     * Built when the fragment is constructed; the uid!! throws if no user is signed in at that
     * moment.
     */
    private val ref =
        FirebaseFirestore.getInstance().collection("User")
            .document(FirebaseAuth.getInstance().uid!!)
            .collection("PedNotes")
    lateinit var birdID: String
    private var notes: PedigreeNotes? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPedigreeNotesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Arguments are required; the !! throws when none were passed. A null notesModel means a
        // new note is being created.
        val args = arguments?.let { PedigreeNotesFragmentArgs.fromBundle(it) }!!
        notes = args.notesModel
        birdID = args.birdID

        //Year dropdown
        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]

        val listItems = mutableListOf<Int>()

        // The range is inclusive, so the list holds 16 years, from ten before the current year
        // through five after it.
        for (x in year-10..year+5) {
            listItems.add(x)
        }
        val adapter = ArrayAdapter(requireContext(), R.layout.item_list, listItems)
        binding.year.apply {
            setAdapter(adapter)
            // Preselects the current year; passing false keeps the dropdown from filtering its
            // list to match the text.
            setText(year.toString(), false)
        }

        // An existing note's year replaces the current-year default set just above.
        if(notes!= null){
            binding.year.setText(notes!!.year.toString(), false)
            binding.clubName.setText(notes!!.clubName)
            binding.distance.setText(notes!!.distance.toString())
            binding.prize.setText(notes!!.prize.toString())
            binding.delete.visibility = View.VISIBLE

        }else{
            binding.delete.visibility = View.GONE
        }

        binding.apply {
            delete.setOnClickListener(ClickHandler1(this@PedigreeNotesFragment))
            saveButton.setOnClickListener(ClickHandler2(this@PedigreeNotesFragment))
        }


    }
    private class ClickHandler1(val fragment : PedigreeNotesFragment) : View.OnClickListener {
        override fun onClick(view: View) {

            // With no existing note there is nothing to delete. Otherwise the delete request is
            // not awaited before navigating up.
            if(fragment.notes == null){
                NavHostFragment.findNavController(fragment).navigateUp()
            }else{
                fragment.ref.document(fragment.notes!!.idRef).delete()
                NavHostFragment.findNavController(fragment).navigateUp()
            }
        }
    }


    private class ClickHandler2(val fragment : PedigreeNotesFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            var noot = fragment.notes

            if(fragment.notes == null){
                val newClub = fragment.ref.document()
                noot = PedigreeNotes(newClub.id)
            }

            // Fields are checked in order. The first empty one gets an error and returns before
            // any write. Fields copied before that point stay changed on an existing notes object.
            fragment.binding.clubName.let {
                if (it.text.isNullOrEmpty()) {
                    it.error = "Empty"
                    return
                } else {
                    noot?.clubName = it.text.toString()
                }
            }
            fragment.binding.year.let {
                if (it.text.isNullOrEmpty()) {
                    it.error = "Empty"
                    return
                } else {
                    // Text that is not an integer falls back to a fixed year rather than failing.
                    noot?.year = it.text.toString().toIntOrNull() ?: 2021

                }
            }
            fragment.binding.prize.let {
                if (it.text.isNullOrEmpty()) {
                    it.error = "Empty"
                    return
                } else {
                    // Text that is not an integer is stored as 0; for example, "1st" saves as 0.
                    noot?.prize = it.text.toString().toIntOrNull() ?: 0

                }
            }
            fragment.binding.distance.let {
                if (it.text.isNullOrEmpty()) {
                    it.error = "Empty"
                    return
                } else {
                    noot?.distance = it.text.toString().toIntOrNull() ?: 0

                }
            }
            // The bird ID always comes from the navigation argument, not from the stored note.
            noot?.birdId = fragment.birdID

            // set() replaces the whole document at idRef, so creating and editing go through the
            // same path.
            fragment.ref.document(noot!!.idRef).set(noot!!)

            NavHostFragment.findNavController(fragment).navigateUp()




        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }
}
