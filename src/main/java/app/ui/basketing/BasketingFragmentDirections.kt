package app.ui.basketing

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.races.BirdInfoRace

/** The basket's actions in race_navigation, with their arguments (what Safe Args generates). */
class BasketingFragmentDirections private constructor() {

    private class Action(private val id: Int, private val args: Bundle) : NavDirections {
        override fun getActionId(): Int = id
        override fun getArguments(): Bundle = args
    }

    companion object {
        /** Add (raceInfoRace null) or edit a basket bird of uid. */
        @JvmStatic
        fun actionNavRaceBasketToBirdsAddNewFragment(raceInfoRace: BirdInfoRace?, uid: String): NavDirections =
            Action(R.id.action_nav_race_basket_to_birdsAddNewFragment, Bundle().apply {
                putParcelable("raceInfoRace", raceInfoRace)
                putString("uid", uid)
            })

        /** Pick uid's loft birds for category cat; oldSelection are the ids already in the basket. */
        @JvmStatic
        fun actionBasketingFragmentToSelectBirdForRaceFragment(uid: String, oldSelection: Array<String>, cat: String): NavDirections =
            Action(R.id.action_basketingFragment_to_selectBirdForRaceFragment, Bundle().apply {
                putString("uid", uid)
                putStringArray("oldSelection", oldSelection)
                putString("cat", cat)
            })
    }
}
