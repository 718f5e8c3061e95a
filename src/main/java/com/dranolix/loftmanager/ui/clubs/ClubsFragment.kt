/*
 * Lists the user's clubs from a ClubsViewModel scoped to this fragment. The join button navigates
 * to the all-clubs screen. Tapping a club opens ClubActivity with the club passed as the
 * "clubInfo" extra. The binding is inflated in onCreateView, and onActivityCreated then obtains
 * the view model and wires the button and the list observer.
 */
package com.dranolix.loftmanager.ui.clubs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.races.ClubInfoModel
import com.dranolix.loftmanager.ui.clubActivity.ClubActivity
import app.adapters.ClubItemCallback
import app.adapters.ClubListAdapter
import app.club.parse.ClubsViewModel
import app.databinding.ClubListBindingBase as FragmentClubsBinding

class ClubsFragment : Fragment() {

    private lateinit var viewModel: ClubsViewModel

    private lateinit var binding: FragmentClubsBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ViewModelProvider(this) scopes the view model to this fragment, so it is not shared with
        // other fragments of the activity.
        viewModel = ViewModelProvider(this).get(ClubsViewModel::class.java)

        binding.joinButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // Navigates with an empty Bundle, so the destination receives no arguments.
                findNavController().navigate(R.id.action_nav_clubs_to_allClubsFragment, Bundle())
            }
        })

        // Each non-null list replaces the adapter entirely, while a null emission leaves the
        // previous adapter in place.
        viewModel.clubLists.observe(viewLifecycleOwner, object: Observer<List<ClubInfoModel>?> {
            override fun onChanged(clubList: List<ClubInfoModel>?) {
                if (clubList != null) {
                    binding.clubListRecycle.adapter = ClubListAdapter(viewModel.clubLists.value!!, clubClickListener)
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
        binding = FragmentClubsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val defaultPosition = 0
    }


    /**
     * Initialised when the fragment is constructed, so it is ready before the observer first
     * builds an adapter with it.
     */
    private val clubClickListener = object : ClubItemCallback {
        override fun onClubClicked(clubInfoModel: ClubInfoModel) {
            // The club is sent to ClubActivity under the key "clubInfo", and putExtra requires it
            // to be Parcelable or Serializable.
            requireContext().startActivity(Intent(requireContext(), ClubActivity::class.java).apply {
                putExtra("clubInfo", clubInfoModel)
            })
        }

        override fun onClubLongClicked(clubInfoModel: ClubInfoModel) {

        }
    }
}
