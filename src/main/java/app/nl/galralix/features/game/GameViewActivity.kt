/*
 * Runs the rock, paper, scissors match screen: it observes GameViewResource updates from
 * GameViewModel and redraws the game view, round banner, choice buttons and alert dialog each time
 * one arrives. Player input (a choice, an avatar, leaving the game) mutates the current match
 * player and is sent back through the view model, and the reply comes back through the same
 * observer. The alert type in each resource decides whether the view model is resumed, paused or
 * stopped. Resuming the activity reloads data and pausing it stops the view model. Leaving marks
 * the player inactive and opens the deals screen.
 */
package app.nl.galralix.features.game

import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.nl.galralix.Application
import app.nl.galralix.R
import app.nl.galralix.extension.isDark
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.game.Alert
import app.nl.galralix.models.resources.game.AwardResource
import app.nl.galralix.models.resources.game.ButtonType
import app.nl.galralix.models.resources.game.GameViewRequest
import app.nl.galralix.models.resources.game.GameViewResource
import app.nl.galralix.models.resources.game.MatchPlayer
import app.nl.galralix.models.resources.game.Theme
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.PicassoRelativeLayout
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.color.ColorTransparentUtils
import app.nl.galralix.view.dialog.CustomDialogCallback
import app.nl.galralix.view.dialog.rps.RpsDialog
import com.squareup.picasso.Picasso

/**
 * Acts as its own LiveData observer, so every load or update result ends up in onChanged and then
 * reloadScreen.
 */
class GameViewActivity : AppCompatActivity(), CustomDialogCallback<String>, OnAvatarSelectedCallback, Observer<GameViewResource> {

    /**
     * Created in onCreate; every other method assumes it exists.
     */
    private lateinit var viewModel: GameViewModel

    /**
     * Set only by reloadScreen; callers check isInitialized first, because getData throws before
     * the first resource arrives.
     */
    lateinit var gameData: GameViewResource

    /**
     * Holds only the dialog built from a resource alert; the error, disabled-action, close and
     * claim dialogs are local, so showDialog and onAction never hide them.
     */
    private var dialog: RpsDialog? = null

    /**
     * Null when the intent carries no theme; then local drawables are used and the themed colours
     * are skipped.
     */
    private var theme: Theme? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Makes the status bar transparent so the layout can draw beneath it.
        setStatusBarOverlay()

        setContentView(R.layout.activity_rock_paper_scissor)

        // Phones are locked to portrait; tablets may rotate.
        if (!Application.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Runs after setContentView because setTheme looks up views; without a theme extra the
        // status bar appearance flag is set to true instead.
        intent?.let { gameIntent ->
            gameIntent.getSerializableExtra("game_theme")?.let {
                theme = it as Theme
                setTheme()
            } ?: setupAppearanceStatusBar(true)
        }

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // Tied to this activity, so the same view model is returned after a configuration change.
        viewModel = ViewModelProviders.of(this).get(GameViewModel::class.java)

        // Each button passes its own action to onClick, which decides whether it may be sent.
        findViewById<GameImageView>(R.id.btn_stone).setOnClickListener { onClick(MatchPlayer.ActionType.rock) }
        findViewById<GameImageView>(R.id.btn_paper).setOnClickListener { onClick(MatchPlayer.ActionType.paper) }
        findViewById<GameImageView>(R.id.btn_scissor).setOnClickListener { onClick(MatchPlayer.ActionType.scissor) }

    }

    /**
     * Fetching on every resume refreshes the match whenever the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()

        loadData()
    }

    override fun onPause() {
        super.onPause()

        // Halts the view model while the screen is not visible; loadData in onResume starts
        // fetching again.
        viewModel.stop()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.rock_paper_scissor, menu)

        // Only the first menu item is tinted with the theme text colour; Color.parseColor throws
        // if the converted string is not a valid colour.
        theme?.let { theme ->
            val color = ColorTransparentUtils.getColor(theme.textColorResponse)
            val actionMenuItem = menu.getItem(0)
            MenuItemCompat.setIconTintList(actionMenuItem, ColorStateList.valueOf(Color.parseColor(color)))
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            // Both the toolbar home arrow and the close item go through the back-press flow, so
            // they also ask for confirmation.
            android.R.id.home, R.id.action_close_button -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Order matters: the game view, bottom bar, round banner and buttons are refreshed before the
     * alert dialog is chosen. In waiting mode the bottom bar is INVISIBLE, so it keeps its layout
     * space.
     */
    private fun setUIComponents() {

        if (this::gameData.isInitialized) {
            val gameView = findViewById<GameView>(R.id.game_view)
            gameView.showView(this, getData())
            gameView.setListener(this)

            findViewById<LinearLayout>(R.id.bottom_container).visibility = if (getData().isWaitingMode) View.INVISIBLE else View.VISIBLE

            setMatchRoundComponents()
            // set the state of the button depending on the action
            setChoiceButtonState()

            // Create the correct dialog (if needed)
            showDialog()
        }
    }

