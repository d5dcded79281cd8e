package com.jalledex.rusherapp.adapters.main;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.model.inbox.InboxItem;
import com.jalledex.rusherapp.utils.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the inbox list: title, date and read state of each stored message. An unread message
 * shows its title in bold with a dot beside it. A tap reports the row's position to the listener.
 */
public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.InboxViewHolder> {

    public UserPreferences userSession;
    public CommonUtils commonUtils;

    private Context context;
    /**
     * Kept as given, not copied, so positions match the caller's list.
     */
    private List<InboxItem> items;
    private InboxAdapterListener listener;

    public interface InboxAdapterListener {
        void onItemClick(int position);
    }

    public InboxAdapter(Context context, List<InboxItem> items, InboxAdapterListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        // The component fills userSession and commonUtils.
        AppController.getAppComponent().inject(this);
    }

    @Override
    public InboxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.inbox_item_layout, parent, false);
        return new InboxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final InboxViewHolder holder, int position) {
        InboxItem item = items.get(position);
        holder.titleText.setText(item.getTitle());
        holder.dateText.setText(formatDate(item.getDate()));

        // A null read state counts as unread, as in the table.
        boolean read = item.getIsRead() != null && item.getIsRead() == 1;
        holder.titleText.setTypeface(null, read ? Typeface.NORMAL : Typeface.BOLD);
        holder.unreadIndicator.setVisibility(read ? View.INVISIBLE : View.VISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickedPosition = holder.getAdapterPosition();
                if (clickedPosition != RecyclerView.NO_POSITION && listener != null) {
                    listener.onItemClick(clickedPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The table stores "yyyy-MM-dd hh:mma"; rows show it as InboxItemActivity does, for example
     * "Mar 05, 2021 7:05 PM". A date that does not parse is shown as stored.
     */
    private String formatDate(String storedDate) {
        if (storedDate == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mma", Locale.US);
        SimpleDateFormat targetformat = new SimpleDateFormat("MMM dd, yyyy h:mm aa", Locale.US);
        try {
            Date newDate = sdf.parse(storedDate);
            return targetformat.format(newDate);
        } catch (ParseException e) {
            Log.d("InboxAdapter", "formatDate: " + storedDate + " did not get converted");
            return storedDate;
        }
    }

    public class InboxViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private TextView dateText;
        private View unreadIndicator;

        public InboxViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_inboxTitle);
            dateText = itemView.findViewById(R.id.tv_inboxDate);
            unreadIndicator = itemView.findViewById(R.id.v_inboxUnread);
        }
    }
}
