/*
 * Shows the running flying-time timer for the current race category, lets a racer in the race
 * photograph a trapped bird and save it as a result, and gives admins buttons to stop, publish,
 * unpublish and report on the race. Shared state lives in the activity-scoped RaceDetailViewModel.
 * Each change to currentCat runs refreshTimerView, which sets the chronometers, sets
 * updateStopButton and posts runnableRefresh for the next moment the timer state can change; that
 * runnable re-emits currentCat, so the loop continues. A photo goes from TagPhotoClickListener(0)
 * through its checks to openCamera, then to onActivityResult, which stamps and stores the image
 * and writes a Results document. onActivityCreated uses binding, so it needs onCreateView to have
 * run first.
 */
package com.dranolix.loftmanager.ui.dorvoFen.trapBird

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.github.dhaval2404.colorpicker.MaterialColorPickerDialog
import com.github.dhaval2404.colorpicker.model.ColorShape
import app.util.file.FilePathResolver as FileUtils
import app.viewmodel.LocationViewModel
import com.dranolix.loftmanager.R
import app.adapters.FinalResultListener
import app.adapters.ResultListAdapter
import app.databinding.RaceTimerBinding as FragmentTrapBirdBinding
import com.dranolix.loftmanager.model.TPreference
import com.dranolix.loftmanager.model.races.FinalResultModel
import app.approval.RaceDetailViewModel
import app.util.DialogUtils as AlertDialogPro
import app.util.LocationPermissionChecker
import app.util.TimeHelper
import app.race.location.LocationViewModel as TrapBirdViewModel
import app.race.location.CatColorUpdater
import app.race.location.RaceStatusClickListener
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * The fragment's own TrapBirdViewModel holds the location captured for the current photo and the
 * Firestore handle. The activity-scoped view models hold the race, the category and the device
 * location.
 */
class TrapBirdFragment : Fragment() {
    val viewModelMain: RaceDetailViewModel by activityViewModels()
    /**
     * Built with the no-argument constructor, so it is tied to the looper of the thread that
     * creates the fragment. It only ever holds runnableRefresh, and it is cleared on every refresh
     * and in onDestroyView.
     */
    private val handler=android.os.Handler()
    /**
     * Assigned in onActivityCreated before the observers that call refreshTimerView are
     * registered, so it is always set before it is posted.
     */
    private lateinit var runnableRefresh: Runnable
    private lateinit var binding: FragmentTrapBirdBinding
    private lateinit var viewModel: TrapBirdViewModel
     private val locationViewModel: LocationViewModel by activityViewModels()
    /**
     * Set by openCamera and then replaced by onActivityResult. It is also saved and restored
     * through the instance state, so the camera's target URI survives if the fragment is recreated
     * while the camera app is open.
     */
    private lateinit var capturedImageUri: Uri
    private val resultClickListener = RaceResultsListener()

