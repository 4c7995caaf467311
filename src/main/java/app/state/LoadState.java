package app.state;

/**
 * The stage a screen's load is at; app.evaluation's EnumSwitchMapHolder maps its ordinals 1 and 2
 * to switch cases.
 */
public enum LoadState {
    IDLE,
    LOADING,
    LOADED
}
