package app.search.view;

import app.search.listeners.SearchController;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

/**
 * Hands the search listeners the MaterialSearchView it was made for.
 */
public class SearchViewAnimationCallback implements SearchController {

    public MaterialSearchView searchView;

    public SearchViewAnimationCallback(MaterialSearchView searchView) {
        this.searchView = searchView;
    }
}