    /**
     * With an alert: if a dialog and a current alert both exist, it is replaced only when the type
     * differs, otherwise a new one is built. Without an alert: the current alert is cleared and,
     * if a dialog exists, the game resumes and it is hidden.
     */
    fun showDialog() {
        if (getData().alert != null) {
            if (dialog != null && viewModel.currentAlert != null) {
                // is equal => do nothing
                // if different=> update current dialog
                if (dialog!!.type != getData().alert!!.type) {
                    // trying to update the current dialog
                    dialog!!.hide()
                    initRpsDialog(getData().alert!!)
                }
            } else {
                // initiate a new dialog to show
                initRpsDialog(getData().alert!!)
            }
        } else {
            viewModel.setCurrentDialog(null)
            if (dialog != null) {
                viewModel.resume()
                dialog!!.hide()
            }
        }
    }

    /**
     * Sends a choice only when data is loaded and the resource allows updates; a disabled choice
     * shows a dialog instead, and the reply arrives through onChanged.
     */
    fun onClick(type: MatchPlayer.ActionType) {

        // check if we are allowed to edit the game
        if (this::gameData.isInitialized && getData().canUpdateAction()) {

            // get the current match player
            val player = getData().currentMatchPlayer

            player?.let {

                // The let lambda is inline, so this return leaves onClick itself.
                if (type == MatchPlayer.ActionType.rock && player.isRockButtonDisabled) {
                    showActionDisabledDialog()
                    return
                }
                if (type == MatchPlayer.ActionType.paper && player.isPaperButtonDisabled) {
                    showActionDisabledDialog()
                    return
                }
                if (type == MatchPlayer.ActionType.scissor && player.isScissorButtonDisabled) {
                    showActionDisabledDialog()
                    return
                }

                // update the action
                player.action = type

                // send the updated data
                updateData(GameViewRequest(player))

            }
        }
    }

    /**
     * The alert is recorded first so the next showDialog can compare types. Round-winner types
     * keep the game running, loser, unfortunately and tournament-winner types end it, and any
     * other type pauses it.
     */
    private fun initRpsDialog(model: Alert) {
        // set the current dialog, because we are going to show it.
        viewModel.setCurrentDialog(model)

        when (model.type) {
            RpsDialog.DialogType.WINNER_ROUND_TYPE, RpsDialog.DialogType.WINNER_ROUND_MONEY_TYPE -> {
                viewModel.resume()
            }

            RpsDialog.DialogType.LOSER_TYPE, RpsDialog.DialogType.UNFORTUNATELY_TYPE, RpsDialog.DialogType.WINNER_TOURNAMENT_TYPE -> {
                viewModel.stop()
            }
            else -> viewModel.pause()
        }

        // create the new dialog
        dialog = RpsDialog(model, this, this)

        // show the dialog
        dialog?.show()
    }

    private fun setMatchRoundComponents() {

        // The round number comes from the view model, not from gameData.
        val round = viewModel.matchRound

        // Set the round
        theme?.let { theme ->
            val image = theme.roundImages.getRoundResource(round)
            // A themed banner is loaded by Picasso into the image, while the default is set as a
            // background drawable.
            Picasso.get().load(image).into(findViewById<ImageView>(R.id.status_bar))
        } ?: run {
            val image = getRoundResource(round)
            findViewById<ImageView>(R.id.status_bar).setBackgroundResource(image)
        }
    }

    /**
     * Maps round 1 to 5 to its banner, e.g. round 4 gives ic_topbar_1euro; any other value, such
     * as 0 or 6, falls back to the start banner.
     */
    private fun getRoundResource(round: Int): Int {
        when (round) {
            1 -> { return R.drawable.ic_topbar_start }
            2 -> { return R.drawable.ic_topbar_10cent }
            3 -> { return R.drawable.ic_topbar_50cent }
            4 -> { return R.drawable.ic_topbar_1euro }
            5 -> { return R.drawable.ic_topbar_5euro }
        }

        return R.drawable.ic_topbar_start
    }

