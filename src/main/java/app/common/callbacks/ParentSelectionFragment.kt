/*
 * Shows a bottom sheet of birds of one sex, leaving out the bird with the given ID, from which the
 * user picks a parent. The candidates come from the activity-scoped MainActivityViewModel and are
 * stored in ParentSelectionViewModel as both the full and the filtered list. Typing into the text
 * field narrows the filtered list by ringNo. A long press on a card hands the bird's idRef to the
 * listener with code 1, and the OK button hands the typed text with code 0; either one then closes
 * the sheet. onCreateView must run before onActivityCreated, because the latter uses the binding.
 */
package app.common.callbacks

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.adapters.BirdInfoItemCallback
import app.adapters.PigeonListAdapter2
import app.databinding.BaseNameSelectBinding as FragmentParentSelectionBinding
import app.viewmodel.MainActivityViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import com.dranolix.loftmanager.model.BirdInfo

//used for selecting birds-parents
class ParentSelectionFragment(val listener: StringIntCallback?) : BottomSheetDialogFragment() {

    /**
     * The framework recreates fragments through this constructor; listener is then null and picks
     * are dropped.
     * onActivityCreated therefore closes such a sheet.
     */
    constructor() : this(null)

    lateinit var binding : FragmentParentSelectionBinding
    lateinit var viewModel: ParentSelectionViewModel
    lateinit var viewModelMain: MainActivityViewModel
    lateinit var adaptor: PigeonListAdapter2
    /**
     * Built with the fragment so that the adapter created later can take it; being inner, it
     * reaches listener and dismiss.
     */
    val callback = BirdCardCallback()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Recreated by the system, the sheet has no caller to hand a pick to, so it closes.
        if (listener == null) {
            dismiss()
            return
        }
        viewModel = ViewModelProvider(this).get(ParentSelectionViewModel::class.java)
        viewModelMain = ViewModelProvider(
            requireActivity()
        ).get(MainActivityViewModel::class.java)

        adaptor = PigeonListAdapter2(callback, false, requireContext())
        binding.parSelNameRecycle.adapter = adaptor

        // Arguments are read by the keys "From_ID" and "GENDER". getInt yields 0 for a missing
        // GENDER, so sex is null only when there are no arguments, and then the filter keeps no
        // bird.
        val birdId = arguments?.getString("From_ID")
        val sex = arguments?.getInt("GENDER")
        val source = viewModelMain.birdInfos.value?.filter { it.idRef != birdId && (sex != null && it.sex == sex) }
        source?.isEmpty()

        viewModel.filteredBirds.observe(viewLifecycleOwner, Observer {
            adaptor.submitList(it)
        })

        viewModel.allBirds.setValue(source)
        viewModel.filteredBirds.setValue(source)

        binding.parSelNameManualOk.visibility=View.GONE

        binding.parSelNameManual.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The OK button shows for any non-empty text, but the list resets to all birds for
            // blank text, so whitespace alone shows OK yet filters nothing. Otherwise ringNo is
            // matched case-insensitively: typing "ab" keeps ring "XAB12".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()) {
                    binding.parSelNameManualOk.visibility = View.GONE
                } else {
                    binding.parSelNameManualOk.visibility = View.VISIBLE
                }
                viewModel.filteredBirds.setValue(if (s == null || s.isBlank()) viewModel.allBirds.value else viewModel.allBirds.value?.filter { it.ringNo.contains(s, true) }?.toMutableList())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.parSelNameManualOk.setOnClickListener {
            listener?.accept(binding.parSelNameManual.text.toString(), 0)
            dismiss()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentParentSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class BirdCardCallback :
        BirdInfoItemCallback {

        override fun onBirdCardClicked(birdInfo: BirdInfo, cardView: MaterialCardView) {

        }

        override fun onBirdCardLongClicked(birdInfo: BirdInfo, cardView: MaterialCardView) {
            listener?.accept(birdInfo.idRef, 1)
            dismiss()

        }

        override fun onBirdSelected(birdInfo: BirdInfo) {

        }
    }

}
