/*
 * Shows a deal's chef's choice section: a list of menu items, up to two thumbnail images with a
 * count label, a title and text, and the original and current prices. setup stores the deal and
 * binds everything. Tapping a menu item or a thumbnail opens a full-screen dialog whose pager
 * pages through all chef's choice images, starting at the tapped index. The dialog reads images
 * from the stored deal, so it does nothing until setup has run. Each pager page supports zooming,
 * and a tap on a page dismisses the dialog.
 */
package app.nl.galralix.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.nl.galralix.R
import app.nl.galralix.base.base_class.SDBase
import app.nl.galralix.data.adapters.MenuItemAdapter
import app.nl.galralix.databinding.ViewDealMenuBinding
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible
import app.nl.galralix.models.resources.DealResource
import app.nl.galralix.utils.imageLoader.ImageLoader
import app.nl.galralix.utils.localehandler.LocaleHandler
import uk.co.senab.photoview.PhotoViewAttacher

class DealMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val binding: ViewDealMenuBinding = ViewDealMenuBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by setup and read by openImageDialog when a thumbnail or menu item is tapped.
     */
    private var dealResource: DealResource? = null

    init {
        if (!isInEditMode) {
            binding.titleTextView.root.text = SDBase.getTranslation("4445.App_recommendedTitleLMD")
        }
    }

    fun setup(dealResource: DealResource) {
        this.dealResource = dealResource

        // The adapter reports a tapped item's index, which becomes the gallery's starting page.
        val menuItemAdapter = MenuItemAdapter(context) {
            openImageDialog(it)
        }
        menuItemAdapter.setContent(dealResource.chefsChoiceContent)
        binding.menuListView.root.adapter = menuItemAdapter

        //CHEFS CHOICE IMAGES
        if (dealResource.chefsChoiceImages.size > 0) {
            binding.menuImagesLinearLayout.visible()

            ImageLoader.loadImage(dealResource.chefsChoiceImages[0], binding.chefsChoice1ImageView, null, false, false)
            binding.chefsChoice1ImageView.setOnClickListener {
                openImageDialog(0)
            }

            // The second thumbnail is loaded, tinted and labelled only with three or more images.
            // With exactly two images, only the first thumbnail is set and the label is hidden.
            if (dealResource.chefsChoiceImages.size > 2) {
                binding.chefsChoiceRemainingTextView.visible()

                // The label counts the images beyond the first; for example, 5 images give "4+".
                binding.chefsChoiceRemainingTextView.text = String.format("%s+", dealResource.chefsChoiceImages.size - 1)
                // The colour filter darkens the second thumbnail so the count label on top of it
                // stands out.
                binding.chefsChoice2ImageView.setColorFilter(Color.parseColor("#73000000"), PorterDuff.Mode.SRC_ATOP)

                ImageLoader.loadImage(dealResource.chefsChoiceImages[1], binding.chefsChoice2ImageView, null, false, false)
                binding.chefsChoice2ImageView.setOnClickListener {
                    openImageDialog(1)
                }
            } else {
                binding.chefsChoiceRemainingTextView.gone()
            }
        } else {
            binding.menuImagesLinearLayout.gone()
        }

        // Text
        binding.menuDiscountTitleTextView.text = LocaleHandler.getInstance().getFilteredTranslation(dealResource.chefsChoiceTitle, null)
        binding.menuDiscountTextTextView.text = LocaleHandler.getInstance().getFilteredTranslation(dealResource.chefsChoiceText, null)

        // Prices
        dealResource.chefsChoice?.prices?.configureFromPrice(binding.menuOriginalPriceTextView)
        dealResource.chefsChoice?.prices?.configureCurrentPrice(binding.menuPriceTextView)
    }

    private fun openImageDialog(position: Int) {
        dealResource?.let {
            // A translucent, title-less theme and full-screen, match-parent window flags make the
            // gallery cover the whole screen over a tinted background.
            val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

            val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_image_gallery, null)

            val pager = inflate.findViewById<ImageViewPager>(R.id.viewpager)
            pager.adapter = GalleryPagerAdapter(context, dialog, (it.chefsChoiceImages))
            // Set after the adapter is assigned, so the requested page already exists.
            pager.currentItem = position

            dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(0x9F000000.toInt()))
            dialog.setContentView(inflate)
            // The dialog is also dismissed by a touch outside it, in addition to the tap on a
            // page.
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        }
    }

    /**
     * Builds one zoomable page per image URL; the dialog is passed in so that a tap on a page can
     * close it.
     */
    private class GalleryPagerAdapter(private val context: Context, private val dialog: Dialog, private val images: ArrayList<String>) : PagerAdapter() {

        override fun getCount(): Int {
            return images.size
        }

        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            // Inflated without attaching, then added to the pager container explicitly before it
            // is returned.
            val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_image, collection, false) as ViewGroup
            val imageView = inflate.findViewById<ImageView>(R.id.img_dialog)
            val attacher = PhotoViewAttacher(imageView)
            // The screen's width and height are passed as the target size for the loaded image.
            ImageLoader.loadDealImageWithAttacher(images[position], imageView, attacher, context.resources.displayMetrics.widthPixels, context.resources.displayMetrics.heightPixels)
            attacher.setOnViewTapListener { view, x, y -> dialog.dismiss() }

            collection.addView(inflate)
            // The page view itself is the key object, which is why isViewFromObject compares by
            // identity and destroyItem removes it directly.
            return inflate
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }
    }
}
