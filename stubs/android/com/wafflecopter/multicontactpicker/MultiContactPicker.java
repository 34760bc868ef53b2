// Stand-in for the MultiContactPicker library's entry point (no registry serves it here): the
// Builder opens MultiContactPickerActivity for a result from a fragment.
package com.wafflecopter.multicontactpicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;

public final class MultiContactPicker {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final int CHOICE_MODE_SINGLE = 1;

    private MultiContactPicker() {
    }

    /**
     * Travels to the activity as the "builder" extra. The plain list has no search icon and no
     * fast-scroll track, handle or bubble, so those settings are taken and not used. It always
     * picks a single contact and reads the contacts at once.
     */
    public static class Builder implements Serializable {

        private transient Fragment fragment;
        boolean hideScrollbar;
        String titleText;
        Integer animationCloseEnter;
        Integer animationCloseExit;
        private Integer animationOpenEnter;
        private Integer animationOpenExit;

        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder hideScrollbar(boolean hideScrollbar) {
            this.hideScrollbar = hideScrollbar;
            return this;
        }

        public Builder showTrack(boolean showTrack) {
            return this;
        }

        public Builder searchIconColor(int color) {
            return this;
        }

        public Builder setChoiceMode(int choiceMode) {
            return this;
        }

        public Builder handleColor(int color) {
            return this;
        }

        public Builder bubbleColor(int color) {
            return this;
        }

        public Builder bubbleTextColor(int color) {
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setLoadingType(int loadingType) {
            return this;
        }

        public Builder setActivityAnimations(int openEnter, int openExit, int closeEnter, int closeExit) {
            animationOpenEnter = openEnter;
            animationOpenExit = openExit;
            animationCloseEnter = closeEnter;
            animationCloseExit = closeExit;
            return this;
        }

        public void showPickerForResult(int requestCode) {
            if (fragment == null) {
                throw new RuntimeException("Unable to find a context for intent. Is there a valid activity or fragment passed in the builder?");
            }
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                Intent intent = new Intent(activity, MultiContactPickerActivity.class);
                intent.putExtra("builder", this);
                fragment.startActivityForResult(intent, requestCode);
                if (animationOpenEnter != null && animationOpenExit != null) {
                    activity.overridePendingTransition(animationOpenEnter, animationOpenExit);
                }
            }
        }
    }
}
