/*
 * Abstract binding for a user list row. It holds the user and check images, the name, the phone,
 * two admin role texts, the race distance and stop time texts, a location text and an inner
 * ConstraintLayout, all set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserListItemBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0x0;

  @NonNull
  public final TextView raceDistanceText;
  @NonNull
  public final TextView raceStopTimeText;
  @NonNull
  public final CircleImageView userImage;
  @NonNull
  public final CircleImageView checkedImage;
  @NonNull
  public final ConstraintLayout layout;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView phoneText;
  @NonNull
  public final TextView adminRoleText;
  @NonNull
  public final TextView adminRoleDummyText;
  @NonNull
  public final TextView viewLocation;

  /**
   * Views are taken by position, and eight of the ten are TextViews, so an argument in the wrong
   * place still compiles and binds the wrong view to that field.
   */
  public UserListItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView raceDistanceText, TextView raceStopTimeText, CircleImageView userImage,
      CircleImageView checkedImage, ConstraintLayout layout, TextView nameText,
      TextView phoneText, TextView adminRoleText, TextView adminRoleDummyText, 
      TextView viewLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.raceDistanceText = raceDistanceText;
    this.raceStopTimeText = raceStopTimeText;
    this.userImage = userImage;
    this.checkedImage = checkedImage;
    this.layout = layout;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.adminRoleText = adminRoleText;
    this.adminRoleDummyText = adminRoleDummyText;
    this.viewLocation = viewLocation;
  }
}
