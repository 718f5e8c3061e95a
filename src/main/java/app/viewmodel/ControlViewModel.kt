package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The control screen's view model (admin build); the screen holds no state yet.
 */
class ControlViewModel : ViewModel()
