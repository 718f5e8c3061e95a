/*
 * Tells a DiffUtil-driven list which BirdInfo entries are the same bird and whether their shown
 * data changed. Identity is decided by getIdRef alone, content by BirdInfo.equals, and no
 * partial-change payload is produced, so a changed item is rebound in full.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import com.dranolix.loftmanager.model.BirdInfo;

import java.util.Objects;

public final class BirdInfoDiffCallback extends DiffUtil.ItemCallback {
   @Override
   public boolean areContentsTheSame(Object oldObject, Object newObject) {
      BirdInfo oldItem = (BirdInfo)oldObject;
      BirdInfo newItem = (BirdInfo)newObject;
      return Objects.equals(oldItem, newItem);
   }

   @Override
   public boolean areItemsTheSame(Object oldObject, Object newObject) {
      BirdInfo oldItem = (BirdInfo)oldObject;
      BirdInfo newItem = (BirdInfo)newObject;
      return Objects.equals(oldItem.getIdRef(), newItem.getIdRef());
   }

   @Override
   public Object getChangePayload(Object oldObject, Object newObject) {
      BirdInfo oldItem = (BirdInfo)oldObject;
      BirdInfo newItem = (BirdInfo)newObject;
      return null;
   }
}
