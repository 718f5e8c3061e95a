/*
 * Concrete binding for the user list row. mapBindings fills eleven slots from VIEWS_WITH_IDS, and
 * the private constructor casts slots 1 to 10 into the base parameter order, keeps slot 0 as the
 * root LinearLayout, tags the root and invalidates. With no variables, the dirty flag is the only
 * state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dranolix.loftmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserListItemBinding extends UserListItemBaseBinding {
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    // Index 0 is kept for the root, so ids start at 1.
    VIEWS_WITH_IDS.put(R.id.user_list_layout, 1);
    VIEWS_WITH_IDS.put(R.id.user_list_image, 2);
    VIEWS_WITH_IDS.put(R.id.user_list_isChecked, 3);
    VIEWS_WITH_IDS.put(R.id.user_list_name, 4);
    VIEWS_WITH_IDS.put(R.id.user_list_phno, 5);
    VIEWS_WITH_IDS.put(R.id.user_role_admin, 6);
    VIEWS_WITH_IDS.put(R.id.user_role_admin_dummy, 7);
    VIEWS_WITH_IDS.put(R.id.race_distance, 8);
    VIEWS_WITH_IDS.put(R.id.race_stop_time, 9);
    VIEWS_WITH_IDS.put(R.id.view_location, 10);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  public UserListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: the root plus ten ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEWS_WITH_IDS));
  }
  private UserListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // The order is 8, 9, 2, 3, 1, 4, 5, 6, 7, 10, so race_distance (slot 8) fills raceDistanceText
    // and user_list_isChecked (slot 3) fills checkedImage.
    super(bindingComponent, root, 0
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (CircleImageView) bindings[2]
        , (CircleImageView) bindings[3]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[10]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this binding for the row view.
    root.setTag(R.id.dataBinding, this);
    // Marks the row dirty and requests a rebind, which only clears the flag.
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
