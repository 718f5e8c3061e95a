/*
 * An empty view model with no state or methods of its own.
 */
package app.race.result

import androidx.lifecycle.ViewModel

class PlaceholderViewModel: ViewModel() {
}
