/*
 * Names the three bottom tabs; BaseActSss.setupNavBar highlights the one passed in.
 */
package app.nav;

public enum NavTab {
  MAIN,
  FAV,
  GUIDE
}
