package com.jalledex.rusherapp.adapters.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.issue.Issue;

import java.util.ArrayList;

/**
 * Lists the pick-up issues as check boxes on the pick-up screen. Ticking a row includes its issue
 * (clears isExcluded) and unticking excludes it again; after each tap the listener is told, so
 * PickupOrderActivity can rebuild its list of picked issue ids.
 */
public class PickupIssueAdapter extends RecyclerView.Adapter<PickupIssueAdapter.IssueViewHolder> {

    /**
     * The list is kept as given, not copied: the ticks are written into its Issue objects, where
     * the caller reads them.
     */
    private ArrayList<Issue> issues;
    private OnIssueClickListener listener;

    public interface OnIssueClickListener {
        /**
         * position is the tapped row; currentSelected is 1 when that row is now ticked, 0 when not.
         */
        void onIssueClick(int position, int currentSelected);
    }

    /**
     * Rows are inflated with the RecyclerView's own context, so they take the screen's theme; the
     * context given here is not needed.
     */
    public PickupIssueAdapter(Context context, ArrayList<Issue> issues) {
        this.issues = issues;
    }

    public void setOnIssueClickListener(OnIssueClickListener listener) {
        this.listener = listener;
    }

    @Override
    public IssueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pickup_issue_item, parent, false);
        return new IssueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final IssueViewHolder holder, int position) {
        Issue issue = issues.get(position);
        holder.issueCheck.setText(issue.getName());
        holder.issueCheck.setChecked(!issue.isExcluded());

        holder.issueCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click has already toggled the box, so its state is the new pick.
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                boolean checked = holder.issueCheck.isChecked();
                issues.get(index).setExcluded(!checked);
                if (listener != null) {
                    listener.onIssueClick(index, checked ? 1 : 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return issues.size();
    }

    public class IssueViewHolder extends RecyclerView.ViewHolder {
        private CheckBox issueCheck;

        public IssueViewHolder(View itemView) {
            super(itemView);
            // The row is the check box itself.
            issueCheck = (CheckBox) itemView;
        }
    }
}
