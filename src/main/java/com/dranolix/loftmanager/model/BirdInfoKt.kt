/*
 * Converts sex codes to display labels and back, but the two directions fall back differently for
 * unknown input.
 */
package com.dranolix.loftmanager.model

fun getSexTextFromInt(index:Int):String{
    // An unknown code gives "Male" without the symbol, which getSexIntFromText maps to SEX_YOUNG,
    // so a round trip of 5 ends at 2.
    return when(index){
        BirdInfo.SEX_MALE->"Male ♂"
        BirdInfo.SEX_FEMALE->"Female ♀"
        BirdInfo.SEX_YOUNG->"Young ⚥"
        else->"Male"
    }
}

fun getSexIntFromText(str:String):Int{
    // Matching is exact, so any label differing in symbol or spacing becomes SEX_YOUNG.
    return when(str){
        "Male ♂"->BirdInfo.SEX_MALE
        "Female ♀"->BirdInfo.SEX_FEMALE
        "Young ⚥"->BirdInfo.SEX_YOUNG
        else->BirdInfo.SEX_YOUNG
    }
}

// Extension form used by the result details screen (bird?.sex?.getSexTextFromInt()).
@JvmName("sexTextOf")
fun Int.getSexTextFromInt(): String = getSexTextFromInt(this)
