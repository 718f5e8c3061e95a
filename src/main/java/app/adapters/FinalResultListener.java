/*
 * Declares the callback that receives the final result model of a tapped row.
 */
package app.adapters;

import com.dranolix.loftmanager.model.races.FinalResultModel;

public interface FinalResultListener {
    public void onResultClick(FinalResultModel result);
}
