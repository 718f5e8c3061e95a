package com.dranolix.loftmanager.ui.selectBirdBottom

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.BirdInfo
import com.dranolix.loftmanager.model.DiseaseModel

// What the Safe Args plugin generates for the actions of selectBirdBottomFragment (the build has no Gradle plugin)
class SelectBirdBottomFragmentDirections private constructor() {
    companion object {
        fun actionSelectBirdBottomFragmentToAddDiseaseFragment(diseaseModel: DiseaseModel?, parentName: BirdInfo?): NavDirections =
            object : NavDirections {
                override fun getActionId() = R.id.action_selectBirdBottomFragment_to_addDiseaseFragment
                override fun getArguments() = bundleOf("diseaseModel" to diseaseModel, "parentName" to parentName)
            }
    }
}
