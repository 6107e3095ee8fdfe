/*
 * Drives the rock-paper-scissors match screen from a series of GameViewResource updates: each
 * showView call hides the loading, waiting and joined panels, then shows and fills the one that
 * matches the resource type. One CountDownTimer, shared across updates, writes the remaining time
 * into the message label each tick and rotates through the label texts via counter. It is
 * cancelled when the match state or resource type changes or the view leaves the window. Player
 * slots are GameImageView tiles colored from the Theme given to setTheme, and tapping the current
 * player, or a loading update without an avatar, opens a SelectAvatarFragment that a joined update
 * dismisses.
 */
package app.nl.galralix.features.game;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.ColorResponse;
import app.nl.galralix.models.resources.game.GameViewResource;
import app.nl.galralix.models.resources.game.Match;
import app.nl.galralix.models.resources.game.MatchPlayer;
import app.nl.galralix.models.resources.game.Theme;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.color.ColorTransparentUtils;
import app.nl.galralix.utils.constant.Constants;
import app.nl.galralix.utils.localehandler.LocaleHandler;

public class GameView extends RelativeLayout {

    Context mContext;

    /**
     * Formatted remaining time that marks an expired countdown; shouldShowHitMessage compares
     * against it.
     */
    private static String ZERO = "0";
    LinearLayout joinedView;
    LinearLayout waitingView;
    RelativeLayout loadingView;
    TextView tvMessage;

    TextView zeroPercentLabel;
    TextView hundredPercentLabel;
    View loaderBar;

    GameImageView currentPlayer;
    GameImageView playerOne;
    GameImageView playerTwo;
    GameImageView playerThree;
    GameImageView playerFour;
    GameImageView playerFive;

    RelativeLayout gameContainer;

    TextView tvCurrentPlayer;
    TextView tvPlayerOne;
    TextView tvPlayerTwo;
    TextView tvPlayerThree;
    TextView tvPlayerFour;
    TextView tvPlayerFive;
    SelectAvatarFragment avatarSelector;

    ColorResponse playerPlaceholderBackgroundColorResponse;
    ColorResponse textColorResponse;

    /**
     * Keeps the avatar dialog from opening twice; it is set back to false only when a joined
     * update dismisses the dialog.
     */
    Boolean avatarShown = false;
    GameViewResource resource;

    /**
     * Index of the label text being shown; setMessageLabelInterval advances it, and setTimer
     * resets it to 0 when the resource type changes.
     */
    public int counter;
    /**
     * Resource type of the last update seen by setTimer, used to detect type changes; null until
     * the first update.
     */
    private GameViewState currentType;
    OnAvatarSelectedCallback listener;

    Theme theme;
    /**
     * At most one countdown exists at a time; every path that drops it cancels it and sets the
     * field to null.
     */
    private CountDownTimer countDownTimer;
    private LocaleHandler localeHandler = LocaleHandler.Companion.getInstance();
    /**
     * Last match state seen by showView; its INITIAL starting value makes the first update always
     * reset the timer.
     */
    private Match.GameState currentState = Match.GameState.INITIAL;

    private String messageLabel = "";

    public GameView(Context context) {
        super(context);
        init(context);
    }

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        mContext = context;

        inflate(context, R.layout.activity_game_view, this);

        initGlobalUiComponents();

