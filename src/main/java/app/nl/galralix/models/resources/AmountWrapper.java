/*
 * Pairs two ints, amount and amountlabel, set once in the constructor and read back through plain
 * getters.
 */
package app.nl.galralix.models.resources;

public class AmountWrapper {
    private int amount;
    private int amountlabel;

    public AmountWrapper(int amount, int amountlabel) {
        this.amount = amount;
        this.amountlabel = amountlabel;
    }

    public int getAmount() {
        return amount;
    }

    public int getAmountlabel() {
        return amountlabel;
    }

}
