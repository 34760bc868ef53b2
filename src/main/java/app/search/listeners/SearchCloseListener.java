/*
 * View-property animation listener that turns the animated view's drawing cache on at start and
 * off at end, and at end also calls the search view's registered listener.
 */
package app.search.listeners;

import android.view.View;

import app.search.view.SearchViewAnimationCallback;

import androidx.core.view.ViewPropertyAnimatorListener;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

public final class SearchCloseListener implements ViewPropertyAnimatorListener {

    public final SearchController controller;

    public SearchCloseListener(SearchController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationCancel(View view) {

    }

    @Override
    public void onAnimationEnd(View view) {
        // Notify the search view's listener, if one is set
        MaterialSearchView.SearchViewListener listener = ((SearchViewAnimationCallback) controller).searchView.mSearchViewListener;
        if (listener != null) {
            listener.onSearchViewShown();
        }
        // Free memory
        view.setDrawingCacheEnabled(false);
    }

    @Override
    public void onAnimationStart(View view) {
        // Optimize performance while the animation is running
        view.setDrawingCacheEnabled(true);
    }
}
