/*
 * Common base for resources: holds the unique identifier, which is also an ORMLite column, a type
 * string and an APIError set through setError. getUnique turns a null identifier into "".
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.base.sd_base_resource.SDMainBaseResource;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public abstract class BaseResource extends SDMainBaseResource {
	@SerializedName("unique") @DatabaseField protected String unique = "";

	protected String type;

    protected APIError error;

	public void setError(APIError error) {
		this.error = error;
	}

	public boolean showError(){
		// True exactly when an error has been set.
		if(error != null)
			return true;
		else
			return false;
	}

	public String getUnique() {
		return unique == null ? "" : unique;
	}

	public void setUnique(String unique){
		this.unique = unique;
	}

	public String getType(){
		return type;
	}

	abstract class Embedded implements Serializable {
		private static final long serialVersionUID = 6864702916632178530L;
	}
}
