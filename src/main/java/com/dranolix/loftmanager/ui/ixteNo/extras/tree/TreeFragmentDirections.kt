package com.dranolix.loftmanager.ui.ixteNo.extras.tree

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.BirdInfo

// What the Safe Args plugin generates for the actions of treeFragment (the build has no Gradle plugin)
class TreeFragmentDirections private constructor() {
    companion object {
        fun actionTreeFragmentSelf(birdInfo: BirdInfo): NavDirections =
            object : NavDirections {
                override fun getActionId() = R.id.action_treeFragment_self
                override fun getArguments() = bundleOf("birdInfo" to birdInfo)
            }
    }
}
