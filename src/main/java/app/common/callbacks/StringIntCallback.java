/*
 * One-method callback taking a string and an int together.
 */
package app.common.callbacks;

public interface StringIntCallback {
   void accept(String text, int value);
}
