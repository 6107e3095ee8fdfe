/*
 * Gson model of a travel estimate between an untyped origin and destination, with a duration text
 * and an icon name. hasDistance reports whether a duration came back. getIcon resolves the icon
 * name to a drawable in the app's resources.
 */
package app.nl.galralix.models.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.nl.galralix.R;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TravelDistanceResource implements Serializable {
    @SerializedName("duration")
    protected String duration;

    @SerializedName("destination")
    protected Object destination;

    @SerializedName("icon")
    protected String icon;

    @SerializedName("origin")
    protected Object origin;

    public Object getDestination() {
        return this.destination;
    }

    public String getDuration(){
        return this.duration;
    }

    public Drawable getIcon(Context context){
        // Looks up a drawable named "ic_" plus the icon value, so "walk" would resolve ic_walk in
        // the app's package.
        int drawableId = context.getResources().getIdentifier(String.format("ic_%s", this.icon), "drawable", context.getApplicationInfo().packageName);

        // getIdentifier returns 0 when no such drawable exists, including a null icon ("ic_null"),
        // so the car icon is used instead.
        if(drawableId == 0)
            drawableId = R.drawable.ic_directions_car;

        return ContextCompat.getDrawable(context, drawableId);
    }

    public Object getOrigin(){
        return this.origin;
    }

    public boolean hasDistance(){
        return getDuration() != null;
    }
}
