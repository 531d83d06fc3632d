/*
 * Call outcomes, each with a fixed integer code that OrderLaunchUtil writes as the call
 * attachment's status.
 */
package com.talvovo.live.call.order;

public enum OrderStatus {
    Status_Complete(1),//完成 成功
    Status_Canceled(2),//被取消
    Status_Rejected(3),//未接听
    Status_Timeout(4),//通话超时
    Status_Busy(5);//占线忙

    private int code;

    OrderStatus(int i) {
        this.code=i;
    }

    public int getCode() {
        return code;
    }
}
