/*
 * An empty view model; it holds no state and defines no methods.
 */
package app.ui.approval.listeners

import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel() {
}
