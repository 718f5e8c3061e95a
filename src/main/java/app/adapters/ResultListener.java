/*
 * Receives the result of a tapped card or of a long-pressed card.
 */
package app.adapters;

import com.dranolix.loftmanager.model.races.ResultModel;

public interface ResultListener {
    void onResultClick(ResultModel model);
    void onResultLongClick(ResultModel model);
}
