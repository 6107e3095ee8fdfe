/*
 * Holds a nullable PDF reference from a print response.
 */
package app.nl.galralix.models.resources;

import javax.annotation.Nullable;

public class PrintResource extends BaseResource {

	@Nullable
	private String pdf;

	@Nullable
	public String getPdf() {
		return pdf;
	}
}
