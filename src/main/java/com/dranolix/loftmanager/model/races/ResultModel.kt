/*
 * Pairs a racer summary with its final result so the two can travel together in one Parcel. Both
 * objects are written back to back into the same parcel and read back in that order.
 */
package com.dranolix.loftmanager.model.races

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ResultModel(
    var user: RacerModelSmall,
    var result: FinalResultModel
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flags of 0 are passed on instead of the caller's flags.
        user.writeToParcel(parcel, 0)
        result.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResultModel> {
        /**
         * The racer must be read first because writeToParcel wrote it first. The result is rebuilt
         * through the creator that parcelableCreator finds for FinalResultModel.
         */
        override fun createFromParcel(parcel: Parcel): ResultModel {
            return ResultModel(
                RacerModelSmall.createFromParcel(parcel),
                parcelableCreator<FinalResultModel>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ResultModel?> {
            return arrayOfNulls(size)
        }
    }
}
