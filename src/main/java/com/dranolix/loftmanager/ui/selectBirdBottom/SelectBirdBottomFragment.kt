/*
 * Bottom sheet that lists the birds held by the activity-scoped MainActivityViewModel and narrows
 * them by ring number as the user types. The list is copied once into this fragment's own view
 * model as allBirds and filteredBirds. The text watcher recomputes filteredBirds from allBirds,
 * and an observer submits each result to the adapter. A long press on a bird card navigates to the
 * add-disease screen with that bird.
 */
package com.dranolix.loftmanager.ui.selectBirdBottom

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.viewmodel.MainActivityViewModel
import app.adapters.BirdInfoItemCallback
import app.adapters.PigeonListAdapter2
import app.databinding.BaseNameSelectBinding as FragmentParentSelectionBinding
import app.birds.BirdListViewModel as SelectBirdBottomViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import com.dranolix.loftmanager.model.BirdInfo

class SelectBirdBottomFragment: BottomSheetDialogFragment() {

    inner class BirdSelectListener: BirdInfoItemCallback {
        override fun onBirdCardClicked(birdInfo: BirdInfo, cardView: MaterialCardView) {
        }

        override fun onBirdCardLongClicked(birdInfo: BirdInfo, cardView: MaterialCardView) {
            // The bird is passed as parentName, with diseaseModel set to null.
            val action = SelectBirdBottomFragmentDirections.actionSelectBirdBottomFragmentToAddDiseaseFragment(
                diseaseModel = null,
                parentName = birdInfo
            )
            findNavController().navigate(action)
        }

        override fun onBirdSelected(birdInfo: BirdInfo) {

        }

    }

    lateinit var viewModel: SelectBirdBottomViewModel
    lateinit var viewModelMain: MainActivityViewModel
    val birdListener = BirdSelectListener()
    lateinit var binding: FragmentParentSelectionBinding
    lateinit var adaptor: PigeonListAdapter2

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(SelectBirdBottomViewModel::class.java)
        // Scoped to the activity rather than this sheet. Its birdInfos value is read only once
        // below and is not observed.
        viewModelMain = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        adaptor = PigeonListAdapter2(birdListener, false, requireContext())
        binding.parSelNameRecycle.adapter = adaptor
        // Registered before the values are assigned, so the initial full list reaches the adapter
        // through this observer.
        viewModel.filteredBirds.observe(viewLifecycleOwner, Observer { birdList ->
            birdList as List<BirdInfo>
            adaptor.submitList(birdList)
        })
        viewModel.allBirds.value = viewModelMain.birdInfos.value
        viewModel.filteredBirds.value = viewModelMain.birdInfos.value
        binding.parSelNameManualOk.visibility = View.GONE
        binding.parSelNameManualLay.hint = "Search with ring no"
        binding.parSelNameManual.addTextChangedListener(object: TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blank or null text restores the full list. Otherwise each ring number gets a
                // case-insensitive substring test, so typing "12" keeps ring numbers such as
                // "AB-123" and "ab-0120".
                viewModel.filteredBirds.value = if (s.isNullOrBlank()) viewModel.allBirds.value
                else viewModel.allBirds.value?.filter {
                    it.ringNo.contains(s, true)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentParentSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

}
