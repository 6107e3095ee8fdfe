/*
 * Wraps one selectable availability choice for display. The first constructor builds an amount
 * option and the second builds a time slot; neither sets the DATE type.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.models.resources.availability.Slot;

public class LmdAvailabilityData {

    private final LmdType mType;
    private final String mTitle;
    private final String mIcon;
    private final boolean mPreSelected;
    private int mValue;
    private String mValueTime;


    /**
     * An AMOUNT entry keeps the amount in mValue and leaves mValueTime null.
     */
    public LmdAvailabilityData(AvailabilityAmountOptionResource optionResource, boolean preSelected) {
        mType = LmdType.AMOUNT;
        mTitle = optionResource.getTitle();
        mValue = optionResource.getAmount();
        mIcon = "person";
        mPreSelected = preSelected;
    }

    /**
     * A TIME entry keeps the slot value as a string in mValueTime, leaves mValue at 0 and is never
     * preselected.
     */
    public LmdAvailabilityData(Slot time) {
        mType = LmdType.TIME;
        mTitle = time.getLabel();
        mValueTime = time.getValue();
        mIcon = "time";
        mPreSelected = false;
    }


    public String getTitle() {
        return mTitle;
    }

    public String getIcon() {
        return mIcon;
    }

    public boolean isPreSelected() {
        return mPreSelected;
    }

    public LmdType getType() {
        return mType;
    }

    public String getTimeValue() {
        return mValueTime;
    }

    public int getValue() {
        return mValue;
    }


    public enum LmdType {
        AMOUNT, DATE, TIME
    }
}
