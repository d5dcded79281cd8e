/*
 * Renders a chat conversation in a RecyclerView, one bubble per message, with text or image
 * content, a timestamp and, for the rusher's own messages, a read-status icon. The constructor
 * injects dependencies through the app component and derives the image width from the screen
 * width. getItemViewType picks the layout by sender, createMessageViewHolder inflates it, and
 * bindMessage fills the holder from the list entry at the same position. The message list is held
 * by reference, so the caller and the adapter share one list, and setMessages replaces its
 * contents in place. Taps on an image reach the registered listener as the bound position.
 */
package com.jalledex.rusherapp.adapters.main.chat;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.model.chat.ChatMessage;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChatAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * The initial empty list is replaced by the constructor argument, so this default only matters
     * before construction finishes.
     */
    private List<ChatMessage> messages = new ArrayList<>();
    /**
     * Receives image taps from bindMessage; it is assigned only through setOnMessageClickListener.
     */
    private ChatAdapter.OnMessageClickListener listener;
    private String sortField = "time";
    /**
     * Set once in the constructor to 70% of the screen width in pixels and never recomputed, so a
     * rotation does not change it.
     */
    private Integer imageMaxWidth;
    private Integer imageWidth;

    @Inject
    CommonUtils textFormatter;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    UserPreferences settings;

    public interface OnMessageClickListener {
        void onMessageClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMessageViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMessage((ChatAdapter.MessageViewHolder) holder, position);
    }

    public ChatAdapter(Activity activity, List<ChatMessage> messages) {
        // Injection has to come first because textFormatter is used a few lines later to read the
        // screen width.
        AppController.getAppComponent().inject(this);
        this.messages = messages;
        this.activity = activity;
        // Reassigns settings after injection, so the adapter keeps this new UserPreferences and
        // not the injected one.
        settings = new UserPreferences();
        // The cast truncates toward zero: a 1080 px screen gives 1080 * 0.70 = 756.0, so 756; a
        // 1079 px screen gives 755.3, so 755.
        imageMaxWidth = (int) (textFormatter.getScreenWidth(activity) * 0.70);
        imageWidth = imageMaxWidth;
    }

    public void setOnMessageClickListener(ChatAdapter.OnMessageClickListener listener) {
        this.listener = listener;
    }

    /**
     * viewType 0 inflates the left-hand bubble and any other value the right-hand one, so this
     * must agree with getItemViewType. Passing attachToRoot false lets RecyclerView attach the
     * view itself while the parent's layout params still apply.
     */
    public ChatAdapter.MessageViewHolder createMessageViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == 0) {
            view = inflater.inflate(R.layout.chat_message_left, parent, false);
            return new ChatAdapter.MessageViewHolder(view);
        }

        view = inflater.inflate(R.layout.chat_message_right, parent, false);
        return new ChatAdapter.MessageViewHolder(view);
    }

    public void bindMessage(ChatAdapter.MessageViewHolder holder, int position) {
        final ChatMessage message = messages.get(position);
        // The type is compared without regard to case. A type that is neither text nor image
        // changes no visibility, so a recycled holder keeps the state from its previous bind.
        if (message.getType().equalsIgnoreCase("text")) {
            holder.messageImage.setVisibility(View.GONE);
            holder.messageText.setVisibility(View.VISIBLE);
            holder.imageCard.setVisibility(View.GONE);
            // With a null or empty body the text view is not updated, so a recycled holder shows
            // the text it had before.
            if (message.getBody() != null && !message.getBody().isEmpty())
                holder.messageText.setText(message.getBody());
        } else if (message.getType().equalsIgnoreCase("image")) {
            holder.messageImage.setVisibility(View.VISIBLE);
            holder.messageText.setVisibility(View.GONE);
            holder.imageCard.setVisibility(View.VISIBLE);

            // Narrow image cards are widened to the maximum width, others wrap their content
            if (holder.imageCardWidth < imageMaxWidth) {
                // imageCardWidth comes from the inflated layout params, so a card declared as
                // wrap_content (-2) or match_parent (-1) is always below imageMaxWidth and takes
                // this branch.
                holder.imageCard.getLayoutParams().width = imageMaxWidth;
            } else {
                holder.imageCard.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            // Changing layout params alone does not re-measure the views; requestLayout schedules
            // a new layout pass.
            holder.messageImage.requestLayout();

            // For image messages the body holds the image source that is handed to the loader.
            imageLoader.loadImage(activity, holder.messageImage, (message.getBody()));
            holder.messageImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured when this holder was bound, and it is what
                    // the listener receives.
                    if (position != -1)
                        listener.onMessageClick(position);
                }
            });
        }


        // The time text is set only when the creation time string is non-empty; otherwise the
        // holder keeps its earlier time text.
        if (!message.getDatetimeCreated().isEmpty())
            holder.timeText.setText(textFormatter.formatTimestamp(activity, message.getDatetimeCreated()));

        // Status 2 shows the double check, status 1 the single sent check
        if (message.getSenderType().equalsIgnoreCase("rusher")) {
            // Only rusher messages touch the icon. Status values other than 1 and 2 hide it with
            // INVISIBLE, not GONE, so the bubble keeps the icon's space.
            if (message.getStatus() == 2) {
                holder.readStatusIcon.setVisibility(View.VISIBLE);
                holder.readStatusIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_doublecheck));
            } else if (message.getStatus() == 1) {
                holder.readStatusIcon.setVisibility(View.VISIBLE);
                holder.readStatusIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_sent));
            } else
                holder.readStatusIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    // 1 for messages sent by the rusher, 0 for all others
    @Override
    public int getItemViewType(int position) {
        // 0 selects the left layout and 1 the right one in createMessageViewHolder.
        return messages.get(position).getSenderType().equalsIgnoreCase("rusher") ? 1 : 0;
    }

    /**
     * Changes the list shared with the caller and makes no notify call, so the RecyclerView
     * redraws only when it is told the data changed. If the argument is the same list object,
     * clear empties it before addAll and nothing remains.
     */
    public void setMessages(List<ChatMessage> messages) {
        this.messages.clear();
        this.messages.addAll(messages);
    }

    /**
     * Caches the views of one bubble, so both the left and the right layout must contain all five
     * ids looked up below.
     */
    class MessageViewHolder extends RecyclerView.ViewHolder {
        private TextView messageText;
        private ImageView readStatusIcon;
        private TextView timeText;
        private ImageView messageImage;
        private CardView imageCard;
        private int imageCardWidth;

        public MessageViewHolder(View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.tv_message);
            readStatusIcon = itemView.findViewById(R.id.iv_isRead);
            timeText = itemView.findViewById(R.id.tv_time);
            messageImage = itemView.findViewById(R.id.iv_image);
            imageCard = itemView.findViewById(R.id.crd_image);
            // Read once at inflation, before any bind alters the params, so bindMessage compares
            // against the layout's original width and not the width it last set.
            imageCardWidth = imageCard.getLayoutParams().width;
        }
    }

}
