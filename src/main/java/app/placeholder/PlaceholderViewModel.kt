/*
 * An empty ViewModel with no state or behavior of its own.
 */
package app.placeholder

import androidx.lifecycle.ViewModel

class PlaceholderViewModel : ViewModel()
