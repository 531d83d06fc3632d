/*
 * Setup hooks that the base activity and fragment call in the order initView, initData,
 * initListener.
 */
package com.talvovo.baselib.mvpframe;

public interface IBaseView {
    void initView();
    void initData();
    void initListener();
}
