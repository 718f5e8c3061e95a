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

    // The pending-request row's actions (PendingRequestAdapter): the first four are the types of
    // unnamed.ResultItemClickListener (open, edit, select, share); PROFILE_TYPE opens the racer's gallery.
    int CALL_TYPE = 0;
    int CHAT_TYPE = 1;
    int TAG_STR = 2;
    int SUBMIT = 3;
    int PROFILE_TYPE = 4;
}
