package app.tormenix

import com.dranolix.loftmanager.model.BirdAndTormeNix

/**
 * Deletes only the race history row whose id matches tormeNixModel.id, through the view model's
 * database.
 */
suspend fun deleteTormeNix(viewModel: TormeNixMainViewModel, history:
BirdAndTormeNix){
    viewModel.database.deleteTormeNixById(history.tormeNixModel.id)
}