        initJoinedView();
        initWaitingView();
        initLoadingView();
    }

    /**
     * Stores the theme for the avatar dialog and caches its placeholder and text colors for the
     * player slots; until this runs those colors are null and the slots are drawn untinted.
     */
    public void setTheme(Theme theme) {
        this.theme = theme;
        playerPlaceholderBackgroundColorResponse = theme.getPlayerPlaceholderBackgroundColorResponse();
        textColorResponse = theme.getTextColorResponse();
        tvMessage.setTextColor(Color.parseColor(theme.getBadgeTextColorResponse().getHex()));
        zeroPercentLabel.setTextColor(Color.parseColor(theme.getTextColorResponse().getHex()));
        hundredPercentLabel.setTextColor(Color.parseColor(theme.getTextColorResponse().getHex()));
    }

    private void initGlobalUiComponents() {
        tvMessage = (TextView) findViewById(R.id.tv_message);
    }

    private void initJoinedView() {
        gameContainer = (RelativeLayout) findViewById(R.id.game_container);
        joinedView = (LinearLayout) findViewById(R.id.joined_view);

        playerOne = (GameImageView) findViewById(R.id.player_one);
        playerTwo = (GameImageView) findViewById(R.id.player_two);
        playerThree = (GameImageView) findViewById(R.id.player_three);
        playerFour = (GameImageView) findViewById(R.id.player_four);
        playerFive = (GameImageView) findViewById(R.id.player_five);

        tvPlayerOne = (TextView) findViewById(R.id.tv_player_one);
        tvPlayerTwo = (TextView) findViewById(R.id.tv_player_two);
        tvPlayerThree = (TextView) findViewById(R.id.tv_player_three);
        tvPlayerFour = (TextView) findViewById(R.id.tv_player_four);
        tvPlayerFive = (TextView) findViewById(R.id.tv_player_five);
    }

    private void initWaitingView() {
        waitingView = (LinearLayout) findViewById(R.id.waiting_view);
    }

    private void initLoadingView() {
        loadingView = (RelativeLayout) findViewById(R.id.loading_view);
        zeroPercentLabel = (TextView) loadingView.findViewById(R.id.label_zero_percent);
        hundredPercentLabel = (TextView) loadingView.findViewById(R.id.label_100_percent);
        loaderBar = findViewById(R.id.loader_active);
        currentPlayer = (GameImageView) findViewById(R.id.current_player);
        tvCurrentPlayer = (TextView) findViewById(R.id.tv_current_player);

        // Tapping the current player in the loading panel reopens the avatar dialog unless it is
        // already open.
        currentPlayer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showAvatar();
            }
        });
    }

    public void showView(Context context, GameViewResource resource) {
        // The timer is cancelled whenever the match state changes, for example from PICK_CHOICE to
        // WAITING, so a countdown from the previous phase stops writing into the label.
        if (currentState == Match.GameState.INITIAL || currentState != resource.getMatch().getState()) {
            currentState = resource.getMatch().getState();

            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }

        // The resource is kept because showAvatar and the message-label helpers read it later.
        this.resource = resource;
        mContext = context;

        // All three panels are hidden first so at most one is visible after the switch; an
        // unlisted type, or a loading update without an avatar, leaves all three hidden.
        joinedView.setVisibility(INVISIBLE);
        waitingView.setVisibility(INVISIBLE);
        loadingView.setVisibility(INVISIBLE);

        switch (resource.getType()) {
            case queue:
            case loading:
                // Without an avatar the loading panel stays hidden and the avatar dialog opens so
                // one can be picked first.
                if (resource.hasAvatar()) {
                    loadLoadingViewData(resource);
                    loadingView.setVisibility(VISIBLE);
                } else {
                    showAvatar();
                }

                break;
            case joined:
                // Entering the match closes any open avatar dialog.
                if (avatarShown) {
                    avatarSelector.dismiss();
                    avatarShown = false;
                }
                // Resizing reads the current view heights, so before the first layout pass both
                // are 0 and nothing is scaled.
                resizeGameView();
                loadJoinedViewData(resource);
                joinedView.setVisibility(VISIBLE);
                break;
            case waiting:
            case closed:
                loadWaitingViewData(resource);
                waitingView.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    public void setListener(OnAvatarSelectedCallback callback) {
        listener = callback;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The next update after reattaching starts a fresh countdown through setTimer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * A change of resource type cancels the running timer and resets the label index to 0. Within
     * the same type a running timer is left alone, and its onTick keeps using the resource it was
     * created with.
     */
    private void setTimer(final GameViewResource resource) {
        if (currentType == null) {
            currentType = resource.getType();
        }

        if (currentType != resource.getType()) {
            currentType = resource.getType();

            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }

            counter = 0;
        }

        if (hasValidGameTimer(resource)) {
            if (countDownTimer == null) {
                // Ticks every ONE_SEC_IN_MS for the computed duration; each tick takes the
                // counter-th label text, replaces :countdown with the formatted remaining time and
                // may advance the counter.
                countDownTimer = new CountDownTimer(getGameTimerDuration(resource), Constants.ONE_SEC_IN_MS) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        setMessageLabel(resource.getLabel().getNextText(counter), Utils.formatToSecondsOrHours(millisUntilFinished, resource.getLabel().getFormat()));
                        showMessageLabel(getMessageLabel());
                        setMessageLabelInterval(millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                        // Clearing the field lets the next update with a nonzero duration start a
                        // new countdown.
                        countDownTimer = null;
                    }
                }.start();
            }
        } else {
            // With no duration the label is shown once, with the :countdown placeholder replaced
            // by an empty string.
            setMessageLabel(resource.getLabel().getNextText(counter), "");
            showMessageLabel(getMessageLabel());
        }
    }

    public void loadLoadingViewData(GameViewResource resource) {
        setTimer(resource);

        setAvatar(currentPlayer, tvCurrentPlayer, resource.getCurrentMatchPlayer());

        // The bar width is the loading panel width scaled by the tournament percentage in integer
        // math, so 800 px at 37 percent gives 29600 / 100 = 296 px.
        int animationWidth = (loadingView.getWidth() * resource.getTournament().getPercentage()) / 100;

        ResizeAnimation resizeAnimation = new ResizeAnimation(loaderBar, animationWidth);
        resizeAnimation.setDuration(Constants.ANIM_DURATION_300);
        loaderBar.startAnimation(resizeAnimation);
    }

    public void loadWaitingViewData(GameViewResource resource) {
        setTimer(resource);
    }

    public void loadJoinedViewData(GameViewResource resource) {
        setTimer(resource);

        // During PICK_CHOICE and WAITING the local player's slot shows the avatar; in any other
        // state setState shows the action or knock-out state.
        if (resource.getMatch().getState() == Match.GameState.PICK_CHOICE || resource.getMatch().getState() == Match.GameState.WAITING) {
            setAvatar(playerOne, tvPlayerOne, resource.getCurrentMatchPlayer());
        } else {
            setState(playerOne, tvPlayerOne, resource.getCurrentMatchPlayer());
        }

        if (resource.getMatch().getMatchPlayers() != null) {
            // Opponents fill slots two to five in list order. A fifth or later opponent has no
            // slot and is skipped, and slots past the end of the list keep what they showed
            // before.
            for (int index = 0; index < resource.getMatch().getMatchPlayers().size(); index++) {
                MatchPlayer matchPlayer = resource.getMatch().getMatchPlayers().get(index);

                switch (index) {
                    case 0:
                        setState(playerTwo, tvPlayerTwo, matchPlayer);
                        break;
                    case 1:
                        setState(playerThree, tvPlayerThree, matchPlayer);
                        break;
                    case 2:
                        setState(playerFour, tvPlayerFour, matchPlayer);
                        break;
                    case 3:
                        setState(playerFive, tvPlayerFive, matchPlayer);
                        break;
                }
            }
        }
    }

    /**
     * Loading updates run one second per label text, so three texts give 3 * ONE_SEC_IN_MS; other
     * updates use the game timer's milliseconds, rounded and cast to int.
     */
    private int getGameTimerDuration(GameViewResource resource) {
        if (resource.isLoading()) {
            return resource.getLabel().size() * Constants.ONE_SEC_IN_MS;
        } else {
            return resource.getGameTimer().getMillisecond() == 0 ? 0 : (int) Math.round(resource.getGameTimer().getMillisecond());
        }
    }

    /**
     * A zero duration means no countdown, and setTimer then shows the label once without one.
     */
    private boolean hasValidGameTimer(GameViewResource resource) {
        return getGameTimerDuration(resource) > 0;
    }

    /**
     * Advances the label text only when there is more than one and the remaining whole seconds are
     * a multiple of the interval modulo. If ONE_SEC_IN_MS is 1000, 5999 ms rounds to 6, so with a
     * modulo of 3 the counter moves on; 4999 ms rounds to 5, so it does not.
     */
    private void setMessageLabelInterval(long millisUntilFinished) {
        if (resource.getLabel().moreThanOne() && ((int) Math.round((double) millisUntilFinished / Constants.ONE_SEC_IN_MS) % resource.getLabel().getIntervalModulo() == 0)) {
            counter = getCounter();
        }
    }

    /**
     * The next index goes through the label's allowedCounter before use; with no resource yet it
     * is 0.
     */
    private int getCounter() {
        return resource != null ? resource.getLabel().allowedCounter(counter + 1) : 0;
    }

    /**
     * Only a PICK_CHOICE countdown that reads exactly 0 swaps in the translated hit text; every
     * other case keeps the regular label.
     */
    private boolean shouldShowHitMessage(String duration) {
        return resource.getMatch().getState().equals(Match.GameState.PICK_CHOICE) && duration.equals(ZERO);
    }

    private void setMessageLabel(String message, String duration) {
        messageLabel = shouldShowHitMessage(duration) ? localeHandler.getTranslation("9053.RockPaperScissors_LabelHit")
                : message.replace(":countdown", duration);
    }

    private String getMessageLabel() {
        return messageLabel;
    }

    public void showMessageLabel(String message) {
        // A null or empty message hides the badge rather than showing it blank.
        tvMessage.setVisibility(message != null && !message.isEmpty() ? VISIBLE : INVISIBLE);
        tvMessage.setText(message);
    }


    // Scales the player views down when the joined view is taller than the game container.
    private void resizeGameView() {
        int joinedViewHeightSize = joinedView.getHeight();
        int gameContainerHeightSize = gameContainer.getHeight();

        if (joinedViewHeightSize > gameContainerHeightSize) {
            // For example, a joined panel 800 px tall in a 600 px container gives 0.75, so a 200
            // by 200 slot becomes 150 by 150.
            float ratio = (float) gameContainerHeightSize / (float) joinedViewHeightSize;

            float targetHeight = ratio * playerOne.getHeight();
            float targetWidth = ratio * playerOne.getWidth();

            // The first slot's LayoutParams object is resized and set on all five slots, so they
            // share one object and a later change to it affects every slot.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) playerOne.getLayoutParams();
            params.height = (int) targetHeight;
            params.width = (int) targetWidth;

            playerOne.setLayoutParams(params);
            playerTwo.setLayoutParams(params);
            playerThree.setLayoutParams(params);
            playerFour.setLayoutParams(params);
            playerFive.setLayoutParams(params);
        }
    }

    private void setState(GameImageView gameImageView, TextView tvPlayer, MatchPlayer matchPlayer) {
        gameImageView.setButtonState(matchPlayer, getPlayerPlaceholderBackgroundColor());
        setTextAndColor(tvPlayer, matchPlayer);
    }

    private void setAvatar(GameImageView imageView, TextView tvPlayer, MatchPlayer player) {
        imageView.setAvatar(mContext, player.getAvatar(), getPlayerPlaceholderBackgroundColor());
        setTextAndColor(tvPlayer, player);
    }

    /**
     * Returns the cached theme color, which is null before setTheme.
     */
    private ColorResponse getPlayerPlaceholderBackgroundColor() {
        if (playerPlaceholderBackgroundColorResponse != null) {
            return playerPlaceholderBackgroundColorResponse;
        } else {
            return null;
        }
    }

    private void setTextAndColor(TextView tvPlayer, MatchPlayer player) {
        if (tvPlayer == null) {
            tvPlayer.setVisibility(INVISIBLE);
        }

        tvPlayer.setText(player.getName());

        // Without a theme text color the TextView keeps the color from its layout.
        if (textColorResponse != null) {
            tvPlayer.setTextColor(Color.parseColor(ColorTransparentUtils.Companion.getColor(textColorResponse)));
        }
    }

    private void showAvatar() {
        if (!avatarShown) {
            // The dialog gets the gender and whether an avatar is already set from the latest
            // update, plus the theme from setTheme.
            avatarSelector = SelectAvatarFragment.Companion.newInstance(resource.getGender(), resource.hasAvatar(), theme);
            // mContext must be an AppCompatActivity for this cast to succeed, and the fragment is
            // shown with an empty tag.
            avatarSelector.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "");
            avatarShown = true;
        }
    }
}
