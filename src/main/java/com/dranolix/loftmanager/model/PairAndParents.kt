/*
 * Bundles a pair with its father and mother records, either of which may be absent.
 */
package com.dranolix.loftmanager.model

data class PairAndParents(
    val pairModel: PairModel,
    val father: BirdInfo?,
    val mother: BirdInfo?
) {
    override fun toString(): String {
        return "PairAndParents(pairModel=$pairModel, father=$father, mother=$mother)"
    }
}
