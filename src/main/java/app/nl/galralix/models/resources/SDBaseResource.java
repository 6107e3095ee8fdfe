/*
 * Abstract serializable base that gives subclasses an ORMLite-stored unique string, which defaults
 * to empty.
 */
package app.nl.galralix.models.resources;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public abstract class SDBaseResource implements Serializable {
    @DatabaseField
    protected String unique = "";
}
