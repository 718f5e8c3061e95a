/*
 * Removes a tag view from the filter group when that same view is clicked, then has the fragment
 * refresh the approval's bird detail.
 */
package app.ui.approval.listeners;

import android.view.View;

import com.dranolix.loftmanager.ui.dorvoFen.approve.TagApprovalFragment;

import app.databinding.ProfileBaseBinding2;

public final class TagRemoveClickListener implements View.OnClickListener {
   public final TagApprovalFragment fragment;
   public final ProfileBaseBinding2 binding;

   public TagRemoveClickListener(TagApprovalFragment fragment, ProfileBaseBinding2 binding) {
      this.fragment = fragment;
      this.binding = binding;
   }

   @Override
   public final void onClick(View view) {
      this.binding.filterGroup.removeView(view);
      // Runs after the removal, so the fragment works with a group that no longer holds the
      // clicked view.
      fragment.updateBirdDetail(this.binding);
   }
}
