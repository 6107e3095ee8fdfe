/*
 * Shows a full-screen dialog with a four-column grid of avatar names taken from string arrays
 * chosen by gender, and reports the pick to the host activity. newInstance stores the arguments,
 * which onCreate reads back. onActivityCreated then builds the grid, sets up the toolbar and
 * applies the theme, in that order, because setTheme tints the navigation icon that
 * initToolbarData sets. Every exit goes through updateAvatar, which calls the listener and then
 * dismisses the dialog: a grid tap, the close menu item or the back arrow. The two toolbar exits
 * pass an empty string.
 */
package app.nl.galralix.features.game

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.models.resources.game.MatchPlayer
import app.nl.galralix.models.resources.game.Theme
import app.nl.galralix.utils.PicassoRelativeLayout
import app.nl.galralix.utils.color.ColorTransparentUtils
import com.squareup.picasso.Picasso

class SelectAvatarFragment : DialogFragment() {

    /**
     * Assigned only when the host activity implements OnAvatarSelectedCallback; updateAvatar calls
     * it on every exit.
     */
    private lateinit var listener: OnAvatarSelectedCallback
    private lateinit var avatarAdapter: AvatarAdapter
    /**
     * Filled by getAvatars and indexed by grid position, so it must keep the same order as the
     * list handed to the adapter.
     */
    private lateinit var avatarList: ArrayList<String>

    private var root: View? = null
    private var toolbar: Toolbar? = null
    private var gender = MatchPlayer.GenderType.neutral
    private var theme: Theme? = null
    /**
     * True gives the toolbar a back arrow; false gives it the close menu instead.
     */
    private var hasAvatar = false

