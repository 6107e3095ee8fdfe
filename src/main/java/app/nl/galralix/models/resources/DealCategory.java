/*
 * Describes a deal category read from JSON and builds its map marker icon from a drawable named
 * after the category key.
 */
package app.nl.galralix.models.resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.nl.galralix.R;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class DealCategory implements Serializable {

    @SerializedName("category_id")
    private int categoryId;

    @SerializedName("position")
    private int position;

    @SerializedName("name")
    private String name;

    @SerializedName("key")
    private String key;

    @SerializedName("color")
    private String color;

    public DealCategory(int categoryId, String key) {
        this.categoryId = categoryId;
        // color still holds its default null here, so name is null for categories built with this
        // constructor.
        this.name = color;
        this.key = key;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        // A missing key falls back to "marker", which also picks the drawable name in
        // getDealCategoryIcon.
        return key == null ? "marker" : key;
    }

    public BitmapDescriptor getDealCategoryIcon(Context context) {
        if (context != null) {
            // Looks up a drawable named ic_category_ plus the key, so key "food" finds
            // ic_category_food. getIdentifier returns 0 when no such drawable exists, and that
            // case falls back to ic_category_food.
            int systemImageId = context.getResources().getIdentifier(String.format("ic_category_%s", getKey()), "drawable",
                    context.getApplicationInfo().packageName);

            if (systemImageId == 0) {
                systemImageId = R.drawable.ic_category_food;
            }
            Drawable vectorDrawable = ContextCompat.getDrawable(context, systemImageId);
            // The drawable is drawn into an ARGB_8888 bitmap of its intrinsic size, because
            // BitmapDescriptorFactory takes a bitmap rather than a drawable.
            Bitmap bmp = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
            return BitmapDescriptorFactory.fromBitmap(bmp);
        } else {
            // Without a context no resources can be looked up, so the fixed marker resource is
            // used.
            return BitmapDescriptorFactory.fromResource(R.drawable.ic_category_marker);
        }
    }
}
