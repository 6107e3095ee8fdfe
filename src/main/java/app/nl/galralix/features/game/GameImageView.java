/*
 * Draws a two-layer game tile, a background image with an icon on top, for a match player, an
 * avatar choice or a rock-paper-scissors button. The public setters pick drawable resource ids
 * from the player state, avatar name or button type and either pass them to createDrawable or set
 * the background directly. createDrawable shows the icon when an id was found and otherwise hides
 * it and can tint the background with a theme color. The child image views are looked up in init,
 * which each constructor calls before any setter can run.
 */
package app.nl.galralix.features.game;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.ColorResponse;
import app.nl.galralix.models.resources.game.ButtonType;
import app.nl.galralix.models.resources.game.MatchPlayer;
import app.nl.galralix.utils.color.ColorTransparentUtils;

public class GameImageView extends RelativeLayout {

    private static String ICON_FORMAT = "ic_%s";
    private static String DRAWABLE = "drawable";

    /**
     * Zero doubles as "no icon": getIdentifier returns 0 when no drawable matches, and getIcon
     * returns it for unknown actions, so createDrawable treats 0 as the cue to hide the icon
     * layer.
     */
    private static int DEFAULT_ICON = 0;

    Context mContext;
    AppCompatImageView background;
    AppCompatImageView icon;

    public GameImageView(Context context) {
        super(context);
        init(context);
    }

    public GameImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GameImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        mContext = context;

        inflate(context, R.layout.view_game_image_view, this);

        initGameIcon();
    }

    private void initGameIcon() {
        background = (AppCompatImageView) findViewById(R.id.icon_background);
        icon = (AppCompatImageView) findViewById(R.id.icon_image);
    }

    /**
     * Used for match slots: both layers are derived from the player, and the color response only
     * takes effect when no icon id is found.
     */
    public void setButtonState(MatchPlayer player, ColorResponse colorResponse) {
        createDrawable(getIcon(player), getBackground(player), colorResponse);
    }

    /**
     * The background is always ic_lost_gray here; the avatar name only decides the icon, and an
     * unknown name leaves the icon hidden.
     */
    public void setAvatar(Context context, String avatar, ColorResponse colorResponse) {
        createDrawable(getIcon(context, avatar), R.drawable.ic_lost_gray, colorResponse);
    }

    /**
     * Checks in priority order: a knocked-out player shows the lost icon, then a chosen action
     * shows its hand icon, then an avatar name is resolved, else 0. An action outside the three
     * hands returns 0 without falling through to the avatar.
     */
    public int getIcon(MatchPlayer player) {

        if (player.isKnockedOut()) {
            return R.drawable.ic_lost_icon;
        }

        if (player.getMatchAction() != null) {
            switch (player.getMatchAction()) {
                case rock:
                    return R.drawable.ic_stone_icon;
                case paper:
                    return R.drawable.ic_paper_icon;
                case scissor:
                    return R.drawable.ic_scissor_icon;
                default:
                    return DEFAULT_ICON;
            }
        }

        if (player.getAvatar() != null) {
            return getIcon(mContext, player.getAvatar());
        }

        return DEFAULT_ICON;
    }

    /**
     * Builds the drawable name from ICON_FORMAT, so an avatar called fox is looked up as ic_fox in
     * this app's package; the result is 0 if no such drawable exists, and a null avatar is
     * formatted as the text null.
     */
    public static int getIcon(Context context, String avatar){
        return context.getResources().getIdentifier(String.format(ICON_FORMAT, avatar), DRAWABLE, context.getApplicationInfo().packageName);
    }

    /**
     * Mirrors getIcon for the outline layer but ignores knock-out, so a knocked-out player with an
     * action still gets that action's outline. An avatar without an action gets the gray
     * background, anything else the waiting image.
     */
    public int getBackground(MatchPlayer player) {
        if (player.getMatchAction() != null) {
            switch (player.getMatchAction()) {
                case rock:
                    return R.drawable.ic_stone_outline;
                case paper:
                    return R.drawable.ic_paper_outline;
                case scissor:
                    return R.drawable.ic_scissors_outline;
                default:
                    return R.drawable.ic_waiting;
            }
        }

        if (player.getAvatar() != null) {
            return R.drawable.ic_lost_gray;
        }

        return R.drawable.ic_waiting;
    }

    /**
     * Sets only the background layer for the choice buttons and leaves the icon view untouched;
     * each listed ButtonType maps to one drawable, and any other type falls back to the
     * waiting-opponent image.
     */
    public void setButtonState(ButtonType type) {

        int backgroundId;

        switch (type) {
            case active_rock: backgroundId = R.drawable.ic_stone_active;
                break;
            case inactive_rock: backgroundId = R.drawable.ic_stone_inactive;
                break;
            case neutral_rock: backgroundId = R.drawable.ic_stone_neutral;
                break;
            case active_paper: backgroundId = R.drawable.ic_paper_active;
                break;
            case inactive_paper: backgroundId = R.drawable.ic_paper_inactive;
                break;
            case neutral_paper: backgroundId = R.drawable.ic_paper_neutral;
                break;
            case active_scissor: backgroundId = R.drawable.ic_scissors_active;
                break;
            case inactive_scissor: backgroundId = R.drawable.ic_scissors_inactive;
                break;
            case neutral_scissor: backgroundId = R.drawable.ic_scissors_neutral;
                break;
            case disabled_rock: backgroundId = R.drawable.ic_stone_disabled;
                break;
            case disabled_paper: backgroundId = R.drawable.ic_paper_disabled;
                break;
            case disabled_scissor: backgroundId = R.drawable.ic_scissors_disabled;
                break;
            default: backgroundId = R.drawable.ic_waiting_opponent;
                break;
        }

        background.setBackgroundResource(backgroundId);
    }


    /**
     * The icon id becomes the icon view's background, and the background id replaces the
     * background view's drawable on every call.
     */
    public void createDrawable(int icon, int background, ColorResponse colorResponse) {

        if (icon != DEFAULT_ICON) {
            this.icon.setVisibility(VISIBLE);
            this.icon.setBackgroundDrawable(getContext().getResources().getDrawable(icon));
            // Clearing the tint when an icon is shown keeps a theme color left by an earlier
            // placeholder call off the new background.
            this.background.setBackgroundTintList(null);
            this.icon.requestLayout();
        } else {
            if(colorResponse != null){
                String colorString = ColorTransparentUtils.Companion.getColor(colorResponse);
                // The color string from ColorTransparentUtils goes through Color.parseColor, which
                // throws IllegalArgumentException for text it cannot parse.
                this.background.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorString)));
            }
            // Without a color response, any tint set by an earlier call stays on the background
            // view.
            this.icon.setVisibility(INVISIBLE);
        }

        this.background.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), background, null));
        this.background.requestLayout();
    }

}
