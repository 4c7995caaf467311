package app.filter;

/**
 * Owner of a ChangeHeadAdapter (EvaluationFragment); the head's change icon reaches it through
 * ActionClickListener, which toggles the short/long evaluation view.
 */
public interface OnHeadChangeListener {
}
