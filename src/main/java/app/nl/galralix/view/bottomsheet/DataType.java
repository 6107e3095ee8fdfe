package app.nl.galralix.view.bottomsheet;

/**
 * Keep track of the current list content type.
 */
public enum DataType
{
    /**
     * Values with no case in BottomSheetAdapter fall back to the default row layout.
     */
    SALUTATION, ADDITIONAL_AMOUNT, AMOUNT, ARRANGEMENT, DEALS, LANGUAGE, MULTI_DEAL_ARRANGEMENT, MULTI_DEAL
}
