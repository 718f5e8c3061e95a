package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.loftmanager.R;
import com.dranolix.loftmanager.model.races.FinalResultModel;

import java.util.List;

import app.databinding.ItemUserRequestsBinding;

/**
 * Shows one image per result from a list held by reference, not copied.
 */
public final class ResultListAdapter extends RecyclerView.e {
   public final FinalResultListener clickListener;
   public final List<FinalResultModel> results;

   public ResultListAdapter(List<FinalResultModel> dataSet, FinalResultListener clickListener) {
      p.x.d.j.e(dataSet, "dataSet");
      p.x.d.j.e(clickListener, "clickListener");
      this.results = dataSet;
      this.clickListener = clickListener;
   }

   @Override
   public int e() {
      // The count always equals the current size of results.
      return this.results.size();
   }

   @Override
   public void l(RecyclerView.a0 holder, int position) {
      ResultListAdapter.ResultViewHolder resultHolder = (ResultListAdapter.ResultViewHolder)holder;
      p.x.d.j.e(resultHolder, "viewHolder");
      // position must be a valid index into results, or get throws.
      FinalResultModel result = this.results.get(position);
      ItemUserRequestsBinding binding = resultHolder.binding;
      // Only the image is bound, and only the image reacts to clicks.
      k.d.a.b.e(binding.imageView).m(result.getImage()).u(binding.imageView);
      // A fresh listener is built on every call, so it always carries the result bound last.
      binding.imageView.setOnClickListener(new FinalResultClickListener(this, result));
   }

   @Override
   public RecyclerView.a0 n(ViewGroup viewGroup, int viewType) {
      p.x.d.j.e(viewGroup, "viewGroup");
      LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
      int variant = ItemUserRequestsBinding.DEFAULT_VALUE;
      t.l.b component = t.l.d.a;
      ItemUserRequestsBinding binding = (ItemUserRequestsBinding)ViewDataBinding.f(inflater, R.layout.item_user_requests, viewGroup, false, null);
      p.x.d.j.d(binding, "ItemUserRequestsBinding.…          false\n        )");
      return new ResultListAdapter.ResultViewHolder(binding);
   }

   /**
    * Keeps the binding so each call can reach the image directly.
    */
   public static final class ResultViewHolder extends RecyclerView.a0 {
      public final ItemUserRequestsBinding binding;

      public ResultViewHolder(ItemUserRequestsBinding itemBinding) {
         super(itemBinding.c);
         this.binding = itemBinding;
      }
   }
}
