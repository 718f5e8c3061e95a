/*
 * Pairs a TormeNixModel with a BirdInfo that may be null.
 */
package com.dranolix.loftmanager.model

data class BirdAndTormeNix(
    val tormeNixModel: TormeNixModel,
    val birdInfo: BirdInfo?
)
