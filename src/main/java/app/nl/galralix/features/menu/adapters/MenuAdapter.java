package app.nl.galralix.features.menu.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.nl.galralix.databinding.ItemMenuItemSubtitleBelowBinding;
import app.nl.galralix.databinding.ItemMenuItemSubtitleBesideBinding;
import app.nl.galralix.databinding.ItemMenuLoginBinding;
import app.nl.galralix.databinding.ItemMenuProfileBinding;
import app.nl.galralix.databinding.ItemMenuSectionTitleBinding;
import app.nl.galralix.databinding.ItemMenuSpacingBinding;
import app.nl.galralix.data.listeners.OnMenuItemClickListener;
import app.nl.galralix.features.inbox.service.UnreadMessagesService;
import app.nl.galralix.features.menu.enums.MenuItemSubtitleStyle;
import app.nl.galralix.features.menu.enums.MenuItemType;
import app.nl.galralix.features.menu.models.MenuItem;
import app.nl.galralix.features.menu.models.MenuProfile;
import app.nl.galralix.features.menu.models.MenuResponse;
import app.nl.galralix.features.menu.models.MenuSection;
import app.nl.galralix.features.menu.models.MenuSpacing;
import app.nl.galralix.features.menu.models.MenuTitle;
import app.nl.galralix.models.Icon;
import app.nl.galralix.models.resources.MenuListResource;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.imageLoader.ImageLoader;

/**
 * The account menu as one flat list: the profile (or login) row, then per section a spacing, its
 * title and its items. Items with a subtitle below use their own row; the inbox row carries the
 * unread badge.
 */
