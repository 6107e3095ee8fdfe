/*
 * Wraps an APIError and exposes its alert, error list, focus field and detail through delegating
 * getters.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.resources.APIError;
import app.nl.galralix.models.resources.Alert;

import java.util.ArrayList;

public class ContentValidationEvent {

	private APIError apiError;

	/**
	 * Each getter dereferences apiError, so constructing with null makes every getter throw
	 * NullPointerException.
	 */
	public ContentValidationEvent(APIError apiError) {
		this.apiError = apiError;
	}

	public Alert getAlert() {
		return apiError.getAlert();
	}

	public ArrayList<String> getErrors() {
		return apiError.getErrors();
	}

	public String getFocusField() {
		return apiError.getFocusField();
	}

    public String getErrorMessage() {
        return apiError.getDetail();
    }
}
