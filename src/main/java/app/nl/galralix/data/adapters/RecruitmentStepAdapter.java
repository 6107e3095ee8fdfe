/*
 * Feeds a RecyclerView with recruitment steps, binding each step's icon and title into an inflated
 * item_recruitment_step row, from a list fixed at construction.
 */
package app.nl.galralix.data.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.RecruitmentStep;

import java.util.ArrayList;

public class RecruitmentStepAdapter extends RecyclerView.Adapter<RecruitmentStepAdapter.ViewHolder> {
    private ArrayList<RecruitmentStep> steps;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView stepImageView;
        public TextView stepTextView;

        public ViewHolder(View view) {
            super(view);
            stepImageView = view.findViewById(R.id.img_recruitmet_step);
            stepTextView = view.findViewById(R.id.txt_recruitmet_step);
        }
    }

    @Override
    public RecruitmentStepAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recruitment_step, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecruitmentStepAdapter.ViewHolder holder, int position) {
        // The icon is a ready drawable taken from the step and set directly.
        RecruitmentStep step = steps.get(position);
        holder.stepImageView.setImageDrawable(step.getIcon());
        holder.stepTextView.setText(step.getTitle());
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, as its size is read without a
        // check.
        return steps.size();
    }

    public RecruitmentStepAdapter(ArrayList<RecruitmentStep> steps) {
        this.steps = steps;
    }
}
