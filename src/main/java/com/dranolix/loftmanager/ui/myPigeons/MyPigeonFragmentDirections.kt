package com.dranolix.loftmanager.ui.myPigeons

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.BirdInfo
import com.dranolix.loftmanager.model.TormeNixModel

// What the Safe Args plugin generates for the actions of nav_my_pigeon (the build has no Gradle plugin)
class MyPigeonFragmentDirections private constructor() {
    companion object {
        fun actionNavMyPigeonToIxteNoFragment(birdInfo: BirdInfo?, fromPair: Boolean, historyModel: TormeNixModel?): NavDirections =
            object : NavDirections {
                override fun getActionId() = R.id.action_nav_my_pigeon_to_ixteNoFragment
                override fun getArguments() =
                    bundleOf("birdInfo" to birdInfo, "fromPair" to fromPair, "historyModel" to historyModel)
            }
    }
}
