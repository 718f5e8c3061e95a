/*
 * Shows a race result report: it fills inputs from the activity-shared race data, fetches the club
 * document from Firestore and writes an exported report into a document the user picked.
 * RaceDetailViewModel, shared with the activity, supplies race, cat and bird data. The fragment's
 * own ResultReportViewModel holds the club text, the time format and the report data. LiveData
 * observers push changes into the bound inputs. ExportOptionClickListener receives the chosen
 * export format, and onActivityResult writes viewModel.imageData when a result with request code
 * 1000 returns.
 */
package com.dranolix.loftmanager.ui.dorvoFen.resultReportGeneration

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.BirdFormBinding as FragmentResultReportBinding
import app.approval.RaceDetailViewModel
import app.race.report.ClubInfoSuccessListener
import app.race.report.ExportOptionClickListener
import app.race.report.ResultReportViewModel
import app.util.OkDialogListener.INSTANCE as OkDialogListener
import app.util.ReportHelper
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.storage.FirebaseStorage
import com.dranolix.loftmanager.R

class ResultReportFragment : Fragment() {

    companion object {
        /**
         * Mode in which ResultReportFieldObserver copies the value into ringInput; mode 1 maps a
         * time format value back to its label, and any other mode does nothing.
         */
        const val DEFAULT_MODE = 0

        /** The report state, for the Java listeners. */
        @JvmStatic fun getViewModel(fragment: ResultReportFragment) = fragment.viewModel
    }

    val viewModelMain: RaceDetailViewModel by activityViewModels()
    /**
     * Assigned in onActivityCreated; because it is lateinit, reading it earlier throws.
     */
    lateinit var viewModel: ResultReportViewModel
    private val firebaseStorage = FirebaseStorage.getInstance()
    lateinit var binding: FragmentResultReportBinding

    /** The storage under the name the report listeners use. */
    val storage: FirebaseStorage get() = firebaseStorage

    /**
     * One observer class serves two String LiveData sources, and the mode picks which input
     * receives the value.
     */
    private class ResultReportFieldObserver(private val mode: Int, private val fragment: ResultReportFragment) : Observer<String> {
        override fun onChanged(value: String) {
            when (mode) {
                DEFAULT_MODE -> fragment.binding.ringInput.setText(value)
                1 -> {
                    val timeFormats = fragment.viewModel.timeFormats
                    // Reverse lookup that shows the first key whose value equals the observed
                    // value; if no entry matches, the one-entry fallback map gives the label
                    // Hours:Minutes:Seconds.
                    fragment.binding.noteInput
                        .setText(timeFormats.filter { it.value == value }
                            .ifEmpty {
                                mapOf(
                                    "Hours:Minutes:Seconds" to "hrs"
                                )
                            }
                            .keys.first())
                }
            }
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ResultReportViewModel::class.java)
        // Records this screen as the current destination in the activity-scoped model.
        viewModelMain.currentDestinationId.value = R.id.resultReportFragment
        viewModelMain.listenToBirds()
        // Club details
        viewModel.errorMessage.value =
            viewModelMain.raceModel.value!!.clubName
        // The club document is fetched and handed to ClubInfoSuccessListener on the main thread;
        // the club name set just above reaches ringInput through the observer registered next.
        // raceModel must already hold a value, or the !! throws.
        viewModel._firestore
            .collection("Clubs").document(viewModelMain.raceModel.value!!.clubID)
            .get().addOnSuccessListener(TaskExecutors.MAIN_THREAD, ClubInfoSuccessListener(viewModel))
        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            ResultReportFieldObserver(DEFAULT_MODE, this)
        )

        // These three inputs are set once from the current values and are not observed, so later
        // race or cat changes do not update them; _cat must also be non-null here.
        binding.tagInput.setText(viewModelMain.raceModel.value!!.name)
        binding.sexInput.setText(viewModelMain.raceModel.value!!.locationName)
        binding.nameInput.setText(viewModelMain._cat.value!!.name)

        binding.saveButton.setOnClickListener { _ ->
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle("How to download your report")
                .setItems(arrayOf("Download Pdf", "Download Excel"), ExportOptionClickListener(this))
            builder.create()
            builder.show()
        }

        viewModel.timeFormat.observe(
            viewLifecycleOwner,
            ResultReportFieldObserver(1, this)
        )

        // extraInput shows how many birds each emission holds, updating as listenToBirds delivers
        // new lists.
        viewModelMain.allBirdsLive.observe(viewLifecycleOwner) { birds ->
            binding.extraInput.setText(birds.size.toString())
        }

        binding.noteInput.setOnClickListener { button ->
            PopupMenu(requireContext(), binding.noteInput).apply {
                menuInflater.inflate(R.menu.result_unit_change_menu, menu)
                // Picking a unit shows its title and stores the mapped value in timeFormat, which
                // the mode-1 observer maps back to a label.
                setOnMenuItemClickListener {
                    binding.noteInput.setText(it.title)
                    viewModel.timeFormat.value =
                        viewModel.timeFormats[it.title].toString()
                    true
                }
                show()
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Writes the generated report into the document picked by the user
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) run {
            // With no URI in the result nothing happens; return@run leaves only the run block.
            var uri = data.data ?: return@run
            // Read and write permission is made persistable before the empty check, so it is kept
            // even when nothing is written.
            requireActivity().applicationContext.contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            if (viewModel.imageData == null) {
                AlertDialog.Builder(requireContext())
                    .setMessage("Report is empty")
                    .setNegativeButton("Ok", OkDialogListener)
                    .show()
                // Returns from onActivityResult itself, which skips the write and the dialogs
                // below.
                return
            }
            requireActivity().contentResolver.openOutputStream(uri)
                ?.run {
                    write(viewModel.imageData)
                    this.close()
                    // selectedFormat 1 shows the dialog that offers sharing; any other value shows
                    // the plain report dialog.
                    when (viewModel.selectedFormat) {
                        1 -> ReportHelper(requireActivity()).showReportDialogWithShare(uri)
                        else -> ReportHelper(requireActivity()).showReportDialog(uri)
                    }
                } ?: run {
                // Shows an error when no output stream came back for the chosen URI.
                AlertDialog.Builder(requireContext())
                    .setMessage("Output filename selected is not correct")
                    .setNegativeButton("Ok", OkDialogListener)
                    .show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is assigned here, before onActivityCreated reads it.
        binding = FragmentResultReportBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
