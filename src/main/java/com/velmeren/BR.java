package com.velmeren;

/**
 * Data-binding property and variable ids (what the data-binding compiler generates as BR). The
 * bindings compare against these numbers as literals, so each keeps the number they use.
 */
public class BR {
    public static final int _all = 0;
    public static final int activationDate = 27;
    public static final int backgroundDrawable = 87;
    public static final int barcodeDrawable = 8;
    public static final int barcodeWidth = 10;
    public static final int buttonTitle = 12;
    public static final int displayCode = 19;
    public static final int email = 35;
    public static final int emailError = 94;
    public static final int hasRedeemable = 13;
    public static final int barcodeType = 32;
    public static final int listener = 42;
    public static final int loading = 64;
    public static final int outlineDrawable = 9;
    public static final int password = 74;
    public static final int passwordError = 75;
    public static final int status = 96;
    public static final int statusHint = 90;
    public static final int statusLabel = 88;
    public static final int title = 93;
    public static final int valid = 83;
    public static final int viewModel = 99;
}
