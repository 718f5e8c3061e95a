/*
 * Abstract binding for a profile request card. It holds the profile image, name, phone, a license
 * image, a GPS card and its text, a zoomable loft image, and accept and reject buttons, each
 * stored once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileRequestBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0x0;

  @NonNull
  public final Button acceptButton;
  @NonNull
  public final TextView gpsText;
  @NonNull
  public final CardView gpsCard;
  @NonNull
  public final PhotoView loftImage;
  @NonNull
  public final TextView phoneText;
  @NonNull
  public final CircleImageView profileImage;
  @NonNull
  public final TextView profileNameText;
  @NonNull
  public final Button rejectButton;
  @NonNull
  public final ImageView requireLicenseImage;

  /**
   * Parameters map to fields by position, with phno going to phoneText and requireLicense to
   * requireLicenseImage. The two buttons share a type, as do the three TextViews, so the compiler
   * does not catch a caller that passes them in the wrong order.
   */
  public ProfileRequestBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button accept, TextView gps, CardView gpsCard, PhotoView loftImage, TextView phno,
      CircleImageView profileImage, TextView profileName, Button reject, ImageView requireLicense) 
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = accept;
    this.gpsText = gps;
    this.gpsCard = gpsCard;
    this.loftImage = loftImage;
    this.phoneText = phno;
    this.profileImage = profileImage;
    this.profileNameText = profileName;
    this.rejectButton = reject;
    this.requireLicenseImage = requireLicense;
  }
}
