/*
 * Animator listener that, when an animation ends, tells the search view's registered listener that
 * the search view is shown; start, cancel and repeat events are ignored.
 */
package app.search.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.search.view.SearchViewAnimationCallback;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

public final class SearchAnimationListener extends AnimatorListenerAdapter {

    public final SearchController controller;
    public final View view;

    public SearchAnimationListener(SearchController controller, View view) {
        this.controller = controller;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Notify the search view's listener, if one is set
        MaterialSearchView.SearchViewListener listener = ((SearchViewAnimationCallback) controller).searchView.mSearchViewListener;
        if (listener != null) {
            listener.onSearchViewShown();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
