/*
 * Holds the basketing screen's single "user" argument read from a navigation Bundle, with value
 * equality so two argument objects for the same user compare equal.
 */
package app.ui.basketing;

import android.os.Bundle;

import app.ui.helpers.UiHelper;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

public final class BasketingFragmentArgs {
   public final String user;

   @JvmStatic
   public static final BasketingFragmentArgs fromBundle(Bundle bundle) {
      // Falls back to the "null" default when the argument is absent
      String user = UiHelper.containsKey(bundle, "bundle", BasketingFragmentArgs.class, "user") ? bundle.getString("user") : "null";
      return new BasketingFragmentArgs(user);
   }

   public BasketingFragmentArgs(String user) {
      super();
      this.user = user;
   }

   public BasketingFragmentArgs() {
      this("null");
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof BasketingFragmentArgs) {
            BasketingFragmentArgs args = (BasketingFragmentArgs)other;
            // areEqual is null-safe, so two null users count as equal.
            if (Intrinsics.areEqual(this.user, args.user)) {
               return true;
            }
         }

         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      String user = this.user;
      // A null user hashes to 0, consistent with equals treating two nulls as equal.
      return user != null ? user.hashCode() : 0;
   }

   @Override
   public String toString() {
      return "BasketingFragmentArgs(user=" + this.user + ")";
   }
}
