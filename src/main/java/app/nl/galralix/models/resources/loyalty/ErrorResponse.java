package app.nl.galralix.models.resources.loyalty;

import java.io.Serializable;

/**
 * The "error" object of a promotion list answer. Nothing reads its content; its presence is what
 * PromotionListResource reports.
 */
public class ErrorResponse implements Serializable {
}
