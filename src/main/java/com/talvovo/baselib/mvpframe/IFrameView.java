/*
 * Loading and error callbacks implemented by the MVP base activity and fragment classes.
 */
package com.talvovo.baselib.mvpframe;

public interface IFrameView {

    void showError(String info);

    void hideLoading();

    void showLoading();
}
