/*
 * Pairs a DiseaseModel with a BirdInfo that may be null.
 */
package com.dranolix.loftmanager.model

data class BirdAndDisease(
    val diseaseModel: DiseaseModel,
    val birdInfo: BirdInfo?
)