    /**
     * Turns the current category into what the timer area shows and schedules the next refresh. It
     * reads currentCat with !!, so it must only run once a category has been set.
     */
    private fun refreshTimerView() {
        val cat = viewModelMain.currentCat.value!!
        // Status 1 means the category has not started, and 3 or higher means it is over; both show
        // a message and schedule nothing. Any other status, including 2, goes on to the live
        // timer.
        if (cat.status == 1) {
            binding.timerLayout.visibility = View.GONE
            binding.message.visibility = View.VISIBLE
            binding.message.text = "Race Not Started for this category"
            return
        } else if (cat.status >= 3) {
            binding.timerLayout.visibility = View.GONE
            binding.message.visibility = View.VISIBLE
            binding.message.text = "Race Over for this category"
            updateStopButton()
            return
        }
        // All timing here uses SystemClock.elapsedRealtime() plus TPreference.getTD(), so every
        // comparison uses the same adjusted clock and not the wall clock.
        val now = TPreference(requireContext()).getTD() + SystemClock.elapsedRealtime()
        val day = viewModelMain.currentDayIndex(now)

        // The window start and end are minutes of the day: they are split later with /60 and %60
        // into hours and minutes. The !! on w below throws if no window is returned for this day.
        val (currentTimeMin, w) = viewModelMain.getFlyWindow(now, day)
        // The timer counts only when two things hold. First, either there is no stop model or the
        // computed stop duration is still greater than the resolved elapsed time. Second, it is
        // not day 0, or the race start time has passed, or there is no start time at all.
        val isRy = (viewModelMain.currentCat.value!!.stopModel?.run {
            viewModelMain.computeStopTime() > viewModelMain.resolveStopTime(
                now = now,
            )
        } ?: true) && (day != 0 || (viewModelMain.currentCat.value!!.raceStartTime?.let {
            now > it
        } ?: true))
        // The range uses until, so the end minute itself counts as outside. With a window of
        // 360..1140, minute 1139 counts as inside and minute 1140 as outside.
        val inTimeWindow = (currentTimeMin in w!!.start until w.end) && isRy
        val stopTime = viewModelMain.resolveStopTime(cat.raceStartTime, now)
        binding.timerLayout.visibility = View.VISIBLE
        binding.message.visibility = View.GONE
        // A Chronometer shows elapsedRealtime minus base, so this base makes the display start
        // from stopTime, the elapsed time that resolveStopTime returns.
        binding.timer.base =
            SystemClock.elapsedRealtime() - stopTime
        if (inTimeWindow) binding.timer.start() else binding.timer.stop()
        if (cat.stopModel != null) {

            val stopDuration = viewModelMain.computeStopTime()
            // Once the elapsed time passes the allowed stop duration, the display is frozen at
            // that duration and does not count higher.
            if (stopTime > stopDuration) {
                binding.timer.stop()
                binding.timer.base =
                    SystemClock.elapsedRealtime() - (stopDuration)
            }
             // endTime shows the total allowed duration in the same way, and it is visible only
             // while a stop model exists.
             binding.endTime.base=SystemClock.elapsedRealtime() - (stopDuration)

            binding.textUntill.visibility=View.VISIBLE
            binding.endTime.visibility=View.VISIBLE

        } else {
            binding.textUntill.visibility=View.GONE
            binding.endTime.visibility=View.GONE
        }
        // Any refresh already queued is dropped, so only one runnableRefresh is ever pending.
        handler.removeCallbacksAndMessages(null)
        // Schedule the next refresh for when the timer state can change
        val refreshNow = SystemClock.elapsedRealtime() + TPreference(requireContext()).getTD()
        val refreshDay = viewModelMain.currentDayIndex(refreshNow)
        // Window boundaries are turned into absolute times with a calendar fixed at the GMT+5:30
        // zone, not the device's zone.
        val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
        val (_, refreshWindow) = viewModelMain.getFlyWindow(refreshNow, refreshDay)
        // With no race start time the method hides the stop button, refreshes it and returns
        // without posting any refresh, so the view only updates again when currentCat changes.
        val raceStartTime = viewModelMain.currentCat.value!!.raceStartTime ?: run {
            binding.stopRace.visibility = View.GONE
            updateStopButton()
            return
        }
        // The absolute time of today's window end. The minute value is split into hour and minute,
        // so an end of 1140 gives 19 and 0.
        val end = viewModelMain.getTimeFromTimeOfDay(
            cal,
            raceStartTime,
            refreshDay,
            refreshWindow!!.end / 60,
            refreshWindow.end % 60
        )
        // The milliseconds left before the stop duration runs out, but never less than 1. Without
        // a stop model it is simply end, which is so large that minOf below always picks end -
        // refreshNow.
        val untilStop = if (viewModelMain.currentCat.value!!.stopModel != null) {
            maxOf(viewModelMain.computeStopTime() - viewModelMain.resolveStopTime(now = refreshNow), 1L)
        } else end
        // The delay is picked in this order. Inside the window, it is the earlier of the window
        // end and the stop limit: with 3 hours left to the end and 1 hour to the stop, the wait is
        // 1 hour. If the stop duration is used up, the wait is a fixed 10,000,000 ms. Before the
        // race starts, it waits until the start. Otherwise it waits for the next window start:
        // tomorrow's if today's end has passed, today's if not.
        val delay = when {
            inTimeWindow -> minOf(end - refreshNow, untilStop)
            untilStop != end && untilStop == 1L -> 10000000L
            refreshNow < raceStartTime -> raceStartTime - refreshNow
            else -> {
                if (refreshNow > end) {
                    val (_, nextWindow) = viewModelMain.getFlyWindow(refreshNow, refreshDay + 1)
                    viewModelMain.getTimeFromTimeOfDay(
                        cal,
                        viewModelMain.currentCat.value!!.raceStartTime!!,
                        refreshDay + 1,
                        nextWindow!!.start / 60,
                        nextWindow.start % 60
                    ) - refreshNow
                } else viewModelMain.getTimeFromTimeOfDay(
                    cal,
                    viewModelMain.currentCat.value!!.raceStartTime!!,
                    refreshDay,
                    refreshWindow.start / 60,
                    refreshWindow.start % 60
                ) - refreshNow
            }
        }
        // When it fires, the runnable re-posts a copy of currentCat, and the observer then calls
        // this method again.
        handler.postDelayed(runnableRefresh, delay)
        // The stop button is hidden first so that updateStopButton can show it again only for
        // admin statuses.
        binding.stopRace.visibility = View.GONE

        updateStopButton()
    }

