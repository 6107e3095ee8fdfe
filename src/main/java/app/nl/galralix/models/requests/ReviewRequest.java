/*
 * Bundles a deal, the reviewing member, a remark and the answered questions into one serializable
 * review payload; the constructor stores its rating argument as the remark.
 */
package app.nl.galralix.models.requests;

import app.nl.galralix.models.resources.DealResource;
import app.nl.galralix.models.resources.QuestionResource;
import app.nl.galralix.models.resources.login.MemberResource;

import java.io.Serializable;
import java.util.ArrayList;

public class ReviewRequest implements Serializable {


    protected DealResource deal;
    protected MemberResource member;
    protected String remark;

    public ReviewRequest(DealResource deal, MemberResource memberResource, String rating, ArrayList<QuestionResource> questions) {
        this.deal = deal;
        this.member = memberResource;
        this.remark = rating;
        this.questions = questions;
    }

    protected ArrayList<QuestionResource> questions;
}
