package dev.taltatia.data.model

/**
 * These names are persisted and matched by DAO queries; renaming breaks both.
 */
enum class PatientPendingStatus {
    OFFLINE,        // Database locale
    ONLINE          // BE
}
