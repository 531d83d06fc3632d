/*
 * Has no fields, so Gson maps nothing from the body into it.
 */
package com.talvovo.live.bean;

public class VerificationCodeResponse {
}
