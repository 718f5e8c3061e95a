/*
 * Shows the loft details of the racer selected in a view model shared across the activity: its
 * coordinates, loft photo, approval status and an action button. onCreateView inflates the binding
 * first, and onActivityCreated then observes selectedRacer and rewrites every view on each change.
 * A null racer resets all views to a "no loft" state, and a non-null racer fills them from its
 * fields.
 */
package com.dranolix.loftmanager.ui.clubActivity.ui.loft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.races.RacerModelSmall
import app.club.listeners.ClubInfoViewModel
import app.loft.image.listeners.LocationClickListener
import app.loft.image.listeners.NoLocationClickListener
import app.databinding.CardDetailBinding as FragmentLoftImageBinding

class LoftImageFragment : Fragment() {

    /**
     * Scoped to the activity by activityViewModels, so fragments of the same activity see the same
     * selectedRacer.
     */
    private val viewModel: ClubInfoViewModel by activityViewModels()
    /**
     * Assigned in onCreateView, which runs before onActivityCreated, so the binding exists before
     * the observer writes to it.
     */
    private lateinit var binding: FragmentLoftImageBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tied to viewLifecycleOwner, so updates stop once this fragment's view is destroyed.
        viewModel.selectedRacer.observe(viewLifecycleOwner, object : LoftImageFragmentListener(this) {
            override fun onChanged(racerModel: RacerModelSmall?) {
                if (racerModel == null) {
                    binding.lat.text = "NA"
                    binding.lon.text = "NA"
                    // Clearing the Glide request first cancels any load still pending for a
                    // previous racer, so an old photo cannot appear after the view is reset.
                    Glide.with(this@LoftImageFragment).clear(binding.photoImage)
                    binding.photoImage.setImageResource(0)
                    binding.approvalStatus.text = "No Loft Available"
                    binding.approvalStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.content_red))

                    binding.actionButton.setOnClickListener(NoLocationClickListener(this))
                } else {
                    binding.lat.text = racerModel.lat.toString()
                    binding.lon.text = racerModel.lon.toString()
                    Glide.with(this@LoftImageFragment)
                        .load(racerModel.loftImage)
                        .into(binding.photoImage)
                    // An accepted racer shows "APPROVED" in green, and any other shows "PENDING"
                    // in red.
                    binding.approvalStatus.text = if (racerModel.accepted) "APPROVED" else "PENDING"
                    val color = if (racerModel.accepted) R.color.content_green else R.color.content_red
                    binding.approvalStatus.setTextColor(ContextCompat.getColor(requireContext(), color))
                    // A new listener is built with the current racerModel on each change, so the
                    // button acts on the latest selection.
                    binding.actionButton.setOnClickListener(LocationClickListener(this, racerModel))
                }
            }
        })

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentLoftImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
