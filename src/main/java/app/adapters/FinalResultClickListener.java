/*
 * Click handler for one result row; a tap passes the stored FinalResultModel to onResultClick on
 * the clickListener of the ResultListAdapter that created it.
 */
package app.adapters;

import android.view.View;

import com.dranolix.loftmanager.model.races.FinalResultModel;

public final class FinalResultClickListener implements View.OnClickListener {
   public final FinalResultModel model;
   public final ResultListAdapter owner;

   public FinalResultClickListener(ResultListAdapter owner, FinalResultModel model) {
      this.owner = owner;
      this.model = model;
   }

   @Override
   public final void onClick(View view) {
      this.owner.clickListener.onResultClick(this.model);
   }
}
