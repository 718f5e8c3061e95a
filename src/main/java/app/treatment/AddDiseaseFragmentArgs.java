/*
 * Holds two optional arguments, a DiseaseModel and a BirdInfo, with value equality over both.
 * BundleReader.fromBundle builds an instance from a Bundle, reading each key only if present and
 * leaving missing ones null; the static fromBundle on the outer class just delegates to it. Both
 * types must be Parcelable or Serializable, else reading a present key throws
 * UnsupportedOperationException.
 */
package app.treatment;

import android.os.Bundle;
import android.os.Parcelable;

import com.dranolix.loftmanager.model.BirdInfo;
import com.dranolix.loftmanager.model.DiseaseModel;

import java.io.Serializable;

import java.util.Objects;

import app.ui.helpers.UiHelper;

public final class AddDiseaseFragmentArgs {
   public final DiseaseModel diseaseModel;
   public final BirdInfo parentName;

   public AddDiseaseFragmentArgs() {
      // No-argument form: both fields null, the same as reading an empty bundle.
      this((DiseaseModel)null, (BirdInfo)null);
   }

   public AddDiseaseFragmentArgs(DiseaseModel diseaseModel, BirdInfo parentName) {
      this.diseaseModel = diseaseModel;
      this.parentName = parentName;
   }

   public static final AddDiseaseFragmentArgs fromBundle(Bundle bundle) {
      return AddDiseaseFragmentArgs.BundleReader.fromBundle(bundle);
   }

   @Override
   public boolean equals(Object other) {
      // Same reference short-circuits to true; otherwise equal when other is this type and both
      // fields match under Objects.equals, with two nulls counting as equal.
      if (this != other) {
         if (other instanceof AddDiseaseFragmentArgs) {
            AddDiseaseFragmentArgs args = (AddDiseaseFragmentArgs)other;
            if (Objects.equals(this.diseaseModel, args.diseaseModel) && Objects.equals(this.parentName, args.parentName)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      DiseaseModel diseaseModel = this.diseaseModel;
      int parentHash = 0;
      int modelHash;
      if (diseaseModel != null) {
         modelHash = diseaseModel.hashCode();
      } else {
         modelHash = 0;
      }

      BirdInfo parentName = this.parentName;
      if (parentName != null) {
         parentHash = parentName.hashCode();
      }

      // Combines as 31 * modelHash + parentHash with 0 for null; with both null the hash is 0, and
      // with modelHash 2 and parentHash 5 it is 67.
      return modelHash * 31 + parentHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = UiHelper.newBuilder("AddDiseaseFragmentArgs(diseaseModel=");
      builder.append(this.diseaseModel);
      builder.append(", parentName=");
      builder.append(this.parentName);
      builder.append(")");
      return builder.toString();
   }

   public static final class BundleReader {
         public static final AddDiseaseFragmentArgs fromBundle(Bundle bundle) {
         boolean hasDiseaseModel = UiHelper.containsKey(bundle, "bundle", AddDiseaseFragmentArgs.class, "diseaseModel");
         BirdInfo parentName = null;
         DiseaseModel diseaseModel;
         if (hasDiseaseModel) {
            // The type check is on the declared class, not the stored value, so it passes or fails
            // the same way for every bundle.
            if (!Parcelable.class.isAssignableFrom(DiseaseModel.class) && !Serializable.class.isAssignableFrom(DiseaseModel.class)) {
               throw new UnsupportedOperationException(UiHelper.modelClassName(DiseaseModel.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }

            // bundle.get returns whatever object is under the key; a value of another type fails
            // the cast with ClassCastException, and a key present with a null value yields null.
            diseaseModel = (DiseaseModel)bundle.get("diseaseModel");
         } else {
            diseaseModel = null;
         }

         if (bundle.containsKey("parentName")) {
            if (!Parcelable.class.isAssignableFrom(BirdInfo.class) && !Serializable.class.isAssignableFrom(BirdInfo.class)) {
               throw new UnsupportedOperationException(UiHelper.modelClassName(BirdInfo.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }

            parentName = (BirdInfo)bundle.get("parentName");
         }

         return new AddDiseaseFragmentArgs(diseaseModel, parentName);
      }
   }
}
