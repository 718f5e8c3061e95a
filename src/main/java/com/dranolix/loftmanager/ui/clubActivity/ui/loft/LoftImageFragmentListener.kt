package com.dranolix.loftmanager.ui.clubActivity.ui.loft

import androidx.lifecycle.Observer
import com.dranolix.loftmanager.model.races.RacerModelSmall

/**
 * The observer of LoftImageFragment's own member entry; the button listeners it sets reach the
 * fragment through it.
 */
abstract class LoftImageFragmentListener(@JvmField val fragment: LoftImageFragment) : Observer<RacerModelSmall?>
