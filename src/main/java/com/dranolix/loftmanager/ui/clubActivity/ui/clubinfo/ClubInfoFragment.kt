/*
 * Shows one club's details, its accepted members and the actions on them, and runs the loft-photo
 * join flow. onActivityCreated binds the activity-scoped club and location ViewModels to the
 * layout. ActionClickListener and BooleanObserver reach back into this fragment's public fields
 * and methods. When the camera returns as request 101, the photo is compressed, stamped with time
 * and coordinates by drawOnImage and uploaded under LoftImages, and the join result is awaited
 * behind a dialog that cannot be cancelled. Request 100 uploads a picked image as the club icon,
 * and a GPS provider-change receiver is registered in onResume and removed in onPause.
 */
package com.dranolix.loftmanager.ui.clubActivity.ui.clubinfo

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.MediaStore.Images.Media
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.LocationViewModel
import app.adapters.RacerItemCallback
import app.adapters.RacerListAdapter2
import app.club.listeners.ClubInfoViewModel as ClubViewModel
import app.club.listeners.ui.dialogs.AdminToggleClickListener
import app.club.listeners.ui.dialogs.ClubInfoViewModel
import app.club.listeners.ui.dialogs.GpsCountdownTimer
import app.club.listeners.ui.dialogs.IconUploadListener
import app.club.listeners.ui.dialogs.ImageUrlListener
import app.club.listeners.ui.dialogs.JoinResultListener
import app.club.listeners.ui.dialogs.NoOpFailureListener
import app.club.listeners.ui.dialogs.UploadFailureListener
import app.databinding.ClubInfoBinding as FragmentClubInfoBinding
import app.util.DialogUtils
import app.util.ReportHelper
import app.util.SingleShotObserver
import app.util.TimeHelper
import com.bumptech.glide.Glide
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.races.RacerModelSmall
import app.util.file.FilePathResolver
import id.zelory.compressor.Compressor
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlin.math.sqrt

