/*
 * Holds four fixed int id constants with consecutive values.
 */
package app.res;

/**
 * 资源 id 常量
 */
public final class PopupItemIds {
  public static final int ID_FIRST = 2131558746;
  public static final int ID_SECOND = 2131558747;
  public static final int ID_THIRD = 2131558748;
  public static final int ID_FOURTH = 2131558749;
}
