package org.openapitools.client.infrastructure

/**
 * Query parameter values that hold several items in one string.
 */
class CollectionFormats {

    /**
     * Sent as its items joined by "|", e.g. "name,asc|id,desc".
     */
    class PIPESParams(vararg val params: String) {
        override fun toString(): String = params.joinToString("|")
    }
}
