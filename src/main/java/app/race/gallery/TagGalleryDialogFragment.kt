/*
 * A bottom sheet that lists one racer's race results as image rows. onViewCreated reads the racer
 * uid and subscribes to the race's Results filtered by that uid. SequenceResultsListener then
 * builds a SequenceAdapter for each snapshot, and its ImageViewHolder rows show the image,
 * approval status, finish date, time and velocity. The subscription lasts from onViewCreated until
 * onDestroy, so onDestroy depends on onViewCreated having run.
 */
package app.race.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SequenceListBaseBinding
import app.approval.RaceDetailViewModel
import app.util.SpeedFormatter
import app.util.TimeHelper
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.firestore.ListenerRegistration
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.races.FinalResultModel

class TagGalleryDialogFragment : BottomSheetDialogFragment() {

    lateinit var binding: SequenceListBaseBinding
    /**
     * Shared with the activity, so raceRef and isAdmin come from the race screen that opened this
     * sheet.
     */
    val viewModel by activityViewModels<RaceDetailViewModel>()
    lateinit var uid: String
    lateinit var listenerRegistration: ListenerRegistration
    /**
     * One ResultsScreen instance is handed to every adapter built for this sheet, which gives rows
     * a way back to the fragment.
     */
    @JvmField val listener=object :ResultsScreen(){

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_item_tag_gallery_dialog_list_dialog,
            container, false
        )

        return binding.root
    }

    override fun onDestroyView() {
       super.onDestroyView()
    }

    override fun onDestroy() {
        // listenerRegistration is lateinit, so this throws UninitializedPropertyAccessException if
        // onViewCreated never ran.
        listenerRegistration.remove()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The racer uid travels under the "item_count" argument, and a missing argument fails here
        // with a NullPointerException.
        uid=arguments?.getString("item_count")!!
        listenerRegistration=viewModel.raceRef.collection("Results").whereEqualTo("uid",uid).addSnapshotListener(SequenceResultsListener(this))
    }

    inner class SequenceAdapter(
        val results: Array<FinalResultModel>,
        private val listener: SequenceListListener,
        private val allowLongClick: Boolean
    ) : RecyclerView.Adapter<ImageViewHolder>() {
        /** The gallery this list belongs to (read by its long-press listener). */
        @JvmField val fragment = this@TagGalleryDialogFragment

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return ImageViewHolder(inflater, parent)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            val item = results[position]

            var str=""

            Glide.with(holder.imageView).load(item.image).into(holder.imageView)

            // Status codes are 1 for PENDING and 2 for ACCEPTED, and any other value, 3 included,
            // is shown as REJECTED.
            when(item.accepted){
                1-> str="PENDING"
                2-> str="ACCEPTED"
                else-> str="REJECTED"
            }
            holder.statusView.text=str

            // Date and time are formatted separately from the same timeFinished value.
            var text="Date:${TimeHelper.formatDate(item.timeFinished,"dd-MMM-yyyy")}"
            text+="\nTime:${TimeHelper.formatDate(item.timeFinished,"HH:mm:ss")}"
            // A velocity of 0.0 counts as no velocity, and the bare newline keeps the text at the
            // same three lines.
            if(item.velocity!=0.0) {
                text += "\nVelocity:${SpeedFormatter.formatSpeed(item.velocity)}"
            }else{
                text+="\n"
            }
            holder.detailView.visibility=View.VISIBLE
            holder.detailView.text=text
            // Only a row shown as REJECTED (code 3) in an adapter that allows it gets a long-press
            // listener. Holders are recycled, so the else branch clears any listener left over
            // from an earlier binding.
            if(allowLongClick && item.accepted==3){
                holder.imageView.setOnLongClickListener(ResultLongClickListener(this,item))
            }else{
                holder.imageView.setOnLongClickListener(null)
                holder.imageView.isLongClickable=false
            }
        }

        override fun getItemCount() = results.size

    }

    inner class ImageViewHolder(inflater: LayoutInflater,parent:ViewGroup) : RecyclerView.ViewHolder(inflater
        .inflate(
            R.layout
                .fragment_item_tag_gallery_dialog_list_dialog_item,parent,false)
    ) {
        val imageView:ImageView=itemView.findViewById(R.id.imageView_seq_item)
        /**
         * The status text goes into the view whose id is original_image.
         */
        val statusView:TextView=itemView.findViewById(R.id.original_image)
        val detailView:TextView=itemView.findViewById(R.id.image_detail)
    }

    /**
     * Has no members, so any object, ResultsScreen among them, can be passed as a listener.
     */
    interface SequenceListListener{
        //nothing to update
    }

    /** The gallery's listener, through which a re-approval reaches the gallery and its race. */
    open inner class ResultsScreen : SequenceListListener {
        @JvmField val fragment = this@TagGalleryDialogFragment
    }

}
