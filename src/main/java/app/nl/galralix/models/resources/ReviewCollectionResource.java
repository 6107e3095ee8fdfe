/*
 * Holds one review as Gson reads it from an API payload with an _embedded block, and also the list
 * of reviews nested inside that block. The accessors turn the HTML stored in remark and reply into
 * plain text and fall back to empty values where fields are absent. getRating averages the stored
 * rating over the embedded questions. The nested Member type picks a salutation key and builds an
 * initial from its name fields.
 */
package app.nl.galralix.models.resources;

import android.text.Html;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class ReviewCollectionResource extends BaseResource
{
	/**
	 * Gson maps the wire strings "1", "2" and "3" to the first three constants; OTHER has no
	 * annotation, so Gson matches it by its own name.
	 */
	public enum Salutation {

		@SerializedName("1")
		UNKNOWN,

		@SerializedName("2")
		MALE,

		@SerializedName("3")
		FEMALE,

		OTHER
	}

	/**
	 * Objects nested under the JSON key _embedded; getQuestions copes with it being null, while
	 * getReviews, setQuestions and getMember need it to be non-null.
	 */
	protected ReviewCollectionResource.Embedded _embedded;

	protected Date date;

	@SerializedName("date_visit")
	protected Date dateVisit;

	protected String remark = "";

	protected String companyResponse;

	protected Integer rating;

	protected Boolean approved;

	protected Boolean controlled;

	protected Boolean placed;

	protected Boolean notification;

	protected String portal;

	protected String reply;

	protected Boolean fromCompany = false;

	public ReviewCollectionResource(Boolean fromCompany) {
		this.fromCompany = fromCompany;
	}

	public boolean fromCompany() {
		return this.fromCompany;
	}

	public ArrayList<ReviewCollectionResource> getReviews() { return this._embedded.review; }

	public Date getDate() { return this.date; }

	/**
	 * With no embedded block or no questions this returns a fresh empty list, so callers such as
	 * getRating can use isEmpty and size without null checks.
	 */
	public ArrayList<QuestionResource> getQuestions() {
		if (this._embedded == null || this._embedded.questions == null)
			return new ArrayList<>();
		return this._embedded.questions;
	}

	public void setQuestions(ArrayList<QuestionResource> questions) {
		this._embedded.questions = questions;
	}

	public String getRemark() {
		if (remark == null || TextUtils.isEmpty(remark))
			return "";

		// Html.fromHtml parses markup and entities, so "a &amp; <b>b</b>" becomes "a & b".
		return String.valueOf(Html.fromHtml(remark));
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCompanyResponse() {
		return this.companyResponse;
	}

	public void setCompanyResponse(String companyResponse) {
		this.companyResponse = companyResponse;
	}

	/**
	 * These getters unbox Boolean fields, so each value must have been set before it is read.
	 */
	public boolean isControlled() {
		return this.controlled;
	}

	public boolean isApproved() {
		return this.approved;
	}

	public boolean isPlaced() {
		return this.placed;
	}

	public boolean isNotification() {
		return this.notification;
	}

	public void setNotification(boolean notification) {
		this.notification = notification;
	}

	public String getPortal() {
		return portal;
	}

	public void setPortal(String portal) {
		this.portal = portal;
	}

	/**
	 * Average per question, rounded; for example, 14 over 3 questions gives 4.67, which rounds to
	 * 5. The stored rating must be non-null. With no questions the rating is returned as is.
	 */
	public int getRating() {
		if (getQuestions().isEmpty()) return rating;
		return Math.round((float) rating / getQuestions().size());
	}

	public void setRating(int rating) {
		this.rating = rating;
	}

	/**
	 * Null or empty gives "", and anything else has its HTML markup stripped, as in getRemark.
	 */
	public String getReply() {
		if (reply == null || TextUtils.isEmpty(reply))
			return "";

		return String.valueOf(Html.fromHtml(reply));
	}

	/**
	 * Holds the objects nested under _embedded, including the child reviews, the questions and the
	 * member.
	 */
	class Embedded implements Serializable {

		protected ArrayList<ReviewCollectionResource> review;

		protected ArrayList<QuestionResource> questions;

		protected Member member;

		protected Deal deal;

		protected Company company;
	}

	class Deal implements Serializable {

		public String name;

		public String city;

		public String country;

		public String category;

		public String unique;
	}

	class Company implements Serializable {

		public String name;

		public String slug;

		public String unique;
	}

	public Member getMember() { return this._embedded.member; }

	public static class Member implements Serializable {

		public String first_name;

		public String last_name;

		public String email;

		public String user_name;

		public Salutation salutation;

		public String language;

		public String unique;

		public String portal;

		public String getSalutation() {
			// Only FEMALE and OTHER give the second key; null, MALE and UNKNOWN all fall through
			// to the first.
			if (this.salutation != null && this.salutation != Salutation.MALE && this.salutation != Salutation.UNKNOWN)
				return "2463.Reviews_misses";

			return "2462.Reviews_mister";
		}

		public String getInitial() {
			if (this.first_name != null && !TextUtils.isEmpty(this.first_name))
				return String.format("%s.", this.first_name.charAt(0));

			return "";
		}

		public String getLastName() {
			return this.last_name;
		}
	}

	protected class Links implements Serializable {

		protected Href self;

		protected class Href implements Serializable {

			protected String href;
		}
	}
}
