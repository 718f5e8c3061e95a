/*
 * Shows the user's notes in a list and lets the user add new ones from a text field. The list is
 * fed by the activity-scoped MainActivityViewModel's userModel and sorted with
 * NoteUptimeComparator. The binding is inflated in onCreateView and must exist before
 * onActivityCreated wires up the adapter, observer and listeners. A new note goes through
 * NotesViewModel.addNotes after a subscription check and a count check, and tapping a note removes
 * it from the "notes" array of the user's Firestore document.
 */
package com.dranolix.loftmanager.ui.notes

import android.app.AlertDialog
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.database.LocalDatabase
import app.databinding.BaseSearchListBinding as FragmentNotesBinding
import com.dranolix.loftmanager.model.NotesModel
import com.dranolix.loftmanager.model.TPreference
import app.adapters.NotesAdapter
import app.adapters.NotesListener
import app.notes.NoteUptimeComparator
import app.notes.NotesViewModel
import app.notes.NotesViewModelFactory
import app.util.DialogUtils.ActivateAccountClickListener
import app.util.DialogUtils.CloseClickListener
import app.util.OkDialogListener
import app.viewmodel.MainActivityViewModel

class NotesFragment:Fragment() {
     lateinit var viewModel: NotesViewModel
     lateinit var binding:FragmentNotesBinding
    lateinit var adaptor:NotesAdapter
    lateinit var viewModelMain: MainActivityViewModel
    private val notesListener = object : NotesListener {
        override fun onNoteClick(note: NotesModel) {

            // arrayRemove deletes every array entry equal to the serialized note. The adapter is
            // not touched here, so the list changes only when userModel emits again.
            FirebaseFirestore.getInstance()
                .collection("User")
                .document(viewModel.userId)
                .update("notes", FieldValue.arrayRemove(note))

        }

    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val application = requireNotNull(this.activity).application
        val dao = LocalDatabase.getInstance(application).raceDao
        val viewModelFactory = NotesViewModelFactory(dao, application)
        // This view model is scoped to this fragment and built by the factory from the DAO and the
        // application.
        viewModel= ViewModelProvider(this, viewModelFactory).get(NotesViewModel::class.java)
        // Scoped to the activity, so this is the same instance any other code using the activity's
        // provider receives.
        viewModelMain=ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)

     adaptor= NotesAdapter(
         notesListener
     )
        binding.notesRecycleView.adapter=adaptor
        binding.notesRecycleView.addItemDecoration(
            DividerItemDecoration(requireContext(),
                LinearLayout.VERTICAL
            )
        )
// Tied to viewLifecycleOwner, so the observer stops when the view is destroyed. If notes is null,
// the previously submitted list stays on screen.
viewModelMain.userModel.observe(viewLifecycleOwner,{
    if (it.notes !=null){
        adaptor.submitList(it.notes!!.sortedWith(NoteUptimeComparator()))
    }
})
        binding.actionButton.setOnClickListener {
            if (viewModelMain.isSubscriptionValid()){
                if(binding.notesEditText.text.isNullOrEmpty()){
                    binding.notesEditText.error="Empty"
                    return@setOnClickListener
                }
                // Requires userModel to already hold a value. With ten stored notes the dialog
                // shows and nothing is added, so eleven is never reached through this path.
                val listSize=viewModelMain.userModel.value!!.notes
                if(listSize !=null && listSize.size >=  10){
                    AlertDialog.Builder(requireActivity())
                        .setMessage("You can't add more than 10 notes.Pls delete some of your notes")
                        .setNegativeButton("Ok", OkDialogListener.INSTANCE)
                        .setTitle("Limit exceeded")
                        .show()
                    return@setOnClickListener
                }
                val name = binding.notesEditText.text.toString()
                // The timestamp is milliseconds since boot plus TPreference's stored offset. For
                // example, elapsedRealtime 5000 and an offset of 2000 give 7000.
                val t=TPreference(requireContext())
                val delta=t.getTD()
                // elapsed time shifted by the stored offset
                val now = SystemClock.elapsedRealtime()+delta

                val note = NotesModel(name,now)

                // Passes true here and false for the queued notes below. The field is cleared only
                // after the call returns.
                viewModel.addNotes(note,true)
                binding.notesEditText.setText("")
            }
            else{
                val activity=requireActivity()
                AlertDialog.Builder(activity)
                    .setMessage("Account not active")
                    .setCancelable(true)
                    .setPositiveButton("Activate Account", ActivateAccountClickListener(activity))
                    .setNegativeButton("Close", CloseClickListener.CLOSE)
                    .create()
                    .show()
            }
        }
        // Any editor action, including Enter, runs the same checks as the button. Returning true
        // consumes the event.
        binding.notesEditText.setOnEditorActionListener { _: TextView, _: Int, _: KeyEvent? ->
            binding.actionButton.callOnClick()
            true
        }

        // add the notes held by the main view model, then clear them
        viewModelMain.notes.value?.forEach{
            viewModel.addNotes(it,false)
        }
        // Emptying the list after the loop means each queued note is added once. Without it, a
        // recreated view would add the same notes again.
        viewModelMain.notes.value = emptyList()



    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated here because onActivityCreated reads binding, which is lateinit and would throw
        // if not yet set.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_notes, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
