/*
 * Lists racers waiting to join the club and lets the user approve or reject each one. Pending
 * racers from the shared ClubInfoViewModel are sorted by username and shown; when there are none,
 * a "no pending" view is shown instead. The listener sends a tap to a map, the action button to a
 * reject confirmation, and a long press to approval. Approval is blocked when the racer needs a
 * license and the club has none left, or when the club's license date has passed. The view model
 * carries out both approval and rejection.
 */
package com.dranolix.loftmanager.ui.clubActivity.ui.clubApproval

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.adapters.RacerActionListener
import app.adapters.RacerListAdapter
import app.club.listeners.ClubInfoViewModel
import app.club.listeners.ui.comparators.UsernameComparator
import app.databinding.BaseListBinding as FragmentClubApprovalBinding
import app.util.DismissDialogListener
import app.util.ReportHelper
import app.ui.helpers.UiHelper
import app.util.WhatsAppLinkListener
import com.dranolix.loftmanager.model.races.RacerModelSmall

class ClubApprovalFragment : Fragment() {

    private lateinit var binding: FragmentClubApprovalBinding
    private val viewModel by activityViewModels<ClubInfoViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding =
            FragmentClubApprovalBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed and
     * added again with the next view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val mapAdapter = RacerListAdapter(racerListener,requireContext())
        binding.recycleView.adapter = mapAdapter
        viewModel.pendingRacers.observe(viewLifecycleOwner, Observer {

            // A null list and an empty list both hide the list and show the no-pending message.
            if (it == null || it.isEmpty()) {
                binding.noPending.visibility = View.VISIBLE
                binding.recycleView.visibility = View.GONE
            } else {
                binding.noPending.visibility = View.GONE
                binding.recycleView.visibility = View.VISIBLE
                // A sorted copy is submitted, so the order the view model holds is left unchanged.
                mapAdapter.submitList(it.sortedWith(UsernameComparator()))
            }


        })
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }
    private val racerListener = object : RacerActionListener {

        override fun onRacerClick(racerModelSmall: RacerModelSmall) {
            // Opens the racer's coordinates, labelled with the username.
            ReportHelper(requireActivity()).openInMaps(
                racerModelSmall.lat,
                racerModelSmall.lon,
                racerModelSmall.username
            )
        }

        override fun onRacerAction(racerModelSmall: RacerModelSmall) {
            // The rejection runs only after "Yes". The dialog is dismissed first, then the view
            // model is asked to reject the racer.
            val clickConfirmation = object : DialogInterface.OnClickListener {
                override fun onClick(dialogInterface: DialogInterface, i: Int) {
                    dialogInterface.dismiss()
                    viewModel.rejectRacer(racerModelSmall)
                }
            }


            val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
                .setMessage("Do you want to reject this loft?")
                .setPositiveButton("Yes", clickConfirmation)
                .setNegativeButton("No", DismissDialogListener.INSTANCE)

            builder.setTitle("Confirm Reject").show()

        }

        override fun onRacerLongClick(racerModelSmall: RacerModelSmall) {
            // Assumes ClubActivity set clubInfo before this fragment appeared; throws if it is
            // null.
            val clubEntry = viewModel.clubInfo.value!!
            // "Now" is UiHelper.getTime plus the time since boot. It is compared with the club's
            // license expiry below.
            val currentTimeMillis =
                UiHelper.getTime(requireContext()) + SystemClock.elapsedRealtime()
            // A racer needing a license is refused when the club has zero or fewer left. For
            // example, requirelicense true with licensecount 0 shows this dialog. A racer with
            // requirelicense false skips this check.
            if (racerModelSmall.requirelicense && clubEntry.licensecount <= 0) {

                AlertDialog.Builder(requireActivity())
                    .setMessage("No License available.Contact Owner for getting more License")
                    .setNegativeButton("Contact Owner", WhatsAppLinkListener(requireActivity())).show()

            } else if (clubEntry.license < currentTimeMillis) {
                // Reached when the license-count check passes. If the license timestamp is earlier
                // than "now", approval is refused for every racer, including those needing no
                // license.
                AlertDialog.Builder(requireActivity())
                    .setMessage("License Date Expired. Can't add more participants to the club.Contact Owner for License")
                    .setNegativeButton("Contact Owner", WhatsAppLinkListener(requireActivity())).show()

            } else {
                // Reached only when both checks pass.
                viewModel.approveRacer(racerModelSmall)
            }

        }


    }


}
