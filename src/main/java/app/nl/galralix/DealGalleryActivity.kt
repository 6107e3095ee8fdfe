/*
 * Shows a company's deal images as a vertical, scrolling gallery, with the company name as the
 * toolbar title. Both values are read by getStringArrayList and getString under the keys "images"
 * and "companyName". onCreate sets up the view binding and toolbar, then the list spacing and
 * adapter, then the close button. The floating button and the menu's close item both end the
 * activity with finish().
 */
package app.nl.galralix

import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.nl.galralix.data.adapters.DealGalleryAdapter
import app.nl.galralix.databinding.ActivityDealGalleryBinding
import app.nl.galralix.utils.Tablet
import app.nl.galralix.utils.VerticalSpaceItemDecoration

class DealGalleryActivity : BaseActivity() {
    private lateinit var binding: ActivityDealGalleryBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDealGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        Tablet.init(this)
        val images = getStringArrayList("images")
        val companyName = getString("companyName")
        //Make 4dp conversion
        val px : Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,4.toFloat(), resources.displayMetrics).toInt()

        binding.dealImagesRecycler.layoutManager = LinearLayoutManager(this)
        // Gap between items is 4dp in pixels: at density 2.0 that is 8, and toInt drops fractions,
        // so 1.33 gives 5.
        binding.dealImagesRecycler.addItemDecoration(VerticalSpaceItemDecoration(px))
        val adapter = DealGalleryAdapter(this)
        adapter.setData(images)
        binding.dealImagesRecycler.adapter = adapter

        //Setup close button to close activity
        binding.fabClose.setOnClickListener{finish()}

        //Show company name as title
        supportActionBar?.title = companyName

    }

    //Inflate the gallery menu
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.gallery, menu)
        menu.findItem(R.id.action_close)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close item returns true to mark the event handled, and any other id falls back to
        // the default handling.
        return when (item.itemId) {
            R.id.action_close -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
