/*
 * Shows a three-generation pedigree for the bird passed in the navigation arguments: the bird
 * itself, its two parents and its four grandparents. onCreateView inflates the binding, reads the
 * bird and registers one Firestore snapshot listener per view model on the user's pedigree notes
 * for that bird. onActivityCreated then fills the cards and observes those notes to rebuild a
 * table. Grandparent cards are filled from the record returned for each parent, so they depend on
 * the parent lookup succeeding. The options menu shares an image of the whole tree.
 */
package com.dranolix.loftmanager.ui.ixteNo.extras.tree

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.firebase.firestore.FirebaseFirestore
import app.viewmodel.MainActivityViewModel
import com.dranolix.loftmanager.R
import app.databinding.PigeonDetailBindingBase as FragmentTreeBinding
import app.databinding.ResultRowBaseBinding as ItemTableNotesRowBinding
import com.dranolix.loftmanager.model.BirdInfo
import com.dranolix.loftmanager.model.PedigreeNotes
import app.util.ShareUtils
import app.pedigree.PedigreeNotesFragmentArgs
import app.pedigree.tree.PedigreeListCallback
import app.pedigree.tree.PedigreeNotesClickListener
import app.pedigree.tree.TreeFragmentArgs
import app.pedigree.tree.TreeViewModel

class TreeFragment : Fragment() {


    /**
     * Assigned in onCreateView and read by every later callback, so it must be set before
     * onActivityCreated runs.
     */
    lateinit var binding: FragmentTreeBinding
    /**
     * The bird at the root of the tree, taken from the navigation arguments in onCreateView.
     */
    private lateinit var birdInfo: BirdInfo
    /**
     * Activity-scoped model whose birdInfos list is searched by bindPigeonCard; it is assigned in
     * onActivityCreated before any card is bound.
     */
    lateinit var viewModelMain: MainActivityViewModel
    /**
     * Fragment-scoped model holding the Firestore listener registration and the pedigreeNotes data
     * the table observes.
     */
    private lateinit var viewModel: TreeViewModel

