package app.api;

/**
 * Marks the screen that hosts the history list (HistoryFragment); HistoryAdapter holds it.
 */
public interface HistoryActionListener {
}
