/*
 * Concrete binding for the profile request card. mapBindings fills ten slots from VIEWS_WITH_IDS,
 * and the private constructor casts slots 1 to 9 into the base class's parameter order, keeps slot
 * 0 as the root CardView, tags the root and invalidates. The layout has no variables, so
 * executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.github.chrisbanes.photoview.PhotoView;
import com.dranolix.loftmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileRequestBinding extends ProfileRequestBaseBinding {
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    // Indexes run from 1 to 9 because index 0 is left for the root.
    VIEWS_WITH_IDS.put(R.id.profile_image, 1);
    VIEWS_WITH_IDS.put(R.id.profile_name, 2);
    VIEWS_WITH_IDS.put(R.id.phno, 3);
    VIEWS_WITH_IDS.put(R.id.require_license, 4);
    VIEWS_WITH_IDS.put(R.id.gps_card, 5);
    VIEWS_WITH_IDS.put(R.id.gps, 6);
    VIEWS_WITH_IDS.put(R.id.loft_image, 7);
    VIEWS_WITH_IDS.put(R.id.accept, 8);
    VIEWS_WITH_IDS.put(R.id.reject, 9);
  }

  // views
  @NonNull
  public final CardView rootLayout;

    public ProfileRequestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEWS_WITH_IDS));
    }
  private ProfileRequestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Slots are passed as 8, 6, 5, 7, 3, 1, 2, 9, 4, so slot 8 (accept) feeds acceptButton and
    // slot 9 (reject) feeds rejectButton; swapping those two would still compile and run.
    super(bindingComponent, root, 0
        , (Button) bindings[8]
        , (TextView) bindings[6]
        , (CardView) bindings[5]
        , (PhotoView) bindings[7]
        , (TextView) bindings[3]
        , (CircleImageView) bindings[1]
        , (TextView) bindings[2]
        , (Button) bindings[9]
        , (ImageView) bindings[4]
        );
    this.rootLayout = (CardView) bindings[0];
    this.rootLayout.setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this binding later.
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