public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PROFILE = 0;
    private static final int TYPE_LOGIN = 1;
    private static final int TYPE_SECTION_TITLE = 2;
    private static final int TYPE_ITEM = 3;
    private static final int TYPE_ITEM_SUBTITLE_BELOW = 4;
    private static final int TYPE_SPACING = 5;

    private static final int SECTION_SPACING_DP = 16;

    private final Context context;
    private final OnMenuItemClickListener listener;
    private final ArrayList<MenuListResource> rows = new ArrayList<>();

    public MenuAdapter(Context context, OnMenuItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void updateMenu(MenuResponse response) {
        rows.clear();
        if (response.getMenuProfile() != null) rows.add(response.getMenuProfile());
        if (response.getSections() != null) {
            for (MenuSection section : response.getSections()) {
                rows.add(new MenuSpacing(SECTION_SPACING_DP));
                if (section.getTitle() != null && !section.getTitle().getLabel().isEmpty()) rows.add(section);
                if (section.getItems() != null) rows.addAll(section.getItems());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The unread count is read from UnreadMessagesService when the inbox row is bound.
     */
    public void notifyNewUnreadMessages() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        MenuListResource row = rows.get(position);
        if (row instanceof MenuProfile) return ((MenuProfile) row).isLoggedIn() ? TYPE_PROFILE : TYPE_LOGIN;
        if (row instanceof MenuSection) return TYPE_SECTION_TITLE;
        if (row instanceof MenuSpacing) return TYPE_SPACING;
        MenuItem item = (MenuItem) row;
        if (item.getSubtitle() != null && item.getSubtitle().getPosition() == MenuItemSubtitleStyle.BELOW) {
            return TYPE_ITEM_SUBTITLE_BELOW;
        }
        return TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_PROFILE:
                return new BindingHolder<>(ItemMenuProfileBinding.inflate(inflater, parent, false));
            case TYPE_LOGIN:
                return new BindingHolder<>(ItemMenuLoginBinding.inflate(inflater, parent, false));
            case TYPE_SECTION_TITLE:
                return new BindingHolder<>(ItemMenuSectionTitleBinding.inflate(inflater, parent, false));
            case TYPE_SPACING:
                return new BindingHolder<>(ItemMenuSpacingBinding.inflate(inflater, parent, false));
            case TYPE_ITEM_SUBTITLE_BELOW:
                return new BindingHolder<>(ItemMenuItemSubtitleBelowBinding.inflate(inflater, parent, false));
            default:
                return new BindingHolder<>(ItemMenuItemSubtitleBesideBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object binding = ((BindingHolder<?>) holder).binding;
        MenuListResource row = rows.get(position);

        if (binding instanceof ItemMenuProfileBinding) {
            ItemMenuProfileBinding profile = (ItemMenuProfileBinding) binding;
            MenuProfile menuProfile = (MenuProfile) row;
            profile.tvName.setText(menuProfile.getName());
            profile.tvEmail.setText(menuProfile.getEmail());
            if (!menuProfile.getAvatar().isEmpty()) {
                ImageLoader.INSTANCE.loadImage(menuProfile.getAvatar(), profile.ivAvatar, null, true, true);
            }
        } else if (binding instanceof ItemMenuLoginBinding) {
            ((ItemMenuLoginBinding) binding).tvLoginMessage.setText(((MenuProfile) row).getMessage());
        } else if (binding instanceof ItemMenuSectionTitleBinding) {
            setTitle(((ItemMenuSectionTitleBinding) binding).tvSectionTitle, ((MenuSection) row).getTitle());
        } else if (binding instanceof ItemMenuSpacingBinding) {
            ViewGroup.LayoutParams params = ((ItemMenuSpacingBinding) binding).llContainer.getLayoutParams();
            params.height = Utils.dp2px(context, ((MenuSpacing) row).getHeight());
            ((ItemMenuSpacingBinding) binding).llContainer.setLayoutParams(params);
        } else if (binding instanceof ItemMenuItemSubtitleBelowBinding) {
            ItemMenuItemSubtitleBelowBinding itemBinding = (ItemMenuItemSubtitleBelowBinding) binding;
            MenuItem item = (MenuItem) row;
            bindItem(holder.itemView, item, itemBinding.txtTitle, itemBinding.txtSubtitle, itemBinding.ivMenuItemIcon);
        } else if (binding instanceof ItemMenuItemSubtitleBesideBinding) {
            ItemMenuItemSubtitleBesideBinding itemBinding = (ItemMenuItemSubtitleBesideBinding) binding;
            MenuItem item = (MenuItem) row;
            bindItem(holder.itemView, item, itemBinding.txtTitle, itemBinding.txtSubtitle, itemBinding.ivMenuItemIcon);

            int unread = item.getType() == MenuItemType.INBOX ? UnreadMessagesService.INSTANCE.getUnreadCount() : 0;
            itemBinding.badgeContainer.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            itemBinding.badgeText.setText(String.valueOf(unread));
        }
    }

    private void bindItem(View itemView, MenuItem item, TextView title, TextView subtitle, ImageView icon) {
        setTitle(title, item.getTitle());
        if (item.getSubtitle() != null && item.getSubtitle().getLabel() != null && !item.getSubtitle().getLabel().isEmpty()) {
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(item.getSubtitle().getLabel());
            if (item.getSubtitle().getColor() != null) subtitle.setTextColor(Color.parseColor(item.getSubtitle().getColor().getHex()));
        } else {
            subtitle.setVisibility(View.GONE);
        }
        Icon menuIcon = item.getIcon();
        if (menuIcon != null && menuIcon.getType() != null && menuIcon.getResource() != 0) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(menuIcon.getResource());
        } else {
            icon.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(v -> {
            if (listener != null) listener.onClick(item);
        });
    }

    private void setTitle(TextView textView, MenuTitle title) {
        if (title == null) {
            textView.setText("");
            return;
        }
        textView.setText(title.getLabel());
        if (title.getColor() != null) textView.setTextColor(Color.parseColor(title.getColor().getHex()));
        textView.setTypeface(title.getFont(context));
        textView.setTextAlignment(title.getTextAlignment());
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    private static class BindingHolder<T extends androidx.viewbinding.ViewBinding> extends RecyclerView.ViewHolder {
        final T binding;

        BindingHolder(T binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
