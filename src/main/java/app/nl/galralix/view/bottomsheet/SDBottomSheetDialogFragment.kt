/*
 * A generic bottom-sheet list picker. Callers configure it with the chained setters (title, data,
 * callback, type, layout) and then show it. The framework then calls onCreateDialog, onCreateView
 * and onViewCreated in turn: these size the sheet, bind the views and hand list to a
 * BottomSheetAdapter in a vertical RecyclerView. Tapping an item forwards it to the caller's
 * listener and dismisses the sheet. When a KeyboardListener was supplied, focus is cleared on
 * every dismissal.
 */
package app.nl.galralix.view.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.Application
import app.nl.galralix.R
import app.nl.galralix.extension.getDp
import app.nl.galralix.features.inspiration.common.PaginationListener
import app.nl.galralix.fragment.MarginDecoration
import app.nl.galralix.interfaces.KeyboardListener
import app.nl.galralix.interfaces.LocaleHelper
import app.nl.galralix.utils.Utils
import app.nl.galralix.view.bottomsheet.adapters.BottomSheetAdapter
import app.nl.galralix.view.interfaces.OnItemClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class SDBottomSheetDialogFragment<T> : BottomSheetDialogFragment, LocaleHelper {
  
  /**
   * list, bottomSheetTitle and listener are read while the dialog and view are created. setData,
   * setTitle and setCallback must therefore run before the sheet is shown, or an
   * UninitializedPropertyAccessException is thrown.
   */
  lateinit var list: ArrayList<T>
  lateinit var bottomSheetTitle: String
  lateinit var listener: OnItemClickListener<T>
  var type: DataType = DataType.SALUTATION
  var layoutRes: Int = R.layout.sd_sheet_drawer
  
  var titleLabel: TextView? = null
  private var closeButton: TextView? = null
  
  var recyclerView: RecyclerView? = null
  private var dialogAdapter: BottomSheetAdapter<T>? = null
  var paginationListener: PaginationListener? = null

  /**
   * Assigned in onCreateDialog; reading it before then throws.
   */
  lateinit var behavior: BottomSheetBehavior<FrameLayout>
  lateinit var item: Any
  private var keyboardListener: KeyboardListener? = null
  
  constructor() : super()
  
  /**
   * Only this constructor supplies the listener used in onDismiss. With the no-arg constructor,
   * focus is not cleared on dismiss.
   */
  constructor(keyboardListener: KeyboardListener) : this() {
    this.keyboardListener = keyboardListener
  }

  open fun setTitle(title: String): SDBottomSheetDialogFragment<T> {
    bottomSheetTitle = title
    return this
  }
  
  open fun setData(dataList: ArrayList<T>): SDBottomSheetDialogFragment<T> {
    list = dataList
    return this
  }
  
  open fun setCallback(listener: OnItemClickListener<T>): SDBottomSheetDialogFragment<T> {
    this.listener = listener
    return this
  }
  
  open fun setType(type: DataType): SDBottomSheetDialogFragment<T> {
    this.type = type
    return this
  }

  open fun setLayoutRes(layoutRes: Int): SDBottomSheetDialogFragment<T> {
    this.layoutRes = layoutRes
    return this
  }
  
  open fun setItem(item: Any): SDBottomSheetDialogFragment<T> {
    this.item = item
    return this
  }
  
  open fun addScrollListener(listener: PaginationListener): SDBottomSheetDialogFragment<T> {
    paginationListener = listener
    return this
  }
  
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The layout comes from layoutRes, so a custom layout supplies the tv_title, recyclerview and
    // iv_close_button ids. Any of these it lacks stays null and is skipped by the ?. calls.
    val view = inflater.inflate(layoutRes, container, false)
    titleLabel = view.findViewById(R.id.tv_title)
    recyclerView = view.findViewById(R.id.recyclerview)
    closeButton = view.findViewById(R.id.iv_close_button)
    closeButton?.setOnClickListener {
      dialog?.dismiss()
    }
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupTitleLabel()
    setupAdapter()
    setupRecyclerView()

    // Waits for a layout pass so the sheet's real height is known before it is compared with the
    // limit.
    view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        // Removed at once, so the height check runs only after the first layout.
        view.viewTreeObserver?.removeOnGlobalLayoutListener(this)

        // If the fragment is no longer attached to an activity, the check is skipped.
        val activity = activity ?: return
        val dialog = dialog as BottomSheetDialog
        val bottomSheet: FrameLayout? = dialog.findViewById(R.id.design_bottom_sheet)
        val maxHeight = Utils.getDeviceHeightPercentageInPx(activity, 70)
        val height = bottomSheet?.height ?: 0

        // A sheet taller than the limit computed for 70 is forced fully expanded; shorter sheets
        // keep their current state.
        if (height > maxHeight) {
          dialog.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
      }
    })
  }

  override fun onResume() {
    super.onResume()
    // On tablets whose activity is wider than 450 dp, the window is narrowed to 450 dp at full
    // height. Narrower tablets and phones keep the default size. This runs on every resume, so the
    // size is applied again after the window changes.
    if (Application.isTablet()) {
      if ((activity?.resources?.configuration?.screenWidthDp ?: 0) > 450) {
        dialog?.window?.setLayout(450.getDp(), WindowManager.LayoutParams.MATCH_PARENT)
      }
    }
  }
  
  /**
   * The dialog is created before onCreateView, so list must already be set here.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    val bottomSheetDialog = dialog as BottomSheetDialog

    behavior = bottomSheetDialog.behavior
    bottomSheetDialog.behavior.isFitToContents = false
    // When the sheet is hidden by dragging, it goes straight from expanded to hidden without
    // stopping at collapsed.
    bottomSheetDialog.behavior.isHideable = true
    bottomSheetDialog.behavior.skipCollapsed = true

    // For example, with 6 items the sheet is not fitted to its content and its expanded top is
    // offset by the value Utils gives for 30. With 5 or fewer items the sheet is sized to its
    // content.
    if (list.size > 5) {
      activity?.let {
        bottomSheetDialog.behavior.expandedOffset = Utils.getDeviceHeightPercentageInPx(it, 30)
      }
    } else {
      bottomSheetDialog.behavior.isFitToContents = true
    }

    return dialog
  }
  
  open fun setupTitleLabel() {
    titleLabel?.text = bottomSheetTitle
    // The close button's label comes from this translation key and replaces any text set in the
    // layout.
    closeButton?.text = getTranslation("12559.App_DrawerButtonDone")
  }

  private fun setupAdapter() {
    // The adapter gets a wrapper listener, so each tap first reaches the caller's listener and
    // then dismisses the dialog.
    dialogAdapter = BottomSheetAdapter<T>(activity).also { it.setData(list).setType(type).setCallback(object : OnItemClickListener<T> {
      override fun onItemClick(v: View, position: Int, resource: T) {
        listener.onItemClick(v, position, resource)
        dialog?.dismiss()
      }
    }) }
  }
  
  private fun setupRecyclerView() {
    recyclerView?.apply {
      setHasFixedSize(true)
      itemAnimator = DefaultItemAnimator()
      addItemDecoration(MarginDecoration())
      val mLinearLayoutManager = LinearLayoutManager(activity)
      layoutManager = mLinearLayoutManager
      adapter = dialogAdapter
    }
  }
  
  override fun getTheme(): Int = R.style.AppTheme_Dialog_BottomSheetDialog

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Runs on every dismissal, whether it comes from the close button, an item tap or dragging the
    // sheet away.
    keyboardListener?.clearAllFocus()
  }
}