class ClubInfoFragment : Fragment() {
    var defaultIndex=0
    /**
     * Scoped to this fragment and assigned in onActivityCreated, so reading it earlier throws.
     */
    lateinit var viewModel: ClubInfoViewModel
    lateinit var binding: FragmentClubInfoBinding
    /**
     * Activity-scoped, so other fragments of the same activity share this club, racer and admin
     * state.
     */
    val clubViewModel: ClubViewModel by activityViewModels<ClubViewModel>()
    val locationViewModel: LocationViewModel by activityViewModels<LocationViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentClubInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel= ViewModelProvider(viewModelStore,defaultViewModelProviderFactory).get(ClubInfoViewModel::class.java)
        // re-request location updates whenever the GPS provider is switched
        GPSbroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Only the provider-change action is handled, and it asks for location updates
                // again. Any other action is ignored.
                when (intent!!.action) {
                    "android.location.PROVIDERS_CHANGED" ->
                        getLocationViewModel(this@ClubInfoFragment).requestLocationUpdates(requireActivity())
                }
            }
        }

        // locationStarted is a field of the fragment, not of its view, so updates are requested
        // once per fragment instance even when the view is recreated.
        if(!locationStarted) {
            locationViewModel.requestLocationUpdates(requireActivity())
            locationStarted=true
        }
        clubViewModel.clubInfo.observe(viewLifecycleOwner, Observer { clubInfoModel ->
            clubInfoModel?.let {club->
                viewModel.clubInfo = club
                Glide.with(this)
                    .load(club.icon)
                    .into(binding.clubImage)
                binding.clubShortName.text = club.name
                binding.clubLongName.text = club.fullname
                // The license value is formatted as day-month-year.
                binding.clubLicenseDate.text = StringBuilder().append("License Available Till - ").append(DialogUtils.formatDate(club.license, "dd-MM-yyyy")).toString()
                binding.clubLicenseAvailable.text = StringBuilder().append("Remaining License-").append(club.licensecount).toString()
                refreshMembers(this)
            }
        })
        clubViewModel.selectedRacer.observe(viewLifecycleOwner, Observer { racerSmall ->
            var visible = if(racerSmall!=null&&racerSmall.accepted) View.VISIBLE else if(clubViewModel.adminStatus.value!!) View.VISIBLE else View.GONE
            binding.partiInfoCard.visibility=visible
            binding.viewHistory.visibility=visible
        })
        clubViewModel.racers.observe(viewLifecycleOwner, Observer {
            refreshMembers(this)
        })

        // Kind 0 ties isInvolved to the join button and options card. Kind 1 ties adminStatus to
        // race creation, the license card and icon editing.
        clubViewModel.isInvolved.observe(viewLifecycleOwner, BooleanObserver(0,this))
        clubViewModel.adminStatus.observe(viewLifecycleOwner,
            BooleanObserver(1,this)
        )
        binding.clubImage.setOnClickListener(ActionClickListener(4,this))
        binding.joinClub.setOnClickListener(ActionClickListener(5,this))
        binding.viewLoft.setOnClickListener(ActionClickListener(6,this))
        binding.createRace.setOnClickListener(ActionClickListener(0,this))
        binding.viewHistory.setOnClickListener(ActionClickListener(1,this))
        clubViewModel.pendingRacers.observe(viewLifecycleOwner, Observer {
            // The requests button shows only for an admin with at least one pending racer, and
            // adminStatus must be non-null here.
            binding.viewRequest.visibility=if(it.isEmpty()||!clubViewModel.adminStatus.value!!) View.GONE else View.VISIBLE
        })
        binding.viewRequest.setOnClickListener(ActionClickListener(2,this))
        // license granting is only offered in the admin flavor
        if("user"=="admin"){
            binding.giveLicense.visibility=View.VISIBLE
            binding.giveLicense.setOnClickListener(ActionClickListener(3,this))
        }else{
            binding.giveLicense.visibility=View.GONE
        }
    }
    var locationStarted=false
    /**
     * Passed to every RacerListAdapter2 that refreshMembers builds.
     */
    val racerCallback=object :RacerItemCallback{
        override fun onRacerClicked(racerModelSmall: RacerModelSmall) {
            val reportHelper= ReportHelper(requireActivity())
            reportHelper.openInMaps(racerModelSmall.lat,racerModelSmall.lon,racerModelSmall.username)
        }

        override fun onRacerImageClicked(racerModelSmall: RacerModelSmall,imageView : ImageView) {
            // Only admins get this menu, and never for their own entry.
            if(!clubViewModel.adminStatus.value!!)return
            if(racerModelSmall.uid==clubViewModel.currentUser.uid)return
            // The label depends on whether the racer's uid is in the club's admins list. The
            // chosen item is handled by AdminToggleClickListener.
            val adminLable=if(!isAdmin(racerModelSmall.uid)) "Make Admin" else "Remove Admin"
            val options=arrayOf(adminLable,"Remove From Club")
            val builder=AlertDialog.Builder(requireContext())
            builder.setTitle("What to do with ${racerModelSmall.username}?").setItems(options, AdminToggleClickListener(
                this@ClubInfoFragment,
                racerModelSmall
            ))
            builder.create().show()
        }

        override fun onRacerSelected(racerModelSmall: RacerModelSmall,imageView: ImageView) {

        }

    }

    companion object{
        /**
         * Lists only accepted racers, and a null racers value counts as empty, which shows
         * "Members - 0". Each call sets a new adapter instead of updating the old one.
         */
        fun refreshMembers(clubInfoFragment: ClubInfoFragment){
            val currentList=clubInfoFragment.clubViewModel.racers.value?:listOf()
            val members=currentList.filter { it.accepted }
            clubInfoFragment.binding.partiCount.text="Members - ${members.size}"
            clubInfoFragment.binding.partiRecycle.adapter= RacerListAdapter2(members,clubInfoFragment.racerCallback,false,clubInfoFragment.clubViewModel.clubInfo.value,null,null)
        }
        @JvmStatic
        fun getLocationViewModel(ci:ClubInfoFragment)=ci.locationViewModel
        @JvmStatic
        fun getViewModel(ci:ClubInfoFragment)=ci.viewModel
        @JvmStatic
        fun showGpsWaitDialog(club:ClubInfoFragment){
            val view= club.layoutInflater.inflate(R.layout.gps_signal_wait,null)
            val builder= AlertDialog.Builder(club.requireContext())
            builder.setView(view)
            builder.setCancelable(false)
            val dialog=builder.create()
            dialog.show()
            GpsCountdownTimer(club,view,builder,dialog, (1000L*20),500).start()
        }
    }
    /**
     * clubInfo must already be loaded, or !! throws.
     */
    fun isAdmin(uid:String)=clubViewModel.clubInfo.value!!.admins.contains(uid)

    /**
     * Starts as the MediaStore row that the camera writes to. After capture it is replaced by the
     * Uri of the compressed file.
     */
    lateinit var capturedImageUri: Uri
    /**
     * Inserts an empty image row into shared storage and tells the camera to write into it. The
     * result returns to onActivityResult as request 101.
     */
    fun openCamera(){
        val resolver = requireActivity().applicationContext.contentResolver
        // On API 29 (Q) and later the primary external volume is named explicitly, and older
        // versions use the legacy external content Uri.
        val collection: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            Media.EXTERNAL_CONTENT_URI
        }
        val newImage = ContentValues()
        newImage.put(Media.TITLE,"PRM Image")
        newImage.put(Media.DESCRIPTION,"Taken for admin verification")
        // an empty custom name falls back to a timestamped one
        val filename=if("".isEmpty()) "PRM_"+SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())+".jpg" else ""+"_compressed.jpg"
        newImage.put(Media.DISPLAY_NAME, filename)
        // If insert returns null, !! throws before the camera is launched.
        capturedImageUri = resolver.insert(collection, newImage)!!
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
        startActivityForResult(cameraIntent, 101)
    }
    /**
     * Created in onActivityCreated, which runs before onResume registers it.
     */
    lateinit var GPSbroadcastReceiver: BroadcastReceiver
    @JvmField
    val waitSeconds=15
    /**
     * GPS waits so far in one join attempt; the countdown waits again while it is at most 3.
     */
    @JvmField
    var retryCount=0

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so the receiver is held only while the
        // fragment is resumed.
        requireContext().unregisterReceiver(GPSbroadcastReceiver)
    }

    override fun onResume() {
        super.onResume()
        requireContext().registerReceiver(GPSbroadcastReceiver, IntentFilter("android.location.PROVIDERS_CHANGED"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Read on entry, so the stamp uses the time the result arrived, taken from TimeHelper.
        val localLagTime=TimeHelper.instance.getElapsedRealtimeWithOffset(requireActivity())
        if (resultCode == Activity.RESULT_OK) {
            // A picked image is shown at once and uploaded to Clubs/ under the club's idRef. On
            // success IconUploadListener gets the ViewModel and ref.
            if (requestCode == 100) {
                if(data ==null)return
                if(data .data==null)return

                Glide.with(this)
                        .load(data .data)
                        .into(binding.clubImage)
                val ref= viewModel.storage.getReference("Clubs").child(viewModel.clubInfo.idRef)
                val task=ref.putFile (data .data!!)
                task.addOnSuccessListener (IconUploadListener(viewModel,ref))
                task.addOnFailureListener (NoOpFailureListener.INSTANCE)
            }else if(requestCode == 101){
                // Resolves the file behind the MediaStore row, and a null path throws.
                val filePath =FilePathResolver().getFilePath(requireContext(), capturedImageUri)!!

                // Compresses at quality 50 into a new file. filePath still names the original
                // file, which the stamped image later overwrites.
                val compressedFile = Compressor(requireContext()).setQuality(50).compressToFile(File(filePath))
                capturedImageUri = Uri.fromFile(compressedFile)

                val bitmap = Media.getBitmap(activity?.contentResolver, capturedImageUri)
                val time =localLagTime
                val hours=TimeHelper.formatDate(time,"HH")
                val mins=TimeHelper.formatDate(time,"mm")
                val seconds=TimeHelper.formatDate(time,"ss")
                val latitude=getViewModel(this).locationData.latitude
                val longitude=getViewModel(this).locationData.longitude
                // Four lines in all. For example, lat 12.5 and lon 77.25 give a last line of
                // "Location- 12.5,77.25".
                val message="LOFT IMAGE\nDate - ${TimeHelper.formatDate(time,"dd-MMM-yyyy")}\nTime - ${hours}H: ${mins}M: ${seconds}S\nLocation- $latitude,$longitude"
                val bitmapResult: Bitmap = drawOnImage(
                    requireContext(),
                    bitmap,
                    message
                )
                val outputStream = FileOutputStream(filePath)
                bitmapResult.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
                outputStream.flush()
                outputStream.close()
                val editedImage = Uri.fromFile(File(filePath))
                // Cleared before observing, because a new LiveData observer is given the current
                // value straight away.
                getViewModel(this).joinResult.value=null
                val waitView= LayoutInflater.from(requireContext()).inflate(R.layout.al_waiting_dialog, null)
                val message_text=waitView.findViewById<TextView>(R.id.al_waiting_message)
                message_text.text ="Joining Club pls wait"

                val waitDialog= AlertDialog.Builder(requireContext())
                        .setView(waitView)
                        .setCancelable(false)
                        .create()
                waitDialog.show()
                // SingleShotObserver wraps JoinResultListener, which receives the wait dialog.
                getViewModel(this).joinResult.observe(viewLifecycleOwner,
                    SingleShotObserver(
                        getViewModel(this).joinResult,
                        JoinResultListener(
                            this,
                            waitDialog
                        )
                    ))

                // endTime and clubInfo must both be non-null. The flag is true when endTime is
                // below the club's license value.
                val locationAvailable=clubViewModel.endTime!! < clubViewModel.clubInfo.value!!.license
                val racerToUpload=
                    RacerModelSmall(
                        getViewModel(this).user.uid,
                        getViewModel(this).user.displayName!!,
                        getViewModel(this).locationData.latitude,
                        getViewModel(this).locationData.longitude,
                        "",
                        if(getViewModel(this).user.photoUrl==null) "" else getViewModel(this).user.photoUrl!!.toString(),
                        false,
                        getViewModel(this).user.email!!,
                        locationAvailable)
                // Each loft image is stored under its own random UUID.
                val uuid= UUID.randomUUID().toString()
                val ref= getViewModel(this).storage.getReference("LoftImages").child(uuid)
                val uploadTask=ref.putFile(editedImage)
                // On success ImageUrlListener gets the ViewModel, ref and racer, and on failure
                // UploadFailureListener gets the ViewModel.
                uploadTask.addOnSuccessListener (ImageUrlListener(
                    getViewModel(this),
                    ref,
                    racerToUpload
                ))
                uploadTask.addOnFailureListener (
                    UploadFailureListener(
                    getViewModel(this)
                )
                )
            }
        }
    }
    /**
     * Returns a mutable copy of the bitmap with the text drawn line by line at the top-left, over
     * a dark translucent band.
     */
    fun drawOnImage(gContext:Context,bitmap:Bitmap,gText:String):Bitmap{
        val resources = gContext.resources
        val scale = resources.displayMetrics.density
        // A bitmap with no config falls back to ARGB_8888 for the copy.
        val bitmapConfig = bitmap.config ?: Bitmap.Config.ARGB_8888
        val result = bitmap.copy(bitmapConfig, true)
        val canvas = Canvas(result)

        val paint=Paint(Paint.ANTI_ALIAS_FLAG)
        val width=canvas.width
        val height=canvas.height
        val canvasSize=width*height
        val sqrtSize= sqrt(canvasSize.toDouble())
        // Text size grows with the square root of the pixel count. For 4000×3000, sqrt is about
        // 3464, scale about 13.86 and textSize about 138.6 px.
        val textScale=(sqrtSize/250).toFloat()
        paint.color=Color.WHITE
        paint.textSize=(10 * textScale)
        paint.setShadowLayer(1f, 0f, 1f, Color.WHITE)
        val textBounds=Rect()
        var noOfLines=0
        for (line in gText.split("\n")) {
            noOfLines++
        }
        // The bounds are measured over the whole message, and only their height is used below.
        paint.getTextBounds(gText,0,gText.length,textBounds)
        val x=0f
        // x is 0, so the first baseline sits one bounds-height below the top edge.
        var y=textBounds.height()+x
        val greengray=Paint()
        greengray.color= Color.parseColor("#66000000")
        // One extra line of height pads the band, so a 4-line message gives a band 5 × the bounds
        // height tall.
        noOfLines++
        // translucent backdrop behind the text block
        canvas.drawRect(x,x,result.width.toFloat(),textBounds.height().toFloat()*noOfLines+x,greengray)
        for (line in gText.split("\n")) {
            canvas.drawText(line,x,y,paint)
            // Each baseline moves down by descent minus ascent. Ascent is negative, so this is the
            // full line height.
            y+=paint.descent() - paint.ascent()
        }
        return result
    }
}
