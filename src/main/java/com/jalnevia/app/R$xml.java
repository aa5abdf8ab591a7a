/*
 * Holds the ids of two XML resources, backup_rules and data_extraction_rules.
 */
package com.jalnevia.app;

public final class R$xml {
  public static int backup_rules = 2132017153;

  public static int data_extraction_rules = 2132017154;

  private R$xml() {}
}
