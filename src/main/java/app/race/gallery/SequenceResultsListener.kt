/*
 * Feeds the tag gallery's list from live snapshots of race results. Each snapshot's documents
 * become FinalResultModel objects, are sorted with FinishTimeComparator and are shown through a
 * new SequenceAdapter, or else the empty-state view is shown.
 */
package app.race.gallery

import android.view.View
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.dranolix.loftmanager.model.races.FinalResultModel

class SequenceResultsListener(val
                              fragment: TagGalleryDialogFragment) : EventListener<QuerySnapshot> {



    /**
     * Runs on every snapshot, replacing the whole adapter each time; an error only hides the progress bar.
     */
    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        with (fragment) {
            binding.progressBar2.visibility = View.GONE
        }
        if (error != null) return
        val resultsList = mutableListOf<FinalResultModel>()

        value?.let {
            for (snap in value){
                snap.toObject(FinalResultModel::class.java)
                    .let { resultsList.add(it) }
            }

        }
        // A null snapshot and a snapshot with no documents both fall into the empty-state branch
        // below.
        if(resultsList.isNotEmpty()) {
            if(resultsList.size>1){
               resultsList.sortWith(FinishTimeComparator())
            }
            fragment.binding.noTagAvailable.visibility = View.GONE
            val array = resultsList.toTypedArray()
            // The isAdmin flag from the shared race view model decides whether rows can offer a
            // long press.
            val adapter = fragment
                .SequenceAdapter(array,fragment.listener,fragment
                    .viewModel.isAdmin)
            fragment.binding.sequenceRecycleView.adapter = adapter
        }else{
            fragment.binding.noTagAvailable.visibility=View.VISIBLE

        }
    }

}
