package com.dranolix.loftmanager.ui.dorvoFen.liberation

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.approval.RaceDetailViewModel
import app.databinding.CardFormBaseBinding
import app.ui.imageupload.DownloadUrlSuccessListener
import app.ui.imageupload.ImageUploadViewModel
import app.ui.imageupload.LiberationPointClickListener
import app.ui.imageupload.LiberationTimeClickListener
import app.ui.imageupload.ResultObserver
import app.ui.imageupload.StatusFailureListener
import app.util.OkDialogListener
import app.viewmodel.LocationViewModel
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.races.CatModel
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.UploadTask
import unnamed.LiberationClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The liberation of the current category: the liberation point (from the GPS, or typed in; shown in a map), the
 * liberation photo, and the liberation time, which starts the category. The race's admins and its conveyor set them;
 * every participant sees them. A liberation time already set changes only while the category has no accepted result.
 */
class LiberationFragment : Fragment() {

    lateinit var binding: CardFormBaseBinding
    private val viewModelMain: RaceDetailViewModel by activityViewModels()
    private val locationViewModel: LocationViewModel by activityViewModels()
    /** The liberation photo's upload: the point it was taken at, and how the upload went. */
    val upload: ImageUploadViewModel by viewModels()

    /** The race screen's shared model (the liberation time's check reads its results). */
    fun getMainViewModel(): RaceDetailViewModel = viewModelMain

    /** Admins and the race's conveyor. */
    private fun canEdit(): Boolean =
        viewModelMain.isAdmin || viewModelMain.raceLive.value!!.supervisorUID == viewModelMain.userUid

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_liberation, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelMain.intLive.value = R.id.nav_race_liberation
        viewModelMain.listenToResults()
        val race = viewModelMain.raceLive.value!!
        if (race.libLat != 0.0 || race.libLon != 0.0) {
            binding.inputField.setText(race.libLat.toString())
            binding.secondInput.setText(race.libLon.toString())
        }
        val editor = canEdit()
        binding.inputField.isEnabled = editor
        binding.secondInput.isEnabled = editor
        binding.actionButton.visibility = if (editor) View.VISIBLE else View.GONE
        binding.convControl.visibility = if (editor) View.VISIBLE else View.GONE
        // the liberation point from the GPS fix
        binding.actionButton.setOnClickListener {
            val fix = locationViewModel.location.value
            if (fix == null) {
                AlertDialog.Builder(requireContext()).setMessage("No GPS location yet. Try again")
                    .setNegativeButton("Ok", OkDialogListener.INSTANCE).show()
            } else {
                binding.inputField.setText(fix.latitude.toString())
                binding.secondInput.setText(fix.longitude.toString())
            }
        }
        // the liberation photo, once the point is valid (a new photo from the shown one, too)
        binding.confirmButton.setOnClickListener(LiberationClickListener(0, this))
        if (editor) binding.iconImage.setOnClickListener(LiberationClickListener(1, this))
        viewModelMain.catLive.observe(viewLifecycleOwner) { cat -> show(cat) }
    }

    private fun show(cat: CatModel) {
        val race = viewModelMain.raceLive.value!!
        binding.cancelButton.setOnClickListener(LiberationPointClickListener(this, race))
        val india = TimeZone.getTimeZone("GMT+5:30")
        binding.labelText.text = "Liberation date: " +
            SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).apply { timeZone = india }.format(race.raceDate)
        if (cat.libPhoto.isNotEmpty()) Glide.with(binding.iconImage).load(cat.libPhoto).into(binding.iconImage)
        binding.subtitleText.text = cat.raceStartTime?.let {
            "Liberation time: " + SimpleDateFormat("HH:mm:ss", Locale.getDefault()).apply { timeZone = india }.format(it)
        } ?: "Liberation time: not set"
        if (canEdit()) {
            // A first liberation time is set at once; a later change is confirmed and checked
            binding.subtitleText.setOnClickListener(
                if (cat.raceStartTime == null) LiberationClickListener(2, this) else LiberationTimeClickListener(this, cat)
            )
        }
    }

    /**
     * The liberation photo taken: stored as LiberationPhotos/{race}/{category}; its download URL goes to the category
     * (cat.X.libPhoto) with the liberation point (libLat, libLon). A waiting dialog shows until the upload has ended.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val photo = data?.data
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || photo == null) return
        val race = viewModelMain.raceLive.value!!
        val cat = viewModelMain.catLive.value!!
        val waiting = layoutInflater.inflate(R.layout.al_waiting_dialog, null)
        waiting.findViewById<TextView>(R.id.al_waiting_message).text = "Uploading the liberation photo"
        val dialog = AlertDialog.Builder(requireContext()).setView(waiting).setCancelable(false).create()
        dialog.show()
        upload.status.value = null
        upload.status.observe(viewLifecycleOwner, ResultObserver<String?>(this, dialog))
        val ref = FirebaseStorage.getInstance().reference.child("LiberationPhotos/${race.idRef}/${cat.idRef}")
        ref.putFile(photo)
            .addOnSuccessListener(DownloadUrlSuccessListener<UploadTask.TaskSnapshot>(upload, ref, cat, race))
            .addOnFailureListener(StatusFailureListener(upload))
    }

    /**
     * The liberation time of the current category, picked as a time of the race day (India time): it is the category's
     * start (cat.X.raceStartTime), and a category not started yet starts (status 2), as does the race.
     */
    fun showTimePicker() {
        val cat = viewModelMain.catLive.value!!
        val india = TimeZone.getTimeZone("GMT+5:30")
        val shown = Calendar.getInstance(india).apply { timeInMillis = cat.raceStartTime ?: System.currentTimeMillis() }
        TimePickerDialog(requireContext(), { _, hour, minute ->
            val race = viewModelMain.raceLive.value!!
            val start = Calendar.getInstance(india).apply {
                timeInMillis = race.raceDate
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            val current = race.cat[cat.idRef]!!
            val updates = mutableMapOf<String, Any>("cat.${cat.idRef}.raceStartTime" to start)
            if (current.status < 2) updates["cat.${cat.idRef}.status"] = 2
            if (race.status < 2) updates["status"] = 2
            viewModelMain.raceRef.update(updates)
        }, shown.get(Calendar.HOUR_OF_DAY), shown.get(Calendar.MINUTE), false).show()
    }

    companion object {
        const val defaultIndex = 0
        const val REQUEST_CODE = 1300

        /** Checks the typed liberation point; a valid one is kept for the photo, which is taken next. */
        @JvmStatic
        fun validateCoordinates(fragment: LiberationFragment) {
            val lat = fragment.binding.inputField.text.toString().toDoubleOrNull()
            val lon = fragment.binding.secondInput.text.toString().toDoubleOrNull()
            when {
                lat == null || lat !in -90.0..90.0 -> fragment.binding.inputField.error = "Enter a valid latitude"
                lon == null || lon !in -180.0..180.0 -> fragment.binding.secondInput.error = "Enter a valid longitude"
                else -> {
                    fragment.upload.latitude = lat
                    fragment.upload.longitude = lon
                    ImagePicker.with(fragment).start(REQUEST_CODE)
                }
            }
        }
    }
}
