/*
 * Defines three shared string constants, so every place that uses one reads the same value.
 */
package app.nl.galralix.utils.constant;

public class AnalyticsKey {

  public static final String VOUCHER_LIST = "Voucher list";
  public static final String ABOUT_THIS = "about_this";
  public static final String FREE_DEAL_PURCHASE = "free_deal_purchase";

}
