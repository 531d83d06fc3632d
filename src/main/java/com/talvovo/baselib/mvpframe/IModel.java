package com.talvovo.baselib.mvpframe;

/**
 * Model 层接口，Model 层业务类需要实现此接口
 */

public interface IModel {

}
