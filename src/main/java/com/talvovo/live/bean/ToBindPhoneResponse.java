package com.talvovo.live.bean;

/**
 * 绑定手机号响应
 */
public class ToBindPhoneResponse {


}
