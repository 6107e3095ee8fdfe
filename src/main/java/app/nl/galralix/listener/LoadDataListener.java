package app.nl.galralix.listener;

/**
 * Interface to report finishing of loading data
 */
public interface LoadDataListener {

    /**
     * This method gets called when the process is finished
     */
    void onFinished();
}
