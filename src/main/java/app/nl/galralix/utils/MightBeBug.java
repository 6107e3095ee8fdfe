/*
 * Instances are made through Log, because the constructor is private. Log wraps a single instance
 * fixed to a type, each setter writes one field and returns the builder for chaining, and post
 * enqueues that instance through RestService. The builder keeps its instance after post, so
 * setting more fields and posting again sends a second report that still carries the earlier
 * values.
 */
package app.nl.galralix.utils;

import app.nl.galralix.models.resources.MightBeBugType;
import app.nl.galralix.services.rest.service.RestService;

import com.google.gson.annotations.SerializedName;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A warning about a state that might be a bug, sent to the API as the body of logMightBeBug. Fields
 * that were never set are left out of the JSON.
 */
public class MightBeBug {

    @SerializedName("type") private MightBeBugType type;
    @SerializedName("view") private String view;
    @SerializedName("description") private String description;
    @SerializedName("throwable") private String throwable;
    @SerializedName("link") private String link;
    @SerializedName("flow") private String flow;
    @SerializedName("unique") private String unique;
    /**
     * Dates and amount are sent as strings in whatever format the caller passes; nothing here
     * checks them.
     */
    @SerializedName("from_date") private String fromDate;
    @SerializedName("till_date") private String tillDate;
    @SerializedName("amount") private String amount;
    @SerializedName("target") private String target;

    private MightBeBug(MightBeBugType type) {
        this.type = type;
    }

    /**
     * Builder for one warning. Nothing is sent until post() is called.
     */
    public static class Log {
        /**
         * Held for the builder's lifetime and sent by every post call on this builder.
         */
        private final MightBeBug mightBeBug;

        public Log(MightBeBugType type) {
            this.mightBeBug = new MightBeBug(type);
        }

        public Log setView(String view) {
            mightBeBug.view = view;
            return this;
        }

        public Log setDescription(String description) {
            mightBeBug.description = description;
            return this;
        }

        public Log setThrowable(String throwable) {
            mightBeBug.throwable = throwable;
            return this;
        }

        public Log setLink(String link) {
            mightBeBug.link = link;
            return this;
        }

        public Log setFlow(String flow) {
            mightBeBug.flow = flow;
            return this;
        }

        public Log setUnique(String unique) {
            mightBeBug.unique = unique;
            return this;
        }

        public Log setFromDate(String fromDate) {
            mightBeBug.fromDate = fromDate;
            return this;
        }

        public Log setTillDate(String tillDate) {
            mightBeBug.tillDate = tillDate;
            return this;
        }

        public Log setAmount(String amount) {
            mightBeBug.amount = amount;
            return this;
        }

        public Log setTarget(String target) {
            mightBeBug.target = target;
            return this;
        }

        /**
         * Fire and forget: the answer is only closed, and a failure is dropped.
         */
        public void post() {
            // enqueue runs the call asynchronously and returns at once, so post does not block the
            // caller.
            RestService.getSDEndPoint().logMightBeBug(mightBeBug).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Closing releases the connection; the content of the answer is never read.
                    if (response.body() != null) {
                        response.body().close();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        }
    }
}
