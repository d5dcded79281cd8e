/*
 * Shows drop-off reasons as cards and lets the user choose one at a time, marking the chosen card
 * with a tick and reporting that reason's id and position to an optional listener. The selection
 * lives only in selectedPosition. A tap updates it, rebinds every row so that only one tick stays
 * visible, and then calls the listener.
 */
package com.jalledex.rusherapp.adapters.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.issue.DropoffOption;
import com.obs.CustomTextView;

import java.util.ArrayList;

public class ReasonListAdapter extends RecyclerView.Adapter<ReasonListAdapter.ReasonViewHolder> {

    private ArrayList<DropoffOption> reasons;
    /**
     * Index of the ticked row. The value -1 means nothing is chosen yet, so no row matches and
     * every tick starts hidden.
     */
    private int selectedPosition=-1;
    /**
     * Optional; when it is null, taps still move the tick but nobody is told.
     */
    private OnReasonSelectedListener listener;

    public ReasonListAdapter(ArrayList<DropoffOption> reasons) {
        this.reasons = reasons;
    }

    public interface OnReasonSelectedListener {
        void onReasonSelected(int reasonId, int position);
    }

    public void setListener(OnReasonSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rating_reason_list, parent, false);
        return new ReasonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReasonViewHolder holder, int position) {
        holder.reasonText.setText(reasons.get(position).getName());

        holder.reasonCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. It is stored before
                // notifyDataSetChanged so the rebind hides the old tick and shows the new one; for
                // example, tapping row 2 after row 0 moves the tick from row 0 to row 2.
                selectedPosition = position;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onReasonSelected(reasons.get(position).getId(), position);
                }
            }
        });

        // Both branches set visibility because holders are recycled, and a reused holder would
        // otherwise keep the tick from an earlier row.
        if (selectedPosition == position) {
            holder.tickIcon.setVisibility(View.VISIBLE);
        } else {
            holder.tickIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    public class ReasonViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView reasonText;
        private ImageView tickIcon;
        private CardView reasonCard;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            reasonText = itemView.findViewById(R.id.tvreasons);
            tickIcon = itemView.findViewById(R.id.ivReasontick);
            reasonCard = itemView.findViewById(R.id.cvReasonlist);
        }
    }
}
