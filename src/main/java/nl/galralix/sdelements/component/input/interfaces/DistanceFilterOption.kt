package nl.galralix.sdelements.component.input.interfaces

/**
 * Interface for distance filter options
 */
interface DistanceFilterOption {
    val key : String
    /**
     * Label may be null, so anything displaying it needs a fallback; key never is.
     */
    val label : String?
}
