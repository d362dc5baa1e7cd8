package com.anjlab.android.iab.v3;

/**
 * Stand-in for anjlab's TransactionDetails (never made: nothing is bought).
 */
public class TransactionDetails {
}
