package com.dranolix.loftmanager.model

import java.util.Date
import k.h.d.y.b0

/**
 * Carries only idRef and uptime, and uptime stays null unless set.
 */
data class DeleteModel (
    val idRef: String = "",
    @field:b0
    val uptime: Date? = null,
)
