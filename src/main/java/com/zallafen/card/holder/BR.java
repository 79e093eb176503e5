/*
 * Integer ids for bindable variable names, used when a binding reports which variable changed.
 * Each id must match the number given to the same name in the mapper's InnerBrLookup table, or
 * convertBrIdToString returns the wrong name. Id 0 is _all.
 */
package com.zallafen.card.holder;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int isBackShow = 2;

  public static final int isLoading = 3;

  public static final int isMenuShow = 4;

  public static final int isShowAdd = 5;

  public static final int isShowHome = 6;

  public static final int isShowMno = 7;

  public static final int isShowMore = 8;

  public static final int isShowNotes = 9;

  public static final int isShowProfile = 10;

  public static final int isShowSearch = 11;

  public static final int isTitleShow = 12;

  public static final int topBarClickListener = 13;

  public static final int viewClickHandler = 14;

  public static final int viewModel = 15;

  public static final int viewmodel = 16;

  public static final int viewmoedl = 17;
}
