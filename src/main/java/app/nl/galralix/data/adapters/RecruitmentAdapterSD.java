/*
 * Renders recruitment rows, each with a name, three progress steps and an optional info label.
 * setContent replaces the list and asks for a redraw. getView then reads each row through getItem,
 * marks steps active according to the item's state, and shows or hides the label.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomBaseAdapter;
import app.nl.galralix.models.resources.RecruitmentItemResource;

import java.util.ArrayList;

public class RecruitmentAdapterSD extends SDCustomBaseAdapter {
    private Context mContext;
    /**
     * Null until setContent is called; getCount treats that as zero rows.
     */
    private ArrayList<RecruitmentItemResource> recruitments;

    public RecruitmentAdapterSD(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        if (recruitments == null)
            return 0;
        else
            return recruitments.size();
    }

    @Override
    public RecruitmentItemResource getItem(int i) {
        return recruitments.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, and only when no recycled row is passed in.
            view = vi.inflate(R.layout.item_recruitment, null);
        }
        TextView txtName = view.findViewById(R.id.txt_name);
        ImageView imgSignedUp = view.findViewById(R.id.img_signed_up);
        TextView txtSignedUp = view.findViewById(R.id.txt_signed_up);
        ImageView imgFirstPurchase = view.findViewById(R.id.img_first_purchase);
        TextView txtFirstPurchase = view.findViewById(R.id.txt_first_purchase);
        ImageView imgClaim = view.findViewById(R.id.img_claimed);
        TextView txtClaim = view.findViewById(R.id.txt_claimed);
        TextView txtInfo = view.findViewById(R.id.txt_info);

        RecruitmentItemResource item = getItem(i);
        txtName.setText(item.getName());

        // All three icons are first reset to inactive because a recycled row may still show
        // another item's progress.
        imgSignedUp.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_recruitment_step_inactive_40dp));
        imgFirstPurchase.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_recruitment_step_inactive_40dp));
        imgClaim.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_recruitment_step_inactive_40dp));

        // Step labels come from getTranslation with fixed keys, so every row shows the same three
        // labels.
        txtSignedUp.setText(getTranslation("4727.App_recruitmentRowStepSignUp"));
        txtFirstPurchase.setText(getTranslation("4728.App_recruitmentRowStepFirstBuy"));
        txtClaim.setText(getTranslation("4729.App_recruitmentRowStepClaim"));
        // Progress is cumulative: SIGNED_UP lights one step, FIRST_DEAL lights two, and any other
        // state lights all three.
        if (item.getRecruitmentSate() == RecruitmentItemResource.RecruitmentItemState.SIGNED_UP) {
            imgSignedUp.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_recruitment_step_active_40dp));
        } else if (item.getRecruitmentSate() == RecruitmentItemResource.RecruitmentItemState.FIRST_DEAL) {
            imgSignedUp.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_recruitment_step_active_40dp));
            imgFirstPurchase.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_recruitment_step_active_40dp));
        } else {
            imgSignedUp.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_recruitment_step_active_40dp));
            imgFirstPurchase.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_recruitment_step_active_40dp));
            imgClaim.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_recruitment_step_active_40dp));
        }

        // The label is hidden with GONE, so its space collapses when the item has nothing to show.
        if (item.shouldShowInfoLabel()) {
            txtInfo.setVisibility(View.VISIBLE);
            txtInfo.setText(item.getInfoLabelText());
            // getInfoLabelColor is used as a color resource id and resolved through the context.
            txtInfo.setTextColor(mContext.getResources().getColor(item.getInfoLabelColor()));
        } else {
            txtInfo.setVisibility(View.GONE);
        }

        return view;
    }

    public void setContent(ArrayList<RecruitmentItemResource> data) {
        recruitments = data;
        // Replaces the list reference and asks the attached list to redraw all rows.
        notifyDataSetChanged();
    }
}
