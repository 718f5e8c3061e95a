/*
 * Holds the single required ResultModel argument for the result details screen and rebuilds it
 * from a Bundle. fromBundle checks, in order, that the "result" key is present, that ResultModel
 * is Parcelable or Serializable, and that the stored value is not null. Each of these failures
 * throws a different exception. equals, hashCode and toString depend only on that result.
 */
package app.race.result.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.dranolix.loftmanager.model.races.ResultModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import app.ui.helpers.UiHelper;

public final class ResultDetailsFragmentArgs {
    public final ResultModel result;

    public ResultDetailsFragmentArgs(ResultModel resultModel) {
        Intrinsics.checkNotNullParameter(resultModel, "result");
        this.result = resultModel;
    }

    @kotlin.jvm.JvmStatic
    public static final ResultDetailsFragmentArgs fromBundle(Bundle bundle) {
        if (UiHelper.bundleHasKey(bundle, "bundle", ResultDetailsFragmentArgs.class, "result")) {
            Class cls = ResultModel.class;
            if (Parcelable.class.isAssignableFrom(cls) || Serializable.class.isAssignableFrom(cls)) {
                // bundle.get returns the stored object; the cast throws ClassCastException if
                // another type was put under "result".
                ResultModel resultModel = (ResultModel) bundle.get("result");
                if (resultModel != null) {
                    return new ResultDetailsFragmentArgs(resultModel);
                }
                throw new IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(UiHelper.appendClassNameWithSuffix(cls, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Intrinsics.areEqual compares with equals while tolerating nulls, so two args objects are
        // equal exactly when their results are.
        if (!(obj instanceof ResultDetailsFragmentArgs) || !Intrinsics.areEqual(this.result, ((ResultDetailsFragmentArgs) obj).result)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ResultModel resultModel = this.result;
        // The constructor rejects null, so in practice the result's own hash is returned.
        if (resultModel != null) {
            return resultModel.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = UiHelper.newBuilderFromString("ResultDetailsFragmentArgs(result=");
        builder.append(this.result);
        builder.append(")");
        return builder.toString();
    }
}
