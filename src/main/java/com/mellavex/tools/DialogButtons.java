/*
 * Button layouts that DialogRunnable maps onto positive, negative and neutral buttons.
 */
package com.mellavex.tools;

public enum DialogButtons {
    AbortRetryIgnore,
    OK,
    OKCancel,
    RetryCancel,
    YesNo,
    YesNoCancel
}
