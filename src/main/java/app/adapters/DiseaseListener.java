/*
 * Callback that receives the bird-and-disease item whose row was tapped.
 */
package app.adapters;

import com.dranolix.loftmanager.model.BirdAndDisease;

public interface DiseaseListener {
    void onDiseaseClick(BirdAndDisease disease);
}
