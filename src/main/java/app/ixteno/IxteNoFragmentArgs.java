package app.ixteno;

import android.os.Bundle;
import android.os.Parcelable;

import com.dranolix.loftmanager.model.BirdInfo;
import com.dranolix.loftmanager.model.TormeNixModel;

import java.io.Serializable;

import app.ui.helpers.UiHelper;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

/**
 * IxteNoFragmentArgs class
 * Navigation args class
 *
 * @param birdInfo     optional BirdInfo dataclass
 * @param fromPair     denoted whether it comes from pair screen or not
 * @param historyModel optional  TormeNixModel
 */
public final class IxteNoFragmentArgs {
    public final BirdInfo birdInfo;
    public final boolean fromPair;
    public final TormeNixModel historyModel;

    public IxteNoFragmentArgs(BirdInfo birdInfo, boolean fromPair, TormeNixModel historyModel) {
        this.birdInfo = birdInfo;
        this.fromPair = fromPair;
        this.historyModel = historyModel;
    }

    /**
     * These defaults match what fromBundle yields for missing keys: no bird, not from pair and no
     * history.
     */
    public IxteNoFragmentArgs() {
        this((BirdInfo) null, false, null);

    }

    @JvmStatic
    public static final IxteNoFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    /**
     * Checks whether two objects of the class are same or not
     *
     * @param obj object of class IxteNoFragmentArgs
     * @return true or false
     */
    @Override
    public boolean equals(Object obj) {
        // The same reference is always equal. Otherwise the other object must be an
        // IxteNoFragmentArgs whose three fields all match, which keeps equals consistent with
        // hashCode.
        if (this != obj) {
            if (obj instanceof IxteNoFragmentArgs) {
                IxteNoFragmentArgs other = (IxteNoFragmentArgs) obj;
                if (Intrinsics.areEqual(this.birdInfo, other.birdInfo) && this.fromPair == other.fromPair
                        && Intrinsics.areEqual(this.historyModel, other.historyModel)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes the hash code from birdInfo, fromPair and historyModel
     *
     * @return decimal value of hashcode
     */
    @Override
    public int hashCode() {
        int hashCode;
        BirdInfo birdInfo = this.birdInfo;
        // The hash is (h(birdInfo) × 31 + flag) × 31 + h(historyModel), with null as 0. Default
        // args hash to 0, and fromPair alone gives 31.
        int result = (birdInfo != null ? birdInfo.hashCode() : 0) * 31;
        boolean pairFlag = this.fromPair;
        // This reassignment changes nothing: true adds 1 and false adds 0.
        if (pairFlag) {
            pairFlag = true;
        }
        result = (result + (pairFlag ? 1 : 0)) * 31;
        TormeNixModel tormeNixModel = this.historyModel;
        if (tormeNixModel != null) {
            hashCode = tormeNixModel.hashCode();
        } else {
            hashCode = 0;
        }
        return result + hashCode;
    }

    /**
     * Returns a string representation of non static member vairables  of the class
     *
     * @return string representation of values
     */
    @Override
    public String toString() {
        return UiHelper.newBuilder("IxteNoFragmentArgs(birdInfo=").append(birdInfo).append(", fromPair=").append(fromPair).append(", historyModel=").append(historyModel).append(")").toString();
    }

    /**
     * Class companion for the Args class
     */
    public static final class Companion {

        @JvmStatic
        public static final IxteNoFragmentArgs fromBundle(Bundle bundle) {
            TormeNixModel tormeNixModel = null;
            boolean fromPair;
            BirdInfo birdInfo;
            if (UiHelper.containsKey(bundle, "bundle", IxteNoFragmentArgs.class, "birdInfo")) {
                // This depends only on the BirdInfo type, so it throws on every call if BirdInfo
                // implements neither interface.
                if (!Parcelable.class.isAssignableFrom(BirdInfo.class)
                        && !Serializable.class.isAssignableFrom(BirdInfo.class)) {
                    throw new UnsupportedOperationException(UiHelper.modelClassName(BirdInfo.class, new StringBuilder(),
                            " must implement Parcelable or Serializable or must be an Enum."));
                }
                // The cast throws ClassCastException if the stored value is of another type.
                birdInfo = (BirdInfo) bundle.get("birdInfo");
            } else {
                birdInfo = null;
            }
            // An absent fromPair means false, the same as the no-arg constructor.
            if (bundle.containsKey("fromPair")) {
                fromPair = bundle.getBoolean("fromPair");
            } else {
                fromPair = false;
            }
            // An absent historyModel leaves it null. A value of another type fails the cast below.
            if (bundle.containsKey("historyModel")) {
                if (!Parcelable.class.isAssignableFrom(TormeNixModel.class)
                        && !Serializable.class.isAssignableFrom(TormeNixModel.class)) {
                    throw new UnsupportedOperationException(UiHelper.modelClassName(TormeNixModel.class, new StringBuilder(),
                            " must implement Parcelable or Serializable or must be an Enum."));
                }
                tormeNixModel = (TormeNixModel) bundle.get("historyModel");
            }
            return new IxteNoFragmentArgs(birdInfo, fromPair, tormeNixModel);
        }

    }
}