    /**
     * For each button a disabled flag wins over everything; otherwise the chosen action is active
     * and the others inactive. With no matching action (the else branch) all three are neutral.
     * Example: action paper, scissor disabled gives rock inactive, paper active, scissor disabled.
     */
    private fun setChoiceButtonState() {

        val player = getData().currentMatchPlayer

        player?.let {
            when (it.action) {
                MatchPlayer.ActionType.rock -> {

                    findViewById<GameImageView>(R.id.btn_stone).setButtonState(if (it.isRockButtonDisabled) ButtonType.disabled_rock else ButtonType.active_rock)

                    findViewById<GameImageView>(R.id.btn_paper).setButtonState(if (it.isPaperButtonDisabled) ButtonType.disabled_paper else ButtonType.inactive_paper)

                    findViewById<GameImageView>(R.id.btn_scissor).setButtonState(if (it.isScissorButtonDisabled) ButtonType.disabled_scissor else ButtonType.inactive_scissor)
                }

                MatchPlayer.ActionType.paper -> {

                    findViewById<GameImageView>(R.id.btn_stone).setButtonState(if (it.isRockButtonDisabled) ButtonType.disabled_rock else ButtonType.inactive_rock)

                    findViewById<GameImageView>(R.id.btn_paper).setButtonState(if (it.isPaperButtonDisabled) ButtonType.disabled_paper else ButtonType.active_paper)

                    findViewById<GameImageView>(R.id.btn_scissor).setButtonState(if (it.isScissorButtonDisabled) ButtonType.disabled_scissor else ButtonType.inactive_scissor)
                }

                MatchPlayer.ActionType.scissor -> {

                    findViewById<GameImageView>(R.id.btn_stone).setButtonState(if (it.isRockButtonDisabled) ButtonType.disabled_rock else ButtonType.inactive_rock)

                    findViewById<GameImageView>(R.id.btn_paper).setButtonState(if (it.isPaperButtonDisabled) ButtonType.disabled_paper else ButtonType.inactive_paper)

                    findViewById<GameImageView>(R.id.btn_scissor).setButtonState(if (it.isScissorButtonDisabled) ButtonType.disabled_scissor else ButtonType.active_scissor)
                }

                else -> {

                    findViewById<GameImageView>(R.id.btn_stone).setButtonState(if (it.isRockButtonDisabled) ButtonType.disabled_rock else ButtonType.neutral_rock)

                    findViewById<GameImageView>(R.id.btn_paper).setButtonState(if (it.isPaperButtonDisabled) ButtonType.disabled_paper else ButtonType.neutral_paper)

                    findViewById<GameImageView>(R.id.btn_scissor).setButtonState(if (it.isScissorButtonDisabled) ButtonType.disabled_scissor else ButtonType.neutral_scissor)
                }
            }
        }
    }

    /**
     * Both loads and updates register this activity as observer, so each result goes through
     * onChanged.
     */
    private fun loadData() {
        viewModel.getGameView().observe(this, this)
    }

    private fun updateData(data: GameViewRequest) {
        viewModel.updateGameView(data).observe(this, this)
    }

    /**
     * Uses its own observer, so the award result bypasses reloadScreen.
     */
    private fun getAwardPrize() {
        viewModel.getAwardPrize().observe(this, Observer {
            it?.let { handleAwardPrize(it) }
        })
    }

    /**
     * gameData is replaced even by an error response; an error shows its dialog and skips the UI
     * refresh.
     */
    private fun reloadScreen(response: GameViewResource) {

        gameData = response

        if (response.showError()) {

            val error = response.error
            showErrorDialog(error)

        } else {

            // set the title of the screen.
            val title = response.title
            title.let {
                setTitle(it)
            }

            setUIComponents()
        }
    }

    /**
     * The error dialog reports its actions to onAction, so closing it can leave the game or resume
     * it.
     */
    private fun showErrorDialog(error: APIError) {

        // stop the game when an error is reported
        viewModel.stop()

        // create the dialog
        val dialog = RpsDialog(error, this, this)

        // show the dialog
        dialog.show()
    }

    /**
     * A null callback makes this dialog purely informational.
     */
    private fun showActionDisabledDialog() {

        val dialog = RpsDialog(Alert(RpsDialog.DialogType.DISABLED_ACTION_TYPE), this, null)
        dialog.show()
    }

    /**
     * A closed game exits at once; otherwise the confirmation dialog either exits through
     * onGameInActive or resumes the view model.
     */
    private fun navigateBackPressed() {
        if (this::gameData.isInitialized && gameData.type == GameViewState.closed) {
            onGameInActive()
        } else {
            val dialog = RpsDialog(Alert(RpsDialog.DialogType.CLOSE_GAME), this, object : CustomDialogCallback<String> {
                override fun onAction(action: RpsDialog.DialogAction?, response: String?) {
                    when (action) {
                        RpsDialog.DialogAction.close -> onGameInActive()
                        RpsDialog.DialogAction.resume -> viewModel.resume()
                        else -> {}
                    }
                }
            })
            dialog.show()
        }
    }

