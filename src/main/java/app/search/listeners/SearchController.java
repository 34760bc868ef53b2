package app.search.listeners;

/**
 * What the search listeners are given; they cast it to SearchViewAnimationCallback.
 */
public interface SearchController {
}
