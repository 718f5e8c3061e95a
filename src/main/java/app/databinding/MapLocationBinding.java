/*
 * Concrete binding for a card with latitude and longitude texts, a map button, an approval status
 * and a loft image. mapBindings fills six slots from VIEWS_WITH_IDS, and the private constructor
 * casts slots 1 to 5 for CardDetailBinding, keeps slot 0 as the root LinearLayout and invalidates.
 * With no variables, the dirty flag is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dranolix.loftmanager.R;

public class MapLocationBinding extends CardDetailBinding {
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    VIEWS_WITH_IDS.put(R.id.lat, 1);
    VIEWS_WITH_IDS.put(R.id.lon, 2);
    VIEWS_WITH_IDS.put(R.id.view_in_map, 3);
    VIEWS_WITH_IDS.put(R.id.approval_status, 4);
    VIEWS_WITH_IDS.put(R.id.loft_image, 5);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  public MapLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: index 0 for the root and 1 to 5 from the map above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
  }
  private MapLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Arguments go in slot order 4, 1, 5, 2, 3 to match CardDetailBinding's parameter list. The
    // lat and lon views are both TextViews, so swapping their slots would compile and bind each to
    // the other's field.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (ImageView) bindings[5]
        , (TextView) bindings[2]
        , (Button) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0x0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