    /**
     * Sets up the view models, the restored URI, the refresh runnable and every observer and click
     * listener. Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel= ViewModelProvider(this).get(TrapBirdViewModel::class.java)
        // Restores the camera target saved in onSaveInstanceState, for a camera result that
        // arrives after the fragment is recreated.
        savedInstanceState?.getParcelable<Uri>("capturedImageUri")?.let { capturedImageUri = it }
        viewModelMain.intLive.value = R.id.nav_race_trap
        // copy() gives a new object with the same content. LiveData tells its observers about
        // every value that is set, so this forces refreshTimerView to run again.
        runnableRefresh= Runnable { viewModelMain.currentCat.value = viewModelMain.currentCat.value!!.copy() }
        viewModelMain.currentCat.observe(
            viewLifecycleOwner,
            Observer {
                refreshTimerView()
            })
        // LiveDataObserver(0) refreshes the timer when flagLive turns true and the category's stop
        // model has type 3.
        viewModelMain.flagLive.observe(viewLifecycleOwner, LiveDataObserver(0))
        binding.takePhoto.setOnClickListener(TagPhotoClickListener(0))
        locationViewModel.loc.observe(
            viewLifecycleOwner,
            Observer { l ->
                if (l != null && viewModelMain.currentRacer != null) {
                    // Shows the whole-metre distance from the device to currentRacer's
                    // coordinates. It is red when above raceModel's dfl value and green when at or
                    // below it; with no location or no racer it shows a dash.
                    val d =
                        viewModelMain.distanceMeters(
                            l.latitude, l.longitude,
                            viewModelMain.currentRacer!!.lat, viewModelMain.currentRacer!!.lon
                        )
                    binding.dfl.text = "${d.toInt()} Meters"
                    binding.dfl.setTextColor(
                        if (d > viewModelMain.raceModel.value!!.dfl) ContextCompat.getColor(requireContext(), R.color.content_red)
                        else ContextCompat.getColor(requireContext(), R.color.content_green)
                    )
                } else {
                    binding.dfl.text = "-"
                }
            })

        // With results present, the list is rebuilt sorted by timeFinished, earliest first. When
        // the list is null or empty, only the title and placeholder change and the old adapter
        // stays in place.
        viewModelMain.finalResultsLive.observe(
            viewLifecycleOwner,
            { u ->
                if (u == null || u.isEmpty()) {
                    binding.tagPhotos.text = "Tag Photos"
                    binding.noPhotosText.visibility = View.VISIBLE
                } else {
                    binding.noPhotosText.visibility = View.GONE
                    binding.tagPhotos.text = "Tag Photos- ${u.size}"
                    binding.photosRecycle.adapter = ResultListAdapter(
                        u.sortedWith(
                            compareBy<FinalResultModel> { it.timeFinished }
                        ), resultClickListener
                    )

                }
            })
        // LiveDataObserver(1) shows the newReq view while loadingLive is true.
        viewModelMain.loadingLive.observe(viewLifecycleOwner, LiveDataObserver(1))
        // The button that opens the tag approval screen is shown only to admins.
        binding.gotoRequest.visibility=if (!viewModelMain.isAdmin) View.GONE else View.VISIBLE
        binding.gotoRequest.setOnClickListener(TagPhotoClickListener(1))
    }

    /**
     * Handles the photo taken by openCamera. It shrinks the image, stamps text onto it, saves it,
     * writes a Results document and may ask for a tag color.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 100, the one openCamera uses, with RESULT_OK is handled here; any
        // other result is ignored.
        if (resultCode != Activity.RESULT_OK || requestCode != 100) return
        val time = TimeHelper.instance
        // The finish time is read before any image work, so the slow processing below does not
        // change the recorded time.
        val currentTime = time.getElapsedRealtimeWithOffset(requireActivity())
        // The path is resolved from the MediaStore URI that openCamera inserted. The !! throws if
        // no file path can be resolved.
        val filePath = FileUtils().getFilePath(requireContext(), capturedImageUri)!!
        // Save compressed image to a file
        val format = Bitmap.CompressFormat.JPEG
        // The downsized copy goes into cacheDir/images under the same file name, and the folder is
        // created on first use.
        val path = requireContext().cacheDir.path + File.separator + "images" + File.separator + File(filePath).name
        val file = File(path)
        val parentFile = file.parentFile
        if (!parentFile.exists()) parentFile.mkdirs()

        FileOutputStream(path).use {
            // The image is decoded smaller so that both sides stay at or above 612x816, then
            // written as a JPEG at quality 50.
            decodeSampledBitmapFromFile(File(filePath), 612, 816).compress(format, 50, it)
        }
        // From here capturedImageUri points at the downsized cache copy, which is the image that
        // gets loaded and stamped.
        capturedImageUri = Uri.fromFile(File(path))
        // Load compressed image URI as a bitmap
        val bitmap =
            MediaStore.Images.Media.getBitmap(activity?.contentResolver, capturedImageUri)!!

        val h = TimeHelper.formatDate(currentTime, "HH")
        val m = TimeHelper.formatDate(currentTime, "mm")
        val s = TimeHelper.formatDate(currentTime, "ss")
        // viewModel.location was copied from locationViewModel.loc in openCamera before the camera
        // opened, so the stamp shows where the user was when the photo was requested.
        val lat = viewModel.location!!.latitude
        val lon = viewModel.location!!.longitude


        // Four lines of text: a header, the date, the time as hours, minutes and seconds, and the
        // latitude and longitude.
        val countryResults = "TAG IMAGE\nDate - " +
                (TimeHelper.formatDate(currentTime, "dd-MMM-yyyy") + '\n'
                        + "Time - " + h + "H: " +
                        m + "M: " +
                        s) + "S\n" +
                "Location- " + lat + ',' + lon
        // Set the font and background color of the text
        val scale = requireContext().resources.displayMetrics.density
        val textColor = Color.WHITE
        // Falls back to ARGB_8888 when the loaded bitmap has no config.
        val config = bitmap.config ?: Bitmap.Config.ARGB_8888

        // A mutable copy is needed because a Canvas can only draw on a mutable bitmap.
        val resultBitmap = bitmap.copy(config, true)
        val canvas = Canvas(resultBitmap)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val widthPixels = canvas.width
        val heightPixels = canvas.height
        // Text size grows with the image size
        val textScale = (Math.sqrt((heightPixels.times(widthPixels)).toDouble()) / 250).toFloat()
        paint.color = textColor
        paint.textSize = 10 * textScale
        paint.setShadowLayer(1f, 0f, 1f, Color.WHITE)
        // Measure the size of the text to be drawn
        val bounds = Rect()
        val lines = countryResults.split("\n")
        val lineCount = lines.size
        // The whole string is measured as one run, and its bounds height is used as the height of
        // one line for the first baseline and the background.
        paint.getTextBounds(countryResults, 0, countryResults.length, bounds)

        val xPadding = 0f
        val yPadding = 0f
        val textHeight = bounds.height() + yPadding

        val background = Paint().apply {
            color = Color.parseColor("#66000000")
        }
        // The translucent black band covers the full width and lineCount + 1 line heights, which
        // is five heights for the four stamped lines.
        canvas.drawRect(
            xPadding,
            yPadding,
            resultBitmap.width.toFloat(),
            xPadding + (lineCount + 1.toInt()) * bounds.height(),
            background
        )
        // The first baseline sits one measured height down, and each following line moves down by
        // the font's full ascent-to-descent height.
        var yPos = textHeight
        lines.forEach {
            canvas.drawText(it, xPadding, yPos, paint)
            yPos += (paint.descent() - paint.ascent())
        }

        // Save resulting bitmap to the file
        val fileOutputStream = FileOutputStream(filePath)
        resultBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()
        val compressedFile = File(filePath)
        val compressedImageUri = Uri.fromFile(compressedFile)
        val ref = viewModelMain.raceRef.collection("Results").document()
        val result = FinalResultModel(
            idRef = ref.id,
            lat = viewModel.location!!.latitude,
            lon = viewModel.location!!.longitude,
            image = compressedImageUri.toString(),
            timeFinished = currentTime,
            uid = viewModelMain.uid,
            cat = viewModelMain.currentCat.value!!.idRef
        )
        ref.set(result)
        viewModelMain.finalResultLive.value = result
        val resultId = ref.id
        // The tick animation is shown for 4 seconds and then hidden by a main-thread Handler.
        binding.tickAnim.visibility = View.VISIBLE
        binding.tickAnim.playAnimation()
        Handler(Looper.getMainLooper()).postDelayed(
            { binding.tickAnim.visibility = View.GONE },
            4000L
        )
        // A race with only one category skips the tag color choice.
        if (viewModelMain.raceModel.value!!.cat.size == 1) return
        val colors = ArrayList<String>()
        // Only category colors that Color.parseColor accepts are offered; empty or invalid ones
        // are skipped without notice.
        for ((_, v) in viewModelMain.raceModel.value!!.cat) {
            if (v.color.isNullOrEmpty()) continue
            try {
                Color.parseColor(v.color)
                colors.add(v.color!!)
            } catch (e: Exception) {
            }
        }
        // The picker appears only when at least two valid colors exist. CatColorUpdater receives
        // the new result's ID, and the current category's color is preselected when it has one.
        if (colors.size > 1)
            MaterialColorPickerDialog
                .Builder(requireActivity())
                .setColorShape(ColorShape.SQAURE)
                .setColors(colors)
                .setColorListener(CatColorUpdater(this, resultId))
                .setTitle("Select Tag Color")
                .apply {
                    if (!viewModelMain.currentCat.value!!.color.isNullOrEmpty())
                        setDefaultColor(viewModelMain.currentCat.value!!.color!!)
                }
                .setTickColorPerCard(true)
                .showBottomSheet(childFragmentManager)


    }

    /**
     * Copies the current location for the stamp, creates an empty MediaStore image entry and asks
     * the camera app to write into it.
     */
    private fun openCamera() {
        viewModel.location = locationViewModel.loc.value
        val values = ContentValues()
        val resolver = requireActivity().applicationContext.contentResolver
        // On Android Q and later the primary external volume URI is used; earlier versions use
        // EXTERNAL_CONTENT_URI.
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        values.put(MediaStore.Images.Media.TITLE, "PRM Image")
        values.put(MediaStore.Images.Media.DESCRIPTION, "Taken for admin verification")
        val name = if (("").isEmpty()) {
            "PRM_${SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())}.jpg"
        } else {
            "" + "_compressed.jpg"
        }
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
        // insert returns null on failure, and the !! then throws before the camera is launched.
        capturedImageUri = resolver.insert(collection, values)!!
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
        // Request code 100 is what onActivityResult checks for.
        startActivityForResult(intent, 100)
    }

