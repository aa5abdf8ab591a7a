/*
 * Holds the ids of three menu resources, which are passed to menu inflation.
 */
package com.jalnevia.app;

public final class R$menu {
  public static int main_nav = 2131558400;

  public static int menu_language = 2131558401;

  public static int menu_store = 2131558402;

  private R$menu() {}
}
