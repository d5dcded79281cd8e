package com.jalledex.rusherapp.adapters.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.model.help.HelpOption;
import com.jalledex.rusherapp.utils.CommonUtils;

import java.util.ArrayList;

/**
 * Help Center topics as a single-choice list. The row tapped last shows the selection tick, and
 * its position goes to the listener.
 */
public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionViewHolder> {

    public UserPreferences userSession;
    public CommonUtils commonUtils;

    private Context context;
    private ArrayList<HelpOption> options;
    /**
     * -1 means nothing is selected yet, so every tick starts hidden.
     */
    private int selectedPosition = -1;
    private OptionClickListener listener;

    public interface OptionClickListener {
        void onOptionClick(int position);
    }

    public OptionsAdapter(Context context, ArrayList<HelpOption> options) {
        this.context = context;
        this.options = options;
        // The component fills userSession and commonUtils.
        AppController.getAppComponent().inject(this);
    }

    public void setOnOptionClickListener(OptionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.help_option_item, parent, false);
        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OptionViewHolder holder, int position) {
        holder.optionName.setText(options.get(position).getName());

        boolean selected = selectedPosition == position;
        holder.itemView.setSelected(selected);
        holder.selectedIcon.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickedPosition = holder.getAdapterPosition();
                if (clickedPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedPosition = clickedPosition;
                // Rebinds every row so the previously selected row clears its tick.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onOptionClick(clickedPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {
        private TextView optionName;
        private ImageView selectedIcon;

        public OptionViewHolder(View itemView) {
            super(itemView);
            optionName = itemView.findViewById(R.id.tv_optionName);
            selectedIcon = itemView.findViewById(R.id.iv_optionSelected);
        }
    }
}