    /**
     * Index 0 runs the photo checks and opens the camera; index 1 opens the tag approval screen;
     * any other index throws.
     */
    inner class TagPhotoClickListener(val index:Int):View.OnClickListener{
        override fun onClick(v: View?) {
            when(index){
            0->{
                locationViewModel.requestLocation(requireActivity())
                // True only when a race start time exists and is earlier than the adjusted clock;
                // a missing start time counts as not started.
                val ready = viewModelMain.currentCat.value!!.raceStartTime?.let {
                    it < SystemClock.elapsedRealtime() + TPreference(requireContext()).getTD()
                }
                    ?: false
                // Checks run in order and only the first failure is shown: not started, not in the
                // race, race over, boarding closed, location permission, missing location,
                // distance.
                when {

                    !ready ->
                        AlertDialog.Builder(requireContext())
                            .setMessage("Race Not started for this category")
                            .setNegativeButton("Ok") { dialog, _ -> dialog.dismiss() }.show()
                    viewModelMain.currentRacer == null -> AlertDialog.Builder(requireContext())
                        .setMessage("You are not part of this race")
                        .setNegativeButton("Ok") { dialog, _ -> dialog.dismiss() }.show()
                    viewModelMain.currentCat.value!!.status > 2 -> AlertDialog.Builder(
                        requireContext()
                    )
                        .setMessage("Race Over for this category")
                        .setNegativeButton("Ok") { dialog, _ -> dialog.dismiss() }.show()
                    else -> {
                        // With no stop model, boarding is always open. For stop model type 1, the
                        // absolute stopTime is compared with now. For any other type, the computed
                        // duration is compared with the elapsed time from resolveStopTime.
                        val timeOpen =
                            viewModelMain.currentCat.value!!.stopModel?.let {
                                val now = SystemClock.elapsedRealtime() + TPreference(requireActivity()).getTD()
                                if (it.type == 1) it.stopTime > now
                                else
                                    viewModelMain.computeStopTime() > viewModelMain.resolveStopTime(
                                        viewModelMain.currentCat.value!!.raceStartTime,
                                        now
                                    )
                            } ?: true
                        when {
                            !timeOpen -> AlertDialog.Builder(requireContext())
                                .setMessage("Boarding time closed for this category")
                                .setNegativeButton("Ok") { dialog, _ -> dialog.dismiss() }.show()
                            // A failed location readiness check shows only a short toast, not a
                            // dialog.
                            !LocationPermissionChecker(requireActivity()).ensureLocationReady() ->
                                Toast.makeText(
                                    requireContext(),
                                    "Location Permission error",
                                    Toast.LENGTH_SHORT
                                ).show()

                            locationViewModel.loc.value == null -> {
                                AlertDialog.Builder(requireContext())
                                    .setMessage("Location Error.Try Again Later")
                                    .setNegativeButton("Ok") { dialog, _ -> dialog.dismiss() }.show()
                            }

                            else -> {
                                viewModelMain.distanceMeters(
                                    locationViewModel.loc.value!!.latitude,
                                    locationViewModel.loc.value!!.longitude,
                                    viewModelMain.currentRacer!!.lat,
                                    viewModelMain.currentRacer!!.lon
                                ).toInt().let {
                                    // The distance is cut to whole metres, and a value equal to
                                    // dfl is still allowed.
                                    if (it > viewModelMain.raceModel.value!!.dfl) {
                                        AlertDialog.Builder(requireContext())
                                            .setMessage("You are $it meters away from Loft. Allowed distance is ${viewModelMain.raceModel.value!!.dfl}")
                                            .setNegativeButton("Ok") { dialog, _ -> dialog.dismiss() }
                                            .show()

                                    } else {
                                        // From Android M on, camera and storage write permissions
                                        // are checked at runtime. If either is missing, both are
                                        // requested with code 101, and the camera is not opened on
                                        // this tap.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            when {
                                                ContextCompat.checkSelfPermission(
                                                    requireActivity(),
                                                    android.Manifest.permission.CAMERA
                                                ) == PackageManager.PERMISSION_GRANTED &&
                                                        ContextCompat.checkSelfPermission(
                                                            requireActivity(),
                                                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                        ) == PackageManager.PERMISSION_GRANTED -> {
                                                    openCamera()
                                                }
                                                else -> {
                                                    requestPermissions(
                                                        arrayOf(
                                                            android.Manifest.permission.CAMERA,
                                                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                        ),
                                                        101
                                                    )
                                                }
                                            }
                                        } else {
                                            openCamera()
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
            1->findNavController().navigate(R.id.action_nav_race_trap_to_tagApprovalFragment, Bundle(), null)
            else -> {
                // Only indexes 0 and 1 are built by this fragment; any other index throws.
                throw NullPointerException()
            }
            }
        }

    }

    /**
     * Only admins get an action button, chosen by category status. Status 2 shows Stop Race,
     * status 3 shows Publish, and status 4 swaps in the report button and hides the stop and
     * approval buttons. Any other status leaves the button as the caller left it.
     */
    private fun updateStopButton() {
        if (viewModelMain.isAdmin)
            when (viewModelMain.currentCat.value!!.status) {
                2 -> {
                    binding.stopRace.visibility = View.VISIBLE
                    binding.stopRace.text = "Stop Race"
                    binding.stopRace.setOnClickListener(RaceActionClickListener(0))
                }
                3 -> {
                    binding.stopRace.visibility = View.VISIBLE
                    binding.stopRace.text = "Publish\n Result"
                    binding.stopRace.setOnClickListener(RaceActionClickListener(1))

                }
                4->{
                    binding.stopRace.visibility = View.GONE
                    binding.gotoRequest.visibility = View.GONE
                    binding.generateReport.visibility = View.VISIBLE
                    binding.generateReport.setOnClickListener(
                        RaceActionClickListener(
                            2
                        )
                    )
                    if ("user" == "admin") {
                        binding.stopRace.visibility = View.VISIBLE
                        binding.stopRace.text = "Un Publish\n Race"
                        binding.stopRace.setOnClickListener(
                            RaceActionClickListener(
                                3
                            )
                        )
                    }
                }

            }


    }

    /**
     * Action 0 asks to confirm stopping the race, 1 publishes, 2 opens the result report, 3 sets
     * the race back to status 3, and any other value throws.
     */
    inner class RaceActionClickListener(val action: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (action) {
            0 -> {
                // RaceStatusClickListener receives this fragment and handles what the confirmation
                // dialog leads to.
                val dialog = RaceStatusClickListener(this@TrapBirdFragment)
                AlertDialogPro
                    .showDialog(
                        requireContext(),
                        "Do you want to stop this race. Fanciers can't take photo after this or\n  you can't extent boarding time after this",
                        "Confirm",
                        dialog
                    )
            }
            2->findNavController().navigate(R.id.action_nav_race_trap_to_resultReportFragment, Bundle(), null)

            1 -> {
                // Categories with status 3 or higher are skipped, and the current category counts
                // as stopped whatever its status. With a current category at status 2 and another
                // at 3, publishing goes ahead; if another category is at 2, it is blocked.
                var allStopped:Boolean?=true
                viewModelMain.raceModel.value!!.cat.forEach { map ->
                    if (map.value.status>=3)return@forEach
                    if(map.key!=viewModelMain.currentCat.value!!.idRef){
                        allStopped=false; return@forEach
                    }
                }
                if(allStopped==false){
                    AlertDialog.Builder(requireContext())
                        .setMessage("Before publishing you must stop race for all categories")
                        .setNegativeButton("Ok") { dialog, _ -> dialog.dismiss() }.show()
                } else{
                    // Velocities are updated from a copy of the race's flyingTime list before the
                    // results query is started.
                    viewModelMain.updateVelocities(viewModelMain.raceModel.value!!.flyingTime.toMutableList())
                    val raceModel = viewModelMain.raceModel.value!!
                    // Loads every result of this race whose birdID is not empty and passes the
                    // snapshot and race to onResultsLoaded when the query succeeds.
                    viewModel.firestore.collection("Races").document(raceModel.idRef).collection("Results").whereNotEqualTo(
                        "birdID",
                        ""
                    ).get()
                        .addOnSuccessListener { snapshot ->
                            viewModel.onResultsLoaded(snapshot, raceModel)
                        }
                    // One update sets status 4 on the race and, through dotted field paths, on
                    // each category in the cat map.
                    val map = mutableMapOf<String, Any>("status" to 4)
                    viewModelMain.raceModel.value!!.cat.forEach {
                        map["cat.${it.value.idRef}.status"] = 4
                    }
                    viewModelMain.raceRef.update(map)

                }

            }
            // Sets the race and every category back to status 3 in one update.
            3 -> {
                viewModel.firestore.collection("Races")
                    .document(viewModelMain.raceModel.value!!.idRef)
                    .update(mutableMapOf<String, Any>("status" to 3).apply {
                        viewModelMain.raceModel.value!!.cat.forEach {
                            this["cat.${it.value.idRef}.status"] = 3
                        }
                    })
            }
            else -> {
                throw NullPointerException()
            }
            }
        }

    }

    /**
     * Index 0 watches flagLive and index 1 watches loadingLive; any other index throws.
     */
    inner class LiveDataObserver(val index: Int) : Observer<Any?> {
        override fun onChanged(p0: Any?) {
            when (index) {
                0 -> {
                    // The as Boolean? cast throws if flagLive ever carries a non-null value that
                    // is not a Boolean.
                    if (p0 as Boolean? == true && viewModelMain.currentCat.value != null &&
                        viewModelMain.currentCat.value!!.stopModel != null &&
                        viewModelMain.currentCat.value!!.stopModel!!.type == 3
                    )
                        refreshTimerView()
                }
                1 -> binding.newReq.visibility = if (p0 == true) View.VISIBLE else View.GONE
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Opens the request screen with the index of the tapped result. That index is found in
     * finalResultsLive's own order, not the timeFinished order that the adapter displays.
     */
    inner class RaceResultsListener : FinalResultListener {
        override fun onResultClick(result: FinalResultModel) {
            val pos = viewModelMain.finalResultsLive.value!!.indexOf(result)
            val bundle = Bundle()
            bundle.putInt("int", pos)
           findNavController().navigate(R.id.action_nav_race_trap_to_nav_race_my_request, bundle, null)
        }
    }

    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Lets onCreateOptionsMenu add the race settings menu.
        setHasOptionsMenu(true)
        // Inflates fragment_trap_bird through data binding. Every other method reads the binding
        // field, so it must be set here first.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_trap_bird, container, false
        )

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The URI is saved only once it is set, because reading an unset lateinit property throws.
        if (::capturedImageUri.isInitialized) outState.putParcelable("capturedImageUri", capturedImageUri)
    }

    override fun onDestroyView() {
        // Removes any queued refresh so the runnable cannot touch the binding after the view is
        // gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.race_settings, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The race settings item opens the settings screen with an empty bundle.
            R.id.race_setting_option -> {

                val b = Bundle()
                findNavController()
                    .navigate(
                        R.id.action_nav_race_trap_to_raceSettingsFragment
                        , b, null
                )}
        }
        // Returns false even after navigating, so other handlers may still receive the item.
        return false
    }
    companion object {
        @JvmField
        val defaultIndex =0
    }

    /**
     * The camera's picture decoded at a reduced size: halved while both sides stay at or above
     * reqWidth x reqHeight.
     */
    private fun decodeSampledBitmapFromFile(file: File, reqWidth: Int, reqHeight: Int): Bitmap {
        // The first pass only reads the image size into outWidth and outHeight, without decoding
        // any pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        var inSampleSize = 1
        // For a 3024x4032 photo with reqWidth 612 and reqHeight 816, the sample size grows from 1
        // to 2 to 4 and stops before 8, because 3024/8 = 378 is below 612. The image is then
        // decoded at 756x1008.
        while (bounds.outHeight / (inSampleSize * 2) >= reqHeight && bounds.outWidth / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2
        }
        return BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { this.inSampleSize = inSampleSize })
    }

}
