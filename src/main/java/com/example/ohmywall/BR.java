/*
 * Id 0 pairs with "_all" in the app mapper's BR lookup.
 */
package com.example.ohmywall;

/**
 * Binding-resource ids of the app's data-binding layouts. The layouts declare no variables, so
 * only _all exists.
 */
public class BR {
  public static final int _all = 0;
}
