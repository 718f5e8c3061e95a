/*
 * Exposes disease-and-bird records as LiveData obtained from the given Dao once, when the view
 * model is built.
 */
package app.diseases

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.database.Dao
import com.dranolix.loftmanager.model.BirdAndDisease

class DiseaseListViewModel(
    val database: Dao,
    application: Application
) : AndroidViewModel(application) {

    val diseases: LiveData<List<BirdAndDisease>> = database.getDiseasesWithBirds()

}
