/*
 * Drives MainActivity from its launcher as a brand-new user. StartSteps launches the app, signs in
 * with an email and enters a name, and then the navigation drawer's clubs item opens My Clubs.
 * Each club is seeded under a name with a fresh tag from newId, so clubs left by other tests
 * cannot match these assertions. One test checks that My Clubs lists only the user's clubs and
 * that a tap opens ClubActivity with the club as an extra. The other opens the all-clubs list and
 * checks its search.
 */
package com.dranolix.loftmanager.clubs

import android.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.dranolix.loftmanager.MainActivity
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.StartSteps
import com.dranolix.loftmanager.clubs.ClubTestData.idle
import com.dranolix.loftmanager.clubs.ClubTestData.newId
import com.dranolix.loftmanager.clubs.ClubTestData.rowWith
import com.dranolix.loftmanager.clubs.ClubTestData.seedClub
import com.dranolix.loftmanager.model.races.ClubInfoModel
import com.dranolix.loftmanager.ui.clubActivity.ClubActivity
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My clubs and finding a club as a new user reaches them: launcher, sign-in, name, drawer, My Clubs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MyClubsTest {

    /**
     * Reads club_short_name from each child the RecyclerView has laid out, so it returns only the
     * rows that currently exist, in display order.
     */
    private fun names(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.club_short_name).text.toString() }

    private fun startAndOpenMyClubs(name: String): MainActivity {
        val login = StartSteps.launch()
        StartSteps.signIn(login, "$name@example.com")
        val main = StartSteps.main(StartSteps.enterName(login, "Racer $name"))
        // performIdentifierAction fires the clubs menu item as a tap would, without opening the
        // drawer.
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_clubs, 0)
        idle()
        // Fails early if the drawer item did not navigate to nav_clubs.
        assertEquals(R.id.nav_clubs, main.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
        return main
    }

    @Test
    fun myClubsListsTheClubsIAmInAndOpensOne() {
        val tag = newId("x")
        // Of the two clubs, only Mine includes j1user in its second list, and only Mine is
        // expected in j1user's My Clubs.
        seedClub(newId("club"), listOf("admin1"), listOf("admin1", "j1user"), name = "Mine$tag")
        seedClub(newId("club"), listOf("admin1"), listOf("admin1"), name = "Other$tag")
        val main = startAndOpenMyClubs("j1user")
        val list = main.findViewById<RecyclerView>(R.id.club_list_recycle)
        assertTrue(names(list).contains("Mine$tag"))
        assertFalse(names(list).contains("Other$tag"))

        rowWith(list, "Mine$tag").performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ClubActivity::class.java.name, intent.component!!.className)
        // The started intent carries the chosen club as a parcelable ClubInfoModel under the
        // clubInfo key.
        assertEquals("Mine$tag", intent.getParcelableExtra<ClubInfoModel>("clubInfo")!!.name)
    }

    @Test
    fun findAClubSearchesAllClubsByNameOrFullName() {
        val tag = newId("x")
        seedClub(newId("club"), listOf("admin1"), listOf("admin1"), name = "Eagles$tag")
        seedClub(newId("club"), listOf("admin1"), listOf("admin1"), name = "Hawks$tag")
        val main = startAndOpenMyClubs("j2user")
        main.findViewById<android.view.View>(R.id.club_list_join).performClick()
        idle()
        // club_list_join leads to allClubsFragment, which lists both seeded clubs even though
        // j2user is in neither.
        assertEquals(R.id.allClubsFragment, main.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
        val list = main.findViewById<RecyclerView>(R.id.club_list_recycle)
        assertTrue(names(list).containsAll(listOf("Eagles$tag", "Hawks$tag")))

        val item = main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.all_club_search_menu_item)
        item.expandActionView()
        (item.actionView as SearchView).setQuery("eagles$tag".uppercase(), false)
        idle()
        // The query was typed in upper case, so this single match shows that the filter ignores
        // case.
        assertEquals(listOf("Eagles$tag"), names(list))
        // the full name matches too
        (item.actionView as SearchView).setQuery("hawks$tag racing", false)
        idle()
        // The query "hawks<tag> racing" is not Hawks' short name, so this match can only come from
        // the full name.
        assertEquals(listOf("Hawks$tag"), names(list))
        // submitting ends the search and shows every club again
        (item.actionView as SearchView).setQuery("hawks$tag", true)
        idle()
        assertTrue(names(list).containsAll(listOf("Eagles$tag", "Hawks$tag")))

        rowWith(list, "Eagles$tag").performClick()
        // Opening a club from the all-clubs list also starts ClubActivity.
        assertEquals(ClubActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
