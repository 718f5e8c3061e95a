package app.adapters;

import com.dranolix.loftmanager.model.races.ResultModel;

import app.databinding.ProfileBaseBinding2;

/**
 * Result row actions. Edit, share, open and select also get the row binding; delete and details do
 * not.
 */
public interface ResultActionListener {
    void onResultEdit(ResultModel resultModel, ProfileBaseBinding2 profileBaseBinding2);

    void onResultDelete(ResultModel resultModel);

    void onResultShare(ResultModel resultModel, ProfileBaseBinding2 binding2);

    void onResultDetails(ResultModel resultModel);

    void onResultOpen(ResultModel resultModel, ProfileBaseBinding2 binding2);

    void onResultSelect(ResultModel resultModel, ProfileBaseBinding2 binding2);
}
