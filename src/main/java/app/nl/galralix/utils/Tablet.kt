/*
 * Sets an activity's requested orientation from a string resource and offers display-width and
 * tablet-landscape checks. A value of "sensor" allows free rotation; any other value pins the
 * activity to portrait when it is not already portrait.
 */
package app.nl.galralix.utils

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.util.TypedValue.applyDimension

import androidx.appcompat.app.AppCompatActivity

import app.nl.galralix.R

import kotlin.jvm.JvmStatic

object Tablet {
    @JvmStatic
    fun init(activity: AppCompatActivity){
        // The cast selects the Activity overload, so this call does not recurse into itself.
        @Suppress("NAME_SHADOWING")
        val activity = activity as Activity
        init(activity)
    }
    @JvmStatic
    fun init(activity: Activity){
        val orientation = activity.resources.getString(R.string.orientation)
        if(orientation == "sensor"){
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }else if(activity.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT){
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
    @JvmStatic
    fun getDisplayWidth(dm: DisplayMetrics, orientation: Int): Int {
        // At density 2, 550dp is 1100px, so a 1080px width is returned unchanged, while 1600px
        // gives 450dp, which is 900px.
        return if(dm.widthPixels <= applyDimension(COMPLEX_UNIT_DIP,550f,dm)){
            dm.widthPixels
        }else{
            applyDimension(COMPLEX_UNIT_DIP,450f,dm).toInt()
        }
    }

    fun isTabletInLandscape(context: Context): Boolean {
        val smallestScreenDp = context.resources.configuration.smallestScreenWidthDp
        // A smallest width of 600dp or more counts as a tablet, whatever the current rotation.
        val isTablet = smallestScreenDp >= 600
        val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        return isTablet && isLandscape
    }
}
