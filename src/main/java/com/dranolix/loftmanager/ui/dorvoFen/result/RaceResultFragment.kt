/*
 * Shows one race's results, filtered to the currently selected category, using a
 * RaceDetailViewModel shared with the host activity. onCreateView inflates the binding first, then
 * onActivityCreated starts the view model listeners, builds the adapter from the current race and
 * observes the results and the category. A change to either one re-filters, renumbers and
 * resubmits the list. A tap opens the result details. A long tap by an admin, on a race whose
 * status is not 4, opens a dialog of category changes plus three fixed actions, which
 * ResultActionClickListener handles. The options menu shares an image of the result layout.
 */
package com.dranolix.loftmanager.ui.dorvoFen.result

import android.app.AlertDialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.adapters.ResultAdapter
import app.adapters.ResultListener
import app.databinding.RaceListBinding
import app.approval.RaceDetailViewModel
import app.race.result.PlaceholderViewModel
import app.race.result.ResultActionClickListener
import app.util.ShareUtils
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.races.CatModel
import com.dranolix.loftmanager.model.races.ResultModel
import kotlin.jvm.internal.Ref
import java.io.Serializable

class RaceResultFragment : Fragment() {
    private lateinit var binding: RaceListBinding
    private lateinit var adaptor: ResultAdapter
    val viewModel: RaceDetailViewModel by activityViewModels()
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        var viewModelMain: PlaceholderViewModel = ViewModelProvider(this).get(PlaceholderViewModel::class.java)

        viewModel.intLive.value = R.id.nav_race_result

        viewModel.listenToRacers()
        viewModel.listenToResults()
        if (viewModel.isAdmin) {
            viewModel.listenToBirds()
        } else {
            viewModel.listenToUserBirds()
        }


        // raceLive must already hold a race here, because the !! throws otherwise.
        adaptor = ResultAdapter(resultListener, requireContext(), viewModel.raceLive.value!!)
        binding.recycle.adapter = adaptor


        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        viewModel.acceptedSortedLive.observe(viewLifecycleOwner, Observer {
            if (it != null) {

                updateResults(this@RaceResultFragment, it)
            }
        })
        // A category switch re-filters the last accepted list, so the screen updates without
        // waiting for new results.
        viewModel.catLive.observe(viewLifecycleOwner, Observer {
            viewModel.acceptedSortedLive.value?.let { it1 -> updateResults(this@RaceResultFragment, it1) }
        })

        setHasOptionsMenu(true)


    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RaceListBinding.inflate(inflater, container, false)

        return binding.root
    }


    private val resultListener = object : ResultListener {
        override fun onResultClick(resultModel: ResultModel) {
            openResultDetails(this@RaceResultFragment, resultModel)
        }

        override fun onResultLongClick(resultModel: ResultModel) {
            if (viewModel.isAdmin && viewModel.raceLive.value!!.status!=4) {
                //check for the current cat, does this result come from same cat
                //show dialog with options for the admin

                val builder = AlertDialog.Builder(requireContext())
                val additionalMenus = arrayOf("View Picture", "Delete Result", "ReApprove Result")
                val catNames = mutableListOf<String>()
                // number of "Change to" entries listed before the standard actions
                val catCount = Ref.IntRef()
                // cpos holds the category keys in the same order as the "Change to" entries, so
                // entry i below catCount pairs with cpos[i].
                var cpos = mutableListOf<Any?>()
                // Only races with more than one category offer changes. A category is skipped if
                // it is the result's own or if isCatRacing is false at the finish time. For
                // example, with three categories and both other categories racing, the dialog
                // lists 2 change entries and 3 fixed actions, and catCount is 2.
                if (viewModel.raceLive.value!!.cat.size > 1)

                    viewModel.raceLive.value!!.cat.forEach {
                        val catModel = (it.value as CatModel)
                        if (catModel.idRef != resultModel.result.cat) {



                            if (viewModel.isCatRacing(it.key, resultModel.result.timeFinished)) {
                                catNames.add(StringBuilder().append("Change to ").append(catModel.name).toString())
                                cpos.add(it.key)
                                catCount.element++
                            }
                        }
                    }

                // The fixed actions always come after the change entries, which is why the entry
                // count is needed.
                catNames.addAll(additionalMenus)



                builder
                        .setTitle(StringBuilder().append("What to do with ").append(resultModel.user.username).append('?').toString())
                builder.setItems(catNames.toTypedArray(), ResultActionClickListener(this@RaceResultFragment, catCount, resultModel, cpos))



                builder.create().show()

            }

        }

    }

    companion object {
        const val DEFAULT_POSITION = 0

        private fun updateResults(fragment: RaceResultFragment, list: List<ResultModel>) {

            // An empty list shows noResult and empties the adapter.
            if (list.isEmpty()) {
                fragment.binding.noResult.visibility = View.VISIBLE
                fragment.adaptor.submitList(list)
            } else {
                fragment.binding.noResult.visibility = View.GONE


                // catLive must hold a category whenever the list is non-empty, because the !!
                // throws otherwise.
                val filterdList = list.filter {
                    it.result.cat == fragment.viewModel.catLive.value!!.idRef
                }



                // Positions are renumbered from 1 within the category by writing into the shared
                // models. For example, a filtered list of three gets positions 1, 2 and 3,
                // whatever their places in the full list.
                filterdList.forEachIndexed { index, resultModel ->
                    resultModel.result.position = index + 1
                }

                fragment.adaptor.submitList(filterdList)
            }
        }

        @JvmStatic
        fun openResultDetails(fragment: RaceResultFragment, resultModel: ResultModel) {
            val navController = NavHostFragment.findNavController(fragment)
            // the result is passed in whichever form a Bundle can hold
            val bundle = Bundle()
            // Parcelable is tried first and Serializable second, and a model that is neither
            // throws before navigating.
            if (Parcelable::class.java.isAssignableFrom(ResultModel::class.java)) {
                bundle.putParcelable("result", resultModel as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ResultModel::class.java)) {
                    throw UnsupportedOperationException(ResultModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable("result", resultModel as Serializable)
            }
            navController.navigate(R.id.action_nav_race_result_to_resultDetailsFragment, bundle, null)
        }


    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.share_page, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.share_screen) {

            val bitmap = binding.raceResultLayout
            ShareUtils.shareView(bitmap, requireContext(), "Race Result")
        }
        // Returning false marks the item as not consumed, even after sharing.
        return false
    }

}