    private fun setTitle(title: String) {

        supportActionBar?.let { actionBar ->
            actionBar.title = title
        }
    }

    /**
     * super is never called, so the activity only leaves through onGameInActive and the deals
     * screen.
     */
    override fun onBackPressed() {
        navigateBackPressed()
    }

    /**
     * Resume and none resume the game and reload, close leaves, claim requests the prize; the
     * stored alert dialog is hidden in every case.
     */
    override fun onAction(action: RpsDialog.DialogAction?, response: String?) {

        when (action) {
            RpsDialog.DialogAction.resume, RpsDialog.DialogAction.none -> onResumeGame()
            RpsDialog.DialogAction.close -> onGameInActive()
            RpsDialog.DialogAction.claim -> getAwardPrize()
            else -> {}
        }

        dialog?.hide()

    }

    /**
     * Resumes before reloading so the fresh data arrives with the view model running.
     */
    fun onResumeGame() {
        viewModel.resume()
        loadData()
    }

    /**
     * Clears the avatar-shown flag on the game view first. The avatar is sent only when
     * isAllowedChangeConfiguration is false and a non-empty avatar was picked; the action is reset
     * to null, so the buttons return to neutral after the reply.
     */
    override fun onAvatarSelected(avatar: String) {

        findViewById<GameView>(R.id.game_view).avatarShown = false

        if (!getData().isAllowedChangeConfiguration && !avatar.equals("")) {

            val player = getData().currentMatchPlayer

            player?.let {
                it.avatar = avatar
                it.action = null

                updateData(GameViewRequest(it))
            }
        }
    }

    /**
     * An error response only clears the current alert in the view model; no dialog is shown.
     */
    private fun handleAwardPrize(award: AwardResource?) {

        award?.let {
            if (it.showError()) {
                viewModel.setCurrentDialog(null)
            } else {
                showClaimPrize(award)
            }
        }
    }

    /**
     * Stops the game while the prize dialog is open. Inside onAction, response is the dialog's
     * String parameter, which hides the outer AwardResource, so copy_code copies that string.
     */
    private fun showClaimPrize(response: AwardResource) {

        viewModel.stop()

        val dialog = RpsDialog(Alert(response), this, object : CustomDialogCallback<String> {
            override fun onAction(action: RpsDialog.DialogAction?, response: String?) {
                when (action) {
                    RpsDialog.DialogAction.close -> onGameInActive()
                    RpsDialog.DialogAction.resume -> viewModel.resume()
                    RpsDialog.DialogAction.copy_code -> Utils.copyToClipboard(this@GameViewActivity, response)
                    else -> {}
                }
            }
        })
        dialog.show()
    }

    fun goToDeals() {
        Navigate.goToDeals(this, null)
    }

    /**
     * Throws UninitializedPropertyAccessException if called before the first resource arrives.
     */
    private fun getData(): GameViewResource {
        return gameData
    }

    /**
     * Single entry point for every observed game resource.
     */
    override fun onChanged(resource: GameViewResource) {
        reloadScreen(resource)
    }

    /**
     * Stops the view model and, if a player is known, sends it with active set to false before
     * navigating to deals.
     */
    private fun onGameInActive() {
        viewModel.stop()

        if (this::gameData.isInitialized) {
            val player = getData().currentMatchPlayer

            player?.let {
                it.active = false
                updateData(GameViewRequest(it))
            }
        }

        goToDeals()
    }

    /**
     * The theme text colour is parsed once and reused for the status bar and toolbar title; the
     * game view and background image are themed from the same object.
     */
    private fun setTheme() {
        theme?.let { theme ->
            val bgUrl = theme.backgroundImage
            val textColor = Color.parseColor(ColorTransparentUtils.getColor(theme.textColorResponse))

            // A dark text colour sets the light-status-bar flag, so the status bar icons are drawn
            // dark to match.
            setupAppearanceStatusBar(textColor.isDark())

            findViewById<Toolbar>(R.id.toolbar)?.setTitleTextColor(textColor)

            findViewById<GameView>(R.id.game_view).setTheme(theme)

            findViewById<PicassoRelativeLayout>(R.id.game_background)?.let {
                Picasso.get().load(bgUrl).into(it)
            }

        }
    }

    private fun setupAppearanceStatusBar(isDark: Boolean) {
        // The insets controller is built for this window and root_layout; the flag selects dark
        // status bar icons when true.
        WindowInsetsControllerCompat(window, findViewById(R.id.root_layout)).isAppearanceLightStatusBars = isDark
    }

    private fun setStatusBarOverlay() {
        window.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Lets the layout extend under the transparent status bar.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }
    }
}
