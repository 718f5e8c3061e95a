package app.adapters;

import com.dranolix.loftmanager.model.BirdInfo;

/**
 * Diff rules for BirdInfo rows: b checks idRef only, and a checks the whole items.
 */
public final class BirdInfoDiffCallback extends t.y.b.q.e {
   @Override
   public boolean a(Object oldObject, Object newObject) {
      BirdInfo oldItem = (BirdInfo)oldObject;
      BirdInfo newItem = (BirdInfo)newObject;
      p.x.d.j.e(oldItem, "oldItem");
      p.x.d.j.e(newItem, "newItem");
      // The whole old and new items are passed, not single fields.
      return p.x.d.j.a(oldItem, newItem);
   }

   @Override
   public boolean b(Object oldObject, Object newObject) {
      BirdInfo oldItem = (BirdInfo)oldObject;
      BirdInfo newItem = (BirdInfo)newObject;
      p.x.d.j.e(oldItem, "oldItem");
      p.x.d.j.e(newItem, "newItem");
      // Only the idRef values are passed here; the other fields take no part.
      return p.x.d.j.a(oldItem.getIdRef(), newItem.getIdRef());
   }

   @Override
   public Object c(Object oldObject, Object newObject) {
      BirdInfo oldItem = (BirdInfo)oldObject;
      BirdInfo newItem = (BirdInfo)newObject;
      p.x.d.j.e(oldItem, "oldItem");
      p.x.d.j.e(newItem, "newItem");
      // Always null, so no per-field change data is produced.
      return null;
   }
}
