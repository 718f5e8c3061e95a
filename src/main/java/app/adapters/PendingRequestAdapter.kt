/*
 * Displays pending race results in a RecyclerView, one row per ResultModel with the racer's
 * profile, the uploaded finish photo, tag details and category chips. ListAdapter compares
 * submitted lists with ResultDiffCallback. onCreateViewHolder inflates a row, and onBindViewHolder
 * hands the item to the holder's bind together with the adapter-wide listener, context, race and
 * inner-tag flag. bind clears images, chips and the action icon before filling them, so recycled
 * rows keep no earlier state. Each tap is sent through the listener with an action type and the
 * row's model.
 */
package app.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileBaseBinding2 as ItemTrapPendingRequestBinding
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.races.RaceModel
import com.dranolix.loftmanager.model.races.ResultModel
import unnamed.ResultClickListener
import unnamed.ResultItemClickListener

class PendingRequestAdapter(
    val clickListener: ResultActionListener,
    val context: Context,
    val raceModel:RaceModel,
    val isInnerTagEnabled: Boolean
) : ListAdapter<ResultModel, RecyclerView.ViewHolder>(ResultDiffCallback()) {

    /**
     * The cast holds because onCreateViewHolder only ever builds PendingRequestViewHolder; getItem
     * is asserted non-null, so the submitted list must hold no null entries.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PendingRequestViewHolder).bind(getItem(position)!!, clickListener, context,raceModel,isInnerTagEnabled)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself; attaching here as
        // well would make that later add fail.
        val binding: ItemTrapPendingRequestBinding = ItemTrapPendingRequestBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PendingRequestViewHolder(binding)
    }

    class PendingRequestViewHolder(@JvmField val binding: ItemTrapPendingRequestBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {

        /**
         * Captured once from the freshly inflated layout, before any bind swaps the icon, so bind
         * can restore it on recycled rows.
         */
        private val defaultActionIcon = binding.actionIconView.drawable

        fun bind(
            model: ResultModel,
            clickListener: ResultActionListener,
            context: Context,
            raceModel: RaceModel,
            isInnerTagEnabled: Boolean
        ) {

            if (model.user.profilePic.isNotEmpty()) {
                Glide.with(binding.loftImage)
                    .load(model.user.profilePic)
                    .into(binding.profileImage)
            } else {
                // Clearing first cancels any load still pending from the row's previous item,
                // which could otherwise overwrite the default person icon.
                Glide.with(binding.profileImage).clear(binding.profileImage)
                binding.profileImage.setImageResource(R.drawable.ic_baseline_person_24)
            }

            binding.profileName.text = model.user.username

           binding.phno.text = model.user.phno

            // Only an image string starting with "https:" counts as uploaded; any other value,
            // empty included, shows the cloud-off icon and uploadError.
            if (model.result.image.startsWith("https:")) {
                Glide.with(binding.loftImage)
                    .load(model.result.image)
                    .into(binding.loftImage)
                binding.uploadError.isVisible = false
            } else {
                Glide.with(binding.loftImage).clear(binding.loftImage)
                binding.loftImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_baseline_cloud_off_24
                    )
                )
                binding.uploadError.isVisible = true
            }

            // Both counts are parsed from the views' hints and fall back to 1 when a hint is not a
            // whole number; e.g. hints "3" and "abc" give "Nos Bird-3,Delay-1".
            val nosBird = binding.phno.hint.toString().toIntOrNull() ?: 1
            val delay = binding.birdDetail.hint.toString().toIntOrNull() ?: 1;

            binding.birdDetail.text = buildString {
                append("Nos Bird-")
                append(nosBird)
                append(",")
                append("Delay-")
                append(delay)
            }

            // The placeholder is used only when both tags are empty; with or "A12" and ir empty
            // the text is "Outer- A12,Inner- ".
            binding.tagInfo.text = if (model.result.ir.isEmpty() && model.result.or.isEmpty()) {
                 "Enter Tag details"
            } else {
                buildString {
                    append("Outer- ")
                    append(model.result.or)
                    append(",")
                    append("Inner- ")
                    append(model.result.ir)
                }
            }




            // The chip row appears only for races with more than one category; with zero or one,
            // both the chips and the colour strip are hidden.
            if(raceModel.cat.size > 1){
                binding.catAddScrollViewApproval1.isVisible = true
                binding.catAddChipGroupApproval1.removeAllViews()
                val inflater = LayoutInflater.from(binding.catAddChipGroupApproval1.context)

                for ((key, value) in raceModel.cat) {
                    val chip = inflater.inflate(R.layout.bird_chip, binding.catAddChipGroupApproval1, false) as Chip
                    chip.text = value.name
                    chip.tag = key
                    // The category is looked up again by its idRef; a missing entry leaves the
                    // chip disabled.
                    val catModel = raceModel.cat[value.idRef]
                    // A category is selectable only if the finish time lies within its race window
                    val isValidRace = catModel?.run {
                        // The finish must be strictly after the start, and with status 3 also at
                        // or before raceCompleteTime; e.g. start 1000, complete 2000: finish 1500
                        // enables, 2500 disables unless status differs from 3.
                        val isTimeSetted = this.raceStartTime != null && (model.result.timeFinished > this.raceStartTime!!)
                        val isRaceCompleted = if (this.status == 3) model.result.timeFinished <= this.raceCompleteTime!! else true
                        isTimeSetted && isRaceCompleted
                    } ?: false

                    chip.isEnabled = isValidRace
                    binding.catAddChipGroupApproval1.addView(chip)

                    // Only the chip whose key equals the result's category starts checked.
                    if (key == model.result.cat) {
                        binding.catAddChipGroupApproval1.check(chip.id)
                    }
                }
                // Needs the result's cat to be a key of raceModel.cat, since setCatColor asserts
                // that entry exists.
                setCatColor(binding, raceModel, model.result.cat)

                binding.catAddChipGroupApproval1.setOnCheckedChangeListener(
                    RaceChipListener(this,raceModel)
                )
            }else{
                binding.catAddScrollViewApproval1.isVisible = false
                binding.catColorApproval.isVisible = false
            }

            // With inner tags enabled the section is shown and the note field is prefilled from
            // the stored inner tag; otherwise the whole section is hidden.
            if(isInnerTagEnabled){
                binding.innerTagConsLayout.isVisible = true
                // A recycled row's old text is cleared first
                binding.noteInput.setText("")
                if(model.result.ir.isNotEmpty()) binding.noteInput.setText(model.result.ir)


                binding.innerTagManAdd.isVisible = true

                binding.innerTagManChipScrollView.isVisible = true
                binding.filterGroup.removeAllViews()

            }else{
                binding.innerTagConsLayout.isVisible = false
            }


            binding.apply {
                // Restores the captured default icon, since the accept handler replaces it with
                // the bird icon and a recycled row would otherwise keep it.
                actionIconView.setImageDrawable(defaultActionIcon)
                // Each tap sends the row's current model with an action type; the accept tap
                // switches the icon after notifying the listener.
                actionButton.setOnClickListener{
                    clickListener.onClick(ResultActionListener.CALL_TYPE,model)
                    setBtnColor(actionButton, actionIconView,R.drawable.ic_bird)
                }
                hintButton.setOnClickListener{
                    clickListener.onClick(model)
                }
                birdDetail.setOnClickListener{
                    clickListener.onClick(ResultActionListener.CHAT_TYPE,model)
                }
                tagInfo.setOnClickListener{
                    clickListener.onClick(ResultActionListener.TAG_STR,model)
                }
                profileName.setOnClickListener{
                    clickListener.onClick(ResultActionListener.PROFILE_TYPE,model)
                }
                innerTagManAdd.setOnClickListener{
                    clickListener.onClick(ResultActionListener.SUBMIT,model)
                }
            }
        }

        /**
         * Shows the colour strip when the category's colour is a string Color.parseColor accepts,
         * e.g. "#FF0000"; a null colour or one it rejects hides the strip.
         */
        fun setCatColor(
            binding: ItemTrapPendingRequestBinding,
            model: RaceModel,
            catType: String
        ) {
            if (model.cat[catType]!!.color != null) {
                binding.catColorApproval.isVisible = true

                try {
                    binding.catColorApproval.setBackgroundColor(Color.parseColor(model.cat[catType]!!.color))
                } catch (exception: Exception) {
                    binding.catColorApproval.isVisible = false
                }

            } else {
                binding.catColorApproval.isVisible = false
            }
        }

        // A row action by type: CALL_TYPE (accept) open, CHAT_TYPE (bird count) edit, TAG_STR (tag details)
        // select, SUBMIT (add inner tag) share, each with this row's binding; PROFILE_TYPE the racer's gallery
        private fun ResultActionListener.onClick(type: Int, model: ResultModel) =
            if (type == ResultActionListener.PROFILE_TYPE) ResultClickListener(1, this, model).onClick(binding.root)
            else ResultItemClickListener(type, this@PendingRequestViewHolder, this, model).onClick(binding.root)

        // The reject button: details (ResultClickListener type 0)
        private fun ResultActionListener.onClick(model: ResultModel) = ResultClickListener(0, this, model).onClick(binding.root)

        // Marks the row's icon once its accept button was pressed
        private fun setBtnColor(button: Button, icon: ImageView, drawable: Int) = icon.setImageResource(drawable)
    }
}