    /**
     * Runs after onCreateView, so binding, birdInfo and viewModel are already available here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelMain = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        binding.loftName.text = birdInfo.loftName
        binding.birdName.text = "Parents of ${birdInfo.ringNo}"
        binding.hero.itemPigeonName.text = birdInfo.ringNo
        // An empty picture URL falls back to the bundled drawable instead of asking Glide to load
        // it.
        if (birdInfo.pic.isEmpty()) {
            binding.hero.itemPigeonImage.setImageResource(R.drawable.pigeon_a)
        } else {
            Glide.with(this)
                .load(birdInfo.pic)
                .into(binding.hero.itemPigeonImage)
        }
        // Sex 0 gives the male colour and 1 the female colour; 2 and any other value also give the
        // male colour.
        binding.hero.itemPigeonLayout.setBackgroundColor(
            when (birdInfo.sex) {
                0 -> ContextCompat.getColor(requireContext(), R.color.color_male)
                1 -> ContextCompat.getColor(requireContext(), R.color.color_female)
                2 -> {
                    ContextCompat.getColor(requireContext(), R.color.color_male)
                }
                else -> {
                    ContextCompat.getColor(requireContext(), R.color.color_male)
                }
            }
        )
        // p is the father's record, or null when the father is unset (type 0) or has no match in
        // the main list.
        val p = bindPigeonCard(
            binding.father.itemPigeonImage,
            binding.father.itemPigeonName,
            birdInfo.fType,
            birdInfo.f,
            binding.father.itemPigeonCardView
        )
        // The parent names are given a fixed 16sp size after binding.
        binding.father.itemPigeonName.textSize = 16.0F
        val second = bindPigeonCard(
            binding.mother.itemPigeonImage,
            binding.mother.itemPigeonName,
            birdInfo.mType,
            birdInfo.m,
            binding.mother.itemPigeonCardView
        )

        binding.mother.itemPigeonName.textSize = 16.0F
        // When p is null these fall back to type 0 and an empty id, so the grandparent card shows
        // "Not Selected" rather than "Not Found".
        val firstFather = p?.fType ?: 0
        val firstFatherId = p?.f ?: ""
        bindPigeonCard(
            binding.fatherFather.itemPigeonImage,
            binding.fatherFather.itemPigeonName,
            firstFather,
            firstFatherId,
            binding.fatherFather.itemPigeonCardView
        )
        val firstMother = p?.mType ?: 0
        val firstMotherId = p?.m ?: ""
        bindPigeonCard(
            binding.fatherMother.itemPigeonImage,
            binding.fatherMother.itemPigeonName,
            firstMother,
            firstMotherId,
            binding.fatherMother.itemPigeonCardView
        )
        // The mother's side repeats the same chain using the record returned for the mother.
        val secondFather = second?.fType ?: 0
        val secondFatherId = second?.f ?: ""
        bindPigeonCard(
            binding.motherFather.itemPigeonImage,
            binding.motherFather.itemPigeonName,
            secondFather,
            secondFatherId,
            binding.motherFather.itemPigeonCardView
        )
        val secondMother = second?.mType ?: 0
        val secondMotherId = second?.m ?: ""
        bindPigeonCard(
            binding.motherMother.itemPigeonImage,
            binding.motherMother.itemPigeonName,
            secondMother,
            secondMotherId,
            binding.motherMother.itemPigeonCardView
        )
        // Without this call, onCreateOptionsMenu is not invoked and the share action never
        // appears.
        setHasOptionsMenu(true)
        binding.addNotes.setOnClickListener {
            openPedigreeNotes(null)
        }

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed; a
        // null or empty list hides the whole table.
        viewModel.pedigreeNotes.observe(viewLifecycleOwner) { models ->
            if (models.isNullOrEmpty()) {
                binding.notesTable.visibility = View.GONE
            } else {
                binding.notesTable.visibility = View.VISIBLE
                // Every emission rebuilds the table from scratch; without clearing it, rows from
                // earlier snapshots would pile up.
                binding.tableLayout.removeAllViews()
                // Header row, coloured differently from the data rows
                var layout: ItemTableNotesRowBinding = ItemTableNotesRowBinding.inflate(layoutInflater)
                layout.year.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.primaryColor
                    )
                )
                layout.clubName.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.primaryColor
                    )
                )
                layout.prize.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.primaryColor
                    )
                )
                layout.distance.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.primaryColor
                    )
                )
                binding.tableLayout.addView(layout.root)
                // Each note gets its own freshly inflated row; the click listener receives the
                // note, this fragment and the row binding.
                models?.forEach { result ->
                    layout = ItemTableNotesRowBinding.inflate(layoutInflater)
                    layout.clubName.text = result.clubName
                    layout.distance.text = result.distance.toString()
                    layout.prize.text = result.prize.toString()
                    layout.year.text = result.year.toString()
                    layout.rowLayout.setOnClickListener(
                        PedigreeNotesClickListener(
                            result,
                            this,
                            layout
                        )
                    )
                    binding.tableLayout.addView(layout.root)
                }
            }
        }

    }

    /**
     * Type 0 means no linked record: it shows the placeholder and either the raw id or "Not
     * Selected". Any other type looks up the first bird in the main list whose idRef equals id. If
     * one is found, it binds that bird's picture and ring number, makes the card open its tree,
     * and returns it. Otherwise it shows "Not Found" and returns null. For example, type 1 with id
     * "x" and no match, or an unloaded list, gives "Not Found".
     */
    private fun bindPigeonCard(
        image: ImageView,
        name: TextView,
        type: Int,
        id: String,
        card: CardView
    ): BirdInfo? {
        if (type == 0) {
            image.setImageResource(R.drawable.ic_no_image)
            if (id.isEmpty()) {
                name.text = "Not Selected"
            } else {
                name.text = id
            }
        } else {
            val p = viewModelMain.birdInfos.value?.filter { it.idRef == id }
            if (!p.isNullOrEmpty()) {
                val birdModel = p[0]
                if (birdModel.pic.isEmpty()) {
                    image.setImageResource(R.drawable.pigeon_a)
                } else {
                    Glide.with(this)
                        .load(birdModel.pic)
                        .into(image)
                }
                name.text = birdModel.ringNo
                card.setOnClickListener {
                    openBirdDetails(birdModel)
                }

                return birdModel
            } else {
                image.setImageResource(R.drawable.ic_no_image)
                name.text = "Not Found"
            }

        }
        return null

    }

    /**
     * Navigates to this same fragment with the chosen bird, so the user can walk up the pedigree
     * one generation at a time.
     */
    private fun openBirdDetails(birdModel: BirdInfo) {
        val navController = NavHostFragment.findNavController(this)
        val direction = TreeFragmentDirections.actionTreeFragmentSelf(birdModel)
        navController.navigate(direction)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTreeBinding.inflate(inflater, container, false)
        // The !! throws if the fragment was opened without arguments.
        birdInfo = arguments?.let { TreeFragmentArgs.fromBundle(it) }!!.birdInfo
        viewModel = ViewModelProvider(this).get(TreeViewModel::class.java)
        // The guard keeps a recreated view from adding a second listener while the view model
        // still holds one; matching notes are filtered by the bird's idRef.
        if (viewModel.registration == null)
            viewModel.registration = FirebaseFirestore.getInstance().collection("User")
            .document(viewModel.userId)
            .collection("PedNotes")
            .whereEqualTo("birdId", birdInfo.idRef)
            .addSnapshotListener(PedigreeListCallback(viewModel))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The inflated menu supplies the share_screen item handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.share_page, menu)
    }


    /**
     * Receives null from the add button to create a note, or an existing note to edit; the bird's
     * idRef is passed along.
     */
    fun openPedigreeNotes(notes: PedigreeNotes?) {
        val contact = this.birdInfo.idRef
        findNavController().navigate(
            R.id.action_treeFragment_to_pedigreeNotesFragment,
            PedigreeNotesFragmentArgs(contact, notes).toBundle()
        )
    }

    /**
     * The add button is hidden before the capture and shown again after it. The method returns
     * false for every item, including share.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.share_screen -> {
                // Hide the add button so it does not appear in the shared image
                binding.addNotes.visibility = View.GONE
                ShareUtils.shareView(
                    binding.treeScrollView,
                    requireContext(),
                    "Check Out my pedigree"
                )
                binding.addNotes.visibility = View.VISIBLE
            }
        }
        return false
    }
}