    companion object {
        private const val GENDER = "gender"
        private const val HAS_AVATAR = "hasAvatar"
        private const val AVATAR_SELECT = "avatar_select"
        private const val GAME_THEME = "game_theme"

        /**
         * Puts the gender, the possibly null theme and the avatar flag into the arguments bundle,
         * which the system keeps when the fragment is recreated.
         */
        fun newInstance(
            genderType: MatchPlayer.GenderType,
            hasAvatar: Boolean,
            theme: Theme?
        ): SelectAvatarFragment {
            val fragment = SelectAvatarFragment()
            val args = Bundle()
            args.putSerializable(GENDER, genderType)
            args.putSerializable(GAME_THEME, theme)
            args.putBoolean(HAS_AVATAR, hasAvatar)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Shows this same instance under the fixed AVATAR_SELECT tag and returns it, so calls can be
     * chained.
     */
    fun display(manager: FragmentManager): SelectAvatarFragment {
        val displayAvatarDialog = this
        displayAvatarDialog.show(manager, AVATAR_SELECT)
        return displayAvatarDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.AppTheme_RockPaperScissor_AvatarDialog)
        val bundle = arguments
        // The gender is cast as always present, while the theme below is cast only when the bundle
        // holds one.
        gender = bundle?.getSerializable(GENDER) as MatchPlayer.GenderType
        hasAvatar = bundle.getBoolean(HAS_AVATAR)

        if (bundle.getSerializable(GAME_THEME) != null) {
            theme = bundle.getSerializable(GAME_THEME) as Theme
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        root = inflater.inflate(R.layout.fragment_avatar_view, container, false)
        toolbar = root?.findViewById(R.id.toolbar)

        // Turns on the options menu callbacks, so onCreateOptionsMenu adds the close item and
        // tints it.
        setHasOptionsMenu(true)
        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only a host activity that implements the callback is stored as the listener.
        if (activity is OnAvatarSelectedCallback) {
            listener = activity as OnAvatarSelectedCallback
        }
        // setTheme runs after initToolbarData so that the navigation icon already exists when it
        // is tinted.
        setUIComponents()
        initToolbarData()
        setTheme()
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.rock_paper_scissor, menu)

        // Theme color of icon
         theme?.let {
            // The theme's colour is turned into a string for Color.parseColor; only the first menu
            // item is tinted.
            val textColor = ColorTransparentUtils.getColor(it.textColorResponse)
            if (menu.size() > 0) {
                val menuItem = menu.getItem(0)
                MenuItemCompat.setIconTintList(
                    menuItem,
                    ColorStateList.valueOf(Color.parseColor(textColor))
                )
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_close_button -> {
                // Closing reports an empty avatar string to the listener and then dismisses the
                // dialog.
                updateAvatar("")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * With hasAvatar set, the toolbar gets a back arrow. Otherwise the same menu is inflated onto
     * the toolbar itself and its clicks go to onOptionsItemSelected, so both toolbar exits end in
     * updateAvatar("").
     */
    fun initToolbarData() {
        toolbar?.apply {
            if (hasAvatar) {
                // Set navigation icon
                setNavigationIcon(R.drawable.ic_arrow_back_black)

                // On click navigation icon
                setNavigationOnClickListener {
                    updateAvatar("")
                }
            } else {
                inflateMenu(R.menu.rock_paper_scissor)
                setOnMenuItemClickListener { item ->
                    this@SelectAvatarFragment.onOptionsItemSelected(item)
                }
            }
        }
    }

    private fun setUIComponents() {
        // The adapter is built once per fragment instance, so a recreated view reuses it and the
        // avatarList it was built from. Its click lambda maps the tapped position back into
        // avatarList.
        if (!this::avatarAdapter.isInitialized) {
            avatarAdapter =
                AvatarAdapter(getAvatars(), activity as Context) { _, position ->
                    updateAvatar(avatarList[position])
                }
        }
        root?.let {
            val recyclerView: RecyclerView? = it.findViewById(R.id.rv_avatar)
            recyclerView?.apply {
                layoutManager = GridLayoutManager(this@SelectAvatarFragment.activity, 4)
                adapter = avatarAdapter
            }
        }
    }

    /**
     * The layout and animation are set here because the dialog's window exists by onStart.
     */
    override fun onStart() {
        super.onStart()
        //set full screen
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setWindowAnimations(R.style.AppTheme_RockPaperScissor_TransitionAnimation)
    }

    protected fun getAvatars(): ArrayList<String> {
        // Male and female each use their own array. Any other gender, including the default
        // neutral, gets the male entries followed by the female ones. With 10 male and 12 female
        // names, positions 0–9 are male and 10–21 are female.
        avatarList = when (gender) {
            MatchPlayer.GenderType.male -> {
                ArrayList(resources.getStringArray(R.array.male).asList())
            }
            MatchPlayer.GenderType.female -> {
                ArrayList(resources.getStringArray(R.array.female).asList())
            }
            else -> {
                val male = ArrayList(resources.getStringArray(R.array.male).asList())
                val female = ArrayList(resources.getStringArray(R.array.female).asList())

                male.addAll(female)
                male
            }
        }
        return avatarList
    }


    /**
     * The listener is told before the dialog is dismissed.
     */
    protected fun updateAvatar(avatarIcon: String) {
        listener.onAvatarSelected(avatarIcon)
        dismiss()
    }

    fun setTheme() {
        theme?.let {
            val textColor = ColorTransparentUtils.getColor(it.textColorResponse)
            toolbar?.setTitleTextColor(Color.parseColor(textColor))

            // mutate gives this drawable its own state, so the tint does not reach other users of
            // the same icon resource. The tinted drawable is then set back on the toolbar.
            toolbar?.navigationIcon?.let { icon ->
                icon.mutate()?.let { mutated ->
                    DrawableCompat.setTint(mutated, Color.parseColor(textColor))
                    toolbar?.navigationIcon = mutated
                }
            }

            // Set background
            root?.run {
                // Picasso loads the theme's backgroundImage into the PicassoRelativeLayout found
                // in the dialog's view.
                this.findViewById<PicassoRelativeLayout?>(R.id.list_avatar_background)?.run {
                    Picasso
                        .get()
                        .load(it.backgroundImage)
                        .into(this)
                }
            }
        }
    }
}
