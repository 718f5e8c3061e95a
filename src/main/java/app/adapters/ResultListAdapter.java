/*
 * Shows a list of FinalResultModel entries in a RecyclerView, each row only an image loaded by
 * Glide from getImage. onCreateViewHolder inflates item_user_requests into a ResultViewHolder that
 * keeps the binding. onBindViewHolder loads the image for the result at the position and sets an
 * image click listener that reports that result to the FinalResultListener. The list is kept by
 * reference, so changes to it need a notify call before RecyclerView sees them.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dranolix.loftmanager.R;
import com.dranolix.loftmanager.model.races.FinalResultModel;

import java.util.List;

import app.databinding.ItemUserRequestsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ResultListAdapter extends RecyclerView.Adapter {
   public final FinalResultListener clickListener;
   public final List<FinalResultModel> results;

   public ResultListAdapter(List<FinalResultModel> dataSet, FinalResultListener clickListener) {
      Intrinsics.checkNotNullParameter(dataSet, "dataSet");
      Intrinsics.checkNotNullParameter(clickListener, "clickListener");
      this.results = dataSet;
      this.clickListener = clickListener;
   }

   @Override
   public int getItemCount() {
      return this.results.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ResultListAdapter.ResultViewHolder resultHolder = (ResultListAdapter.ResultViewHolder)holder;
      Intrinsics.checkNotNullParameter(resultHolder, "viewHolder");
      FinalResultModel result = this.results.get(position);
      ItemUserRequestsBinding binding = resultHolder.binding;
      Glide.with(binding.imageView).load(result.getImage()).into(binding.imageView);
      // The listener is set on the image view, not the row root, and is replaced on each bind so a
      // recycled holder reports its current result.
      binding.imageView.setOnClickListener(new FinalResultClickListener(this, result));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
      LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
      int variant = ItemUserRequestsBinding.DEFAULT_VALUE;
      // attachToParent is false because RecyclerView attaches the row itself.
      ItemUserRequestsBinding binding = (ItemUserRequestsBinding)DataBindingUtil.inflate(inflater, R.layout.item_user_requests, viewGroup, false);
      Intrinsics.checkNotNullExpressionValue(binding, "ItemUserRequestsBinding.…          false\n        )");
      return new ResultListAdapter.ResultViewHolder(binding);
   }

   public static final class ResultViewHolder extends RecyclerView.ViewHolder {
      public final ItemUserRequestsBinding binding;

      public ResultViewHolder(ItemUserRequestsBinding itemBinding) {
         super(itemBinding.getRoot());
         this.binding = itemBinding;
      }
   }
}
