package app.search.listeners;

import android.view.View;

import app.search.view.SearchViewAnimationCallback;

import b.i.m.v;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

public final class SearchCloseListener implements v {

    public final SearchController controller;

    public SearchCloseListener(SearchController controller) {
        this.controller = controller;
    }

    @Override
    public void a(View view) {

    }

    @Override
    public void b(View view) {
        // Notify the search view's listener, if one is set
        MaterialSearchView.f_2 listener = ((SearchViewAnimationCallback) controller).searchView.q;
        if (listener != null) {
            listener.a();
        }
        // Free memory
        view.setDrawingCacheEnabled(false);
    }

    @Override
    public void c(View view) {
        // Optimize performance while the animation is running
        view.setDrawingCacheEnabled(true);
    }
}
