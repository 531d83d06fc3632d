/*
 * Stand-in for the Paytm All-in-One payment SDK (a payment service not served here): the members
 * the app calls. No payment can be made here, so every transaction answers unpaid.
 */
package com.paytm.pgsdk;

import android.app.Activity;

/** The page where a Paytm app user confirms the payment (never reached here). */
public class AioMatchUserActivity extends Activity {
}
