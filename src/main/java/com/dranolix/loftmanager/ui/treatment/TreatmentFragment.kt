/*
 * Lists bird and disease records from the local database and lets the user open one for editing or
 * start a new one. onCreateView inflates the binding first. onActivityCreated runs afterwards and
 * builds the view model through TreatmentViewModelFactory with the database's raceDao, attaches
 * the adapter and starts observing the list. Taps come back through diseaseSelectListener and turn
 * into a navigation action that carries the chosen record.
 */
package com.dranolix.loftmanager.ui.treatment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import app.adapters.DiseaseAdapter
import app.adapters.DiseaseListener
import app.databinding.FabListBinding as FragmentTreatmentMainBinding
import app.diseases.DiseaseListViewModel
import app.diseases.TreatmentViewModelFactory
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.database.LocalDatabase
import com.dranolix.loftmanager.model.BirdAndDisease
import androidx.navigation.fragment.NavHostFragment

class TreatmentFragment : Fragment() {
    lateinit var viewModel: DiseaseListViewModel
    lateinit var binding: FragmentTreatmentMainBinding
    lateinit var adaptor: DiseaseAdapter
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val application = requireNotNull(this.activity).application
        val dataSource = LocalDatabase.getInstance(application).raceDao
        val viewModelFactory = TreatmentViewModelFactory(dataSource, application)
        val viewModelProvider = ViewModelProvider(this, viewModelFactory)
        viewModel = viewModelProvider.get(DiseaseListViewModel::class.java)
        // This step uses binding, so it depends on onCreateView having already run before
        // onActivityCreated is called.
        binding.treatmentMainRecycle.addItemDecoration(
            DividerItemDecoration(
                requireContext(), DividerItemDecoration.VERTICAL
            )
        )
        adaptor = DiseaseAdapter(diseaseSelectListener)
        binding.treatmentMainRecycle.adapter = adaptor
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // adapter is not given lists after the binding is gone.
        viewModel.diseases.observe(viewLifecycleOwner, Observer { list ->
            adaptor.submitList(list)
        })
        // The floating button starts a new entry by going to the bird selection screen with empty
        // arguments and no navigation options.
        binding.fab.setOnClickListener {
            val navController = NavHostFragment.findNavController(this)
            navController.navigate(
                R.id.action_nav_treatment_to_selectBirdBottomFragment,
                Bundle(),
                null
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTreatmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This listener is created along with the fragment, so it already exists when
     * onActivityCreated hands it to the adapter.
     */
    val diseaseSelectListener =
        object : DiseaseListener {
            override fun onDiseaseClick(birdAndDisease: BirdAndDisease) {
                // Rows without a bird are ignored, because the edit screen's action needs both the
                // disease record and its bird.
                if (birdAndDisease.birdInfo != null) {
                    val navController = NavHostFragment.findNavController(this@TreatmentFragment)
                    val action =
                        TreatmentFragmentDirections.actionNavTreatmentToAddDiseaseFragment(
                            birdAndDisease.diseaseModel,
                            birdAndDisease.birdInfo!!
                        )
                    navController.navigate(action)
                }
            }
        }
}
