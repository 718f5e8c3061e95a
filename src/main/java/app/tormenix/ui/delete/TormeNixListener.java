package app.tormenix.ui.delete;

import com.dranolix.loftmanager.model.TormeNixModel;

/**
 * Callbacks a TormeNixFragment forwards to its host; onTormeNixDelete fires only after the
 * user confirms.
 */
public interface TormeNixListener {

    void onTormeNixSelected(TormeNixModel tormeNix);

    void onTormeNixDelete(TormeNixModel tormeNix);
}
