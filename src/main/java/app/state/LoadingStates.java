package app.state;

/**
 * What a screen's view model is busy with; the working-days form marks SAVING while its save
 * (count, then insert or update) runs.
 */
public enum LoadingStates {
    SAVING
}
