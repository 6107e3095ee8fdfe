/*
 * Holds one stamp's 1-based slot index, which StampCardResource matches against slots when listing
 * or removing stamps.
 */
package app.nl.galralix.models.resources;

public class StampResource extends BaseResource {
    private Integer index;

    public Integer getIndex(){
        return index;
    }

    public void setIndex(Integer index){
        this.index = index;
    }
}
