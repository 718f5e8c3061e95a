/*
 * Shows every club from an AllClubsViewModel scoped to this fragment, filtered live by a
 * SearchView in the options menu. Two LiveData sources, the club list and searchStr, both call
 * refreshClubList. That function recomputes the visible list from the latest values of both
 * sources and rebuilds the adapter. Submitting a search collapses the view and resets the filter,
 * so every club shows again. Tapping a club opens ClubActivity with the club passed as an extra.
 */
package com.dranolix.loftmanager.ui.clubs.allClubs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.races.ClubInfoModel
import com.dranolix.loftmanager.ui.clubActivity.ClubActivity
import app.adapters.ClubItemCallback
import app.adapters.ClubListAdapter
import app.club.sorted.AllClubsViewModel
import app.databinding.ClubListBaseBinding as FragmentAllClubsBinding

class AllClubsFragment : Fragment() {

    private lateinit var viewModel: AllClubsViewModel

    private lateinit var binding: FragmentAllClubsBinding
    /**
     * Holds the current search text. It starts with no value, which refreshClubList treats the
     * same as empty, so every club is shown.
     */
    private var searchStr = MutableLiveData<String>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this).get(AllClubsViewModel::class.java)
        viewModel.clubLists.observe(viewLifecycleOwner, object: Observer<List<ClubInfoModel>?> {
            override fun onChanged(clubList: List<ClubInfoModel>?) {
                if (clubList != null) {
                    refreshClubList()
                }
            }

        })

        // A null query is ignored, but an empty string still refreshes, so clearing the search box
        // restores the full list.
        searchStr.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(query: String?) {
                if (query != null) {
                    refreshClubList()
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.club_search_menu, menu)

        val searchItem = menu.findItem(R.id.all_club_search_menu_item)
        val searchView = searchItem.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextChange(query: String?): Boolean {
                // Each keystroke updates searchStr, and its observer rebuilds the list, so
                // filtering happens while the user types.
                searchStr.value = query
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                searchItem.collapseActionView()
                // Passing false means the cleared text is not submitted again, and the next line
                // resets the filter explicitly.
                searchView.setQuery("", false)
                searchStr.value = ""
                return true
            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllClubsBinding.inflate(inflater, container, false)
        // Without this call, onCreateOptionsMenu is never invoked and no search view appears.
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val defaultPosition = 0

        // Shows every club, or only those whose name or full name contains the search text
        private fun AllClubsFragment.refreshClubList() {
            // The check is true when the value is null or empty: null gives null != false, which
            // is true, and "" gives true. A query such as "ab" gives false and takes the filter
            // branch.
            val clubList = if (searchStr.value?.isEmpty() != false) {
                viewModel.clubLists.value
            } else {
                // The match ignores case and checks both names. For example, "north" matches a
                // club named "North Loft" or one whose fullname contains "NORTH".
                viewModel.clubLists.value?.filter {
                    it.name.contains(searchStr.value!!, true) ||
                            it.fullname.contains(searchStr.value!!, true)
                }
            }
            // If the club list is still null, the adapter is set to null and the list shows
            // nothing.
            binding.clubListRecycle.adapter = clubList?.let {
                ClubListAdapter(it, clubClickListener)
            }
        }
    }

    /**
     * Behaves the same as in ClubsFragment: it opens ClubActivity with the club under "clubInfo",
     * and a long click does nothing.
     */
    private val clubClickListener = object : ClubItemCallback {
        override fun onClubClicked(clubInfoModel: ClubInfoModel) {
            requireContext().startActivity(Intent(requireContext(), ClubActivity::class.java).apply {
                putExtra("clubInfo", clubInfoModel)
            })
        }

        override fun onClubLongClicked(clubInfoModel: ClubInfoModel) {

        }
    }
}
