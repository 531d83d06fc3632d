/*
 * Adds the initAfterCreate hook, which BaseActivity calls between initView and initData.
 */
package com.talvovo.baselib.mvpframe;

public interface IActivityView extends IBaseView {

    void initAfterCreate();

}
