/*
 * Carries the number of loaded reviews, set once in the constructor and only read afterwards.
 */
package app.nl.galralix.data.events;

public class ReviewsLoadedEvent {

    private int numberOfItems;

    public ReviewsLoadedEvent(int numberOfItems) {
        this.numberOfItems = numberOfItems;
    }

    public int getNumberOfItems() {
        return numberOfItems;
    }

}
