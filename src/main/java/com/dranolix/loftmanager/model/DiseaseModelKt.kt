/*
 * Converts a disease list to a JSON string and back with Jackson, building a fresh mapper on each
 * call.
 */
@file:JvmName("DiseaseModelKt")

package com.dranolix.loftmanager.model

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue

fun List<DiseaseModel>.parcelDisease(): String {
    return jacksonObjectMapper().writeValueAsString(this)
}
fun String.reParcelDisease(): List<DiseaseModel> {
    return jacksonObjectMapper().readValue(this)
}
