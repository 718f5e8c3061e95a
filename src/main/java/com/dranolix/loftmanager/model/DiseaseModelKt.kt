@file:JvmName("DiseaseModelKt")

package com.dranolix.loftmanager.model

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue

fun parcelDisease(list:List<DiseaseModel>): String {
    return jacksonObjectMapper().writeValueAsString(list)
}
/**
 * Reverses parcelDisease; malformed JSON throws a Jackson exception, and "[]" gives an empty list.
 */
fun reParcelDisease(str: String): List<DiseaseModel> {
    return jacksonObjectMapper().readValue(str)
}
